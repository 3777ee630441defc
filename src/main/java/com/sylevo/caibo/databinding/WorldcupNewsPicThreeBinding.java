/*
 * Binds a news item with three cover images plus title, time and hot texts under a RelativeLayout
 * root. bind() checks the root's tag, then the constructor runs mapBindings over seven slots. It
 * assigns cover0, cover1, cover2 and the texts by their registered indexes. After the fields are
 * set it tags the root with this binding and calls invalidateAll(). A single long of dirty flags,
 * locked on the instance, is the only state that changes afterwards.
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

public class WorldcupNewsPicThreeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids in slots 1 to 6; the three covers sit at 2, 3 and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView cover0;
    @NonNull
    public final ImageView cover1;
    @NonNull
    public final ImageView cover2;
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
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.cover0, 2);
        sViewsWithIds.put(R.id.cover1, 3);
        sViewsWithIds.put(R.id.cover2, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.hot_tv, 6);
    }

    public WorldcupNewsPicThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set at first; this is replaced by 1 when invalidateAll() runs at the end.
        this.mDirtyFlags = -1;
        // Seven slots: the root at 0 plus the six ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cover0 = (ImageView) bindings[2];
        this.cover1 = (ImageView) bindings[3];
        this.cover2 = (ImageView) bindings[4];
        this.hotTv = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so bind() on the same view a second time fails.
        this.rootLayout.setTag(null);
        this.timeTv = (TextView) bindings[5];
        this.titleTv = (TextView) bindings[1];
        // Keeps this binding on the root under a keyed tag so it can be read back from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WorldcupNewsPicThreeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/worldcup_news_pic_three_0".equals(view.getTag())) {
            return new WorldcupNewsPicThreeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0; no variables means no view is written.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks work pending before calling requestRebind(). hasPendingBindings() is true during and after that call until
            // executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
