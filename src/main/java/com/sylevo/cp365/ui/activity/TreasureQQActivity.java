/*
 * Lets the user enter a QQ number to recharge for a given issue and product, and shows whether
 * that recharge is already paid. onCreate reads the issue and product number from the launch
 * extras, then initComponent asks the server for the charge status and shows either the input
 * layout or the result layout. The button click checks that the trimmed input is not empty, hides
 * the keyboard and asks for confirmation. submitCharge then sends the charge request, and on code
 * "0000" switches to the result layout.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ChargeQQResultData;
import com.valrovo.corelib.util.LogUtil;

public class TreasureQQActivity extends BaseActivity {

    @BindView(R.id.treasuretitle)
    TextView treasuretitle;
    @BindView(R.id.input_qq)
    EditText inputQq;
    @BindView(R.id.layout_needcharge)
    LinearLayout layoutNeedcharge;
    @BindView(R.id.charge_result)
    LinearLayout chargeResult;
    @BindView(R.id.result_qq)
    TextView resultQq;
    @BindView(R.id.charge_status)
    TextView chargeStatus;

    private boolean fromRecord;
    private String issue;
    private String productNo;

    /**
     * Builds and launches the intent; key_from_record is always set to true here, and the extra
     * keys must match the ones onCreate reads back.
     */
    public static void start(Context context, String issue, String productNo) {
        Intent intent = new Intent(context, TreasureQQActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_from_record", true);
        bundle.putString("issue", issue);
        bundle.putString("product_no", productNo);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initComponent() {
        // Must run after onCreate has read issue from the extras. On code "0000", isPay "1" shows
        // the result layout with the server's QQ number and message, "0" shows the input layout,
        // and any other value leaves both layouts unchanged.
        apiService.getQQChargeStatus(TreasureQQActivity.this, issue,
                data -> {
                    if (data.getCode().equals("0000")) {
                        if ("1".equalsIgnoreCase(data.getIsPay())) {//已充值
                            layoutNeedcharge.setVisibility(View.GONE);
                            chargeResult.setVisibility(View.VISIBLE);
                            resultQq.setText(data.getData().getQQNUM());
                            chargeStatus.setText(data.getData().getTHIRD_MSG());
                        } else if ("0".equalsIgnoreCase(data.getIsPay())) {//未充值
                            layoutNeedcharge.setVisibility(View.VISIBLE);
                            chargeResult.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-"0000" codes show the server's own message, while a failed request
                        // shows a fixed error text instead.
                        showToast(data.getMessage());
                    }
                }, e -> showToast("服务器异常"));
    }

    /**
     * 提交QQ充值
     */
    private void submitCharge() {

        // The input is trimmed here just as in onViewClicked, so the number that passed the empty
        // check is the number that is sent, together with getUserId2, productNo and issue.
        apiService.chargeQQ(TreasureQQActivity.this,
                inputQq.getText().toString().trim(), getUserId2(), productNo, issue,
                (ChargeQQResultData data) -> {
                    if ("0000".equalsIgnoreCase(data.getCode())) {
                        chargeResult.setVisibility(View.VISIBLE);
                        layoutNeedcharge.setVisibility(View.GONE);
                        chargeStatus.setText(data.getPayMsg());
                        // The displayed QQ number is read back from the input field rather than
                        // from the response.
                        resultQq.setText(inputQq.getText().toString().trim());

                    } else {
                        showToast(data.getMessage());
                    }
                }, e -> {
                    LogUtil.logVerbose("error " + e.toString());
                    showToast("服务器异常");
                });
    }

    /**
     * Hides the soft keyboard for the window that holds the given field; flag 0 means no extra
     * hide conditions.
     */
    protected void hideKeyboard(EditText editText) {
        ((InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_charge);
        getToolbar().setNavigationIcon(R.drawable.icon_white_back);
        setTitle("");
        // Without extras, issue and productNo stay null and the status query still runs.
        if (getIntent().getExtras() != null) {
            fromRecord = getIntent().getExtras().getBoolean("key_from_record");
            issue = getIntent().getExtras().getString("issue");
            productNo = getIntent().getExtras().getString("product_no");
        }
        initComponent();
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // Input that is only whitespace counts as empty and shows the prompt toast instead of the
        // dialog.
        if (!TextUtils.isEmpty(inputQq.getText().toString().trim())) {
            hideKeyboard(inputQq);
            // The dialog has only a positive button, so dismissing it any other way submits
            // nothing.
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否确认充值")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            submitCharge();
                        }
                    })
                    .show();
        } else {
            showToast("请输入QQ号");
        }
    }
}
