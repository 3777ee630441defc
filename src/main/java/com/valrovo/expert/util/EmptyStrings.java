package com.valrovo.expert.util;

public class EmptyStrings {

    public static String emptyText = "";
    public static String emptyLabel = "";
    /** The class code the expert requests send: the model the mode switch last set, empty until then. */
    public static String classCode = "";
}
