/*
 * Holds the background image, title, action icon and time views of the item_match_collect_video
 * layout. bind() checks the root's layout tag, and then the constructor has mapBindings fill a
 * five-slot array. The root goes to slot 0 and the four registered ids to slots 1 to 4. The layout
 * binds no data: invalidateAll() marks the binding pending and executeBindings() clears it.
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

public class MatchCollectVideoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView matchVideoTitle;
    /**
     * -1 sets every bit, so the binding starts dirty. The constructor's invalidateAll() replaces it with 2,
     * which hasPendingBindings() still reads as dirty.
     */
    private long mDirtyFlags = -1;
    /**
     * Public, so callers can use the RelativeLayout root; it comes from slot 0.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView videoAction;
    @NonNull
    public final ImageView videoBg;
    @NonNull
    public final TextView videoTime;

    static {
        // Runs at class load, before any constructor passes the table to mapBindings.
        MatchCollectVideoBinding.sViewsWithIds.put(R.id.video_bg, 1);
        MatchCollectVideoBinding.sViewsWithIds.put(R.id.match_video_title, 2);
        MatchCollectVideoBinding.sViewsWithIds.put(R.id.video_action, 3);
        MatchCollectVideoBinding.sViewsWithIds.put(R.id.video_time, 4);
    }

    public MatchCollectVideoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the highest registered index, 4, plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, MatchCollectVideoBinding.sIncludes, MatchCollectVideoBinding.sViewsWithIds);
        this.matchVideoTitle = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout-name tag that bind() checked; setRootTag(root) then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.videoAction = (ImageView) bindings[3];
        this.videoBg = (ImageView) bindings[1];
        this.videoTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MatchCollectVideoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or a different layout name fails here and raises the exception.
        if (!"layout/item_match_collect_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchCollectVideoBinding(bindingComponent, view);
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
            // This class uses 2 where the others use 1. Any nonzero value keeps hasPendingBindings() true until executeBindings()
            // clears it.
            this.mDirtyFlags = 2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the super constructor, so none can change.
        return false;
    }
}
