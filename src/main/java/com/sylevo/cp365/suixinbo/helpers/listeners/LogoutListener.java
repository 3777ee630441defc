/*
 * Logout outcome callbacks; unlike a login failure, this failure carries no details.
 */
package com.sylevo.cp365.suixinbo.helpers.listeners;

/**
 * Result of LiveLoginHelper.logout().
 */
public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutFailed();
}
