package com.sylevo.lib.util;

import android.content.Context;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;

/**
 * Checks before a payment request that a user is logged in and that the amount is a positive
 * number; otherwise says why in a toast.
 */
public class LoginChecker {

    public static boolean check(Context context, String amount) {
        if (!CaiboApp.getInstance().isLogin()) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return false;
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException | NullPointerException e) {
            value = 0;
        }
        if (value <= 0) {
            Toast.makeText(context, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
