/*
 * Binds SetMealBuyActivity's toolbar, logo, hint, price, balance and recharge views by id, and
 * attaches debounced click handlers that call changeMonth and sure on the activity. The two
 * clickable views are also kept in this binding so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SetMealBuyActivity_ViewBinding<T extends SetMealBuyActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These are held for unbind, which nulls the activity's own fields first and then uses these
     * references to detach the listeners.
     */
    private View changeMonthView;
    private View sureView;

    public SetMealBuyActivity_ViewBinding(final T t, View view) {
        super(t, view);
        t.mToolbarActionbar = Utils.findRequiredViewAsType(view, R.id.toolbar_actionbar, "field 'mToolbarActionbar'", Toolbar.class);
        t.mLeagueLogoIv = Utils.findRequiredViewAsType(view, R.id.league_logo_iv, "field 'mLeagueLogoIv'", ImageView.class);
        t.mHint1Tv = Utils.findRequiredViewAsType(view, R.id.hint1_tv, "field 'mHint1Tv'", TextView.class);
        t.mHint2Tv = Utils.findRequiredViewAsType(view, R.id.hint2_tv, "field 'mHint2Tv'", TextView.class);
        t.mPriceTv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        // The plain view is fetched once, so the same instance becomes both the mChangeMonthTv
        // field and the click target. castView checks that it is a TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.change_month_tv, "field 'mChangeMonthTv' and method 'changeMonth'");
        t.mChangeMonthTv = Utils.castView(findRequiredView, R.id.change_month_tv, "field 'mChangeMonthTv'", TextView.class);
        this.changeMonthView = findRequiredView;
        // The debouncing listener calls changeMonth on the activity captured as t, and quick
        // repeated taps are filtered rather than each triggering a call.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.changeMonth();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.sure_iv, "field 'mSureTv' and method 'sure'");
        // The id is sure_iv, but the field is cast to TextView, so castView throws if the layout's
        // view is not a TextView.
        t.mSureTv = Utils.castView(findRequiredView2, R.id.sure_iv, "field 'mSureTv'", TextView.class);
        this.sureView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.sure();
            }
        });
        t.mBalanceTv = Utils.findRequiredViewAsType(view, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
        t.mBalanceHintTv = Utils.findRequiredViewAsType(view, R.id.balance_hint_tv, "field 'mBalanceHintTv'", TextView.class);
        t.mRechargeRecyclerview = Utils.findRequiredViewAsType(view, R.id.recharge_recyclerview, "field 'mRechargeRecyclerview'", RecyclerView.class);
        t.mRechargeLl = Utils.findRequiredViewAsType(view, R.id.recharge_ll, "field 'mRechargeLl'", LinearLayout.class);
        t.mBalanceUnitTv = Utils.findRequiredViewAsType(view, R.id.balance_unit_tv, "field 'mBalanceUnitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SetMealBuyActivity t = (SetMealBuyActivity) this.target;
        super.unbind();
        t.mToolbarActionbar = null;
        t.mLeagueLogoIv = null;
        t.mHint1Tv = null;
        t.mHint2Tv = null;
        t.mPriceTv = null;
        t.mChangeMonthTv = null;
        t.mSureTv = null;
        t.mBalanceTv = null;
        t.mBalanceHintTv = null;
        t.mRechargeRecyclerview = null;
        t.mRechargeLl = null;
        t.mBalanceUnitTv = null;
        // The listeners are removed so the views no longer reach the activity through t, and then
        // the stored views are released.
        this.changeMonthView.setOnClickListener(null);
        this.changeMonthView = null;
        this.sureView.setOnClickListener(null);
        this.sureView = null;
    }
}
