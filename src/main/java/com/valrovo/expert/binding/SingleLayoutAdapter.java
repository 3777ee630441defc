/*
 * Adapter base for lists whose rows all share one layout: every position reports the constructor's
 * layout id, so only one view type exists.
 */
package com.valrovo.expert.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

public abstract class SingleLayoutAdapter<T extends ViewDataBinding>
        extends BindingAdapter<T> {
    @LayoutRes
    private final int layoutId;

    public SingleLayoutAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override public int getLayoutId(int position) {
        return layoutId;
    }
}
