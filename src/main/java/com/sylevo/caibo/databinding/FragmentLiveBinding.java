/*
 * Holds typed references to the 8 views of one inflated layout: a title bar, a sort text, a radio
 * group with two radio buttons, a setting image and a view pager. The constructor fills an 8-slot
 * array through mapBindings and casts each slot into a field. Rebind requests only set and clear
 * mDirtyFlags, because the layout binds no variables.
 */
package com.sylevo.caibo.databinding;

import android.view.View;

import com.sylevo.caibo.R;

public class FragmentLiveBinding extends android.databinding.ViewDataBinding {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Ids fill slots 1 to 7, and slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.sort, 2);
    sViewsWithIds.put(R.id.group, 3);
    // The id football fills slot 4, which is stored as footballRadio, and basketball's slot 5
    // becomes basketballRadio.
    sViewsWithIds.put(R.id.football, 4);
    sViewsWithIds.put(R.id.basketball, 5);
    // The id setting fills slot 6, cast to ImageView and stored as settingButton.
    sViewsWithIds.put(R.id.setting, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
  }
  // views
  @android.support.annotation.NonNull
  public final android.widget.RadioButton basketballRadio;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton footballRadio;
  @android.support.annotation.NonNull
  public final android.widget.RadioGroup group;
  @android.support.annotation.NonNull
  private final android.widget.RelativeLayout rootLayout;
  @android.support.annotation.NonNull
  public final android.widget.ImageView settingButton;
  @android.support.annotation.NonNull
  public final android.widget.TextView sortTextView;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout titleView;
  @android.support.annotation.NonNull
  public final com.sylevo.cp365.customview.NonSwipeableViewPager viewpager;
  /**
   * Starts at -1, so the binding is pending before the first rebind.
   */
  private long mDirtyFlags = -1;
  public FragmentLiveBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    super(bindingComponent, root, 0);
    // 8 covers slots 0 to 7; any new id needs a free slot and a larger size.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.basketballRadio = (android.widget.RadioButton) bindings[5];
    this.footballRadio = (android.widget.RadioButton) bindings[4];
    this.group = (android.widget.RadioGroup) bindings[3];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared once mapped, so a later bind on this root fails the tag check.
    this.rootLayout.setTag(null);
    this.settingButton = (android.widget.ImageView) bindings[6];
    this.sortTextView = (android.widget.TextView) bindings[2];
    this.titleView = (android.widget.RelativeLayout) bindings[1];
    this.viewpager = (com.sylevo.cp365.customview.NonSwipeableViewPager) bindings[7];
    setRootTag(root);
    // Requests the first rebind, which only zeroes the flags.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // Any nonzero flag counts as pending, read under the lock shared with the writers.
        return true;
      }
    }
    return false;
  }
  @android.support.annotation.NonNull
  public static FragmentLiveBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A missing or foreign tag throws here, before the constructor would cast views of the wrong
    // type.
    if (!"layout/fragment_live_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLiveBinding(bindingComponent, view);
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
            // Copy and clear happen under one lock, so a request that overlaps this pass is kept.
            mDirtyFlags = 0;
        }
        // no bound variables: only the dirty flags are cleared
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change triggers a rebind.
        return false;
    }
}
