/*
 * Binds a contacts layout to typed fields: a search field, a list, a quick side bar with tips, a
 * progress bar, a settings panel and empty text. It also holds an included toolbar layout that has
 * its own binding. The constructor maps fourteen slots, where slot 1 holds the toolbar's binding
 * rather than a view, then links that binding as a child. The child is kept in step with this one:
 * invalidateAll() invalidates both, hasPendingBindings() reports pending if either one is, and
 * each pass here also runs the toolbar's pass. No variables are set and no fields are observed.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.sylevo.caibo.R;

public class FragmentContactsBinding extends android.databinding.ViewDataBinding {

    /**
     * Fourteen slots, matching the size given to mapBindings below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes one layout whose binding goes to slot 1; the view ids below
        // then take slots 2 to 13.
        sIncludes.setIncludes(0, new String[]{"include_crazy_toolbar_actionbar"}, new int[]{1}, new int[]{R.layout.include_crazy_toolbar_actionbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.linearLayout4, 3);
        sViewsWithIds.put(R.id.search_title_x, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.rlContent, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.tipsView, 8);
        sViewsWithIds.put(R.id.quickSideBarView, 9);
        sViewsWithIds.put(R.id.pb, 10);
        sViewsWithIds.put(R.id.llSetting, 11);
        sViewsWithIds.put(R.id.btnApply, 12);
        sViewsWithIds.put(R.id.tvEmpty, 13);
    }

    public FragmentContactsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnApply = (Button) bindings[12];
        this.etSearch = (EditText) bindings[5];
        this.toolbar = (IncludeCrazyToolbarActionbarBinding) bindings[1];
        // Marks this binding as the toolbar binding's container before any pass runs.
        setContainedBinding(this.toolbar);
        this.linearLayout4 = (LinearLayout) bindings[3];
        this.llSetting = (LinearLayout) bindings[11];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag once mapping has read it.
        this.rootLayout.setTag(null);
        this.pb = (ProgressBar) bindings[10];
        this.quickSideBarView = (QuickSideBarView) bindings[9];
        this.rlContent = (RelativeLayout) bindings[6];
        this.rv = (RecyclerView) bindings[7];
        this.searchTitleX = (ImageView) bindings[4];
        this.textView = (TextView) bindings[2];
        this.tipsView = (QuickSideBarTipsView) bindings[8];
        this.tvEmpty = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 marks everything pending at creation, before invalidateAll() narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnApply;
    @NonNull
    public final EditText etSearch;
    /**
     * Holds the included toolbar's binding, not a view; the methods below call into it directly,
     * so mapping must have set it.
     */
    @Nullable
    public final IncludeCrazyToolbarActionbarBinding toolbar;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final QuickSideBarView quickSideBarView;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageView searchTitleX;
    @NonNull
    public final TextView textView;
    @NonNull
    public final QuickSideBarTipsView tipsView;
    @NonNull
    public final TextView tvEmpty;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear in one locked step so a concurrent invalidateAll() is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending pass after this binding's flags are cleared, so one call here
        // updates both layouts.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout's own flag is set to 2; the toolbar keeps its own pending state, which
            // is invalidated next.
            mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked under the lock and the toolbar is asked afterwards, outside
            // it, so either one being pending makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @NonNull
    public static FragmentContactsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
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
