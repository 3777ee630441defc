/*
 * Derives the expert provider's authority from the app's package name and builds its URIs from it;
 * getExpertsName reads back the last segment that getAccountUri appended.
 */
package com.valrovo.expert.provider;

import android.content.Context;
import android.net.Uri;

/**
 * Authority and URIs of ExpertProvider: "accounts" is the table, "accounts/<expertsName>" one
 * account.
 */
public final class ExpertContract {

    private ExpertContract() {
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".expert.provider";
    }

    public static final class Accounts {

        private Accounts() {
        }

        public static Uri getContentUri(Context context) {
            return Uri.parse("content://" + getAuthority(context) + "/accounts");
        }

        public static Uri getAccountUri(Context context, String expertsName) {
            // appendPath encodes the name, so a name containing a slash stays one segment and
            // getLastPathSegment decodes it back unchanged.
            return getContentUri(context).buildUpon().appendPath(expertsName).build();
        }

        public static String getExpertsName(Uri uri) {
            return uri.getLastPathSegment();
        }
    }
}
