/*
 * Holds typed references to the eight child views of a match card under a RelativeLayout root: a
 * group label, a video label, a logo and a name for each side, and two status labels. The viewIds
 * table gives each resource id a slot from 1 to 8; mapBindings fills a nine-slot array from the
 * view tree and the constructor casts each slot into its field. No variables are bound, so
 * setVariable rejects every id and a rebind pass only clears the dirty flags. The static bind
 * method checks the root's layout tag before building the binding.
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

public class FragmentWorldcupNewsMatchBinding extends ViewDataBinding {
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
    @NonNull
    public final TextView matchGroupTv;
    @NonNull
    public final TextView matchStatusInfoTv;
    @NonNull
    public final TextView matchStatusTv;
    @NonNull
    public final TextView matchVideoTv;
    /**
     * Starts with every bit set so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewIds.put(R.id.match_group_tv, 1);
        viewIds.put(R.id.match_video_tv, 2);
        viewIds.put(R.id.hostlogo, 3);
        viewIds.put(R.id.hostname, 4);
        viewIds.put(R.id.guestlogo, 5);
        viewIds.put(R.id.guestname, 6);
        viewIds.put(R.id.match_status_tv, 7);
        viewIds.put(R.id.match_status_info_tv, 8);
    }

    public FragmentWorldcupNewsMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.guestlogo = (ImageView) bindings[5];
        this.guestname = (TextView) bindings[6];
        this.hostlogo = (ImageView) bindings[3];
        this.hostname = (TextView) bindings[4];
        this.matchGroupTv = (TextView) bindings[1];
        this.matchStatusInfoTv = (TextView) bindings[8];
        this.matchStatusTv = (TextView) bindings[7];
        this.matchVideoTv = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is reached through its layout tag, so that tag is cleared here once it has been
        // read.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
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
            // Sets the single dirty bit and schedules a pass that will reset it to 0.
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
    public static FragmentWorldcupNewsMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag passes; any other tag, including null, reaches
        // the exception.
        if ("layout/fragment_worldcup_news_match_0".equals(view.getTag())) {
            return new FragmentWorldcupNewsMatchBinding(bindingComponent, view);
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
