package com.sylevo.data.bean;

/**
 * One result that a play can be shown with: its label and its result text.
 */
public class ResultOption {

    public String label;
    public String result;
}
