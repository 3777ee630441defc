package com.valrovo.expert.util;

/**
 * The two configuration values AppUtils hands out: primaryValue through getPrimaryConfig and
 * secondaryValue through getSecondaryConfig.
 */
public class AppConfig {

    public static String primaryValue = "";
    public static String secondaryValue = "";
}
