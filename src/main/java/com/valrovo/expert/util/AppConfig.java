package com.valrovo.expert.util;

/**
 * The expert model ("000" all, "001" betting, "002" number) as AppUtils hands it out:
 * primaryValue is the saved user model, read at start and kept as the mode switch saves it;
 * secondaryValue is the model the mode screen reads on entry, the saved one at start and then
 * as the mode switch sets it.
 */
public class AppConfig {

    public static String primaryValue = "000";
    public static String secondaryValue = "";
}
