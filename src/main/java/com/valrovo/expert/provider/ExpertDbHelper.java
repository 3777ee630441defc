/*
 * Opens the local database "expert.db" and defines its single accounts table, whose column names
 * are the keys the account code reads and writes. onUpgrade decides from the version gap whether
 * existing rows survive a schema version change. It then always goes back through onCreate, so the
 * table exists after any upgrade.
 */
package com.valrovo.expert.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrovo.corelib.util.LogUtil;

public class ExpertDbHelper extends SQLiteOpenHelper{

	private static final String TAG = LogUtil.getTag(ExpertDbHelper.class);
	
	public ExpertDbHelper(Context context) {
		// Schema version 5; raising it makes onUpgrade run with the stored version and the new
		// one.
		super(context, "expert.db", null, 5);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every field is stored as TEXT. expertsName and expertsNickName are NOT NULL, so an
		// insert missing either one fails. IF NOT EXISTS lets onUpgrade call this on a table that
		// still exists.
		db.execSQL("CREATE TABLE IF NOT EXISTS accounts(" + 
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," + 
				                   "expertsName TEXT NOT NULL," + 
				                   "expertsNickName TEXT NOT NULL," +
				                   "digAuditStatus TEXT," +  
				                   "expertsCodeArray TEXT," + 
				                   "expertsIntroduction TEXT,"+
				                   "expertsStatus TEXT," +
				                   "headPortrait TEXT," +
				                   "jcPrice TEXT," +
				                   "lottertCodeArray TEXT," + 
				                   "mobile TEXT," +
				                   "numberPrice TEXT," +
				                   "smgAuditStatus TEXT," +
				                   "source TEXT," +
				                   "isInfoComplete TEXT," +
				                   "expertsLevelValue TEXT," +
				                   "tjzs TEXT," +
				                   "saleing_amount TEXT," +
				                   "totalFans TEXT," +
				                   "totalFocus TEXT" +
				                   ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.logDebug(TAG, "upgrade from " + oldVersion + " to " + newVersion);
		// the table is only dropped when more than one version is skipped
		if ((newVersion - oldVersion) >= 2) {
			db.execSQL("DROP TABLE IF EXISTS accounts");
		}
		
		// Recreates the table after a drop. When nothing was dropped, the CREATE is skipped and
		// the table keeps its current columns.
		onCreate(db);
	}
}
