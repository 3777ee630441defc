/*
 * Adds a fragment to a container view in one transaction after checking that both arguments are
 * non-null.
 */
package com.sylevo.cp365.helper;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtil {
  public static void addFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment,
      int containerId) {
    // Guava's checkNotNull throws NullPointerException right away instead of failing later inside
    // the transaction.
    com.google.common.base.Preconditions.checkNotNull(fm);
    com.google.common.base.Preconditions.checkNotNull(fragment);
    FragmentTransaction ft = fm.beginTransaction();
    ft.add(containerId, fragment);
    // commit schedules the transaction instead of running it at once, and throws
    // IllegalStateException if the activity state has already been saved.
    ft.commit();
  }
}
