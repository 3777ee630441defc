/*
 * Exposes the views of a content block as typed final fields: a tvPlayType text, tvHostWin, tvEven
 * and tvGuestWin texts, a tvBigDataInfo text and two inner LinearLayouts. The constructor fills an
 * eight-slot array through mapBindings and assigns each slot by its registered index. It then tags
 * the root and calls invalidateAll(). Here rootLayout is a public ConstraintLayout field, so
 * callers can reach the root directly. The instance lock guards the single dirty-flag long shared
 * by invalidateAll(), executeBindings() and hasPendingBindings().
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class VipBigDataContentLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Registers seven ids in slots 1 to 7; slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final LinearLayout linearLayout13;
    @NonNull
    public final TextView tvBigDataInfo;
    @NonNull
    public final TextView tvEven;
    @NonNull
    public final TextView tvGuestWin;
    @NonNull
    public final TextView tvHostWin;
    @NonNull
    public final TextView tvPlayType;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.linearLayout12, 1);
        sViewsWithIds.put(R.id.linearLayout13, 2);
        sViewsWithIds.put(R.id.tvPlayType, 3);
        sViewsWithIds.put(R.id.tvHostWin, 4);
        sViewsWithIds.put(R.id.tvEven, 5);
        sViewsWithIds.put(R.id.tvGuestWin, 6);
        sViewsWithIds.put(R.id.tvBigDataInfo, 7);
    }

    public VipBigDataContentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange() has nothing to report.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: the root plus seven ids. For example, tvHostWin is registered at 4 and is
        // read back from bindings[4] below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared here, so a second bind() on this view throws.
        this.rootLayout.setTag(null);
        this.linearLayout12 = (LinearLayout) bindings[1];
        this.linearLayout13 = (LinearLayout) bindings[2];
        this.tvBigDataInfo = (TextView) bindings[7];
        this.tvEven = (TextView) bindings[5];
        this.tvGuestWin = (TextView) bindings[6];
        this.tvHostWin = (TextView) bindings[4];
        this.tvPlayType = (TextView) bindings[3];
        // Attaches this binding to the root under a keyed tag.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static VipBigDataContentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/vip_big_data_content_layout_0".equals(view.getTag())) {
            return new VipBigDataContentLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole rebind; no variables feed any view.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind() runs, so hasPendingBindings() already reports pending work during that call.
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
