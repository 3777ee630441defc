/*
 * Holds typed references to the 4 views of one inflated layout: a root, a tab layout, an
 * unread-count text and a view pager. The constructor fills a 4-slot array through mapBindings,
 * casts each slot and then requests one rebind. That rebind only clears the dirty flag, because
 * nothing is bound.
 */
package com.sylevo.caibo.databinding;

import android.view.View;

import com.sylevo.caibo.R;

public class FragmentLiveBasketballMatchBinding extends android.databinding.ViewDataBinding {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slots 1 to 3 come from ids; slot 0, the root, is matched by its layout tag.
    sViewsWithIds.put(R.id.tablayout, 1);
    sViewsWithIds.put(R.id.tv_unread,2);
    sViewsWithIds.put(R.id.viewpager, 3);
  }
  // views
  @android.support.annotation.NonNull
  private final android.widget.RelativeLayout rootLayout;
  @android.support.annotation.NonNull
  public final android.support.design.widget.TabLayout tablayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvUnread;
  @android.support.annotation.NonNull
  public final com.sylevo.cp365.customview.NonSwipeableViewPager viewpager;
  /**
   * -1 means pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1;
  public FragmentLiveBasketballMatchBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    super(bindingComponent, root, 0);
    // Example: R.id.viewpager maps to slot 3, cast below to NonSwipeableViewPager and stored as
    // viewpager.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared after mapping, so bind on this root again would fail its check.
    this.rootLayout.setTag(null);
    this.tablayout = (android.support.design.widget.TabLayout) bindings[1];
    this.tvUnread = (android.widget.TextView) bindings[2];
    this.viewpager = (com.sylevo.cp365.customview.NonSwipeableViewPager) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero flags, from construction or invalidateAll, report a pending rebind.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @android.support.annotation.NonNull
  public static FragmentLiveBasketballMatchBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The tag must match this layout's name exactly, and a null tag also fails the check.
    if (!"layout/fragment_live_basketball_match_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLiveBasketballMatchBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock that invalidateAll uses, so no request is lost between the
            // copy and the reset.
            mDirtyFlags = 0;
        }
        // no bound variables: only the dirty flags are cleared
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so this never triggers a rebind.
        return false;
    }
}
