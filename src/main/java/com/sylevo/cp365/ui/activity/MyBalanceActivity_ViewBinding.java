/*
 * Binds MyBalanceActivity's views through ButterKnife: it fills balanceCount, moneyUnit and
 * mBuyProgramme and attaches click listeners to four views that all forward to onViewClicked. The
 * clicked views are kept in fields so that unbind can detach their listeners and drop them, along
 * with the activity's field references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MyBalanceActivity_ViewBinding<T extends MyBalanceActivity> extends BaseActivity_ViewBinding<T> {
    private View buyProgrammeView;
    private View iconBackView;
    private View balanceDetailView;
    private View chargeMoneyView;

    public MyBalanceActivity_ViewBinding(final T activity, View source) {
        super(activity, source);

        activity.balanceCount = Utils.findRequiredViewAsType(source, R.id.balance_count, "field 'balanceCount'", TextView.class);
        activity.moneyUnit = Utils.findRequiredViewAsType(source, R.id.money_unit, "field 'moneyUnit'", TextView.class);
        View view;
        // buy_programme is both a field and a click target, so one lookup serves both. A missing
        // id throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.buy_programme, "field 'mBuyProgramme' and method 'onViewClicked'");
        activity.mBuyProgramme = Utils.castView(view, R.id.buy_programme, "field 'mBuyProgramme'", TextView.class);
        buyProgrammeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. doClick
        // passes the real clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
        iconBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.balance_detail, "method 'onViewClicked'");
        balanceDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_money, "method 'onViewClicked'");
        chargeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity fields are cleared through target, which is read before super.unbind().
        // Then each stored view loses its listener, so none of them keeps a reference to the
        // activity.
        T target = this.target;
        super.unbind();

        target.balanceCount = null;
        target.moneyUnit = null;
        target.mBuyProgramme = null;

        buyProgrammeView.setOnClickListener(null);
        buyProgrammeView = null;
        iconBackView.setOnClickListener(null);
        iconBackView = null;
        balanceDetailView.setOnClickListener(null);
        balanceDetailView = null;
        chargeMoneyView.setOnClickListener(null);
        chargeMoneyView = null;
    }
}
