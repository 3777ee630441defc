/*
 * Keeps account rows in an SQLite table and serves them through content URIs that match either the
 * whole table or one row named by its last path segment. The selection helpers turn a one-row URI
 * into a user_id condition on every query, update and delete. Each write calls notifyChange on the
 * URI it was given, and query registers that URI on its cursor, so a cursor that is already open
 * gets a change notice after later writes.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Keeps the accounts that helper.AccountManager reads and writes: one row per user_id, the columns
 * that AccountManager names. "accounts" is the whole table, "accounts/<user_id>" one row.
 */
public class AccountProvider extends ContentProvider {
    private static final int ACCOUNTS = 1;
    private static final int ACCOUNT = 2;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(ProviderContract.AUTHORITY, ProviderContract.AccountTable.TABLE_NAME, ACCOUNTS);
        uriMatcher.addURI(ProviderContract.AUTHORITY, ProviderContract.AccountTable.TABLE_NAME + "/*", ACCOUNT);
    }

    private DatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        // Nothing is opened here: the database file and table are created on the first
        // getReadableDatabase or getWritableDatabase call.
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    /** Adds the user_id condition of a single-row URI to the given selection. */
    private static String selection(Uri uri, String selection) {
        if (uriMatcher.match(uri) != ACCOUNT) {
            return selection;
        }
        // The parentheses stop an OR in the caller's selection from binding past the user_id test.
        // For example, "a = ? OR b = ?" becomes "(a = ? OR b = ?) AND user_id = ?".
        return TextUtils.isEmpty(selection) ? "user_id = ?" : "(" + selection + ") AND user_id = ?";
    }

    private static String[] selectionArgs(Uri uri, String[] selectionArgs) {
        if (uriMatcher.match(uri) != ACCOUNT) {
            return selectionArgs;
        }
        // The user_id value goes last because selection() puts its "?" last, and the two must stay
        // in step. Args ["1"] on "accounts/42" become ["1", "42"], and null args become ["42"].
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, args, 0, n);
        }
        args[n] = uri.getLastPathSegment();
        return args;
    }

    private void check(Uri uri) {
        if (uriMatcher.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        check(uri);
        Cursor cursor = databaseHelper.getReadableDatabase().query(ProviderContract.AccountTable.TABLE_NAME,
                projection, selection(uri, selection), selectionArgs(uri, selectionArgs), null, null, sortOrder);
        // Registering the request URI lets the notifyChange calls in insert, update and delete
        // reach this cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        // Because user_id is UNIQUE, inserting an existing user_id deletes the old row and inserts
        // the new one. Any column missing from values is then null, not kept.
        databaseHelper.getWritableDatabase().insertWithOnConflict(ProviderContract.AccountTable.TABLE_NAME,
                null, values, SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned URI is built from the user_id in values, not from the request URI.
        return ProviderContract.AccountTable.uriFor(values.getAsString("user_id"));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        check(uri);
        int count = databaseHelper.getWritableDatabase().delete(ProviderContract.AccountTable.TABLE_NAME,
                selection(uri, selection), selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        check(uri);
        int count = databaseHelper.getWritableDatabase().update(ProviderContract.AccountTable.TABLE_NAME,
                values, selection(uri, selection), selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "accounts.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The UNIQUE constraint on user_id is what keeps one row per user under the replace in
            // insert.
            db.execSQL("CREATE TABLE " + ProviderContract.AccountTable.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " user_id TEXT UNIQUE, user_name TEXT, nick_name TEXT, authentication TEXT, id_number TEXT,"
                    + " image TEXT, isbindmobile TEXT, mid_image TEXT, big_image TEXT, sma_image TEXT, mobile TEXT,"
                    + " register_source TEXT, true_name TEXT, unionStatus TEXT, usertype TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
