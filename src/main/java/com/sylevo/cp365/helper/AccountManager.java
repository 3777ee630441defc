/*
 * Keeps an in-memory map of accounts keyed by user id, loaded from the account table of a content
 * provider, and writes changes back to that table. The constructor loads all rows and registers an
 * AccountObserver on the table URI and its descendants, and each change notice reloads the whole
 * map. saveAccount inserts a new user or updates an existing row. removeAccount deletes the row
 * and drops the observer once the map is empty, and saveAccount registers it again. As a result,
 * outside changes reach the map only while the observer is registered.
 */
package com.sylevo.cp365.helper;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.di.scope.AppclicationContext;
import com.sylevo.cp365.provider.ProviderContract;
import com.valrovo.corelib.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountManager {
  private static final String TAG = LogUtil.getTag(AccountManager.class);
  AccountObserver observer;
  Context context;
  HashMap<String, Account> accounts;

  @Inject
  public AccountManager(@AppclicationContext Context context) {
    this.context = context;
    LogUtil.logDebug(TAG, "AccountManager struct");
    accounts = new HashMap<>();
    loadAccounts();
    // The Handler is bound to the constructing thread's looper, so onChange and the reload run on
    // that thread.
    observer = new AccountObserver(new Handler());
    this.context.getContentResolver()
        .registerContentObserver(ProviderContract.AccountTable.CONTENT_URI, true, observer);
  }

  private void loadAccounts() {
    Cursor cursor = context.getContentResolver()
        .query(ProviderContract.AccountTable.CONTENT_URI, AccountColumns.PROJECTION, null, null,
            null);
    if (cursor == null) {
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
    } else {

      try {
        LogUtil.logDebug(TAG, "query account cursor size = " + cursor.getCount());
        // The map is cleared before reading so that rows deleted since the last load drop out; if
        // two rows share a user_id, the later row wins.
        accounts.clear();

        if (cursor.moveToFirst()) {
          do {
            Account account = new Account();
            // Columns are looked up by name, and every name appears in PROJECTION, so the order of
            // the projection does not matter.
            account.authentication = cursor.getString(cursor.getColumnIndex("authentication"));
            account.identitynumber = cursor.getString(cursor.getColumnIndex("id_number"));
            account.image = cursor.getString(cursor.getColumnIndex("image"));
            account.register_source = cursor.getString(cursor.getColumnIndex("register_source"));
            account.isBindMobile = cursor.getString(cursor.getColumnIndex("isbindmobile"));
            account.big_img = cursor.getString(cursor.getColumnIndex("big_image"));
            account.mid_image = cursor.getString(cursor.getColumnIndex("mid_image"));
            account.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
            account.nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
            account.small_image = cursor.getString(cursor.getColumnIndex("sma_image"));
            account.trueName = cursor.getString(cursor.getColumnIndex("true_name"));
            account.unionStatus = cursor.getString(cursor.getColumnIndex("unionStatus"));
            account.userId = cursor.getString(cursor.getColumnIndex("user_id"));
            account.userName = cursor.getString(cursor.getColumnIndex("user_name"));
            account.usertype = cursor.getString(cursor.getColumnIndex("usertype"));
            accounts.put(account.userId, account);

          } while (cursor.moveToNext());
        }

      } finally {
        if(cursor != null && !cursor.isClosed()) {
          cursor.close();
        }
      }
    }
  }

  public Account getAccount(String accountId) {
    // An unknown id, including null, gives null.
    return accounts.containsKey(accountId) ? accounts.get(accountId)
        : null;
  }

  public void saveAccount(Account account) {
    if (observer == null) {
      observer = new AccountObserver(new Handler());
    }
    // Unregistering and then registering again means the observer listens once more after
    // removeAccount has dropped it.
    context.getContentResolver()
        .unregisterContentObserver(observer);
    context.getContentResolver()
        .registerContentObserver(ProviderContract.AccountTable.CONTENT_URI, true, observer);
    ContentValues cv = new ContentValues();

    cv.put("user_id", account.userId);
    cv.put("authentication", account.authentication);
    cv.put("id_number", account.identitynumber);
    cv.put("image", account.image);
    cv.put("register_source", account.register_source);
    cv.put("isbindmobile", account.isBindMobile);
    cv.put("mid_image", account.mid_image);
    cv.put("mobile", account.mobile);
    cv.put("nick_name", account.nickName);
    cv.put("sma_image", account.small_image);
    cv.put("big_image", account.big_img);
    cv.put("true_name", account.trueName);
    cv.put("unionStatus", account.unionStatus);
    cv.put("user_name", account.userName);
    cv.put("usertype", account.usertype);

    // For an existing user only the row is updated; the cached Account is not replaced here and
    // shows the new values once loadAccounts runs again.
    if (accounts.containsKey(account.userId)) {
      updateAccount(account.userId, cv);
    } else {
      // A new user goes into the map before the insert, so getAccount finds it even before the
      // observer reloads.
      accounts.put(account.userId, account);
      context.getContentResolver()
          .insert(ProviderContract.AccountTable.CONTENT_URI, cv);
    }
  }

  public void updateAccount(String uid, ContentValues cv) {
    ArrayList<ContentProviderOperation> operations = new ArrayList<>();
    operations.add(ContentProviderOperation.newUpdate(ProviderContract.AccountTable.uriFor(uid))
        .withValues(cv)
        .build());
    try {
      // Applies a single update through the provider authority named here; a remote or operation
      // failure is printed and otherwise ignored, so callers get no sign of it.
      context.getContentResolver()
          .applyBatch("com.sylevo.sports.yuecai.provider", operations);
    } catch (RemoteException | OperationApplicationException e) {
      com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
    }
  }

  public void removeAccount(String accountId) {
    if (accounts.containsKey(accountId)) {
      accounts.remove(accountId);
    }
    // The delete runs even when the id was not cached.
    context.getContentResolver()
        .delete(ProviderContract.AccountTable.uriFor(accountId), null, null);
    // With no accounts left the observer stops listening until saveAccount registers it again.
    if (accounts.size() == 0 && observer != null) {
      context.getContentResolver()
          .unregisterContentObserver(observer);
    }
  }

  class AccountObserver extends ContentObserver {
    public AccountObserver(Handler handler) {
      super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      LogUtil.logDebug(TAG, "account contentObserver onchange");
      // Any change under the account URI reloads every row, not only the row that changed.
      loadAccounts();
    }
  }

  private interface AccountColumns {
    String[] PROJECTION = {
        "authentication",
        "id_number",
        "image",
        "isbindmobile",
        "mid_image",
        "big_image",
        "mobile",
        "register_source",
        "nick_name",
        "sma_image",
        "true_name",
        "unionStatus",
        "user_id",
        "user_name",
        "usertype",
    };
  }

}
