/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.valrovo.expert.data;

public class WelfareListBean {
}
