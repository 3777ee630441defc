/*
 * Gives typed access to the 48 views of one inflated fragment layout, including radio groups,
 * recycler lists, empty-state texts and custom views. The constructor runs mapBindings once, which
 * fills a 48-slot array from the id table below. Each slot is then cast into a public final field.
 * The class declares no bound variables. Its dirty-flag methods only track whether a rebind has
 * been requested, and executing one clears the flag without touching any view. Callers reach an
 * instance either through the constructor or through bind, which first checks the root's layout
 * tag.
 */
package com.sylevo.caibo.databinding;

import android.view.View;

import com.sylevo.caibo.R;

public class FragmentFundamentalsBinding extends android.databinding.ViewDataBinding {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Worked case: the view whose id is jifen_what_iv lands in bindings[5], which the constructor
    // casts to ImageView and stores as jifenWhatIv.
    sViewsWithIds.put(R.id.jifen_what_iv, 5);
    sViewsWithIds.put(R.id.jifen_layout, 6);
    sViewsWithIds.put(R.id.host_jifen_layout, 7);
    sViewsWithIds.put(R.id.host_name,8);
    sViewsWithIds.put(R.id.id_part_jifen_host, 9);
    sViewsWithIds.put(R.id.guest_jifen_layout, 10);
    sViewsWithIds.put(R.id.guest_name,11);
    sViewsWithIds.put(R.id.id_part_jifen_guest, 12);
    sViewsWithIds.put(R.id.go_score_rank_tv, 13);
    sViewsWithIds.put(R.id.jifen_empty, 14);
    sViewsWithIds.put(R.id.lishi_what_iv, 15);
    sViewsWithIds.put(R.id.history, 16);
    sViewsWithIds.put(R.id.clash_of_history_group, 17);
    sViewsWithIds.put(R.id.clash_of_history_all, 18);
    sViewsWithIds.put(R.id.clash_of_history_host, 19);
    sViewsWithIds.put(R.id.clash_of_history_league, 20);
    sViewsWithIds.put(R.id.id_history_zhanji, 21);
    sViewsWithIds.put(R.id.id_vs_get_lost, 22);
    sViewsWithIds.put(R.id.history_empty, 23);
    sViewsWithIds.put(R.id.jinqi_what_iv, 24);
    sViewsWithIds.put(R.id.recent_record_host_name, 25);
    sViewsWithIds.put(R.id.recent_host, 26);
    sViewsWithIds.put(R.id.recent_record_host_group, 27);
    sViewsWithIds.put(R.id.recent_record_host_all, 28);
    sViewsWithIds.put(R.id.recent_record_host_host, 29);
    sViewsWithIds.put(R.id.recent_record_host_league, 30);
    sViewsWithIds.put(R.id.id_host_zhanji, 31);
    sViewsWithIds.put(R.id.id_host_get_lost, 32);
    sViewsWithIds.put(R.id.recent_record_guest_name, 33);
    sViewsWithIds.put(R.id.recent_guest, 34);
    sViewsWithIds.put(R.id.recent_record_guest_group, 35);
    sViewsWithIds.put(R.id.recent_record_guest_all, 36);
    sViewsWithIds.put(R.id.recent_record_guest_host, 37);
    sViewsWithIds.put(R.id.recent_record_guest_league, 38);
    sViewsWithIds.put(R.id.guest_zhanji, 39);
    sViewsWithIds.put(R.id.id_guest_get_lost, 40);
    sViewsWithIds.put(R.id.recent_guest_empty, 41);
    sViewsWithIds.put(R.id.weilai_what_iv, 42);
    sViewsWithIds.put(R.id.future_host_name,43);
    sViewsWithIds.put(R.id.id_future_host_zhanji,44);
    sViewsWithIds.put(R.id.future_guest_name,45);
    sViewsWithIds.put(R.id.id_future_guest_zhanji,46);
    // 47 is the highest slot, which is why mapBindings is asked for 48 entries; a new id here
    // needs both a free slot number and a matching larger array size.
    sViewsWithIds.put(R.id.future_empty,47);
  }
  // views
  @android.support.annotation.NonNull
  public final android.widget.RadioButton clashOfHistoryAll;
  @android.support.annotation.NonNull
  public final android.widget.RadioGroup clashOfHistoryGroup;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton clashOfHistoryHost;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton clashOfHistoryLeague;
  @android.support.annotation.NonNull
  public final android.widget.TextView futureEmpty;
  @android.support.annotation.NonNull
  public final android.widget.TextView futureGuestName;
  @android.support.annotation.NonNull
  public final android.widget.TextView futureHostName;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout scoreLayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView goScoreRankTv;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout guestJifenLayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView guestName;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView guestZhanjiList;
  @android.support.annotation.NonNull
  public final android.widget.TextView history;
  @android.support.annotation.NonNull
  public final android.widget.TextView historyEmpty;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout rootLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout hostJifenLayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView hostName;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView futureGuestZhanjiList;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView futureHostZhanjiList;
  @android.support.annotation.NonNull
  public final android.widget.TextView guestGetLost;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView historyZhanjiList;
  @android.support.annotation.NonNull
  public final android.widget.TextView hostGetLost;
  @android.support.annotation.NonNull
  public final android.support.v7.widget.RecyclerView hostZhanjiList;
  @android.support.annotation.NonNull
  public final com.sylevo.cp365.customview.PartJiFenBangView guestJifenView;
  @android.support.annotation.NonNull
  public final com.sylevo.cp365.customview.PartJiFenBangView hostJifenView;
  @android.support.annotation.NonNull
  public final com.sylevo.cp365.customview.ScrollInterceptScrollView scrollView;
  @android.support.annotation.NonNull
  public final android.widget.TextView vsGetLost;
  @android.support.annotation.NonNull
  public final android.widget.TextView jifenEmpty;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout jifenLayout;
  @android.support.annotation.NonNull
  public final android.widget.ImageView jifenWhatIv;
  @android.support.annotation.NonNull
  public final android.widget.ImageView jinqiWhatIv;
  @android.support.annotation.NonNull
  public final android.widget.ImageView lishiWhatIv;
  @android.support.annotation.NonNull
  public final android.widget.TextView recentGuest;
  @android.support.annotation.NonNull
  public final android.widget.TextView recentGuestEmpty;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout bottomLayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView recentHost;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout contentLayout;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton recentRecordGuestAll;
  @android.support.annotation.NonNull
  public final android.widget.RadioGroup recentRecordGuestGroup;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton recentRecordGuestHost;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton recentRecordGuestLeague;
  @android.support.annotation.NonNull
  public final android.widget.TextView recentRecordGuestName;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton recentRecordHostAll;
  @android.support.annotation.NonNull
  public final android.widget.RadioGroup recentRecordHostGroup;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton recentRecordHostHost;
  @android.support.annotation.NonNull
  public final android.widget.RadioButton recentRecordHostLeague;
  @android.support.annotation.NonNull
  public final android.widget.TextView recentRecordHostName;
  @android.support.annotation.NonNull
  public final android.widget.ImageView weilaiWhatIv;
  /**
   * Starts with all bits set (-1) so the binding counts as pending before invalidateAll runs; only
   * bit 0x1 is used after that.
   */
  private long mDirtyFlags = -1;
  public FragmentFundamentalsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // The 0 tells the base class this binding observes no local fields, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0);
    // Walks the view tree under root once and returns views indexed by slot; every cast below
    // depends on the slot numbers agreeing with sViewsWithIds and the layout's tags.
    final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
    // A wrong view type at a slot fails here with a ClassCastException during construction, not
    // later at use.
    this.clashOfHistoryAll = (android.widget.RadioButton) bindings[18];
    this.clashOfHistoryGroup = (android.widget.RadioGroup) bindings[17];
    this.clashOfHistoryHost = (android.widget.RadioButton) bindings[19];
    this.clashOfHistoryLeague = (android.widget.RadioButton) bindings[20];
    this.futureEmpty = (android.widget.TextView) bindings[47];
    this.futureGuestName = (android.widget.TextView) bindings[45];
    this.futureHostName = (android.widget.TextView) bindings[43];
    // Slots 1 to 4 are found through their tags, so each tag is cleared with setTag(null) once the
    // view has been placed in its field.
    this.scoreLayout = (android.widget.LinearLayout) bindings[4];
    this.scoreLayout.setTag(null);
    this.goScoreRankTv = (android.widget.TextView) bindings[13];
    this.guestJifenLayout = (android.widget.LinearLayout) bindings[10];
    this.guestName = (android.widget.TextView) bindings[11];
    this.guestZhanjiList = (android.support.v7.widget.RecyclerView) bindings[39];
    this.history = (android.widget.TextView) bindings[16];
    this.historyEmpty = (android.widget.TextView) bindings[23];
    this.rootLayout = (android.widget.LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.hostJifenLayout = (android.widget.LinearLayout) bindings[7];
    this.hostName = (android.widget.TextView) bindings[8];
    this.futureGuestZhanjiList = (android.support.v7.widget.RecyclerView) bindings[46];
    this.futureHostZhanjiList = (android.support.v7.widget.RecyclerView) bindings[44];
    this.guestGetLost = (android.widget.TextView) bindings[40];
    this.historyZhanjiList = (android.support.v7.widget.RecyclerView) bindings[21];
    this.hostGetLost = (android.widget.TextView) bindings[32];
    this.hostZhanjiList = (android.support.v7.widget.RecyclerView) bindings[31];
    this.guestJifenView = (com.sylevo.cp365.customview.PartJiFenBangView) bindings[12];
    this.hostJifenView = (com.sylevo.cp365.customview.PartJiFenBangView) bindings[9];
    // Slot 0 is the top of the tree that mapBindings walked; its tag is cleared like the other
    // tag-found views.
    this.scrollView = (com.sylevo.cp365.customview.ScrollInterceptScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.vsGetLost = (android.widget.TextView) bindings[22];
    this.jifenEmpty = (android.widget.TextView) bindings[14];
    this.jifenLayout = (android.widget.LinearLayout) bindings[6];
    this.jifenWhatIv = (android.widget.ImageView) bindings[5];
    this.jinqiWhatIv = (android.widget.ImageView) bindings[24];
    this.lishiWhatIv = (android.widget.ImageView) bindings[15];
    this.recentGuest = (android.widget.TextView) bindings[34];
    this.recentGuestEmpty = (android.widget.TextView) bindings[41];
    this.bottomLayout = (android.widget.LinearLayout) bindings[3];
    this.bottomLayout.setTag(null);
    this.recentHost = (android.widget.TextView) bindings[26];
    this.contentLayout = (android.widget.LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.recentRecordGuestAll = (android.widget.RadioButton) bindings[36];
    this.recentRecordGuestGroup = (android.widget.RadioGroup) bindings[35];
    this.recentRecordGuestHost = (android.widget.RadioButton) bindings[37];
    this.recentRecordGuestLeague = (android.widget.RadioButton) bindings[38];
    this.recentRecordGuestName = (android.widget.TextView) bindings[33];
    this.recentRecordHostAll = (android.widget.RadioButton) bindings[28];
    this.recentRecordHostGroup = (android.widget.RadioGroup) bindings[27];
    this.recentRecordHostHost = (android.widget.RadioButton) bindings[29];
    this.recentRecordHostLeague = (android.widget.RadioButton) bindings[30];
    this.recentRecordHostName = (android.widget.TextView) bindings[25];
    this.weilaiWhatIv = (android.widget.ImageView) bindings[42];
    // Attaches this binding object to the root view so the binding can be looked up from that view
    // later.
    setRootTag(root);
    // Requests an initial rebind; with no variables, that pass only resets mDirtyFlags.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    // Locks on this, the same lock as invalidateAll and executeBindings, so a flag write in
    // progress is never read half-done.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @android.support.annotation.NonNull
  public static FragmentFundamentalsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The literal comes first in equals, so a null tag fails the check cleanly instead of throwing
    // a NullPointerException.
    if (!"layout/fragment_fundamentals_0".equals(view.getTag())) {
      // With a missing tag the message ends in "null", which separates that case from a view
      // tagged for a different layout.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentFundamentalsBinding(bindingComponent, view);
  }
  @Override
  public void invalidateAll() {
    // Sets only bit 0x1 rather than restoring -1; any nonzero value makes hasPendingBindings
    // return true.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock so the base class can schedule or run the rebind without this
    // object's monitor held.
    requestRebind();
  }
  @Override
    protected void executeBindings() {
        // The copied flags are read nowhere below, because no view depends on a bound value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock as the copy means an invalidateAll racing with this
            // pass still leaves a nonzero flag behind, so its request is not lost.
            mDirtyFlags = 0;
        }
        // no bound variables: only the dirty flags are cleared
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means any variable set on this binding is reported as not
        // accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the 0 passed to super), so no field change ever schedules a
        // rebind.
        return false;
    }
}
