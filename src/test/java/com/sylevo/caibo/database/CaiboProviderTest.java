/*
 * Runs CaiboProvider end to end through the application's ContentResolver under Robolectric. One
 * account row is inserted, its password is changed by a username selection, it is read back, it is
 * deleted, and the table is then checked for rows. Each step works on the row the step before it
 * left, so the assertions only hold in this order.
 */
package com.sylevo.caibo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaiboProviderTest {

    @Test
    public void accountsAreInsertedQueriedUpdatedAndDeletedThroughTheResolver() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CaiboDatabaseHelper.A_ACCOUNTID, "42");
        values.put(CaiboDatabaseHelper.A_USERNAME, "alice");
        values.put(CaiboDatabaseHelper.A_PASSWORD, "secret");
        // The returned row Uri is only checked to begin with accountsUri, so any id form the
        // provider appends passes.
        Uri inserted = resolver.insert(CaiboProvider.accountsUri, values);
        assertTrue(String.valueOf(inserted), inserted.toString().startsWith(CaiboProvider.accountsUri.toString()));

        ContentValues change = new ContentValues();
        change.put(CaiboDatabaseHelper.A_PASSWORD, "changed");
        String byName = CaiboDatabaseHelper.A_USERNAME + "=?";
        // A count of 1 shows that the "username=?" selection with "alice" matched exactly the row
        // inserted above; the same selection string is reused for the query and the delete.
        assertEquals(1, resolver.update(CaiboProvider.accountsUri, change, byName, new String[] {"alice"}));

        try (Cursor cursor = resolver.query(CaiboProvider.accountsUri, null, byName, new String[] {"alice"}, null)) {
            assertTrue(cursor.moveToFirst());
            // The account id was put in as the String "42" and is read back with getString, so a
            // column that stored it as a number and returned "42.0" or similar would fail here.
            assertEquals("42", cursor.getString(cursor.getColumnIndexOrThrow(CaiboDatabaseHelper.A_ACCOUNTID)));
            assertEquals("changed", cursor.getString(cursor.getColumnIndexOrThrow(CaiboDatabaseHelper.A_PASSWORD)));
        }

        assertEquals(1, resolver.delete(CaiboProvider.accountsUri, byName, new String[] {"alice"}));
        // This query has no selection, so a false moveToFirst proves the table is empty after the
        // delete, not just that it has no row named alice.
        try (Cursor cursor = resolver.query(CaiboProvider.accountsUri, null, null, null, null)) {
            assertFalse(cursor.moveToFirst());
        }
    }
}
