/*
 * Finds the scheme_recyclerview and empty_tv views by id and assigns them to the fragment's
 * fields, failing if either id is missing or has another type. unbind calls the parent unbind
 * first, then nulls both fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RaceDetailRecommendFragment_ViewBinding<T extends RaceDetailRecommendFragment> extends BaseFragment_ViewBinding<T> {
  public RaceDetailRecommendFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mSchemeRecyclerview = Utils.findRequiredViewAsType(source, R.id.scheme_recyclerview, "field 'mSchemeRecyclerview'", RecyclerView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mSchemeRecyclerview = null;
    target.mEmptyTv = null;
  }
}
