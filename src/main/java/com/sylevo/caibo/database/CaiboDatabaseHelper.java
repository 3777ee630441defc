/*
 * Opens the app's single SQLite file through Android's SQLiteOpenHelper and names its six tables
 * and their columns as public constants, which the content provider and other callers use to build
 * queries. getInstance hands out one shared helper bound to the application context. The framework
 * calls onCreate the first time the file is opened, and onUpgrade when the stored version is below
 * DATABASE_VERSION. onCreate builds each CREATE TABLE statement in one reused StringBuilder and
 * runs them in order. onUpgrade drops tables and rebuilds them through onCreate, so the accounts
 * table is the only one whose rows can survive an upgrade.
 */
package com.sylevo.caibo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Column constants are shared across tables: _ID appears in all six CREATE statements, and
 * C_BELONGTO in three of them.
 */
public class CaiboDatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name and schema version passed to SQLiteOpenHelper; raising the version makes the
     * framework call onUpgrade on the next open, which discards stored rows as described there.
     */
    public static final String DATABASE_NAME = "caibo.db";
    public static final int DATABASE_VERSION = 5;

    /**
     * Name of the autoincrement integer primary key in every table created by onCreate.
     */
    public static final String _ID = "_id";
    public static final String C_TABLE_NAME = "caibo";

    /**
     * Owner column of the caibo table; the friends and pkbattle tables reuse this same constant
     * for their own owner column, so renaming it changes all three tables.
     */
    public static final String C_BELONGTO = "belongto";
    public static final String C_TWEETID = "tweetid";
    public static final String C_TAG = "tag";
    public static final String C_TYPE = "type";
    public static final String C_READ = "read";
    public static final String C_TIMELINE = "timeline";

    public static final String A_TABLE_NAME = "accounts";
    public static final String A_ACCOUNTID = "accountid";
    public static final String A_USERNAME = "username";
    public static final String A_PASSWORD = "password";
    public static final String A_SAVEPWD = "savepwd";
    public static final String A_HEADMENU = "headmenu";

    public static final String F_TABLE_NAME = "friends";
    public static final String F_USERID = "userid";
    public static final String F_NICKNAME = "nickname";
    public static final String F_NEWEST = "newest";
    public static final String F_HEAD = "head";
    public static final String F_SEX = "sex";
    public static final String F_USERTYPE = "usertype";
    public static final String F_RELATION = "relation";
    public static final String F_VIP = "vip";
    public static final String F_FRIENDTYPE = "friendtype";

    public static final String P_TABLE_NAME = "pkbattle";
    public static final String P_PKTYPE = "pktype";
    public static final String P_ISSUE = "issue";
    public static final String P_LOTTERYID = "lotteryid";
    public static final String P_PKDATA = "pkdata";

    /**
     * Cache table; the value column is a BLOB so it holds raw bytes, while the type, flag and time
     * columns are INTEGER.
     */
    public static final String E_TABLE_NAME = "caches";
    public static final String E_CACHEKEY = "cachekey";
    public static final String E_CACHETYPE = "cachetype";
    public static final String E_CACHEVALUE = "cachevalue";
    public static final String E_ISCACHE = "iscache";
    public static final String E_CACHETIME = "cachetime";

    public static final String S_TABLE_NAME = "saishi";
    public static final String S_SAISHIKEY = "saishikey";
    public static final String S_SAISHIVALUE = "saishivalue";
    public static final String S_SAISHITIME = "saishitime";
    public static final String S_INSERTTIME = "inserttime";

    /**
     * Shared instance created lazily by getInstance; it stays null until the first call and no
     * code here resets it.
     */
    private static CaiboDatabaseHelper instance;
    /**
     * The context given to the constructor; when created through getInstance it is the application
     * context.
     */
    Context context;

    /**
     * Passing null as the cursor factory gives SQLiteOpenHelper's default cursors; no file is
     * opened until getReadableDatabase or getWritableDatabase is called.
     */
    public CaiboDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a helper; later calls
     * ignore their context argument and return the first instance. Storing the application context
     * keeps the shared instance from holding an activity.
     */
    public static synchronized CaiboDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CaiboDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All six statements share one try block: if any CREATE fails, the SQLiteException is
        // printed and swallowed, the tables after it are not created, and onCreate still returns
        // normally.
        try {
            StringBuilder caiboTableBuilder = new StringBuilder();
            caiboTableBuilder.append("CREATE TABLE ");
            caiboTableBuilder.append(C_TABLE_NAME);
            caiboTableBuilder.append(" (");
            caiboTableBuilder.append(_ID);
            // Sample of the built text: CREATE TABLE caibo (_id INTEGER PRIMARY KEY
            // AUTOINCREMENT,belongto TEXT NOT NULL,type INTEGER,...,timeline TEXT); there is no
            // space after each comma, which SQLite accepts.
            caiboTableBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            caiboTableBuilder.append(C_BELONGTO);
            caiboTableBuilder.append(" TEXT NOT NULL,");
            caiboTableBuilder.append(C_TYPE);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(C_TAG);
            caiboTableBuilder.append(" TEXT,");
            caiboTableBuilder.append(C_TWEETID);
            caiboTableBuilder.append(" TEXT NOT NULL,");
            caiboTableBuilder.append(C_READ);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(C_TIMELINE);
            caiboTableBuilder.append(" TEXT");
            caiboTableBuilder.append(");");
            db.execSQL(caiboTableBuilder.toString());
            // setLength(0) empties the builder so the next statement starts fresh; without it, the
            // next execSQL would receive both statements glued together.
            caiboTableBuilder.setLength(0);

            // Only this table uses IF NOT EXISTS. onUpgrade may keep accounts while dropping the
            // rest, and a plain CREATE would then fail on the existing table and, through the
            // shared catch, skip every table after it.
            caiboTableBuilder.append("CREATE TABLE IF NOT EXISTS ");
            caiboTableBuilder.append(A_TABLE_NAME);
            caiboTableBuilder.append(" (");
            caiboTableBuilder.append(_ID);
            caiboTableBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            caiboTableBuilder.append(A_ACCOUNTID);
            caiboTableBuilder.append(" TEXT NOT NULL,");
            caiboTableBuilder.append(A_USERNAME);
            caiboTableBuilder.append(" TEXT NOT NULL,");
            caiboTableBuilder.append(A_PASSWORD);
            caiboTableBuilder.append(" TEXT,");
            caiboTableBuilder.append(A_SAVEPWD);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(A_HEADMENU);
            caiboTableBuilder.append(" TEXT");
            caiboTableBuilder.append(");");
            db.execSQL(caiboTableBuilder.toString());
            caiboTableBuilder.setLength(0);

            // No UNIQUE constraint covers belongto and userid, so inserting the same pair twice
            // stores two rows.
            caiboTableBuilder.append("CREATE TABLE ");
            caiboTableBuilder.append(F_TABLE_NAME);
            caiboTableBuilder.append(" (");
            caiboTableBuilder.append(_ID);
            caiboTableBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            caiboTableBuilder.append(C_BELONGTO);
            caiboTableBuilder.append(" TEXT NOT NULL,");
            caiboTableBuilder.append(F_USERID);
            caiboTableBuilder.append(" TEXT NOT NULL,");
            caiboTableBuilder.append(F_FRIENDTYPE);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(F_NICKNAME);
            caiboTableBuilder.append(" TEXT,");
            caiboTableBuilder.append(F_HEAD);
            caiboTableBuilder.append(" TEXT,");
            caiboTableBuilder.append(F_NEWEST);
            caiboTableBuilder.append(" TEXT,");
            caiboTableBuilder.append(F_USERTYPE);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(F_SEX);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(F_VIP);
            caiboTableBuilder.append(" TEXT,");
            caiboTableBuilder.append(F_RELATION);
            caiboTableBuilder.append(" TEXT");
            caiboTableBuilder.append(");");
            db.execSQL(caiboTableBuilder.toString());
            caiboTableBuilder.setLength(0);

            caiboTableBuilder.append("CREATE TABLE ");
            caiboTableBuilder.append(P_TABLE_NAME);
            caiboTableBuilder.append(" (");
            caiboTableBuilder.append(_ID);
            caiboTableBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            caiboTableBuilder.append(C_BELONGTO);
            caiboTableBuilder.append(" TEXT NOT NULL,");
            caiboTableBuilder.append(P_PKTYPE);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(P_ISSUE);
            caiboTableBuilder.append(" TEXT NOT NULL,");
            caiboTableBuilder.append(P_LOTTERYID);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(P_PKDATA);
            caiboTableBuilder.append(" TEXT");
            caiboTableBuilder.append(");");
            db.execSQL(caiboTableBuilder.toString());
            caiboTableBuilder.setLength(0);

            // Neither the caches table nor the saishi table below has a NOT NULL column, so an
            // insert that supplies only some values succeeds and leaves the others null.
            caiboTableBuilder.append("CREATE TABLE ");
            caiboTableBuilder.append(E_TABLE_NAME);
            caiboTableBuilder.append(" (");
            caiboTableBuilder.append(_ID);
            caiboTableBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            caiboTableBuilder.append(E_CACHEKEY);
            caiboTableBuilder.append(" TEXT,");
            caiboTableBuilder.append(E_CACHETYPE);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(E_CACHEVALUE);
            caiboTableBuilder.append(" BLOB,");
            caiboTableBuilder.append(E_ISCACHE);
            caiboTableBuilder.append(" INTEGER,");
            caiboTableBuilder.append(E_CACHETIME);
            caiboTableBuilder.append(" INTEGER");
            caiboTableBuilder.append(");");
            db.execSQL(caiboTableBuilder.toString());
            caiboTableBuilder.setLength(0);

            // saishitime and inserttime are TEXT, unlike cachetime above, so times in this table
            // sort and compare as strings.
            caiboTableBuilder.append("CREATE TABLE ");
            caiboTableBuilder.append(S_TABLE_NAME);
            caiboTableBuilder.append(" (");
            caiboTableBuilder.append(_ID);
            caiboTableBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            caiboTableBuilder.append(S_SAISHIKEY);
            caiboTableBuilder.append(" TEXT,");
            caiboTableBuilder.append(S_SAISHIVALUE);
            caiboTableBuilder.append(" BLOB,");
            caiboTableBuilder.append(S_SAISHITIME);
            caiboTableBuilder.append(" TEXT,");
            caiboTableBuilder.append(S_INSERTTIME);
            caiboTableBuilder.append(" TEXT");
            caiboTableBuilder.append(");");
            db.execSQL(caiboTableBuilder.toString());
        } catch (SQLiteException ex) {
            // Prints the stack trace and carries on; the exception does not reach the caller.
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a jump of more than one version drops accounts. Going from 4 to 5 gives 1 and keeps
        // saved accounts, while going from 3 to 5 gives 2 and clears them too.
        if (newVersion - oldVersion > 1) {
            db.execSQL("drop table if exists " + A_TABLE_NAME);
        }
        // The other five tables are dropped on every upgrade, so their rows are lost whenever
        // DATABASE_VERSION rises.
        db.execSQL("drop table if exists " + C_TABLE_NAME);
        db.execSQL("drop table if exists " + F_TABLE_NAME);
        db.execSQL("drop table if exists " + P_TABLE_NAME);
        db.execSQL("drop table if exists " + E_TABLE_NAME);
        db.execSQL("drop table if exists " + S_TABLE_NAME);
        // Rebuilds the dropped tables; accounts is recreated only if it was dropped, because its
        // CREATE uses IF NOT EXISTS.
        onCreate(db);
    }
}
