/*
 * Opens the login screen by delegating to the login activity's static start method.
 */
package com.sylevo.cp365.helper;

import android.content.Context;

import com.sylevo.cp365.ui.activity.TheLoginActivity;

public class LoginNavigator {
	public static void openLogin(Context context) {
		TheLoginActivity.start(context);
	}
}
