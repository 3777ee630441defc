package com.sylevo.cp365.caibodata;

/**
 * The switches that the server reports while the app is under review: is_repair turns the hot-fix
 * flag on, is_hide_hd_huodong "0" shows the red-packet entrance.
 */
public class AuditingData {

    private String is_repair;
    private String is_hide_hd_huodong;

    public String getIs_repair() {
        return is_repair;
    }

    public String getIs_hide_hd_huodong() {
        return is_hide_hd_huodong;
    }
}
