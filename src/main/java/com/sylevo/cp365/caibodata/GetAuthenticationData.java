package com.sylevo.cp365.caibodata;

/**
 * Real-name data of the user; code 0 is success, 1 a wrong password.
 */
public class GetAuthenticationData {

    public int code;
    public String true_name;
    public String user_id_card;
    public String mobile;
    public String nick_name;
    public String bankNo;
    public String bankName;
    public String bankBindStatus;
    public String bank_address;
}
