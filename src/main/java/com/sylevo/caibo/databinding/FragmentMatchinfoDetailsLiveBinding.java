/*
 * Presents a layout holding a RadioGroup with three RadioButtons and a ViewPager as final fields,
 * after bind() has checked that the root carries this layout's tag. The constructor fills a
 * six-slot array through mapBindings(...), casts each slot, tags the root and invalidates. From
 * then on the only changing state is mDirtyFlags, guarded by this object's monitor in each method
 * that touches it.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.caibo.R;

public class FragmentMatchinfoDetailsLiveBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The group sits in slot 1, its three buttons in slots 2 to 4 and the pager in slot 5; slot 0
     * is the root, for six in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton countRadio;
    @NonNull
    public final RadioButton eventRadio;
    @NonNull
    public final RadioGroup liveRadioGroup;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton textRadio;
    @NonNull
    public final ViewPager viewPager;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_rg, 1);
        sViewsWithIds.put(R.id.count_rb, 2);
        sViewsWithIds.put(R.id.event_rb, 3);
        sViewsWithIds.put(R.id.text_rb, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public FragmentMatchinfoDetailsLiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.countRadio = (RadioButton) bindings[2];
        this.eventRadio = (RadioButton) bindings[3];
        this.liveRadioGroup = (RadioGroup) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is slot 0; dropping its tag means a later bind() on the same view no longer
        // matches the layout string and throws.
        this.rootLayout.setTag(null);
        this.textRadio = (RadioButton) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        // Attaches this binding to the root view so the base class can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, and hasPendingBindings() reports true for any non-zero value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static FragmentMatchinfoDetailsLiveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Comparing from the literal side keeps a null tag from throwing NullPointerException; it
        // fails the check instead.
        if (!"layout/fragment_matchinfo_details_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchinfoDetailsLiveBinding(bindingComponent, view);
    }

    // no bound variables; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings() returns false until invalidateAll() sets the
            // bit again.
            mDirtyFlags = 0;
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
