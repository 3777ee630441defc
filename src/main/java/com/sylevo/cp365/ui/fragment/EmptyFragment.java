/*
 * Placeholder page that inflates the shared recycler view layout and takes no arguments.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;

public class EmptyFragment extends LazyLoadFragment {

  /**
   * Left empty, so this page never loads any data.
   */
  @Override protected void onLazyLoad() {
  }

  public static EmptyFragment newInstance() {
    return new EmptyFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.include_recyclerview, container, false);
  }
}
