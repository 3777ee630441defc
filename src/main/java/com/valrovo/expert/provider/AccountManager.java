/*
 * Keeps one in-memory copy of the expert account, mirrored from the accounts table through the
 * content resolver. getInstance builds a single instance. That instance loads the first row and
 * registers an AccountObserver on the accounts URI, and each change notification reloads the
 * cache. saveAccount updates the row when expertsName matches the cached account, and otherwise
 * deletes the old row and inserts the new one. deleteAccount removes the row, clears the cache and
 * unregisters the observer. After that, only saveAccount makes table changes refresh the cache
 * again.
 */
package com.valrovo.expert.provider;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.data.ExpertAccount;

import java.util.ArrayList;

public class AccountManager{

	private static final String TAG = LogUtil.getTag(AccountManager.class);
	
	/**
	 * Context from the first getInstance call, used for every resolver call and for building the
	 * accounts URIs.
	 */
	Context context;
	/**
	 * Cached copy of the first accounts row, or null when the table is empty or after
	 * deleteAccount; hasAccount reports exactly this.
	 */
	ExpertAccount account;
	/**
	 * Shared by the constructor, saveAccount and deleteAccount, which register and unregister this
	 * same instance.
	 */
	AccountObserver observer;
	
	private AccountManager(Context context) {
		this.context = context;
		
		// Loading happens before registration, so the cache is filled even if no change
		// notification ever arrives.
		loadAccount();
		
		observer = new AccountObserver(new Handler());
		// notifyForDescendants is true, so changes on row URIs under accounts also reach the
		// observer, not just changes on the table URI.
		this.context.getContentResolver().registerContentObserver(ExpertContract.Accounts.getContentUri(this.context), true, observer);
	}
	
	private static AccountManager instance;
	public static AccountManager getInstance(Context ctx) {
		// The instance is created lazily on the first call; later calls ignore ctx and keep the
		// first context.
		if (AccountManager.instance == null) {
			AccountManager.instance = new AccountManager(ctx);
		}
		
		return AccountManager.instance;
	}
	
	private void loadAccount() {
		Cursor cursor = null;
		
		// Reset first, so an empty table or a null cursor leaves the cache null rather than
		// holding the previous account.
		account = null;
		cursor = context.getContentResolver().query(ExpertContract.Accounts.getContentUri(context), null, null, null, null);
		try {
			// Only the first row is read; any further rows in the table are ignored.
			if (cursor != null && cursor.moveToFirst()) {
				account = new ExpertAccount();
				account.expertsName = cursor.getString(cursor.getColumnIndex("expertsName"));
				account.expertsNickName = cursor.getString(cursor.getColumnIndex("expertsNickName"));
				account.expertsCodeArray = cursor.getString(cursor.getColumnIndex("expertsCodeArray"));
				account.expertsStatus = cursor.getString(cursor.getColumnIndex("expertsStatus"));
				account.digAuditStatus = cursor.getString(cursor.getColumnIndex("digAuditStatus"));
				account.headPortrait = cursor.getString(cursor.getColumnIndex("headPortrait"));
				account.jcPrice = cursor.getString(cursor.getColumnIndex("jcPrice"));
				account.lottertCodeArray = cursor.getString(cursor.getColumnIndex("lottertCodeArray"));
				account.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
				account.numberPrice = cursor.getString(cursor.getColumnIndex("numberPrice"));
				account.smgAuditStatus = cursor.getString(cursor.getColumnIndex("smgAuditStatus"));
				account.source = cursor.getString(cursor.getColumnIndex("source"));
				account.isInfoComplete = cursor.getString(cursor.getColumnIndex("isInfoComplete"));
				account.expertsLevelValue = cursor.getString(cursor.getColumnIndex("expertsLevelValue"));

				account.tjzs = cursor.getString(cursor.getColumnIndex("tjzs"));
				account.saleing_amount = cursor.getString(cursor.getColumnIndex("saleing_amount"));
				account.totalFans = cursor.getString(cursor.getColumnIndex("totalFans"));
				account.totalFocus = cursor.getString(cursor.getColumnIndex("totalFocus"));
				account.expertsIntroduction = cursor.getString(cursor.getColumnIndex("expertsIntroduction"));
			}
		} finally {
			// Closed in finally, so an exception while reading a column still releases the cursor.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}
	
	public ExpertAccount getAccount() {
		return account;
	}
	
	public void saveAccount(ExpertAccount account) {
		if (observer == null) {
			observer = new AccountObserver(new Handler());
		}
		
		// Unregistering and then registering again leaves the observer listening, even if an
		// earlier deleteAccount had removed it.
		context.getContentResolver().unregisterContentObserver(observer);
		context.getContentResolver().registerContentObserver(ExpertContract.Accounts.getContentUri(this.context), true, observer);
		
		final ContentValues values = new ContentValues();
		values.put("expertsName", account.expertsName);
		values.put("expertsNickName", account.expertsNickName);
		values.put("expertsCodeArray", account.expertsCodeArray);
		values.put("expertsStatus", account.expertsStatus);
		values.put("digAuditStatus", account.digAuditStatus);
		values.put("headPortrait", account.headPortrait);
		values.put("jcPrice", account.jcPrice);
		values.put("lottertCodeArray", account.lottertCodeArray);
		values.put("mobile", account.mobile);
		values.put("numberPrice", account.numberPrice);
		values.put("smgAuditStatus", account.smgAuditStatus);
		values.put("source", account.source);
		values.put("isInfoComplete", account.isInfoComplete);
		values.put("expertsLevelValue", account.expertsLevelValue);
		
		values.put("tjzs", account.tjzs);
		values.put("saleing_amount", account.saleing_amount);
		values.put("totalFans", account.totalFans);
		values.put("totalFocus", account.totalFocus);
		values.put("expertsIntroduction", account.expertsIntroduction);
		
		// Example: with "A" cached, saving "A" updates row A, while saving "B" deletes row A and
		// inserts B. In the update branch the cache is not assigned here and only changes when the
		// observer reloads it.
		if (this.account != null) {
			if (this.account.expertsName.equals(account.expertsName)) {
				updateAccount(account.expertsName, values);
			}else{
				deleteAccount(this.account.expertsName);
				// deleteAccount has just unregistered the observer, so it is registered again
				// before the insert and catches that insert's notification.
				context.getContentResolver().registerContentObserver(ExpertContract.Accounts.getContentUri(this.context), true, observer);
				// The cache is set before the insert, and the insert's notification then makes the
				// observer reload it from the table.
				this.account = account;
				context.getContentResolver().insert(ExpertContract.Accounts.getContentUri(context), values);
			}
		} else {
			this.account = account;
			context.getContentResolver().insert(ExpertContract.Accounts.getContentUri(context), values);
		}

	}
	
	/**
	 * Deletes through the row URI, which the provider turns into an expertsName match. The cache
	 * is then cleared and observing stops, so table changes no longer refresh the cache until
	 * saveAccount registers again.
	 */
	public void deleteAccount(String expertsName) {
		context.getContentResolver().delete(ExpertContract.Accounts.getAccountUri(context, expertsName), null, null);
		if (this.account != null) {
			this.account = null;
		}
		if (observer != null) {
			context.getContentResolver().unregisterContentObserver(observer);
		}
	}
	
	/**
	 * A one-item batch so the update runs inside the provider's applyBatch transaction. Exceptions
	 * go to ThrowableExtension.printStackTrace and are not rethrown.
	 */
	public void updateAccount(String expertsName, ContentValues values) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// The row URI carries expertsName, so this update touches only rows with that name.
		ops.add(ContentProviderOperation.newUpdate(ExpertContract.Accounts.getAccountUri(context, expertsName)).withValues(values).build());
		try {
			context.getContentResolver().applyBatch(ExpertContract.getAuthority(context), ops);
		}
		catch (RemoteException | OperationApplicationException e) {
			ThrowableExtension.printStackTrace(e);
		}
		
	}
	
	/**
	 * Reflects the in-memory cache only and does not query the table.
	 */
	public boolean hasAccount() {
		return account != null;
	}
	
	/**
	 * onChange runs on the Handler given to the constructor, which is bound to the looper of the
	 * thread that created it. Any change under the accounts URI reloads the whole account.
	 */
	class AccountObserver extends ContentObserver {

		public AccountObserver(Handler handler) {
			super(handler);		
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			LogUtil.logDebug(TAG, "account contentObserver onchange");
			loadAccount();
		}
		
	}
	
	/**
	 * Does nothing when no account is cached; otherwise it behaves like deleteAccount for the
	 * cached name.
	 */
	public void clearAccount() {
		if (account != null) {
			deleteAccount(account.expertsName);
		}
	}
}
