package com.valrovo.expert.util;

public class EmptyStrings {

    public static String emptyText = "";
    public static String emptyLabel = "";
}
