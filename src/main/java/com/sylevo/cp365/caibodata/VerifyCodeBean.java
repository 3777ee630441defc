package com.sylevo.cp365.caibodata;

/**
 * Reply to sending an SMS code; result 0 is success.
 */
public class VerifyCodeBean {

    public int result;
    public String msg;
}
