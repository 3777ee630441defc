/*
 * Holds typed references to the views of the fragment_basketball_fundamentals layout. The
 * constructor asks mapBindings to walk the view tree into a 34-slot array and casts each slot to
 * its field. The layout has no binding variables or expressions, so setVariable and onFieldChange
 * refuse everything and executeBindings only clears the dirty state. mDirtyFlags is the state
 * shared by invalidateAll, hasPendingBindings and executeBindings, and each of them reads or
 * writes it under the object's lock. bind checks the root view's tag before building an instance.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.BasketBallPartJiFenBangView;
import com.sylevo.cp365.customview.ScrollInterceptScrollView;

/**
 * Each public view field is final and assigned once in the constructor, so it refers to the same
 * view for the whole life of the binding.
 */
public class FragmentBasketballFundamentalsBinding extends ViewDataBinding
{
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps resource ids to slots 4 to 33 of the bindings array; slots 0 to 3 have no entry here,
     * and the constructor clears the tag of the view in each of those slots.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton clashOfHistoryAll;
    @NonNull
    public final TextView clashOfHistoryEmpty;
    @NonNull
    public final RadioGroup clashOfHistoryGroup;
    @NonNull
    public final RadioButton clashOfHistoryHost;
    @NonNull
    public final LinearLayout fundamentalsLayout;
    @NonNull
    public final TextView futureEmpty;
    @NonNull
    public final TextView futureGuestName;
    @NonNull
    public final TextView futureHostName;
    @NonNull
    public final TextView guestName;
    @NonNull
    public final RecyclerView guestZhanji;
    @NonNull
    public final TextView history;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final RecyclerView idFutureGuestZhanji;
    @NonNull
    public final RecyclerView idFutureHostZhanji;
    @NonNull
    public final RecyclerView idHistoryZhanji;
    @NonNull
    public final RecyclerView idHostZhanji;
    @NonNull
    public final BasketBallPartJiFenBangView idPartJifenGuest;
    @NonNull
    public final BasketBallPartJiFenBangView idPartJifenHost;
    @NonNull
    public final TextView jifenEmpty;
    @NonNull
    public final LinearLayout jifenLayout;
    @NonNull
    public final TextView recentEmpty;
    @NonNull
    public final RadioButton recentRecordGuestAll;
    @NonNull
    public final RadioGroup recentRecordGuestGroup;
    @NonNull
    public final RadioButton recentRecordGuestHost;
    @NonNull
    public final TextView recentRecordGuestName;
    @NonNull
    public final RadioButton recentRecordHostAll;
    @NonNull
    public final RadioGroup recentRecordHostGroup;
    @NonNull
    public final RadioButton recentRecordHostHost;
    @NonNull
    public final TextView recentRecordHostName;
    /**
     * Pending-work flags: any nonzero value means a rebind is due and 0 means none. They are read
     * and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout recordLayout;
    @NonNull
    public final ScrollInterceptScrollView rootScrollView;
    @NonNull
    public final TextView recentGuest;
    @NonNull
    public final TextView recentHost;
    @NonNull
    public final LinearLayout bottomLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay in step with the casts in the constructor. For example,
        // id_part_jifen_guest goes to slot 6, which the constructor casts to
        // BasketBallPartJiFenBangView, and a mismatch would throw ClassCastException there.
        sViewsWithIds.put(R.id.jifen_layout, 4);
        sViewsWithIds.put(R.id.guest_name, 5);
        sViewsWithIds.put(R.id.id_part_jifen_guest, 6);
        sViewsWithIds.put(R.id.host_name, 7);
        sViewsWithIds.put(R.id.id_part_jifen_host, 8);
        sViewsWithIds.put(R.id.jifen_empty, 9);
        sViewsWithIds.put(R.id.history, 10);
        sViewsWithIds.put(R.id.clash_of_history_group, 11);
        sViewsWithIds.put(R.id.clash_of_history_all, 12);
        sViewsWithIds.put(R.id.clash_of_history_host, 13);
        sViewsWithIds.put(R.id.id_history_zhanji, 14);
        sViewsWithIds.put(R.id.clash_of_history_empty, 15);
        sViewsWithIds.put(R.id.recent_record_guest_name, 16);
        sViewsWithIds.put(R.id.recent_guest, 17);
        sViewsWithIds.put(R.id.recent_record_host_group, 18);
        sViewsWithIds.put(R.id.recent_record_host_all, 19);
        sViewsWithIds.put(R.id.recent_record_host_host, 20);
        sViewsWithIds.put(R.id.guest_zhanji, 21);
        sViewsWithIds.put(R.id.recent_record_host_name, 22);
        sViewsWithIds.put(R.id.recent_host, 23);
        sViewsWithIds.put(R.id.recent_record_guest_group, 24);
        sViewsWithIds.put(R.id.recent_record_guest_all, 25);
        sViewsWithIds.put(R.id.recent_record_guest_host, 26);
        sViewsWithIds.put(R.id.id_host_zhanji, 27);
        sViewsWithIds.put(R.id.recent_empty, 28);
        sViewsWithIds.put(R.id.future_guest_name, 29);
        sViewsWithIds.put(R.id.id_future_guest_zhanji, 30);
        sViewsWithIds.put(R.id.future_host_name, 31);
        sViewsWithIds.put(R.id.id_future_host_zhanji, 32);
        sViewsWithIds.put(R.id.future_empty, 33);
    }

    public FragmentBasketballFundamentalsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The third argument 0 is the number of observable fields the base class tracks, since
        // this layout watches none.
        super(bindingComponent, view, 0);
        // Set to all ones before mapping; invalidateAll at the end replaces it with 1.
        this.mDirtyFlags = -1L;
        // 34 is one more than the highest slot, 33, so every index read below fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, view, 34, includes, FragmentBasketballFundamentalsBinding.sViewsWithIds);
        this.clashOfHistoryAll = (RadioButton)bindings[12];
        this.clashOfHistoryEmpty = (TextView)bindings[15];
        this.clashOfHistoryGroup = (RadioGroup)bindings[11];
        this.clashOfHistoryHost = (RadioButton)bindings[13];
        this.fundamentalsLayout = (LinearLayout)bindings[1];
        // Clearing the tag leaves getTag returning null on this view; the same is done for the
        // views in slots 0, 2 and 3.
        this.fundamentalsLayout.setTag(null);
        this.futureEmpty = (TextView)bindings[33];
        this.futureGuestName = (TextView)bindings[29];
        this.futureHostName = (TextView)bindings[31];
        this.recordLayout = (LinearLayout)bindings[3];
        this.recordLayout.setTag(null);
        this.guestName = (TextView)bindings[5];
        this.guestZhanji = (RecyclerView)bindings[21];
        this.history = (TextView)bindings[10];
        this.hostName = (TextView)bindings[7];
        this.idFutureGuestZhanji = (RecyclerView)bindings[30];
        this.idFutureHostZhanji = (RecyclerView)bindings[32];
        this.idHistoryZhanji = (RecyclerView)bindings[14];
        this.idHostZhanji = (RecyclerView)bindings[27];
        this.idPartJifenGuest = (BasketBallPartJiFenBangView)bindings[6];
        this.idPartJifenHost = (BasketBallPartJiFenBangView)bindings[8];
        this.rootScrollView = (ScrollInterceptScrollView)bindings[0];
        this.rootScrollView.setTag(null);
        this.jifenEmpty = (TextView)bindings[9];
        this.jifenLayout = (LinearLayout)bindings[4];
        this.recentEmpty = (TextView)bindings[28];
        this.recentGuest = (TextView)bindings[17];
        this.recentHost = (TextView)bindings[23];
        this.bottomLayout = (LinearLayout)bindings[2];
        this.bottomLayout.setTag(null);
        this.recentRecordGuestAll = (RadioButton)bindings[25];
        this.recentRecordGuestGroup = (RadioGroup)bindings[24];
        this.recentRecordGuestHost = (RadioButton)bindings[26];
        this.recentRecordGuestName = (TextView)bindings[16];
        this.recentRecordHostAll = (RadioButton)bindings[19];
        this.recentRecordHostGroup = (RadioGroup)bindings[18];
        this.recentRecordHostHost = (RadioButton)bindings[20];
        this.recentRecordHostName = (TextView)bindings[22];
        // setRootTag stores this binding on the root view, and invalidateAll then marks it dirty
        // and schedules the first binding pass, which sets nothing.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentBasketballFundamentalsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root view tagged layout/fragment_basketball_fundamentals_0 is accepted; any other
        // tag, null included, throws a RuntimeException that shows the tag.
        if (!"layout/fragment_basketball_fundamentals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBasketballFundamentalsBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The lock makes reading and clearing the flags a single step, so a concurrent
            // invalidateAll is not lost between them; with no expressions in this layout, nothing
            // is set on the views.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock, but requestRebind is called after the lock is
            // released, so scheduling never holds this object's monitor.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after every
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as unknown by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
