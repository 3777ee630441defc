/*
 * Serves the accounts table through content URIs: a table URI for all rows and a row URI keyed by
 * expertsName. query, update and delete turn the URI into a SelectionBuilder and then add the
 * caller's own selection. Each insert, update and delete notifies the URI, so observers registered
 * on it are told of the change and cursors from query are marked with that URI. applyBatch runs a
 * list of operations as one database transaction.
 */
package com.valrovo.expert.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.common.base.Optional;
import com.valrovo.corelib.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ExpertProvider extends ContentProvider {
	public static final String TAG = LogUtil.getTag(ExpertProvider.class);
	UriMatcher uriMatcher;
	ExpertDbHelper dbHelper;
	
	private UriMatcher buildUriMatcher() {
		UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
		final String system = ExpertContract.getAuthority(getContext());
		
		// Code 100 is the whole accounts table; code 101 matches one path segment after accounts,
		// which is read as the expertsName.
		matcher.addURI(system, "accounts", 100);
		matcher.addURI(system, "accounts/*", 101);
		
		return matcher;
	}
	
	private SelectionBuilder buildQuery(Uri uri) {
		SelectionBuilder query = new SelectionBuilder();
		final int code = uriMatcher.match(uri);
		switch(code) {
		case 100:
			query.table("accounts");
			break;
		case 101:
			final String expertsName = ExpertContract.Accounts.getExpertsName(uri);
			// The row URI becomes an expertsName match, which the caller's own selection is then
			// added to.
			query.table("accounts").where("expertsName =? ", expertsName);
			break;
		}
		
		return query;
	}
	
	private void notifyUriChange(Uri uri) {
		getContext().getContentResolver().notifyChange(uri, null);
	}
	
	@Override
	public ContentProviderResult[] applyBatch(
			ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException {
		// Each operation's apply calls back into this provider's insert, update or delete. Those
		// use the helper's writable database, so all operations share this transaction. If any
		// operation throws, the success mark is skipped, endTransaction rolls back every change,
		// and the exception propagates.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		ContentProviderResult[] results;
		try {
			results = new ContentProviderResult[operations.size()];
			for (int i = 0, size = operations.size(); i < size; i++) {
				results[i] = operations.get(i).apply(this, results, i);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return results;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// These defaults serve only the log line; the raw selection and args, possibly null, are
		// what reach the builder.
		String s = (String) Optional.fromNullable(selection).or("");
		String [] args = (String[]) Optional.fromNullable(selectionArgs).or(new String[]{""});
		LogUtil.logDebug(TAG, "delete uri = " + uri + " selection = " + s + " selectionArgs = " + Arrays.asList(args).toString());
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = buildQuery(uri).where(selection, selectionArgs).delete(db);
		// The notification is sent even when no row was deleted.
		notifyUriChange(uri);
		
		return count;
	}

	@Override
	public String getType(Uri uri) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		LogUtil.logDebug(TAG, "insert uri = " + uri + " values = " + values.toString());
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch(uriMatcher.match(uri)) {
		case 100:
			// insertOrThrow throws on a constraint failure, such as a missing expertsName.
			db.insertOrThrow("accounts", null, values);
			notifyUriChange(uri);
			// The returned URI is built from expertsName, not from the new row id.
			return ExpertContract.Accounts.getAccountUri(getContext(), values.getAsString("expertsName"));
		default:
			throw new UnsupportedOperationException("Unknown insert uri:" + uri);
		}
	}

	@Override
	public boolean onCreate() {
		// The database itself is opened lazily on the first getReadableDatabase or
		// getWritableDatabase call.
		dbHelper = new ExpertDbHelper(getContext());
		uriMatcher = buildUriMatcher();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		SelectionBuilder query = buildQuery(uri).where(selection, selectionArgs);
		Cursor cursor = query.query(db, false, projection, sortOrder, null);
		
		Context ctx = getContext();
		if (ctx != null) {
			// The returned cursor is tied to this URI, so a later notifyChange on it marks the
			// cursor's data as changed.
			cursor.setNotificationUri(ctx.getContentResolver(), uri);
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		LogUtil.logDebug(TAG, "update uri = " + uri + " values = " + values.toString());
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = buildQuery(uri).where(selection, selectionArgs).update(db, values);
		// The notification is sent even when the count is 0.
		notifyUriChange(uri);
		
		return  count;
	}


}
