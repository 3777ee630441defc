package com.sylevo.cp365.helper;

/**
 * One phone number of a contact, with the string resources of its type label and of its kind.
 */
public class PhoneNumber {
    private final String number;
    private final int typeLabelRes;
    private final int labelRes;

    public PhoneNumber(String number, int typeLabelRes, int labelRes) {
        this.number = number;
        this.typeLabelRes = typeLabelRes;
        this.labelRes = labelRes;
    }

    public String getNumber() {
        return number;
    }
}
