package com.sylevo.cp365.caibodata;

/**
 * The signed-in user as the account store keeps it (one row of the account table), not a server reply.
 */
public class Account {

    public String authentication;
    public String identitynumber;
    public String image;
    public String register_source;
    public String isBindMobile;
    public String big_img;
    public String mid_image;
    public String mobile;
    public String nickName;
    public String small_image;
    public String trueName;
    public String unionStatus;
    public String userId;
    public String userName;
    public String usertype;

    /** "1" once a mobile number is bound (BindMobileActivity stores "isbindmobile,1"). */
    public boolean isBindMobile() {
        return "1".equals(isBindMobile);
    }

    /** "0" once the real-name check passed (CompleteInfoActivity stores "authentication,0"). */
    public boolean isAuthentication() {
        return "0".equals(authentication);
    }

    /** "1" when both the mobile number and the real name are in place, else "0". */
    public String isInfoComplete() {
        return isBindMobile() && isAuthentication() ? "1" : "0";
    }
}
