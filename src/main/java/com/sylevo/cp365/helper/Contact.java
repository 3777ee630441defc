/*
 * Holds a contact's name, phone number and check state, plus a pinyin form of the name and a
 * one-letter sort key derived in setName. Sorting places contacts whose key is "#" after all
 * others and orders the rest by pinyin, ignoring case.
 */
package com.sylevo.cp365.helper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class Contact implements Comparable {

  public String name;
  public String pinyin;
  public String sortKey;
  public boolean checked = false;
  public String phone;

  public Contact() {
  }

  public int compareSortKey(@NonNull Contact anotherContact) {
    // Requires setName to have run on both contacts, because sortKey and pinyin are otherwise
    // null.
    if (sortKey.equals("#") && !anotherContact.sortKey.equals("#")) {
      return 1;
    } else if (!sortKey.equals("#") && anotherContact.sortKey.equals("#")) {
      return -1;
    } else {
      // Within the same group the order comes from the full pinyin, not from the key, so "li"
      // sorts before "liu".
      return pinyin.compareToIgnoreCase(anotherContact.pinyin);
    }
  }

  public void setName(String name) {
    this.name = name;
    pinyin = PinyinUtil.toPinyin(name);
    if (TextUtils.isEmpty(pinyin)) {
      sortKey = "#";
    } else {
      // The first letter is uppercased; a name whose pinyin starts with a digit or a symbol, such
      // as "123", gets "#".
      sortKey = pinyin.substring(0, 1).toUpperCase();
      if (!sortKey.matches("[A-Z]")) {
        sortKey = "#";
      }
    }
  }

  @Override
  public int compareTo(@NonNull Object o) {
    return compareSortKey((Contact)o);
  }
}
