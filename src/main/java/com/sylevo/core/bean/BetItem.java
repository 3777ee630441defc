package com.sylevo.core.bean;

import java.io.Serializable;

/**
 * One bet of a number lottery screen; the screens hand lists of them on.
 */
public class BetItem implements Serializable {
}
