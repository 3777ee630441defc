/*
 * Binds a LinearLayout root that embeds a toolbar layout through an include and holds several text
 * views and a RelativeLayout. The static block registers the include, mapBindings creates the
 * nested IncludeCrazyToolbarActionbarBinding in slot 1, and setContainedBinding ties it to this
 * binding. invalidateAll, executeBindings and hasPendingBindings each forward to the nested
 * binding, so the toolbar is refreshed and queried together with this one.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class RewardDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RelativeLayout accountDetailBottom;
    @NonNull
    public final TextView leftDescTv;
    @Nullable
    private final IncludeCrazyToolbarActionbarBinding includedToolbar;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView topDescTv;
    @NonNull
    public final TextView tvMoneyTitle;

    static {
        // The count 7 matches the slot array size in the constructor.
        includes = new IncludedLayouts(7);
        IncludedLayouts includedLayouts = includes;
        String[] strArr = new String[1];
        strArr[0] = "include_crazy_toolbar_actionbar";
        // Under the root (index 0), the include named include_crazy_toolbar_actionbar gets slot 1
        // and inflates the matching layout resource.
        includedLayouts.setIncludes(0, strArr, new int[]{1}, new int[]{R.layout.include_crazy_toolbar_actionbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_money_title, 2);
        viewsWithIds.put(R.id.top_desc_tv, 3);
        viewsWithIds.put(R.id.account_detail_bottom, 4);
        viewsWithIds.put(R.id.left_desc_tv, 5);
        viewsWithIds.put(R.id.time_tv, 6);
    }

    public RewardDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.accountDetailBottom = (RelativeLayout) bindings[4];
        this.leftDescTv = (TextView) bindings[5];
        // Slot 1 holds the nested binding object, not a view, because the include was registered
        // above.
        this.includedToolbar = (IncludeCrazyToolbarActionbarBinding) bindings[1];
        // Makes the nested binding follow this one, for example in lifecycle and rebind
        // scheduling.
        setContainedBinding(this.includedToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeTv = (TextView) bindings[6];
        this.topDescTv = (TextView) bindings[3];
        this.tvMoneyTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RewardDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_rewarddetails_layout_0".equals(view.getTag())) {
            return new RewardDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right after this binding's own flag is cleared.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidates the nested binding too, so both are scheduled for a full rebind.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the toolbar is asked, so its pending work also counts as
        // pending here.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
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
