/*
 * Full-screen popup whose bottom panel of share targets slides up on show and back down on hide,
 * dismissing the window only when the slide-down ends. A tap on a share target or cancel is
 * reported to the ItemClickListener and then hides the popup, except that the WeChat and circle
 * targets do nothing unless sharing is allowed. The slide distance is the panel's height, measured
 * after the first show and reused afterwards.
 */
package com.valrovo.expert.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrovo.corelib.customview.ItemClickListener;
import com.valrovo.expert.R;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.WeChatShare;

/**
 * @desc 弹出底部动画的分享窗口
 */
public class SharePopup implements View.OnClickListener {

    /**
     * Set once in the constructor from whether WeChat is installed; read by isShareAllowed.
     */
    private boolean shareEnabled;


    /**
     * Kept so a start request can be ignored while the same animation is still running.
     */
    ObjectAnimator showAnimator, hideAnimator;

    private PopupWindow popupWindow;

    private TextView addressBookView;
    private TextView wechatView;
    private TextView circleView;
    private TextView qqView;
    private TextView cancelView;
    private LinearLayout bottomLayout;
    /**
     * 隐藏时向下偏移的距离
     */
    int hiddenOffset;

    private ItemClickListener listener;

    public SharePopup(Context context,ItemClickListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ball_share_layout, null);
        addressBookView = (TextView) rootView.findViewById(R.id.ball_share_addressbook_tv);
        wechatView = (TextView) rootView.findViewById(R.id.ball_share_wechat_tv);
        circleView = (TextView) rootView.findViewById(R.id.ball_share_circle_tv);
        qqView = (TextView) rootView.findViewById(R.id.share_tv_qq);
        cancelView = (TextView) rootView.findViewById(R.id.share_btn_cancle);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ball_share_bottom);


        // When AppUtils.isSupported returns true, the WeChat and circle targets are hidden.
        if(AppUtils.isSupported(context)){
            wechatView.setVisibility(View.GONE);
            circleView.setVisibility(View.GONE);
        }

        wechatView.setOnClickListener(this);
        circleView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        addressBookView.setOnClickListener(this);

        shareEnabled = WeChatShare.isWeChatInstalled(context);

        this.listener = listener;
        // Covers the whole screen and is not focusable; the area around the panel belongs to the
        // popup's own root view.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);
        // Clicks that reach the root view, such as taps outside the panel, slide the panel down
        // before dismissing.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // The callback is read at dismiss time, so setDismissCallback may be called after
        // construction.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissCallback != null) {
                    dismissCallback.onDismiss2();
                }
            }
        });


    }

    public interface DismissCallback {

        void onDismiss2();

    }
    private DismissCallback dismissCallback;

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * 第一次show后，高度就固定了
     */
    private void slideIn() {
        // Slides the panel from hiddenOffset pixels down to its resting position over 500ms; a
        // call while that slide is running is ignored.
        if (showAnimator == null || !showAnimator.isRunning()) {
            showAnimator = ObjectAnimator.ofFloat(bottomLayout, View.TRANSLATION_Y, hiddenOffset, 0).setDuration(500);
            showAnimator.start();

        }
    }

    public void hide() {
        if (popupWindow != null) {
            if (hideAnimator == null || !hideAnimator.isRunning()) {
                hideAnimator = ObjectAnimator.ofFloat(bottomLayout, View.TRANSLATION_Y, 0, hiddenOffset).setDuration(500);
                hideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Dismissing here rather than in hide lets the slide-down finish on
                        // screen; Animator also calls onAnimationEnd after a cancel, so a
                        // cancelled slide still dismisses.
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                hideAnimator.start();

            }
        }
    }

    public void setQqVisibility(int visibilty) {
        if (qqView != null) {
            qqView.setVisibility(visibilty);
        }
    }

    public void show(View parent) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            // Before the first show the panel has no height yet, so the measurement is posted to
            // run after layout and the slide starts there; later shows reuse the stored height.
            if (hiddenOffset == 0) {
                bottomLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        hiddenOffset = bottomLayout.getHeight();
                        slideIn();
                    }
                });
            } else {
                slideIn();
            }
        }
    }

    public boolean isShareAllowed(Context context) {
        // WeChat must be installed and the running app's package name must equal the fixed string.
        return shareEnabled && context.getPackageName().equals("com.sylevo.sports");
    }

    public void setAddressBookVisibility(int visibilty) {
        if (addressBookView != null) {
            addressBookView.setVisibility(visibilty);
        }
    }

    @Override
    public void onClick(View v) {
        // When sharing is not allowed, taps on the WeChat and circle targets are ignored and the
        // popup stays open.
        if (v.getId() == R.id.ball_share_wechat_tv || v.getId() == R.id.ball_share_circle_tv) {
            if (isShareAllowed(v.getContext())) {
                listener.onclick(v,v.getId());
                hide();
            }
        }else if (v.getId() == R.id.share_tv_qq) {
            listener.onclick(v,v.getId());
            hide();
        }else if (v.getId() == R.id.share_btn_cancle) {
            // Cancel passes 2 as the second argument instead of its view id.
            listener.onclick(v,2);
            hide();
        }else if(v.getId() == R.id.ball_share_addressbook_tv){
            listener.onclick(v,v.getId());
            hide();
        }
    }
}
