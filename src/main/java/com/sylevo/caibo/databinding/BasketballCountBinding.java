/*
 * Holds direct references to the views of a layout with host and guest rows, each having a name,
 * four numbered text views, an overtime view and a total score view, plus a title and a
 * RecyclerView. The constructor resolves every view once through mapBindings, so callers read the
 * public fields instead of looking views up by id. The layout declares no variables and observes
 * no fields, so the invalidateAll, requestRebind, executeBindings cycle only sets and clears a
 * flag and never writes to a view. Instances should come from bind, which checks the root's layout
 * tag before constructing.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class BasketballCountBinding extends ViewDataBinding {
    @NonNull
    public final TextView otTitle;
    @NonNull
    public final TextView guest1Tv;
    @NonNull
    public final TextView guest2Tv;
    @NonNull
    public final TextView guest3Tv;
    @NonNull
    public final TextView guest4Tv;
    @NonNull
    public final TextView guestNameTv;
    @NonNull
    public final TextView guestOtTv;
    @NonNull
    public final TextView guestTotalScoreTv;
    @NonNull
    public final TextView host1Tv;
    @NonNull
    public final TextView host2Tv;
    @NonNull
    public final TextView host3Tv;
    @NonNull
    public final TextView host4Tv;
    @NonNull
    public final TextView hostNameTv;
    @NonNull
    public final TextView hostOtTv;
    @NonNull
    public final TextView hostTotalScoreTv;
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so ids use
     * 1 through 16, and the size of 17 passed in the constructor must stay one above the highest
     * slot.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Pending-change bits; any non-zero value means a rebind is outstanding. Every read and write
     * happens inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final NestedScrollView rootScrollView;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.OT_title, 1);
        viewsWithIds.put(R.id.hostName_tv, 2);
        viewsWithIds.put(R.id.host_1_tv, 3);
        viewsWithIds.put(R.id.host_2_tv, 4);
        viewsWithIds.put(R.id.host_3_tv, 5);
        viewsWithIds.put(R.id.host_4_tv, 6);
        viewsWithIds.put(R.id.host_OT_tv, 7);
        viewsWithIds.put(R.id.host_totalscore_tv, 8);
        viewsWithIds.put(R.id.guestName_tv, 9);
        viewsWithIds.put(R.id.guest_1_tv, 10);
        viewsWithIds.put(R.id.guest_2_tv, 11);
        viewsWithIds.put(R.id.guest_3_tv, 12);
        viewsWithIds.put(R.id.guest_4_tv, 13);
        viewsWithIds.put(R.id.guest_OT_tv, 14);
        viewsWithIds.put(R.id.guest_totalscore_tv, 15);
        viewsWithIds.put(R.id.recyclerView, 16);
    }

    public BasketballCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks the view tree once and files each view by its slot. For example, the view with id
        // host_1_tv lands in slot 3 and is read back below as host1Tv.
        Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.otTitle = (TextView) bindings[1];
        this.guest1Tv = (TextView) bindings[10];
        this.guest2Tv = (TextView) bindings[11];
        this.guest3Tv = (TextView) bindings[12];
        this.guest4Tv = (TextView) bindings[13];
        this.guestNameTv = (TextView) bindings[9];
        this.guestOtTv = (TextView) bindings[14];
        this.guestTotalScoreTv = (TextView) bindings[15];
        this.host1Tv = (TextView) bindings[3];
        this.host2Tv = (TextView) bindings[4];
        this.host3Tv = (TextView) bindings[5];
        this.host4Tv = (TextView) bindings[6];
        this.hostNameTv = (TextView) bindings[2];
        this.hostOtTv = (TextView) bindings[7];
        this.hostTotalScoreTv = (TextView) bindings[8];
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the layout marker that bind compared, so passing this same root to bind again
        // would throw. setRootTag then records this binding on the view.
        this.rootScrollView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[16];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @NonNull
    public static BasketballCountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this marker is accepted. A null tag, or the marker of
        // another layout, reaches the exception, whose message shows the tag that was found.
        if ("layout/fragment_basketball_count_0".equals(view.getTag())) {
            return new BasketballCountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. With no bound expressions there is nothing
        // further to apply.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings clears the flag.
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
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
