/*
 * Holds the views of a news item with one cover image and hot, time and title texts inside a
 * RelativeLayout root. The constructor calls mapBindings for five slots and casts each to its
 * field. It then tags the root and marks the binding dirty through invalidateAll(). bind()
 * verifies the root's tag before constructing. The binding declares no variables, so rebinding
 * does nothing but clear the flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class WorldcupNewsPicOneBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Four ids take slots 1 to 4 in the order put below; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final TextView hotTv;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cover_iv, 1);
        sViewsWithIds.put(R.id.hot_tv, 2);
        sViewsWithIds.put(R.id.time_tv, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
    }

    public WorldcupNewsPicOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, matching onFieldChange() always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root and four ids. The view with id cover_iv, at slot 1, becomes
        // coverIv; title_tv, at slot 4, becomes titleTv.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.coverIv = (ImageView) bindings[1];
        this.hotTv = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag is nulled after mapping, so bind() on this view again would throw.
        this.rootLayout.setTag(null);
        this.timeTv = (TextView) bindings[3];
        this.titleTv = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WorldcupNewsPicOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted; anything else throws with the tag in the message.
        if ("layout/worldcup_news_pic_one_0".equals(view.getTag())) {
            return new WorldcupNewsPicOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Shares this lock with invalidateAll() and hasPendingBindings(), so a reset cannot interleave with a set or a check.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the 1 set by invalidateAll(), reports pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Every id is refused; no variables exist for this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
