/*
 * Generated ButterKnife binding for PresenterVIPActivity: the constructor lets the base binding
 * run, then assigns every @BindView field of the activity by looking its id up in the source view
 * and casting to the declared type. unbind hands off to the base binding and then nulls the same
 * fields, so the activity stops holding its views. The field list here must match the activity's
 * @BindView fields one for one.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class PresenterVIPActivity_ViewBinding<T extends PresenterVIPActivity> extends BaseActivity_ViewBinding<T> {
    public PresenterVIPActivity_ViewBinding(T target, View source) {
        // The base binding runs before any lookup here; each findRequiredViewAsType call fails
        // with an exception naming the field when the id is absent from source or the view has
        // another type.
        super(target, source);

        target.mTopHint1Tv = Utils.findRequiredViewAsType(source, R.id.top_hint1_tv, "field 'mTopHint1Tv'", TextView.class);
        target.mTopHint2Tv = Utils.findRequiredViewAsType(source, R.id.top_hint2_tv, "field 'mTopHint2Tv'", TextView.class);
        target.mTopHint3Tv = Utils.findRequiredViewAsType(source, R.id.top_hint3_tv, "field 'mTopHint3Tv'", TextView.class);
        target.mTopHint4Tv = Utils.findRequiredViewAsType(source, R.id.top_hint4_tv, "field 'mTopHint4Tv'", TextView.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        target.mPresenterVipToolbar = Utils.findRequiredViewAsType(source, R.id.presenter_vip_toolbar, "field 'mPresenterVipToolbar'", Toolbar.class);
        target.mPresenterVipCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.presenter_vip_collapsingToolbarLayout, "field 'mPresenterVipCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mPresenterVipAppbarLayout = Utils.findRequiredViewAsType(source, R.id.presenter_vip_appbarLayout, "field 'mPresenterVipAppbarLayout'", AppBarLayout.class);
        target.mPresenterVipHint1Tv = Utils.findRequiredViewAsType(source, R.id.presenter_vip_hint1_tv, "field 'mPresenterVipHint1Tv'", TextView.class);
        target.mPresenterVipHint2Tv = Utils.findRequiredViewAsType(source, R.id.presenter_vip_hint2_tv, "field 'mPresenterVipHint2Tv'", TextView.class);
        target.mPresenterVipHint3Tv = Utils.findRequiredViewAsType(source, R.id.presenter_vip_hint3_tv, "field 'mPresenterVipHint3Tv'", TextView.class);
        target.mPresenterResidueTv = Utils.findRequiredViewAsType(source, R.id.presenter_residue_tv, "field 'mPresenterResidueTv'", TextView.class);
        target.mPresenterVipRecyclerview = Utils.findRequiredViewAsType(source, R.id.presenter_vip_recyclerview, "field 'mPresenterVipRecyclerview'", RecyclerView.class);
        target.mRightsRecyclerview = Utils.findRequiredViewAsType(source, R.id.rights_recyclerview, "field 'mRightsRecyclerview'", RecyclerView.class);
        target.mPresenterVipNestedscrollview = Utils.findRequiredViewAsType(source, R.id.presenter_vip_nestedscrollview, "field 'mPresenterVipNestedscrollview'", NestedScrollView.class);
        target.mDoPresenterView = Utils.findRequiredViewAsType(source, R.id.do_presenter_view, "field 'mDoPresenterView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The activity is read into a local before super.unbind() so the fields below can still be
        // nulled whatever the base binding does with its own reference.
        T target = this.target;
        super.unbind();

        // Each field assigned in the constructor is cleared here, in the same order, so none keeps
        // its view alive after unbinding.
        target.mTopHint1Tv = null;
        target.mTopHint2Tv = null;
        target.mTopHint3Tv = null;
        target.mTopHint4Tv = null;
        target.mBackIv = null;
        target.mPresenterVipToolbar = null;
        target.mPresenterVipCollapsingToolbarLayout = null;
        target.mPresenterVipAppbarLayout = null;
        target.mPresenterVipHint1Tv = null;
        target.mPresenterVipHint2Tv = null;
        target.mPresenterVipHint3Tv = null;
        target.mPresenterResidueTv = null;
        target.mPresenterVipRecyclerview = null;
        target.mRightsRecyclerview = null;
        target.mPresenterVipNestedscrollview = null;
        target.mDoPresenterView = null;
    }
}
