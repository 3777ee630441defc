package com.sylevo.caibo.databinding;

import android.databinding.d;
import android.databinding.l;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Holds the views of the item_logoff_list layout. Nothing is bound from data, so c() only clears
 * the flags.
 */
public class LogoffListBinding extends l {
    @Nullable
    private static final b_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout titleRl;
    /**
     * All bits set marks the binding dirty before d() runs. d() sets it to 1, still nonzero.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public LogoffListBinding(@NonNull final d bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root 0, titleRl 1, title 2, content 3. The count must stay one above the
        // highest index put in sViewsWithIds.
        final Object[] bindings = a(bindingComponent, root, 4, LogoffListBinding.sIncludes, LogoffListBinding.sViewsWithIds);
        this.content = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        this.titleRl = (RelativeLayout) bindings[1];
        this.a(root);
        this.d();
    }

    @NonNull
    public static LogoffListBinding bind(@NonNull final View view, @Nullable final d bindingComponent) {
        // Any tag other than the exact string, null included, throws instead of building a binding
        // over the wrong layout.
        if (!"layout/item_logoff_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogoffListBinding(bindingComponent, view);
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void d() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.g();
    }

    // True while any dirty flag is set.
    @Override
    public boolean e() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        LogoffListBinding.sViewsWithIds.put(R.id.title_rl, 1);
        LogoffListBinding.sViewsWithIds.put(R.id.title, 2);
        LogoffListBinding.sViewsWithIds.put(R.id.content, 3);
    }
}
