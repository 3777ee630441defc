package com.sylevo.api.util;

import com.sylevo.caibo.CaiboApp;

/**
 * The session of the logged-in user as the services see it.
 */
public class UserSession {

    /** The id of the logged-in user, or "" when nobody is logged in. */
    public static String getUserId() {
        return CaiboApp.getUserIdentity();
    }
}
