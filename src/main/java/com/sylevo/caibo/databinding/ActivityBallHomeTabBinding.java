/*
 * Binds one inflated screen layout to typed fields: a tab layout, a view pager and a splash
 * ViewStub wrapped in a proxy, all under a relative-layout root. The constructor has mapBindings
 * fill an array by slot number, casts each slot into its field, tags the root with this binding
 * and calls invalidateAll() to request a first pass. The layout has no variables and observes no
 * fields, so a pass makes no view updates of its own. It only clears the dirty flag and runs the
 * stub's binding once the stub has been inflated with one.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomTabLayout;
import com.sylevo.cp365.customview.NonSwipeableViewPager;

public class ActivityBallHomeTabBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings: slot 0 is the root and these ids take 1 to 3, so four slots
     * are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.guide_splash_root, 3);
    }

    public ActivityBallHomeTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The proxy tracks the stub until it is inflated; setContainingBinding makes this binding
        // the parent of whatever binding the inflated layout gets.
        this.guideSplashStub = new android.databinding.ViewStubProxy((ViewStub) bindings[3]);
        this.guideSplashStub.setContainingBinding(this);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag now that mapBindings has read it.
        this.rootLayout.setTag(null);
        this.tabLayout = (CustomTabLayout) bindings[1];
        this.viewPager = (NonSwipeableViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.databinding.ViewStubProxy guideSplashStub;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final NonSwipeableViewPager viewPager;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and zero under the lock so a invalidateAll() racing with this call is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped while the stub's getBinding() still gives null.
        if (this.guideSplashStub.getBinding() != null) {
            executeBindingsOn(this.guideSplashStub.getBinding());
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
        // Reads only this binding's own flag; the stub's binding is not consulted.
        synchronized (this) {
            boolean _sw = (mDirtyFlags) != (0);
            return _sw;
        }
    }

    @NonNull
    public static ActivityBallHomeTabBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view carrying this layout's tag. A view from another layout, or one with
        // no tag, makes this throw, and the message shows the tag it found, for example null.
        Object tag = view.getTag();
        if ("layout/activity_ball_home_tab_0".equals(tag)) {
            return new ActivityBallHomeTabBinding(bindingComponent, view);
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
