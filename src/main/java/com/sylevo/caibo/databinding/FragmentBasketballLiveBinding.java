/*
 * Gives typed access to a layout holding a radio group with two radio buttons and a view pager
 * under a linear-layout root. The constructor maps five slots, casts each into its field, tags the
 * root with this binding and requests a first pass. With no variables and no observed fields, a
 * pass only resets the dirty flag. bind() wraps an inflated view after checking its tag.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.caibo.R;

public class FragmentBasketballLiveBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and these ids fill slots 1 to 4, so five slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.text_rb, 2);
        sViewsWithIds.put(R.id.count_rb, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public FragmentBasketballLiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.countRb = (RadioButton) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapping read; the binding itself is attached to the root by
        // setRootTag below.
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[1];
        this.textRb = (RadioButton) bindings[2];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
        invalidateAll();
    }

    /**
     * -1 marks everything pending until executeBindings() runs; invalidateAll() later sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RadioButton countRb;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton textRb;
    @NonNull
    public final ViewPager viewPager;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block keeps a concurrent invalidateAll() from being cleared
        // unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly when the flag is nonzero, so both -1 and 1 count.
            boolean _sw = (mDirtyFlags) != (0);
            return _sw;
        }
    }

    @NonNull
    public static FragmentBasketballLiveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if ("layout/fragment_basketball_live_0".equals(tag)) {
            return new FragmentBasketballLiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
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
