/*
 * Exposes the six tables of CaiboDatabaseHelper through Android's ContentProvider interface.
 * uriMatcher maps each content URI to a match code, and getTableName turns that code into a table
 * name. query, insert, update and delete then pass that name and their arguments straight to
 * SQLiteDatabase. The helper is fetched once in onCreate, and each write runs inside its own
 * transaction on the writable database.
 */
package com.sylevo.caibo.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class CaiboProvider extends ContentProvider {

    /**
     * URIs that callers pass to a ContentResolver; their authority and path must equal an entry
     * added to uriMatcher, or getTableName finds no table.
     */
    public static final Uri caiboUri = Uri.parse("content://com.sylevo.sports.sqlite.provider/caibo");
    public static final Uri accountsUri = Uri.parse("content://com.sylevo.sports.sqlite.provider/accounts");
    public static final Uri friendsUri = Uri.parse("content://com.sylevo.sports.sqlite.provider/friends");
    public static final Uri pkbattleUri = Uri.parse("content://com.sylevo.sports.sqlite.provider/pkbattle");
    public static final Uri cachesUri = Uri.parse("content://com.sylevo.sports.sqlite.provider/caches");
    public static final Uri saishiUri = Uri.parse("content://com.sylevo.sports.sqlite.provider/saishi");

    private static final int CAIBO = 1;
    private static final int ACCOUNTS = 2;
    private static final int FRIENDS = 3;
    private static final int PKBATTLE = 5;
    private static final int CACHES = 6;
    private static final int SAISHI = 7;

    /**
     * NO_MATCH makes match return -1 for any path not added below; because no id paths are
     * registered, a URI such as caibo/5 does not match.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.sylevo.sports.sqlite.provider", "caibo", CAIBO);
        uriMatcher.addURI("com.sylevo.sports.sqlite.provider", "accounts", ACCOUNTS);
        uriMatcher.addURI("com.sylevo.sports.sqlite.provider", "friends", FRIENDS);
        uriMatcher.addURI("com.sylevo.sports.sqlite.provider", "pkbattle", PKBATTLE);
        uriMatcher.addURI("com.sylevo.sports.sqlite.provider", "caches", CACHES);
        uriMatcher.addURI("com.sylevo.sports.sqlite.provider", "saishi", SAISHI);
    }

    /**
     * Set in onCreate; every query and write method dereferences it.
     */
    CaiboDatabaseHelper databaseHelper;

    /**
     * Returns null for any URI outside the six registered paths, and the calling methods pass that
     * null on as the table name.
     */
    private String getTableName(Uri uri) {
        String tableName = null;
        switch (uriMatcher.match(uri)) {
            case CAIBO:
                tableName = CaiboDatabaseHelper.C_TABLE_NAME;
                break;
            case ACCOUNTS:
                tableName = CaiboDatabaseHelper.A_TABLE_NAME;
                break;
            case FRIENDS:
                tableName = CaiboDatabaseHelper.F_TABLE_NAME;
                break;
            case PKBATTLE:
                tableName = CaiboDatabaseHelper.P_TABLE_NAME;
                break;
            case CACHES:
                tableName = CaiboDatabaseHelper.E_TABLE_NAME;
                break;
            case SAISHI:
                tableName = CaiboDatabaseHelper.S_TABLE_NAME;
                break;
        }
        return tableName;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            int deleteCount = db.delete(getTableName(uri), selection, selectionArgs);
            db.setTransactionSuccessful();
            return deleteCount;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        long rowId;
        try {
            db.beginTransaction();
            // SQLiteDatabase.insert returns -1 on failure instead of throwing, and the return line
            // maps that to null.
            rowId = db.insert(getTableName(uri), null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // For a new row 7 in caibo, the result is caiboUri with /7 appended.
        return rowId == -1 ? null : ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public boolean onCreate() {
        try {
            // getWritableDatabase opens the file now, so the helper's onCreate or onUpgrade runs
            // at provider start and not at the first query.
            databaseHelper = CaiboDatabaseHelper.getInstance(getContext());
            databaseHelper.getWritableDatabase();
        } catch (SQLiteException ex) {
            ThrowableExtension.printStackTrace(ex);
            databaseHelper.close();
            databaseHelper = null;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables(getTableName(uri));
        return sqLiteQueryBuilder.query(databaseHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Uses the same commit and rollback scheme as delete and returns the number of rows
        // changed; a null selection updates all rows.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            int updateCount = db.update(getTableName(uri), values, selection, selectionArgs);
            db.setTransactionSuccessful();
            return updateCount;
        } finally {
            db.endTransaction();
        }
    }
}
