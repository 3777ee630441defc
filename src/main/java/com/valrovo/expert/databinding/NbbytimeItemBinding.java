/*
 * Holds typed references to the views of the item_nbbytime_layout data-binding layout: the sort
 * number, head image, nickname, hit rate, sale text and follow mark. The constructor builds a
 * 7-slot array through mapBindings, using the static id-to-slot table, and casts each slot into
 * its field; slot 0 is the root RelativeLayout. With no layout variables, executeBindings only
 * resets the dirty flag and setVariable and onFieldChange always return false.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class NbbytimeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 6 in layout order, and the constructor's casts depend on those exact
     * numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView followMark;

    @NonNull
    public final ImageView headIv;

    @NonNull
    public final TextView hitRate;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView saleIng;

    @NonNull
    public final TextView sortNum;
    /**
     * -1 makes a fresh binding report pending bindings until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sort_num_tv, 1);
        sViewsWithIds.put(R.id.head_iv, 2);
        sViewsWithIds.put(R.id.nickname_tv, 3);
        sViewsWithIds.put(R.id.hit_rate_tv, 4);
        sViewsWithIds.put(R.id.sale_ing_tv, 5);
        sViewsWithIds.put(R.id.follow_mark, 6);
    }

    public NbbytimeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 7 slots: the root at 0 and six mapped views at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.followMark = (ImageView) bindings[6];
        this.headIv = (ImageView) bindings[2];
        this.hitRate = (TextView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings needed, before setRootTag links this binding to
        // the view.
        this.root.setTag(null);
        this.nickname = (TextView) bindings[3];
        this.saleIng = (TextView) bindings[5];
        this.sortNum = (TextView) bindings[1];
        setRootTag(view);
        // Forces an initial dirty state and rebind request; the rebind clears the flags without
        // touching any view.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any flag bit is still set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @NonNull
    public static NbbytimeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_nbbytime_layout_0" is accepted. Anything else, null
        // included, throws with the tag in the message.
        if ("layout/item_nbbytime_layout_0".equals(view.getTag())) {
            return new NbbytimeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Reset under the lock shared with invalidateAll and hasPendingBindings.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never mark this binding dirty.
        return false;
    }
}
