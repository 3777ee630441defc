package com.valrovo.expert.util;

public class EmptyStrings {

    public static String emptyText = "";
    public static String emptyLabel = "";
    /** The class code the expert requests send: the saved model at start, then as the mode switch sets it. */
    public static String classCode = "";
}
