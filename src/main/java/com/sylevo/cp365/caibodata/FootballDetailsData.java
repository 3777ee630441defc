package com.sylevo.cp365.caibodata;

import com.sylevo.cp365.helper.NumberParser;

/**
 * One row of a statistics table: the two sides' values as the server sent them and what they
 * measure. getLeft and getRight give the values as numbers, 0 when a value is not a number.
 */
public class FootballDetailsData {

    private String leftValue;
    private String desc;
    private String rightValue;

    public FootballDetailsData(String leftValue, String desc, String rightValue) {
        this.leftValue = leftValue;
        this.desc = desc;
        this.rightValue = rightValue;
    }

    public float getLeft() {
        return NumberParser.parseFloatOrDefault(leftValue, 0f);
    }

    public float getRight() {
        return NumberParser.parseFloatOrDefault(rightValue, 0f);
    }

    public String getDesc() {
        return desc;
    }

    public String getLeftValue() {
        return leftValue;
    }

    public String getRightValue() {
        return rightValue;
    }
}
