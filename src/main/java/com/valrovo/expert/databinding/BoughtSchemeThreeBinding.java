/*
 * Maps the six views of activity_bought_scheme_three (a RelativeLayout root holding an ImageView,
 * a TabLayout, a TextView, a ViewPager and another RelativeLayout) into typed fields, and binds no
 * data. The root fills slot 0 and the id table fills slots 1 to 5. Construction ends with
 * invalidateAll, whose scheduled executeBindings only clears the dirty bit.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class BoughtSchemeThreeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow the root's slot 0 without gaps, so mapBindings needs an array of 6.
        sViewsWithIds.put(R.id.title_rl, 1);
        sViewsWithIds.put(R.id.bought_scheme_return, 2);
        sViewsWithIds.put(R.id.bought_scheme_tabLayout, 3);
        sViewsWithIds.put(R.id.number_title_tv, 4);
        sViewsWithIds.put(R.id.bought_scheme_viewPager, 5);
    }

    @NonNull
    public final ImageView boughtSchemeReturn;
    @NonNull
    public final TabLayout boughtSchemeTabLayout;
    @NonNull
    public final ViewPager boughtSchemeViewPager;
    @NonNull
    public final TextView numberTitleTv;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout titleRl;
    /**
     * All bits are set, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public BoughtSchemeThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An id that is absent from the inflated tree leaves its slot null, and so leaves its
        // field null.
        Object[] views = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        boughtSchemeReturn = (ImageView) views[2];
        boughtSchemeTabLayout = (TabLayout) views[3];
        boughtSchemeViewPager = (ViewPager) views[5];
        rootLayout = (RelativeLayout) views[0];
        // Clears the root's binding tag after the root has been matched to slot 0.
        rootLayout.setTag(null);
        numberTitleTv = (TextView) views[4];
        titleRl = (RelativeLayout) views[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BoughtSchemeThreeBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/activity_bought_scheme_three_0; anything else,
        // including no tag, throws a RuntimeException.
        if (!"layout/activity_bought_scheme_three_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new BoughtSchemeThreeBinding(bindingComponent, root);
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
