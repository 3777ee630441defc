/*
 * Login outcome callbacks; a failure reports module, error code and message.
 */
package com.sylevo.cp365.suixinbo.helpers.listeners;

/**
 * Result of LiveLoginHelper.login().
 */
public interface LoginListener {
    void onLoginSuccess();

    void onLoginFailed(String module, int errCode, String errMsg);
}
