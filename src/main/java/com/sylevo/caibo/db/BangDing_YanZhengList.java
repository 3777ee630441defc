package com.sylevo.caibo.db;

/**
 * The verified identity of the account holder, shown as the owner of a withdrawal card.
 */
public class BangDing_YanZhengList {

    public String realName;
    public String idNumber;
}
