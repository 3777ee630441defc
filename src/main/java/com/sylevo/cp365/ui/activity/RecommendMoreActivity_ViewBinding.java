/*
 * Binds the activity's view fields to views found by id under the given root, routes clicks on the
 * back button to onViewClicked, and clears all of these references in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RecommendMoreActivity_ViewBinding<T extends RecommendMoreActivity> extends BaseActivity_ViewBinding<T> {
    private View backView;

    public RecommendMoreActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup must find a view of the stated type, and the description string names the
        // field when the lookup fails.
        target.tabRecyclerview = Utils.findRequiredViewAsType(source, R.id.tab_recyclerview, "field 'tabRecyclerview'", RecyclerView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
        target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        // Kept in a field so that unbind can detach its listener.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers only one
        // call.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind, so clearing the fields below does not depend on
        // what the base class does with this.target.
        T target = this.target;
        super.unbind();

        target.tabRecyclerview = null;
        target.tablayout = null;
        target.emptyRoot = null;
        target.recyclerView = null;
        target.ptrFrameLayout = null;
        target.appBar = null;

        // Detaching the listener removes its captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
