package com.sylevo.cp365.provider;

import android.net.Uri;

/**
 * Authority and URIs of AccountProvider, the store of the logged-in accounts.
 */
public final class ProviderContract {
    public static final String AUTHORITY = "com.sylevo.sports.yuecai.provider";

    private ProviderContract() {
    }

    public static final class AccountTable {
        public static final String TABLE_NAME = "accounts";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        private AccountTable() {
        }

        /** The row of one account, by user_id. */
        public static Uri uriFor(String userId) {
            return CONTENT_URI.buildUpon().appendPath(userId).build();
        }
    }
}
