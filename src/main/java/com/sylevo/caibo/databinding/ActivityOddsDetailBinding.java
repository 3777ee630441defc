/*
 * Gives typed access to the views of the activity_odds_detail layout: a toolbar with a time text
 * and a return icon, left, middle and right name texts, a title row of item headers, and two
 * RecyclerViews. The static table assigns slots 1 to 15, and the constructor casts each slot of
 * the mapBindings array into a final field, with slot 0 as the root LinearLayout. Field names do
 * not always match their ids: themeToolbarReturn is read from the R.id.toolbar_return slot. The
 * layout has no variables, so rebinding only sets and clears one dirty flag under the object lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityOddsDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView company;
    @NonNull
    public final TextView itemTitle1;
    @NonNull
    public final TextView itemTitle2;
    @NonNull
    public final TextView itemTitle3;
    @NonNull
    public final LinearLayout itemTitle3Ll;
    @NonNull
    public final TextView itemTitle4;
    @NonNull
    public final View itemTitleLine4;
    @NonNull
    public final TextView leftName;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RecyclerView oddsDetail;
    @NonNull
    public final LinearLayout oddsTitle;
    @NonNull
    public final TextView rightName;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final TextView titleMiddle;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarTime;
    /**
     * Every bit is set at first, so a rebind counts as pending until executeBindings first zeroes
     * the flag.
     */
    private long mDirtyFlags = -1;
    static {
        // Fifteen ids take slots 1 to 15 and slot 0 is the root, so the constructor requests 16
        // entries. For example, R.id.toolbar_return is put at 3, and bindings[3] is assigned to
        // themeToolbarReturn. R.id.company is put at 14 and R.id.odds_detail at 15, and these fill
        // the two RecyclerView fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.toolbar_time, 2);
        sViewsWithIds.put(R.id.toolbar_return, 3);
        sViewsWithIds.put(R.id.left_name, 4);
        sViewsWithIds.put(R.id.title_middle, 5);
        sViewsWithIds.put(R.id.right_name, 6);
        sViewsWithIds.put(R.id.odds_title, 7);
        sViewsWithIds.put(R.id.item_title_1, 8);
        sViewsWithIds.put(R.id.item_title_2, 9);
        sViewsWithIds.put(R.id.item_title_3_ll, 10);
        sViewsWithIds.put(R.id.item_title_3, 11);
        sViewsWithIds.put(R.id.item_title_line_4, 12);
        sViewsWithIds.put(R.id.item_title_4, 13);
        sViewsWithIds.put(R.id.company, 14);
        sViewsWithIds.put(R.id.odds_detail, 15);
    }

    /**
     * The casts rely on each id's view type in the layout. A view of another type under an id
     * throws ClassCastException while the binding is built.
     */
    public ActivityOddsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.company = (RecyclerView) bindings[14];
        this.itemTitle1 = (TextView) bindings[8];
        this.itemTitle2 = (TextView) bindings[9];
        this.itemTitle3 = (TextView) bindings[11];
        this.itemTitle3Ll = (LinearLayout) bindings[10];
        this.itemTitle4 = (TextView) bindings[13];
        this.itemTitleLine4 = (View) bindings[12];
        this.leftName = (TextView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // Clearing the layout tag makes a repeated bind() on this same root throw rather than
        // build a second binding.
        this.root.setTag(null);
        this.oddsDetail = (RecyclerView) bindings[15];
        this.oddsTitle = (LinearLayout) bindings[7];
        this.rightName = (TextView) bindings[6];
        this.themeToolbarActionbar = (Toolbar) bindings[1];
        this.titleMiddle = (TextView) bindings[5];
        this.themeToolbarReturn = (ImageView) bindings[3];
        this.toolbarTime = (TextView) bindings[2];
        setRootTag(root);
        // Comes after all field assignments, so the first rebind it requests sees every view
        // reference set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as executeBindings, so an invalidation cannot be lost between
                // that method's read and its reset.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityOddsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_odds_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOddsDetailBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
