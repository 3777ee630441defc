/*
 * A full-screen share popup whose bottom panel slides up when shown and slides back down before
 * the window closes. The constructor inflates the layout, binds views through
 * ShareAgentPopwindow_ViewBinding via ButterKnife, and records once whether WeChat is installed.
 * show() measures the panel height on the first call and animates translationY from that height to
 * 0. dismissWithAnimation runs the reverse animation and dismisses the window when it ends. A
 * share-item tap is forwarded to ItemClickListener with the view and its id, then the popup
 * closes, but only when WeChat was found.
 */
package com.sylevo.cp365.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.valrovo.expert.util.WeChatShare;
import com.valrovo.corelib.customview.ItemClickListener;

/**
 * 分享弹窗，显示和关闭时底部区域带滑动动画
 */

public class ShareAgentPopwindow {
    private Context context;
    @BindView(R.id.share_prl_bottom)
    RelativeLayout rl_bottom;
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    /**
     * This is the panel height used as the slide distance. It is 0 until measured in the first
     * show().
     */
    int bottomOffset;
    ItemClickListener clickListener;

    private PopupWindow popupWindow;

    public ShareAgentPopwindow(Context context, ItemClickListener clickListener) {
        this.context = context;
        // Checked once at construction, so installing or removing WeChat later is not seen by this
        // instance.
        weixinInstalled= WeChatShare.isWeChatInstalled(context);
        this.clickListener = clickListener;

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_agent_share, null);
        ButterKnife.bind(this, view);
        if (!isInstalled(context)){ }
        // The window is sized MATCH_PARENT and is not focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);

        // A tap on the full-screen root closes the popup with the slide-down animation.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnimation();
            }
        });

    }

    private void startShowAnimation() {
        // A running show animation is not restarted, so repeated calls do not make the panel jump.
        if (showAnimator == null || !showAnimator.isRunning()) {
            showAnimator = ObjectAnimator.ofFloat(rl_bottom, View.TRANSLATION_Y, bottomOffset, 0).setDuration(500);
            showAnimator.start();
        }
    }

    public void dismissWithAnimation() {
        if (popupWindow != null) {
            // The guard stops a second tap from starting another hide animation. The window is
            // dismissed only in onAnimationEnd, which Android also calls after a cancel.
            if (hideAnimator == null || !hideAnimator.isRunning()) {
                hideAnimator = ObjectAnimator.ofFloat(rl_bottom, View.TRANSLATION_Y, 0, bottomOffset).setDuration(500);
                hideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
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

    public void show(View parent) {
        if (popupWindow != null) {
            this.popupWindow.showAsDropDown(parent, 0, 0);

            // post() waits until the panel has been laid out, so getHeight() returns its real
            // height instead of 0.
            if (bottomOffset == 0) {
                rl_bottom.post(new Runnable() {
                    @Override
                    public void run() {
                        bottomOffset = rl_bottom.getHeight();
                        startShowAnimation();
                    }
                });
            } else {
                startShowAnimation();
            }
        }
    }

    @OnClick(R.id.share_btn_cancle)
    void doCancle(View view) {
        dismissWithAnimation();
    }
    boolean weixinInstalled;


    /**
     * 判断是否安装微信
     */
    public boolean isInstalled(Context context) {
        return weixinInstalled;
    }
    @OnClick({R.id.share_tv_1, R.id.share_tv_2, R.id.share_tv_3})
    void onClick(TextView view) {
        // When WeChat was not found, the tap does nothing and the popup stays open.
        if(isInstalled(view.getContext())){
            clickListener.onclick(view,view.getId());
            dismissWithAnimation();
        }
    }
}
