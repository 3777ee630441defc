/*
 * Base RecyclerView adapter for data-binding rows: each position's layout id doubles as its view
 * type, so onCreateViewHolder inflates that layout straight from viewType, and onBindViewHolder
 * runs the subclass's bindItem through the final bind. The RecyclerView reference is held only
 * between attach and detach.
 */
package com.valrovo.expert.binding;

import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class BindingAdapter<T extends ViewDataBinding>
        extends RecyclerView.Adapter {
    private static final Object lock = new Object();
    @Nullable
    private RecyclerView recyclerView;
    /**
     * Returning false cancels a binding's own rebind and notifies the adapter instead, so the row
     * goes through onBindViewHolder. It returns true, letting the binding rebind itself, when
     * detached, during a layout pass (where RecyclerView rejects change notifications), or when
     * the row has no adapter position.
     */
    private final OnRebindCallback itemChangedCallback = new OnRebindCallback() {
        @Override
        public boolean onPreBind(ViewDataBinding sender) {
            if (recyclerView != null && !recyclerView.isComputingLayout()) {
                int position =
                        recyclerView.getChildAdapterPosition(sender.getRoot());
                if (position != RecyclerView.NO_POSITION) {
                    notifyItemChanged(position);
                    return false;
                }
            }
            return true;
        }
    };

    @CallSuper
    public BindingViewHolder<T> createHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<T> holder = BindingViewHolder.createHolder(parent, viewType);
        holder.binding.addOnRebindCallback(itemChangedCallback);
        return holder;
    }

    protected abstract void bindItem(BindingViewHolder<T> holder, int position);

    @LayoutRes
    public abstract int getLayoutId(int position);

    public final void bind(BindingViewHolder<T> holder, int position) {
        // Subclass values are set before the binding's executePendingBindings() call that follows.
        bindItem(holder, position);
        // Applies the new values now rather than on the next frame, so the row is measured with
        // its final content.
        holder.binding.executePendingBindings();
    }

    /**
     * Final because createHolder treats viewType as a layout id.
     */
    @Override public final int getItemViewType(int position) {
        return getLayoutId(position);
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // noinspection unchecked
        bind((BindingViewHolder<T>) holder, position);
    }

    @CallSuper
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
