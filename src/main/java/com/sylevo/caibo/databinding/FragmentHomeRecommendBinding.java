/*
 * Holds typed references to the 15 views of one inflated layout, including an app bar, a
 * pull-to-refresh frame, a tab layout and two recycler lists. The constructor fills a 15-slot
 * array with mapBindings and casts each slot into a field. The root layout is the one field kept
 * private. Without bound variables, the dirty-flag methods only record and clear rebind requests.
 */
package com.sylevo.caibo.databinding;

import android.view.View;

import com.sylevo.caibo.R;

public class FragmentHomeRecommendBinding extends android.databinding.ViewDataBinding {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slots 1 to 14 come from this id table; slot 0 is the root and is found by its layout tag,
    // not by an id.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.ptrFrameLayout, 2);
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.homepage_topview_iv,4);
    sViewsWithIds.put(R.id.rl_expert_more,5);
    sViewsWithIds.put(R.id.nb_name_tv,6);
    sViewsWithIds.put(R.id.expert_recyclerView,7);
    sViewsWithIds.put(R.id.rl_schemes_more, 8);
    sViewsWithIds.put(R.id.plan_name_tv,9);
    sViewsWithIds.put(R.id.view_line_0,10);
    sViewsWithIds.put(R.id.tablayout, 11);
    sViewsWithIds.put(R.id.view_line_1,12);
    sViewsWithIds.put(R.id.empty_root,13);
    // 14 is the top slot, hence the array size of 15 passed to mapBindings.
    sViewsWithIds.put(R.id.recyclerView,14);
  }
  // views
  @android.support.annotation.NonNull
  public final android.support.design.widget.AppBarLayout appBar;
  @android.support.annotation.NonNull
  public final android.widget.TextView emptyRoot;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView expertRecyclerView;
  @android.support.annotation.NonNull
  public final android.widget.ImageView homepageTopviewIv;
  /**
   * Private, unlike the other view fields, so callers reach the root only through the binding's
   * base class.
   */
  @android.support.annotation.NonNull
  private final android.widget.RelativeLayout rootLayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView nbNameTv;
  @android.support.annotation.NonNull
  public final android.widget.TextView planNameTv;
  @android.support.annotation.NonNull
  public final in.srain.cube.views.ptr.PtrFrameLayout ptrFrameLayout;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout rlExpertMore;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout rlSchemesMore;
  @android.support.annotation.NonNull
  public final com.androidkun.xtablayout.XTabLayout tablayout;
  @android.support.annotation.NonNull
  public final android.widget.FrameLayout titleView;
  @android.support.annotation.NonNull
  public final android.view.View viewLine0;
  @android.support.annotation.NonNull
  public final android.view.View viewLine1;
  /**
   * -1 marks the binding as pending until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1;
  public FragmentHomeRecommendBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    super(bindingComponent, root, 0);
    // Example: R.id.tablayout maps to slot 11, which is cast below to XTabLayout and stored as
    // tablayout.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.appBar = (android.support.design.widget.AppBarLayout) bindings[3];
    this.emptyRoot = (android.widget.TextView) bindings[13];
    this.expertRecyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
    this.homepageTopviewIv = (android.widget.ImageView) bindings[4];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared once its slot is filled; bind's check would therefore reject this
    // same root if called on it again.
    this.rootLayout.setTag(null);
    this.nbNameTv = (android.widget.TextView) bindings[6];
    this.planNameTv = (android.widget.TextView) bindings[9];
    this.ptrFrameLayout = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[2];
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[14];
    this.rlExpertMore = (android.widget.RelativeLayout) bindings[5];
    this.rlSchemesMore = (android.widget.RelativeLayout) bindings[8];
    this.tablayout = (com.androidkun.xtablayout.XTabLayout) bindings[11];
    this.titleView = (android.widget.FrameLayout) bindings[1];
    this.viewLine0 = (android.view.View) bindings[10];
    this.viewLine1 = (android.view.View) bindings[12];
    setRootTag(root);
    // Schedules the first rebind, which only zeroes mDirtyFlags since nothing is bound.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, whether -1 at start or 0x1 after invalidateAll, reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @android.support.annotation.NonNull
  public static FragmentHomeRecommendBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view whose tag names a different layout, or that has no tag, throws here before any cast
    // can fail.
    if (!"layout/fragment_home_recommend_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeRecommendBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Under the lock so a concurrent executeBindings cannot clear this request between the
        // write and requestRebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read-and-clear happens as one locked step, so a request made during this pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        // no bound variables: only the dirty flags are cleared
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field exists whose change should trigger a rebind.
        return false;
    }
}
