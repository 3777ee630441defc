/*
 * Screen for redeeming a set meal with a typed code. Tapping the exchange button sends the trimmed
 * code through paySetMeal in mode "2", with the set meal id, price and pay type empty. A "0000"
 * result clears the field and shows a success dialog, while any other result shows the server's
 * description in a one-button dialog; the screen stays open either way.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.SetMealPay;

import io.reactivex.functions.Consumer;

/**
 * 兑换套餐界面
 */

public class ExchangePackageActivity extends BaseActivity {
    /**
     * Assigned by ExchangePackageActivity_ViewBinding once the layout is set.
     */
    @BindView(R.id.et_code)
    EditText mEtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_meal_list);

        setTitle("兑换套餐");

    }

    /**
     * Reached through the debounced listener in the binding class; an empty or whitespace-only
     * code is silently ignored.
     */
    @OnClick(R.id.exchange)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange:
                String code = mEtCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    exchangeCode(code);
                }
                break;
        }
    }

    /**
     * No loading dialog is shown, and request errors are reported as toasts by ToastErrorConsumer.
     */
    private void exchangeCode(String code) {
        ExpertApiClient.getInstance()
                .paySetMeal(getUserId2(), getUserName2(), "", "", code, "2", "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetMealPay>() {
                    @Override
                    public void accept(SetMealPay setMealPay) throws Exception {
                        // A null response or result leaves the screen unchanged.
                        if (setMealPay != null && setMealPay.getResult() != null) {
                            if ("0000".equals(setMealPay.getResult().getResultCode())) {
                                showExchangeSuccess(setMealPay.getResult().getClassCode());
                            } else {
                                showExchangeError(setMealPay.getResult().getResultDesc());
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    private void showExchangeSuccess(String classCode) {
        // The field is cleared before the dialog opens, so the same code is not left ready to be
        // sent again.
        mEtCode.setText("");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_exchange_code_suc, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        v.findViewById(R.id.confirm).setOnClickListener(view -> dialog.dismiss());
        // Dismissal does nothing here, so the user stays on this screen to redeem another code.
        dialog.setOnDismissListener(dialog1 -> {

        });
        dialog.show();
    }

    private void showExchangeError(String resultDesc) {
        // One-button dialog titled "提示" showing the server's message; its callback does nothing.
        DialogHelper.getInstance().createUseSetmealDialog(this, true, "朕知道了", null, resultDesc
                , "提示", (isClickLeft) -> {

                }).show();
    }
}
