/*
 * A dialog that shows one gold-bean package (image, bean count and price) and buys it once the
 * user has ticked the service-agreement checkbox. newInstance packs five strings into the
 * arguments, and onCreate reads them back into fields. onCreateView then binds those fields to the
 * views and wires the clicks. A pay tap runs two requests in order: redeemNow first, and only when
 * its code is "0000" a follow-up exchangeGold call, after which the dialog closes. The help icon
 * swaps the gold panel for the agreement panel, and the close icon swaps them back.
 */
package com.sylevo.cp365.customview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.net.ApiClient;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.caibodata.TreasureDoExchangeData;
import com.sylevo.cp365.helper.AppUtil;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.ui.activity.LiveMyRechargeActivity;
import com.valrovo.expert.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 领取金豆
 */
public class GetGoldBeanFragment extends DialogFragment {
    private ImageView goldImage, closeButton;
    private TextView goldNumText, payButton, protocolLinkText, protocolContentView;
    private CheckBox protocolCheckBox;
    private String beanId;
    private String imageUrl;
    private LinearLayout protocolLayout;
    private LinearLayout goldLayout;
    private String goldCount;
    private String money;
    private ApiClient api;
    private String userName;
    private String agreementName;
    private Disposable redeemDisposable;

    /**
     * The bundle keys "id", "img", "gold", "money" and "protocol" must match the keys onCreate
     * reads, or those fields come back null.
     */
    public static GetGoldBeanFragment newInstance(String beanId, String imageUrl, String goldCount, String money, String agreementName) {
        GetGoldBeanFragment fragment = new GetGoldBeanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", beanId);
        bundle.putString("img", imageUrl);
        bundle.putString("gold", goldCount);
        bundle.putString("money", money);
        bundle.putString("protocol", agreementName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This is the second step after a successful redeem. The dialog is dismissed whether the call
     * succeeds or fails, and the returned status is not inspected.
     */
    private void payGoldBean() {
        api.exchangeGold(userName, beanId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> dismiss()
                        , throwable -> {
                            dismiss();
                        });
    }

    /**
     * The argument is the goldCount string passed in from the pay button. The Disposable is kept
     * so onDestroyView can cancel this request, and network errors go to ToastErrorConsumer.
     */
    private void exchangeGold(String num) {
        redeemDisposable = api.redeemNow(userName, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TreasureDoExchangeData>() {
            @Override
            public void accept(TreasureDoExchangeData status) {
                // A null status does nothing, so the dialog stays open.
                if (status != null) {
                    // A switch on a String throws NullPointerException when getCode() returns
                    // null.
                    switch (status.getCode()) {
                        case "0000":
                            showToast(status.getMessage());
                            // The dialog stays open until payGoldBean's request finishes and
                            // dismisses it.
                            payGoldBean();
                            break;
                        case "0205":
                            showToast(status.getMessage());
                            // Code "0205" opens the recharge screen before closing this dialog.
                            // Every other non-"0000" code just shows the server message and
                            // closes.
                            startActivity(new Intent(LiveMyRechargeActivity.createIntent(getActivity())));
                            dismiss();
                            break;
                        default:
                            showToast(status.getMessage());
                            dismiss();
                            break;
                    }
                }
            }
        }, new ToastErrorConsumer(getActivity()));
    }

    /**
     * Runs once from onActivityCreated with the current userName. Request errors are shown as
     * toasts by ToastErrorConsumer.
     */
    private void queryEverydayLogin() {
        api.getGoldCoinInfo(userName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EverydayLoginBean>() {
                    @Override
                    public void accept(EverydayLoginBean data) {
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                            }
                        }
                    }
                }, new ToastErrorConsumer(getActivity()));
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The query is started here, after the activity is attached, so getActivity() is available to
     * the error consumer.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        queryEverydayLogin();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending redeem request so its callback cannot show toasts or dismiss after the
        // view is gone.
        if (redeemDisposable != null) {
            redeemDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogStyle);
        api = CaiboApp.getInstance().getApiService();
        // When no one is logged in, an empty user name is sent to every request.
        userName = CaiboApp.getInstance().isLogin() ? CaiboApp.getInstance().getCurrentAccount().userName : "";
        // getArguments() returns null unless the fragment was built with newInstance, and the
        // reads below would then throw.
        Bundle bundle = getArguments();
        beanId = bundle.getString("id");
        imageUrl = bundle.getString("img");
        goldCount = bundle.getString("gold");
        money = bundle.getString("money");
        agreementName = bundle.getString("protocol");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tapping outside the dialog window cancels it.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_getbean_layout, container, false);
        goldImage = (ImageView) view.findViewById(R.id.gold_img);
        goldNumText = (TextView) view.findViewById(R.id.gold_num);
        payButton = (TextView) view.findViewById(R.id.pay_btn);
        protocolCheckBox = (CheckBox) view.findViewById(R.id.protocol_selector);
        protocolLinkText = (TextView) view.findViewById(R.id.protocol_text);
        protocolContentView = (TextView) view.findViewById(R.id.protocol_content);
        closeButton = (ImageView) view.findViewById(R.id.procotol_close);
        protocolLayout = (LinearLayout) view.findViewById(R.id.procotol_ll);
        goldLayout = (LinearLayout) view.findViewById(R.id.getgold_ll);
        ImageHelper.loadImageWithTransforms(getActivity(), imageUrl, goldImage, -1, -1, new Transformation[0]);
        goldNumText.setText(goldCount + "金豆");
        // Example: money "6" gives the label "立即支付6" followed by the currency name from AppUtil.
        payButton.setText("立即支付" + money + AppUtil.getCurrencyName());
        protocolContentView.setText(agreementName);
        // A tap on the root view closes the dialog.
        view.findViewById(R.id.rootView).setOnClickListener(view1 -> {
            dismiss();
        });
        (view.findViewById(R.id.gold_bean_help)).setOnClickListener(view1 -> {
            protocolLayout.setVisibility(View.VISIBLE);
            goldLayout.setVisibility(View.GONE);
        });
        closeButton.setOnClickListener(view1 -> {
            protocolLayout.setVisibility(View.GONE);
            goldLayout.setVisibility(View.VISIBLE);
        });
        // With the box unchecked, only a toast is shown and no request is made.
        payButton.setOnClickListener(view1 -> {
            if (protocolCheckBox.isChecked()) {
                exchangeGold(goldCount);
            } else {
                showToast("请先同意服务协议");
            }
        });
        // Without LinkMovementMethod, the ClickableSpan set below would not receive taps.
        protocolLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString("我已阅读并同意《" + AppUtils.getAppLabel(getActivity()) + "服务协议》");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.app.example/appxieyi/yhxy.shtml";
                Intent intent = CustomWebActivity.buildIntent(v.getContext(), url, "用户协议-" + AppUtils.getAppLabel(getActivity()));
                startActivity(intent);
            }
        };
        // "我已阅读并同意《" has 8 characters, so the start index 7 falls on "《". The link therefore
        // covers "《…服务协议》" through the end of the text.
        ss.setSpan(new ClickableLinkSpan(listener), "我已阅读并同意《".length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The same range is coloured grey so the link stands out from the plain prefix.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), "我已阅读并同意《".length() - 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolLinkText.setText(ss);
        // The window gets zero decor padding and MATCH_PARENT size so the dialog layout fills the
        // whole screen.
        Window win = this.getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        return view;
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan. ClickableSpan's abstract onClick(View) has
     * the same signature, so this one method satisfies both types.
     */
    class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
