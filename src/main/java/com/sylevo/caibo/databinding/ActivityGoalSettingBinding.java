/*
 * Holds the goal-setting screen's toolbar, three check boxes and range row as typed fields,
 * resolved once when the binding is built. bind accepts only a root tagged
 * "layout/activity_goal_setting_0". The constructor then maps the tree into 9 slots using the id
 * table and casts each slot. No data is bound, so the only state is a dirty flag: invalidateAll
 * raises it and schedules a rebind, and executeBindings lowers it to zero.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityGoalSettingBinding extends ViewDataBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 8, with slot 0 reserved for the root; the highest slot plus one gives
     * the 9 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox cbReceive;
    @NonNull
    public final CheckBox cbShock;
    @NonNull
    public final CheckBox cbVoice;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final LinearLayout tipRange;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    public final TextView tvRange;
    
    static {
        ActivityGoalSettingBinding.sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        ActivityGoalSettingBinding.sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        ActivityGoalSettingBinding.sViewsWithIds.put(R.id.toolbar_name, 3);
        ActivityGoalSettingBinding.sViewsWithIds.put(R.id.cb_voice, 4);
        ActivityGoalSettingBinding.sViewsWithIds.put(R.id.cb_shock, 5);
        ActivityGoalSettingBinding.sViewsWithIds.put(R.id.cb_receive, 6);
        ActivityGoalSettingBinding.sViewsWithIds.put(R.id.tip_range, 7);
        ActivityGoalSettingBinding.sViewsWithIds.put(R.id.tv_range, 8);
    }
    
    public ActivityGoalSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll replaces them with 1, so hasPendingBindings is
        // true right after construction.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, ActivityGoalSettingBinding.sIncludes, ActivityGoalSettingBinding.sViewsWithIds);
        this.cbReceive = (CheckBox)bindings[6];
        this.cbShock = (CheckBox)bindings[5];
        this.cbVoice = (CheckBox)bindings[4];
        this.rootLayout = (LinearLayout)bindings[0];
        // Dropping the layout tag means this root cannot pass bind's check a second time.
        this.rootLayout.setTag(null);
        this.themeToolbarActionbar = (Toolbar)bindings[1];
        this.themeToolbarReturn = (ImageView)bindings[2];
        this.tipRange = (LinearLayout)bindings[7];
        this.toolbarName = (TextView)bindings[3];
        this.tvRange = (TextView)bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityGoalSettingBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_goal_setting_0".equals(root.getTag())) {
            return new ActivityGoalSettingBinding(bindingComponent, root);
        }
        // Thrown for any root whose tag differs, including an already bound root whose tag was
        // cleared.
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock is shared with executeBindings and hasPendingBindings, which keeps the
            // flag's reads and writes consistent across threads.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here; returning false tells the caller the id was not consumed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark this binding dirty.
        return false;
    }
}
