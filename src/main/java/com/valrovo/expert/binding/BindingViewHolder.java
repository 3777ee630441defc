/*
 * RecyclerView holder that keeps the generated binding for its row; the holder's item view is the
 * binding's root view.
 */
package com.valrovo.expert.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static <T extends ViewDataBinding> BindingViewHolder<T> createHolder(ViewGroup parent,
                                                                  @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // layout params and the context for the inflater.
        T binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
