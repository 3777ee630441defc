/*
 * Finds the four views the fragment uses by id in the inflated layout and stores them in the
 * fragment's fields, after the parent binding has run. Each lookup is required and typed, so a
 * missing id or a view of the wrong class fails at bind time. unbind undoes this by clearing the
 * same fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FollowNbFragment_ViewBinding<T extends FollowNbFragment> extends BaseFragment_ViewBinding<T> {
    public FollowNbFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.mGoSearchView = Utils.findRequiredViewAsType(source, R.id.go_search_view, "field 'mGoSearchView'", FrameLayout.class);
        target.mNbRecyclerView = Utils.findRequiredViewAsType(source, R.id.nb_recyclerView, "field 'mNbRecyclerView'", RecyclerView.class);
        target.mNbPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.nb_ptrFrameLayout, "field 'mNbPtrFrameLayout'", PtrFrameLayout.class);
        target.mTypeTabLayout = Utils.findRequiredViewAsType(source, R.id.type_tabLayout, "field 'mTypeTabLayout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind() runs, so the four fields are cleared
        // on that reference whatever the parent does with its own copy.
        T target = this.target;
        super.unbind();
        target.mGoSearchView = null;
        target.mNbRecyclerView = null;
        target.mNbPtrFrameLayout = null;
        target.mTypeTabLayout = null;
    }

}
