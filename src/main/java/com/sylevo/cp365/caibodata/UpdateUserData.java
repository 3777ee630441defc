package com.sylevo.cp365.caibodata;

/**
 * Reply to changing the head image; result "succ" is success.
 */
public class UpdateUserData {

    public String result;
}
