/*
 * Binds a FrameLayout-rooted layout and keeps each of its views in a final field: two
 * RecyclerViews, several TextViews and ImageViews, a ScrollInterceptScrollView, a
 * NestedScrollView, a FrameLayout and a plain View. bind() first requires the root's tag to equal
 * this layout's string. The constructor then lets mapBindings(...) fill seventeen slots, casts
 * them into fields, records the binding on the root and marks it dirty via invalidateAll(). No
 * variables or observed fields exist, so executeBindings() only clears mDirtyFlags, which
 * hasPendingBindings() reads under the same lock.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.ScrollInterceptScrollView;

public class FragmentTeamDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sixteen ids in slots 1 to 16 plus the root in slot 0 give the 17 passed to mapBindings(...).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView backLeftName;
    @NonNull
    public final TextView backRightName;
    /**
     * Held as a plain View, so any widget type under R.id.bottomDivider passes its cast.
     */
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RecyclerView firstTeamList;
    @NonNull
    public final FrameLayout lastMatchLayout;
    @NonNull
    public final ScrollInterceptScrollView scrollInterceptView;
    @NonNull
    public final TextView lineupLeftName;
    @NonNull
    public final TextView lineupRightName;
    @NonNull
    public final TextView mainEmpty;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView replaceEmpty;
    @NonNull
    public final ImageView lineupHelpIcon;
    @NonNull
    public final ImageView absenceHelpIcon;
    @NonNull
    public final NestedScrollView emptyScrollView;
    @NonNull
    public final TextView lineupTitle;
    @NonNull
    public final TextView absenceTitle;
    @NonNull
    public final RecyclerView secondTeamList;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 (R.id.tvEmpty) is cast to NestedScrollView for emptyScrollView, so the view
        // carrying that id must be a NestedScrollView or the constructor throws
        // ClassCastException.
        sViewsWithIds.put(R.id.tvEmpty, 1);
        sViewsWithIds.put(R.id.id_scroll, 2);
        sViewsWithIds.put(R.id.tvShouFa, 3);
        sViewsWithIds.put(R.id.shoufa_what_iv, 4);
        sViewsWithIds.put(R.id.lineup_left_name, 5);
        sViewsWithIds.put(R.id.lineup_right_name, 6);
        sViewsWithIds.put(R.id.first_team, 7);
        sViewsWithIds.put(R.id.main_empty, 8);
        sViewsWithIds.put(R.id.tvTiBu, 9);
        sViewsWithIds.put(R.id.tibu_what_iv, 10);
        sViewsWithIds.put(R.id.back_left_name, 11);
        sViewsWithIds.put(R.id.back_right_name, 12);
        sViewsWithIds.put(R.id.two_team, 13);
        sViewsWithIds.put(R.id.replace_empty, 14);
        sViewsWithIds.put(R.id.bottomDivider, 15);
        sViewsWithIds.put(R.id.flLastMatch, 16);
    }

    public FragmentTeamDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // The 0 means no observable local fields are tracked, matching onFieldChange(...), which
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.backLeftName = (TextView) bindings[11];
        this.backRightName = (TextView) bindings[12];
        this.bottomDivider = (View) bindings[15];
        this.firstTeamList = (RecyclerView) bindings[7];
        this.lastMatchLayout = (FrameLayout) bindings[16];
        // Slot 2 has to be a ScrollInterceptScrollView from the customview package; any other type
        // here throws at construction.
        this.scrollInterceptView = (ScrollInterceptScrollView) bindings[2];
        this.lineupLeftName = (TextView) bindings[5];
        this.lineupRightName = (TextView) bindings[6];
        this.mainEmpty = (TextView) bindings[8];
        this.rootLayout = (FrameLayout) bindings[0];
        // Removing the root's tag (slot 0) means the layout string bind() checks for is gone, so
        // the same view can be bound only once.
        this.rootLayout.setTag(null);
        this.replaceEmpty = (TextView) bindings[14];
        this.lineupHelpIcon = (ImageView) bindings[4];
        this.absenceHelpIcon = (ImageView) bindings[10];
        this.emptyScrollView = (NestedScrollView) bindings[1];
        this.lineupTitle = (TextView) bindings[3];
        this.absenceTitle = (TextView) bindings[9];
        this.secondTeamList = (RecyclerView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), because invalidateAll()
            // leaves 0x1 in place.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static FragmentTeamDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag, for example on a view inflated from another layout, ends here
        // with a RuntimeException that prints the tag.
        if (!"layout/fragment_team_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamDetailBinding(bindingComponent, view);
    }

    // no bound variables; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Shares the lock with hasPendingBindings() and invalidateAll(), so the 64-bit flag is never read or written half
            // way.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
