/*
 * Gives callers the tab frame, icon and label views of the item_home_page layout. bind() checks
 * the root's layout tag before constructing. The constructor then has mapBindings place the root
 * in slot 0 and fl_sel, item_tab_iv and item_tab_tv in slots 1 to 3 of a four-slot array. No
 * values are bound, so the flags go nonzero on invalidateAll() and back to zero in
 * executeBindings().
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class HomePageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indices in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout flSel;
    @NonNull
    public final ImageView itemTabIv;
    @NonNull
    public final TextView itemTabTv;
    /**
     * -1 leaves every bit set, so hasPendingBindings() reports pending work from creation. The constructor's invalidateAll()
     * keeps it nonzero at 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public HomePageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Four slots: index 0 for the root and the three ids registered in the static block, the
        // highest being 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, HomePageBinding.sIncludes, HomePageBinding.sViewsWithIds);
        this.flSel = (FrameLayout) bindings[1];
        this.itemTabIv = (ImageView) bindings[2];
        this.itemTabTv = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag that bind() checked; setRootTag(root) then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HomePageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or any other layout name fails here, so a view from a different layout never
        // reaches the constructor's casts.
        if (!"layout/item_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePageBinding(bindingComponent, view);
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
        // Changing an index here needs the same change in the constructor's bindings lookup, and
        // an index above 3 would need a larger array size.
        HomePageBinding.sViewsWithIds.put(R.id.fl_sel, 1);
        HomePageBinding.sViewsWithIds.put(R.id.item_tab_iv, 2);
        HomePageBinding.sViewsWithIds.put(R.id.item_tab_tv, 3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields passed to the super constructor, there is no field whose change
        // could be reported.
        return false;
    }
}
