/*
 * Holds typed references to the 7 views of one inflated layout, including a pull-to-refresh frame,
 * a recycler list, a logged-out text, an empty text and a loading row with a progress bar. The
 * constructor fills a 7-slot array through mapBindings and casts each slot. The dirty-flag methods
 * only record and clear rebind requests, because no variables are bound.
 */
package com.sylevo.caibo.databinding;

import android.view.View;

import com.sylevo.caibo.R;

public class FragmentLiveBasketballAttentionBinding extends android.databinding.ViewDataBinding {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Ids fill slots 1 to 6; slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.ptrFrameLayout, 1);
    sViewsWithIds.put(R.id.recyclerView,2);
    sViewsWithIds.put(R.id.unloginview, 3);
    // The id emptytext fills slot 4, which becomes the field emptyText below.
    sViewsWithIds.put(R.id.emptytext,4);
    sViewsWithIds.put(R.id.ll_loading,5);
    sViewsWithIds.put(R.id.include_loading_progressbar,6);
  }
  // views
  @android.support.annotation.NonNull
  public final android.widget.TextView emptyText;
  @android.support.annotation.NonNull
  public final android.support.v4.widget.ContentLoadingProgressBar includeLoadingProgressbar;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout llLoading;
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout rootLayout;
  @android.support.annotation.NonNull
  public final in.srain.cube.views.ptr.PtrFrameLayout ptrFrameLayout;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  @android.support.annotation.NonNull
  public final android.widget.TextView unloginview;
  /**
   * Starts at -1 so hasPendingBindings is true before the first rebind.
   */
  private long mDirtyFlags = -1;
  public FragmentLiveBasketballAttentionBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    super(bindingComponent, root, 0);
    // 7 covers slots 0 to 6; adding a view needs a new slot number here and in the id table.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.emptyText = (android.widget.TextView) bindings[4];
    this.includeLoadingProgressbar = (android.support.v4.widget.ContentLoadingProgressBar) bindings[6];
    this.llLoading = (android.widget.LinearLayout) bindings[5];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping, so a second bind on this root fails its tag check.
    this.rootLayout.setTag(null);
    this.ptrFrameLayout = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[1];
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
    this.unloginview = (android.widget.TextView) bindings[3];
    setRootTag(root);
    // Queues the first rebind, which only zeroes mDirtyFlags.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending means any nonzero flag, read under the same lock used to set and clear it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @android.support.annotation.NonNull
  public static FragmentLiveBasketballAttentionBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Wrong or missing tags throw a RuntimeException rather than returning a binding with mistyped
    // fields.
    if (!"layout/fragment_live_basketball_attention_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLiveBasketballAttentionBinding(bindingComponent, view);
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
            // Copy and clear under one lock, so an invalidateAll that overlaps this pass leaves
            // its flag set for the next one.
            mDirtyFlags = 0;
        }
        // no bound variables: only the dirty flags are cleared
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
