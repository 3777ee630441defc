/*
 * Reads the device contacts into a flat list with one Contact per distinct phone number.
 * loadAllContacts walks the raw contacts table and skips deleted rows and repeats of the same
 * contact id. For each remaining id it calls loadContact, which looks up the display name and then
 * the phone numbers with up to two more queries. Contacts with no display name or no numbers add
 * nothing. Each query opens and closes its own cursor.
 */
package com.sylevo.cp365.helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.sylevo.caibo.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ContactLoader {
  /**
   * Every Contact built here shares the same display name and differs only in its phone number.
   */
  private static List<Contact> loadContact(int rawId, Context context) {
    List<Contact> contacts = new LinkedList<>();
    String displayName = queryDisplayName(rawId, context);
    if (TextUtils.isEmpty(displayName)) {
      return contacts;
    }
    final List<PhoneNumber> phones = queryPhones(rawId, context);
    if (phones.size() > 0) {
      Contact contact;
      for (PhoneNumber phone : phones) {
        contact = new Contact();
        contact.setName(displayName);
        contact.phone = phone.getNumber();
        contacts.add(contact);
      }
    }
    return contacts;
  }

  public static List<Contact> loadAllContacts(Context context) {
    List<Contact> contacts = new ArrayList<>();
    // Only the aggregate contact id and the deleted flag are read, so rawId below holds CONTACT_ID
    // and not the raw contact's own id.
    String[] projection = {ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.DELETED};
    Cursor cursor = context.getApplicationContext()
        .getContentResolver()
        .query(ContactsContract.RawContacts.CONTENT_URI, projection, null, null, null);
    int idIndex = cursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID);
    int deleteIndex = cursor.getColumnIndex(ContactsContract.RawContacts.DELETED);
    contacts.clear();
    int rawId;
    boolean isDeletedContact;
    Set<Integer> seenIds = new HashSet<>();
    if (cursor.moveToFirst()) {
      while (!cursor.isAfterLast()) {
        rawId = cursor.getInt(idIndex);
        // DELETED is 1 for raw contacts that are marked for deletion but not yet removed.
        isDeletedContact = cursor.getInt(deleteIndex) == 1;
        // Several raw contacts can share one CONTACT_ID; seenIds.add returns false on a repeat, so
        // each contact is loaded once.
        if (!isDeletedContact && seenIds.add(rawId)) {
          contacts.addAll(loadContact(rawId, context));
        }
        cursor.moveToNext();
      }
    }
    cursor.close();
    return contacts;
  }

  private static String queryDisplayName(int rawId, Context context) {
    String name = null;
    String[] projection = {ContactsContract.Contacts.DISPLAY_NAME};
    Cursor cursor = context.getApplicationContext()
        .getContentResolver()
        .query(ContactsContract.Contacts.CONTENT_URI, projection, "_id=?",
            new String[] { String.valueOf(rawId) }, null);
    if (cursor.moveToFirst()) {
      name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
      cursor.close();
    } else {
      cursor.close();
    }
    return name;
  }

  /**
   * Helper method for querying contacts' phone numbers & data type.
   *
   * @param rawId The contact id
   * @param context The context
   * @return A list of phone numbers
   */
  private static List<PhoneNumber> queryPhones(int rawId, Context context) {
    List<PhoneNumber> numbers = new LinkedList<>();
    String[] phoneProjection = {
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.TYPE,

    };
    Cursor cursor = context.getApplicationContext()
        .getContentResolver()
        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
            new String[] { String.valueOf(rawId) }, null);
    int phoneIndex;
    int typeIndex;
    String phone;
    int type;
    int typeStrId;

    if (cursor.moveToFirst()) {
      phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
      typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
      while (!cursor.isAfterLast()) {
        phone = cursor.getString(phoneIndex);
        type = cursor.getInt(typeIndex);
        // Spaces are stripped before comparing, so "555 0100" and "5550100" count as one number;
        // other formatting such as dashes is kept, so such numbers still count as different.
        phone = phone.replace(" ", "");
        boolean exists = false;
        // The linear scan keeps the type of the first row seen for each number.
        for (PhoneNumber number : numbers) {
          if (TextUtils.equals(number.getNumber(), phone)) {
            exists = true;
            break;
          }
        }
        if (!exists) {
          // getTypeLabelResource maps the type code to the string resource id of its label, such
          // as home or mobile.
          typeStrId = ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(type);
          numbers.add(new PhoneNumber(phone, typeStrId, R.string.type_phone));
        }
        cursor.moveToNext();
      }
    }
    cursor.close();
    return numbers;
  }
}
