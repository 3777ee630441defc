/*
 * Resolves the 23 id-marked views of the item_match_odds layout, plus its root, into fields in one
 * pass. mapBindings walks the tree and stores each view whose id is in viewIds at the slot given
 * there, with the root at slot 0. The constructor then casts each of the 24 slots to the type its
 * field declares. Grouped by the slot order, the views form a title part (slots 1 to 8) and a
 * content part (slots 9 to 23). Each part has extra separator views and layouts for its third and
 * fourth columns. The binding keeps only a dirty flag under the object lock, because the layout
 * has no expressions or variables.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class MatchOddsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Nonzero from the start, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1;

    @NonNull
    
    public final LinearLayout content3Layout;
    @NonNull
    public final LinearLayout content4Layout;
    @NonNull
    public final View contentLine3;
    @NonNull
    public final View contentLine4;
    @NonNull
    public final TextView init1;
    @NonNull
    public final TextView init2;
    @NonNull
    public final TextView init3;
    @NonNull
    public final TextView init4;
    @NonNull
    public final TextView intime1;
    @NonNull
    public final TextView intime2;
    @NonNull
    public final TextView intime3;
    @NonNull
    public final TextView intime4;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final LinearLayout title3Layout;
    @NonNull
    public final LinearLayout title4Layout;
    @NonNull
    public final View titleLine3;
    @NonNull
    public final View titleLine4;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView nameIcon;
    @NonNull
    public final RelativeLayout oddsContent;
    @NonNull
    public final LinearLayout oddsTitle;

    static {
        viewIds.put(R.id.odds_title, 1);
        viewIds.put(R.id.item_title_1, 2);
        viewIds.put(R.id.item_title_2, 3);
        viewIds.put(R.id.item_title_line_3, 4);
        viewIds.put(R.id.item_title_3_ll, 5);
        viewIds.put(R.id.item_title_3, 6);
        viewIds.put(R.id.item_title_line_4, 7);
        viewIds.put(R.id.item_title_4, 8);
        viewIds.put(R.id.odds_content, 9);
        viewIds.put(R.id.item_name, 10);
        viewIds.put(R.id.name_icon, 11);
        viewIds.put(R.id.item_init_1, 12);
        viewIds.put(R.id.item_intime_1, 13);
        viewIds.put(R.id.item_init_2, 14);
        viewIds.put(R.id.item_intime_2, 15);
        viewIds.put(R.id.item_content_line_3, 16);
        viewIds.put(R.id.item_content_3, 17);
        viewIds.put(R.id.item_init_3, 18);
        viewIds.put(R.id.item_intime_3, 19);
        viewIds.put(R.id.item_content_line_4, 20);
        viewIds.put(R.id.item_content_4, 21);
        viewIds.put(R.id.item_init_4, 22);
        viewIds.put(R.id.item_intime_4, 23);
    }

    public MatchOddsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 is the highest slot (23) plus one for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewIds);
        // Slots 17 and 21 hold the ids item_content_3 and item_content_4. They are cast to
        // LinearLayout, not TextView, so the text values sit in the init and intime fields.
        this.content3Layout = (LinearLayout) bindings[17];
        this.content4Layout = (LinearLayout) bindings[21];
        this.contentLine3 = (View) bindings[16];
        this.contentLine4 = (View) bindings[20];
        this.init1 = (TextView) bindings[12];
        this.init2 = (TextView) bindings[14];
        this.init3 = (TextView) bindings[18];
        this.init4 = (TextView) bindings[22];
        this.intime1 = (TextView) bindings[13];
        this.intime2 = (TextView) bindings[15];
        this.intime3 = (TextView) bindings[19];
        this.intime4 = (TextView) bindings[23];
        this.itemName = (TextView) bindings[10];
        // The title fields skip slots 4 and 5. Those hold the third column's separator line and
        // its wrapping layout, which are assigned below.
        this.title1 = (TextView) bindings[2];
        this.title2 = (TextView) bindings[3];
        this.title3 = (TextView) bindings[6];
        this.title3Layout = (LinearLayout) bindings[5];
        // Slot 8 holds the id item_title_4, cast to LinearLayout. By contrast, item_title_3 in
        // slot 6 is a TextView. So a field's name does not tell its view type; the cast does.
        this.title4Layout = (LinearLayout) bindings[8];
        this.titleLine3 = (View) bindings[4];
        this.titleLine4 = (View) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind rejects this view if it is bound again.
        this.rootLayout.setTag(null);
        this.nameIcon = (ImageView) bindings[11];
        this.oddsContent = (RelativeLayout) bindings[9];
        this.oddsTitle = (LinearLayout) bindings[1];
        this.setRootTag(root);
        // Runs last, after every field is set, so a scheduled rebind never sees a partly built
        // binding.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The value read is not used; resetting it under the lock is what clears the pending
            // state.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a rebind as pending, because hasPendingBindings only tests
            // against zero and executeBindings ignores the bits.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @NonNull
    public static MatchOddsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the exact layout tag string on the root; anything else, null included, throws.
        if (!"layout/item_match_odds_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchOddsBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so the call is always reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so changes never cause a rebind.
        return false;
    }
}
