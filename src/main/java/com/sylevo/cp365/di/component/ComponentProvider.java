package com.sylevo.cp365.di.component;

/**
 * A screen that hands its Dagger component to the fragments it hosts.
 */
public interface ComponentProvider {
    Object getDaggerComponent();
}
