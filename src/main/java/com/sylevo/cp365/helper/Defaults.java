/*
 * Holds three shared, mutable static settings, each starting at 1.
 */
package com.sylevo.cp365.helper;

public class Defaults {
  public static int sortOrder = 1;
  public static int layoutMode = 1;
  public static int displayMode = 1;
}
