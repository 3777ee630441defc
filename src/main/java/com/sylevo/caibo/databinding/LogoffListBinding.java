package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Holds the views of the item_logoff_list layout. Nothing is bound from data, so executeBindings() only clears
 * the flags.
 */
public class LogoffListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout titleRl;
    /**
     * All bits set marks the binding dirty before invalidateAll() runs. invalidateAll() sets it to 1, still nonzero.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public LogoffListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root 0, titleRl 1, title 2, content 3. The count must stay one above the
        // highest index put in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, LogoffListBinding.sIncludes, LogoffListBinding.sViewsWithIds);
        this.content = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        this.titleRl = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LogoffListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any tag other than the exact string, null included, throws instead of building a binding
        // over the wrong layout.
        if (!"layout/item_logoff_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogoffListBinding(bindingComponent, view);
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // True while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        LogoffListBinding.sViewsWithIds.put(R.id.title_rl, 1);
        LogoffListBinding.sViewsWithIds.put(R.id.title, 2);
        LogoffListBinding.sViewsWithIds.put(R.id.content, 3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
