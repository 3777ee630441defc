/*
 * Shows the current account balance and links to recharge, plan buying and the balance detail
 * list. The balance is fetched again on every onResume, so it is current after returning from
 * recharge or from any other screen. ButterKnife binds the three text views and routes the four
 * clickable ids to onViewClicked.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.helper.AppUtil;
import com.sylevo.cp365.net.PacketResponse;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.expert.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyBalanceActivity extends BaseActivity {

    @BindView(R.id.balance_count)
    TextView balanceCount;
    @BindView(R.id.money_unit)
    TextView moneyUnit;
    @BindView(R.id.buy_programme)
    TextView mBuyProgramme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybalance);
        ButterKnife.bind(this);
        // The label includes the currency name from AppUtil, and the amount is drawn with fake
        // bold through its Paint.
        moneyUnit.setText("我的余额(" + AppUtil.getCurrencyName() + ")");
        balanceCount.getPaint().setFakeBoldText(true);

        // The buy-plan button is hidden whenever isHomeMineShown returns true.
        boolean isShown = AppUtils.getInstance().isHomeMineShown(this);
        if (isShown) {
            mBuyProgramme.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
    }

    @OnClick({R.id.icon_back, R.id.charge_money, R.id.buy_programme, R.id.balance_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.charge_money:
                startActivity(LiveMyRechargeActivity.createIntent(this));
                break;
            case R.id.buy_programme:
                // Opens the ball home tabs with tab_position set to 0.
                Intent intent = BallHomeTabActivity.newIntent(MyBalanceActivity.this).putExtra("tab_position", 0);
                startActivity(intent);
                break;
            case R.id.balance_detail:
                startActivity(new Intent(this, AccountDetailActivity.class));
                break;
        }
    }

    private void loadBalance() {
        // The request runs on the io scheduler and delivers on the main thread, and
        // bindToLifecycle ties it to this activity's lifecycle so the updates stop with it. The
        // balance text is shown through Double.parseDouble, so "12" appears as "12.0". Errors go
        // to ToastErrorConsumer.
        apiService.getAccountSkimInfo(CaiboApp.getInstance().getCurrentAccount().userName)
                .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<PacketResponse>() {
                    @Override
                    public void accept(PacketResponse response) {
                        NewAccountSkimInfo accountSkimInfo = NewAccountSkimInfo.parse(response.stream, response.code);
                        String acountBalance = accountSkimInfo.accountBalance;
                        balanceCount.setText("" + Double.parseDouble(acountBalance));
                    }
                }, new ToastErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }
}
