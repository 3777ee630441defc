/*
 * Holds typed references to the five views of one row, sortNum, head, name, team and shootNum,
 * under a RelativeLayout root. bind() checks the root's tag, and the constructor does the single
 * mapBindings walk over six slots. It assigns each slot to its field before tagging the root and
 * calling invalidateAll(). No variables are bound, so the dirty flags are all there is to
 * rebinding: invalidateAll() sets them to 1 and executeBindings() clears them to 0.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class WorldcupItemShootBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; the five row ids take slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView shootNum;
    @NonNull
    public final TextView sortNum;
    @NonNull
    public final TextView team;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.sortNum, 1);
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.team, 4);
        sViewsWithIds.put(R.id.shootNum, 5);
    }

    public WorldcupItemShootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Overwritten with 1 by the invalidateAll() call that ends this constructor.
        this.mDirtyFlags = -1;
        // Six slots: index 0 for the root and 1 to 5 for the ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.head = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once mapped, the root's layout tag is nulled; calling bind() on the same view again then
        // throws.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[3];
        this.shootNum = (TextView) bindings[5];
        this.sortNum = (TextView) bindings[1];
        this.team = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WorldcupItemShootBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string must equal this exactly; otherwise the RuntimeException below reports the
        // tag actually found.
        if ("layout/worldcup_item_shoot_0".equals(view.getTag())) {
            return new WorldcupItemShootBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Clears all flags under the same lock hasPendingBindings() reads. hasPendingBindings() then returns false until invalidateAll() runs
        // again.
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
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
