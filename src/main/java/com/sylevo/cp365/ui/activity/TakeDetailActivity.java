/*
 * onCreate reads the expert name and class code from the intent and shows the name at once. It
 * then fetches the price list and inflates one clickable row per price into the price container. A
 * tap calls buy with the same name and code plus that price's subscribe parameter. A purchase
 * whose result code is "0000" closes the screen, and any other reply only shows a toast. Failures
 * of either request go to ErrorToastHandler.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.TakeDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * An expert's subscription page, opened from the take lists (start2) and by class name from the
 * expert pages (AppUtils.startTakeDetail, same extras): the expert's subscription prices
 * (subscribeExpertsPayList); tapping one buys it from the balance (buyExertsSubscribe).
 */
public class TakeDetailActivity extends BaseActivity {

    /**
     * The extra keys must match the ones onCreate reads: "expert_name" and "expert_classCode".
     */
    public static void start2(Context context, String expertName, String expertClassCode, boolean fromExpertHome) {
        Intent intent = new Intent(context, TakeDetailActivity.class);
        intent.putExtra("expert_name", expertName);
        intent.putExtra("expert_classCode", expertClassCode);
        intent.putExtra("expert_from", fromExpertHome);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_detail);
        setTitle("订阅专家");
        String expertName = getIntent().getStringExtra("expert_name");
        String classCode = getIntent().getStringExtra("expert_classCode");
        TextView nameTv = (TextView) findViewById(R.id.take_detail_name_tv);
        LinearLayout priceLl = (LinearLayout) findViewById(R.id.take_detail_price_ll);
        // Shown before the request so the name row is not blank while loading. On success it is
        // replaced by the nickname from the server.
        nameTv.setText(expertName);
        ExpertApiClient.getInstance().subscribeExpertsPayList(expertName, classCode)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A result code other than "0000", or a missing result, shows the description
                    // as a toast and adds no rows, so the price container stays empty.
                    if (!"0000".equals(bean.getResultCode()) || bean.getResult() == null) {
                        showToast(bean.getResultDesc());
                        return;
                    }
                    nameTv.setText(bean.getResult().getEXPERTS_NICK_NAME());
                    // Each row is inflated with priceLl as its parent but without attaching, so
                    // that addView below attaches it exactly once.
                    for (TakeDetailBean.ResultBean.DataBean price : bean.getResult().getData()) {
                        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_take_detail_price, priceLl, false);
                        // For example, a text m and a price 30 give "m  30", followed by the unit
                        // string and the subscribe label.
                        row.setText(price.getText() + "  " + price.getPrice() + getString(R.string.str_unit) + "  订阅");
                        // The lambda captures this price, so each row buys with its own
                        // subscribeParam.
                        row.setOnClickListener(v -> buy(expertName, classCode, price.getSubscribeParam()));
                        priceLl.addView(row);
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Sends the user name and user id from the base activity together with the chosen price's
     * parameter, passed on as received.
     */
    private void buy(String expertName, String classCode, String priceInfo) {
        ExpertApiClient.getInstance().buyExertsSubscribe(getUserName2(), expertName, getUserId2(), priceInfo, classCode)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    showToast(bean.getResult().getMessage());
                    // Success is judged by the result's own code, not by the top-level resultCode
                    // that the price list uses. The message is shown as a toast in every case
                    // before the screen may finish.
                    if ("0000".equals(bean.getResult().getCode())) {
                        finish();
                    }
                }, new ErrorToastHandler(this));
    }
}
