package com.sylevo.cp365.suixinbo.helpers;

/**
 * Common base of the live/chat helpers.
 */
public abstract class BaseHelper {
}
