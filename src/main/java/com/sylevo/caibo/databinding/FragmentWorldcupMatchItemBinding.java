/*
 * Holds typed references to the six child views of a match row: a time label, a status label, and
 * a logo and a name for each of the two sides. A static table maps each view's resource id to a
 * slot, mapBindings fills a seven-slot array from the view tree, and the constructor casts each
 * slot into its field. With no variables bound, a rebind pass only clears the dirty flags. The
 * static bind method builds the binding only for a root tagged with the expected layout tag.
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
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentWorldcupMatchItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final ImageView guestlogo;
    @NonNull
    public final TextView guestname;
    @NonNull
    public final ImageView hostlogo;
    @NonNull
    public final TextView hostname;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView timeTv;

    static {
        viewIds.put(R.id.time_tv, 1);
        viewIds.put(R.id.status, 2);
        viewIds.put(R.id.hostlogo, 3);
        viewIds.put(R.id.guestlogo, 4);
        viewIds.put(R.id.hostname, 5);
        viewIds.put(R.id.guestname, 6);
    }

    public FragmentWorldcupMatchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.guestlogo = (ImageView) bindings[4];
        this.guestname = (TextView) bindings[6];
        this.hostlogo = (ImageView) bindings[3];
        this.hostname = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once it has been matched.
        this.rootLayout.setTag(null);
        this.status = (TextView) bindings[2];
        this.timeTv = (TextView) bindings[1];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; with nothing to bind, that pass only
        // resets mDirtyFlags to 0.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWorldcupMatchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, falls through to the exception.
        if ("layout/fragment_worldcup_match_item_0".equals(view.getTag())) {
            return new FragmentWorldcupMatchItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
