/*
 * Shows one user's red-packet round and lets them share it, reloading the whole screen from
 * ExpertApiClient.getCouponProcedure. loadDetail stores the response in result, couponId and the
 * share strings, then redraws the header, the five seat tiles and the record list. Last, it passes
 * the server's frame to handleFrame, which picks a dialog whose buttons open the share sheet,
 * start the next round (type "1") or open another screen. Share actions set shared; onResume
 * checks it and calls refreshFrame, which asks openCoupon only for a new frame. In status "0", a
 * countdown reloads the screen with type "0" when it ends.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.ShareNewsUtil;
import com.sylevo.cp365.event.ShareEvent;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.RedpacketDetailBean;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.TimeFormatUtil;
import com.valrovo.expert.util.WeChatShare;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedpacketDetailActivity extends BaseActivity {
    /**
     * Copied from the procedure id in fillDetail and added to every share link, so a share made
     * before the first successful load carries an empty id.
     */
    private String couponId="";
    /**
     * These three texts stay empty until a load succeeds, and each successful loadDetail replaces
     * them.
     */
    private String shareContent="";
    private String shareTitle="";
    private String smsMessage="";
    /**
     * Latest successful getCouponProcedure result. It is null until the first load succeeds, so
     * every click handler checks it before use.
     */
    private RedpacketDetailBean.ResultBean result;
    /**
     * Set when a share was attempted (WeChat installed, or a ShareEvent arrived) and cleared by
     * the record, fill-button and address-book clicks. onResume calls refreshFrame while it is
     * true, and nothing here clears it after that call.
     */
    private boolean shared;
    /**
     * Sends an empty extras bundle, since the screen loads all of its data itself.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,RedpacketDetailActivity.class);
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    @BindView(R.id.detail_rule_iv)
    ImageView mDetailRuleIv;
    @BindView(R.id.redpacket_detail_record_tv)
    TextView mRedpacketDetailRecordTv;
    @BindView(R.id.fill_btn_tv)
    TextView mFillBtnTv;
    @BindView(R.id.fill_friend_tv)
    TextView mFillFriendTv;
    @BindView(R.id.fill_circle_tv)
    TextView mFillCircleTv;
    @BindView(R.id.fill_addressbook_tv)
    TextView mFillAddressbookTv;
    /**
     * Seat tile 1 shows only the shouchai amount. Tiles 2–5 map in order to the seats fenxiang,
     * yaoqing1, yaoqing2 and yaoqing3 in fillDetail and doShare.
     */
    @BindView(R.id.redpacket_num_1_tv)
    TextView mRedpacketNum1Tv;
    @BindView(R.id.redpacket_num_2_tv)
    TextView mRedpacketNum2Tv;
    @BindView(R.id.redpacket_num_3_tv)
    TextView mRedpacketNum3Tv;
    @BindView(R.id.redpacket_num_4_tv)
    TextView mRedpacketNum4Tv;
    @BindView(R.id.redpacket_num_5_tv)
    TextView mRedpacketNum5Tv;
    @BindView(R.id.redpacket_label_2_tv)
    TextView mRedpacketLabel2Tv;
    @BindView(R.id.redpacket_label_3_tv)
    TextView mRedpacketLabel3Tv;
    @BindView(R.id.redpacket_label_4_tv)
    TextView mRedpacketLabel4Tv;
    @BindView(R.id.redpacket_label_5_tv)
    TextView mRedpacketLabel5Tv;
    @BindView(R.id.redpacket_desc_2_tv)
    TextView mRedpacketDesc2Tv;
    @BindView(R.id.redpacket_desc_3_tv)
    TextView mRedpacketDesc3Tv;
    @BindView(R.id.redpacket_desc_4_tv)
    TextView mRedpacketDesc4Tv;
    @BindView(R.id.redpacket_desc_5_tv)
    TextView mRedpacketDesc5Tv;
    @BindView(R.id.record_content_ll)
    LinearLayout mRecordContentLl;
    @BindView(R.id.record_empty_tv)
    TextView mRecordEmptyTv;
    @BindView(R.id.redpacket_2_view)
    RelativeLayout mRedpacket2View;
    @BindView(R.id.redpacket_3_view)
    RelativeLayout mRedpacket3View;
    @BindView(R.id.redpacket_4_view)
    RelativeLayout mRedpacket4View;
    @BindView(R.id.redpacket_5_view)
    RelativeLayout mRedpacket5View;
    @BindView(R.id.fill_head_iv)
    ImageView mFillHeadIv;
    @BindView(R.id.fill_nickname_tv)
    TextView mFillNicknameTv;
    @BindView(R.id.fill_opened_desc_tv)
    TextView mFillOpenedDescTv;
    @BindView(R.id.fill_total_tv)
    TextView mFillTotalTv;
    @BindView(R.id.fill_progressbar)
    ProgressBar mFillProgressbar;
    @BindView(R.id.fill_progressbar_desc_tv)
    TextView mFillProgressbarDescTv;
    @BindView(R.id.fill_redpacket_0_ll)
    LinearLayout mFillRedpacket0Ll;
    @BindView(R.id.fill_redpacket_1_ll)
    LinearLayout mFillRedpacket1Ll;
    @BindView(R.id.detail_top_iv)
    ImageView mDetailTopIv;
    @BindView(R.id.detail_fill_rl)
    RelativeLayout mDetailFillRl;

    /**
     * At most one countdown runs: startCountdown, fillDetail and onDestroy each cancel the old one
     * before replacing or dropping it.
     */
    private CutPriceDetailActivity.CountDownHelper countdown;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_detail);
        setTitle("天天拆红包");
        // When AppUtils.isSupported is true, both direct share buttons are hidden and only the
        // address-book invite stays.
        if (AppUtils.isSupported(this)) {
            mFillFriendTv.setVisibility(View.GONE);
            mFillCircleTv.setVisibility(View.GONE);
        }
        // Clears shared so that coming back from the record screen does not trigger refreshFrame.
        mRedpacketDetailRecordTv.setOnClickListener(v -> {
            RedpacketRecordActivity.start(v.getContext());
            trackEvent("redpacket_record_event");
            shared = false;
        });
        mDetailRuleIv.setOnClickListener(v -> {
            // The rule dialog opens only after a load has supplied non-empty rule text; before
            // that the tap does nothing.
            if (result != null && !TextUtils.isEmpty(result.getRule())) {
                DialogHelper.getInstance().createRedPacketRuleDialog(v.getContext(), result.getRule()).show();
            }
        });
        // Status "0" is the running round that fillDetail counts down, so the button opens the
        // share sheet. Any other status, including "1" and "2" labelled as next round, requests
        // type "1". shared is cleared first in both cases.
        mFillBtnTv.setOnClickListener(v -> {
            shared = false;
            if (result == null || result.getProcedure() == null) return;
            if ("0".equals(result.getProcedure().getStatus())) {
                initComponent();
                trackEvent("redpacket_share_fillbtn");
            } else {
                loadDetail("1");
                trackEvent("redpacket_open_next");
            }
        });
        mFillFriendTv.setOnClickListener(v -> {
            //微信好友
            trackEvent("redpacket_share_friend");
            // shared is set only when WeChat is installed, so a share that could not open does not
            // refresh the frame on resume.
            if (WeChatShare.isWeChatInstalled(RedpacketDetailActivity.this)) {
                shared = true;
                new ShareNewsUtil.Builder(RedpacketDetailActivity.this)
                        .setContent(shareContent)
                        .setShareUrl("http://share.example/module/expert/chaiHb.html?couponId="+couponId)
                        .setTitle(shareTitle)
                        .create()
                        .shareFriend();
            }
        });
        mFillCircleTv.setOnClickListener(v -> {
            trackEvent("redpacket_share_circle");
            if (WeChatShare.isWeChatInstalled(RedpacketDetailActivity.this)) {
                shared = true;
                new ShareNewsUtil.Builder(RedpacketDetailActivity.this)
                        .setContent(shareContent)
                        .setShareUrl("http://share.example/module/expert/chaiHb.html?couponId="+couponId)
                        .setTitle(shareTitle)
                        .create()
                        .shareCircle();
            }
        });
        // Invites from the address book with invitation type "0" and an SMS text made of
        // smsMessage plus the share link. This path does not count as a share for onResume.
        mFillAddressbookTv.setOnClickListener(v -> {
            shared = false;
            InvitationActivity.start(v.getContext(), "0",smsMessage+"http://share.example/module/expert/chaiHb.html?couponId="+couponId);
            trackEvent("redpacket_share_addressbook");
        });
        // The first load uses type "0", the same type the countdown end and frame type "2" use to
        // reload the current state.
        loadDetail("0");
    }

    /**
     * Picks a dialog from button_type, and ignores a null frame, an empty type or a value outside
     * 1–8. Types 1–3 show the item dialog, where button code 1 opens the share sheet. Types 4, 6
     * and 8 show the koi dialog: for 6 or 8 code 1 starts the next round, and for 4 it opens
     * KoiDetailActivity. Types 5 and 7 show the success dialog, and code 1 starts the next round.
     * For example, type "6" with code 1 calls loadDetail("1").
     */
    private void handleFrame(RedpacketDetailBean.ResultBean.FrameBean frame) {
        if(frame ==null||TextUtils.isEmpty(frame.getButton_type()))return;
        // Type "2" also reloads with type "0" while its dialog is showing. That response reaches
        // handleFrame again with its own frame.
        if("2".equals(frame.getButton_type())) {
            loadDetail("0");
        }
        if("1".equals(frame.getButton_type())||"2".equals(frame.getButton_type())||"3".equals(frame.getButton_type())) {
            DialogHelper.getInstance().createRedPacketItemDialog(RedpacketDetailActivity.this,frame.getButton_type(),frame.getMessage_one(),frame.getMessage_two(),frame.getButton_message(),code->{
                if(code==1){
                    initComponent();
                }
            }).show();
        }else if("4".equals(frame.getButton_type())||"6".equals(frame.getButton_type())||"8".equals(frame.getButton_type())){
            DialogHelper.getInstance().createRedPacketKoiDialog(RedpacketDetailActivity.this,frame.getMessage_one(),frame.getMessage_two(),frame.getMessage_three(),frame.getMessage_four(),frame.getButton_message(),code->{
                if(code==1){
                    if("6".equals(frame.getButton_type())||"8".equals(frame.getButton_type())){
                        loadDetail("1");
                    }else{
                        KoiDetailActivity.start(RedpacketDetailActivity.this);
                    }
                }
            }).show();
        }else if("5".equals(frame.getButton_type())||"7".equals(frame.getButton_type())){
            DialogHelper.getInstance().createRedPacketSuccessDialog(RedpacketDetailActivity.this,frame.getMessage_one(),frame.getMessage_two(),frame.getButton_message(),code->{
                if(code==1){
                    loadDetail("1");
                }
            }).show();
        }
    }

    /**
     * The request runs on the io scheduler and is delivered on the main thread. bindToLifecycle
     * drops responses that arrive after the activity's lifecycle ends. type is passed to the
     * server unchanged: "0" here reloads the current round and "1" starts the next.
     */
    private void loadDetail(String type) {
        ExpertApiClient.getInstance()
                .getCouponProcedure(getUserName2(),type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<RedpacketDetailBean>) bean -> {
                    if (bean == null) return;
                    // Only result code "0000" with a non-null result updates the screen; any other
                    // code shows the server's description and keeps the previous state.
                    if ("0000".equals(bean.getResultCode())&&bean.getResult()!=null) {
                        result = bean.getResult();
                        smsMessage=result.getSMSMessage();
                        shareContent=result.getShareTitle1();
                        shareTitle=result.getShareTitle();
                        // fillDetail sets couponId, so the views and couponId are refreshed before
                        // handleFrame. That way a dialog button that opens the share sheet uses
                        // the new link and texts.
                        fillDetail();
                        fillRecords();
                        handleFrame(result.getFrame());
                    } else {
                        showToast(bean.getResultDesc());
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Builds the shared share sheet with QQ hidden and the address-book entry shown. The link and
     * SMS text are built from the current couponId and smsMessage, and the sheet is anchored on
     * the toolbar.
     */
    private void initComponent() {
        new ShareNewsUtil.Builder(this)
                .setContent(shareContent)
                .setShareUrl("http://share.example/module/expert/chaiHb.html?couponId="+couponId)
                .setTitle(shareTitle)
                .setQQVisible(View.GONE)
                .setAddressbookVisible(View.VISIBLE)
                .setInvitationType("0")
                .setFromType("redpacket_detail")
                .setClickCallback(code -> {
                    // Only the circle and WeChat-friend entries, with WeChat installed, count as a
                    // share. Other entries leave shared unchanged.
                    if (code == R.id.ball_share_circle_tv || code == R.id.ball_share_wechat_tv) {
                        if (WeChatShare.isWeChatInstalled(RedpacketDetailActivity.this)) {
                            shared = true;
                        }
                    }
                })
                .setMessageText(smsMessage+"http://share.example/module/expert/chaiHb.html?couponId="+couponId)
                .create()
                .show(getToolbar());
    }
    /**
     * The duration is the parsed expiry minus the device's current time. For example, an expiry 90
     * 000 ms ahead gives 90 ticks one second apart, each showing the remaining time followed by
     * suffix.
     */
    private void startCountdown(String endTimeStr, String suffix) {
        // Cancelling first stops an earlier countdown from writing to the same view or reloading a
        // second time.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        //刷新倒计时
        long start, end;
        start = System.currentTimeMillis();
        end = TimeFormatUtil.parseMillis(endTimeStr, "yyyy-MM-dd HH:mm:ss");
        countdown = new CutPriceDetailActivity.CountDownHelper(end - start, 1000L, new CutPriceDetailActivity.CountDownHelper.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                mFillProgressbarDescTv.setText(TimeFormatUtil.formatDuration(millisUntilFinished)+suffix);
            }

            @Override
            public void onFinish() {
                // At zero it shows the zero time with the suffix, then reloads with type "0" so
                // the server reports the round's new status.
                mFillProgressbarDescTv.setText("00:00:00"+suffix);
                loadDetail("0");
            }

        });
        countdown.start();
    }
    /**
     * Rebuilds the helper list on every load. A null or empty record list shows only the
     * empty-state text.
     */
    private void fillRecords() {
        if(result.getRecord()==null||result.getRecord().size()==0){
            mRecordEmptyTv.setVisibility(View.VISIBLE);
            mRecordContentLl.setVisibility(View.GONE);
            return;
        }
        mRecordEmptyTv.setVisibility(View.GONE);
        mRecordContentLl.setVisibility(View.VISIBLE);
        // Loads repeat, so old rows are removed before new ones are added, which keeps rows from
        // piling up.
        mRecordContentLl.removeAllViews();
        for(int i=0;i<result.getRecord().size();i++){
            // Inflated with attachToRoot false and added to the list at the end of the pass, so
            // each record adds exactly one row.
            View root = LayoutInflater.from(this).inflate(R.layout.item_record_redpacket_layout, mRecordContentLl, false);
            ImageView mItemHeadIv=ButterKnife.findById(root,R.id.item_head_iv);
            ImageView mItemHeadKoiIv=ButterKnife.findById(root,R.id.item_head_koi_iv);
            TextView mItemNicknameTv=ButterKnife.findById(root,R.id.item_nickname_tv);
            TextView mItemAmountTv=ButterKnife.findById(root,R.id.item_amount_tv);
            ImageHelper.loadImage(mItemHeadIv.getContext(),result.getRecord().get(i).getHead(),mItemHeadIv,R.drawable.user_img_bg, R.drawable.user_img_bg);
            // The koi badge shows only for is_new_user "1". INVISIBLE keeps its space so the rows
            // stay aligned.
            mItemHeadKoiIv.setVisibility("1".equals(result.getRecord().get(i).getIs_new_user())?View.VISIBLE:View.INVISIBLE);
            mItemNicknameTv.setText(result.getRecord().get(i).getNick_name());
            mItemAmountTv.setText(result.getRecord().get(i).getAmount()+"元");
            mRecordContentLl.addView(root);
        }
    }
    /**
     * Fills the header from procedure, which is skipped if null, and then the five seat tiles,
     * which need all five seat objects. If any seat object is missing, the tiles keep their
     * previous state.
     */
    private void fillDetail() {
        if(result.getProcedure()!=null){
            couponId=result.getProcedure().getId();
            ImageHelper.loadImage(mFillHeadIv.getContext(),result.getProcedure().getHead(),mFillHeadIv,R.drawable.user_img_bg, R.drawable.user_img_bg);
            mFillNicknameTv.setText(result.getProcedure().getNick_name());
            // Parsed as a double and cut to int, with 0 when parsing fails: "66.7" gives progress
            // 66.
            mFillProgressbar.setProgress((int) NumberParser.parseDoubleOrDefault(result.getProcedure().getProcedure(),0.0));
            mFillTotalTv.setText(result.getProcedure().getAmount()+"元");
            // Statuses "1" and "2" stop the countdown and show a fixed message with the next-round
            // label. Status "0" runs the countdown with the message as suffix. Any other status
            // leaves the text, color and button label as they were.
            if("1".equals(result.getProcedure().getStatus())||"2".equals(result.getProcedure().getStatus())){
                if (countdown != null) {
                    countdown.cancel();
                    countdown = null;
                }
                mFillProgressbarDescTv.setText(result.getProcedure().getMeaasge());
                mFillProgressbarDescTv.setTextColor(Color.parseColor("#885821"));
                mFillBtnTv.setText("开启下一轮");
            }else if("0".equals(result.getProcedure().getStatus())){
                startCountdown(result.getProcedure().getExpire_time(),result.getProcedure().getMeaasge());
                mFillProgressbarDescTv.setTextColor(Color.parseColor("#D41B1F"));
                mFillBtnTv.setText("邀请好友帮忙拆红包");
            }
            mFillOpenedDescTv.setText(result.getProcedure().getMeaasge_one());
        }
        // Returns early unless every seat object exists, so the tile updates below never see a
        // null seat.
        if(result.getSeat()==null||result.getSeat().getShouchai()==null||result.getSeat().getFenxiang()==null||result.getSeat().getYaoqing1()==null||result.getSeat().getYaoqing2()==null||result.getSeat().getYaoqing3()==null)return;
        mRedpacketNum1Tv.setText(result.getSeat().getShouchai().getAmount()+"元");
        // Seat status "0" shows the unopened background and label and hides the amount. Any other
        // status shows the amount, with the plain opened background when is_new_user is "0" and
        // the koi one otherwise. Tiles 3–5 below follow the same rule.
        if("0".equals(result.getSeat().getFenxiang().getStatus())){
            mRedpacket2View.setBackgroundResource(R.drawable.redpacket_detail_un);
            mRedpacketNum2Tv.setVisibility(View.GONE);
            mRedpacketDesc2Tv.setVisibility(View.GONE);
            mRedpacketLabel2Tv.setVisibility(View.VISIBLE);
        }else{
            if("0".equals(result.getSeat().getFenxiang().getIs_new_user())) {
                mRedpacket2View.setBackgroundResource(R.drawable.redpacket_detail_opened);
            }else{
                mRedpacket2View.setBackgroundResource(R.drawable.redpacket_detail_opened_koi);
            }
            mRedpacketNum2Tv.setVisibility(View.VISIBLE);
            mRedpacketDesc2Tv.setVisibility(View.VISIBLE);
            mRedpacketLabel2Tv.setVisibility(View.GONE);
            mRedpacketNum2Tv.setText(result.getSeat().getFenxiang().getAmount()+"元");
        }
        if("0".equals(result.getSeat().getYaoqing1().getStatus())){
            mRedpacket3View.setBackgroundResource(R.drawable.redpacket_detail_un);
            mRedpacketNum3Tv.setVisibility(View.GONE);
            mRedpacketDesc3Tv.setVisibility(View.GONE);
            mRedpacketLabel3Tv.setVisibility(View.VISIBLE);
        }else{
            if("0".equals(result.getSeat().getYaoqing1().getIs_new_user())) {
                mRedpacket3View.setBackgroundResource(R.drawable.redpacket_detail_opened);
            }else{
                mRedpacket3View.setBackgroundResource(R.drawable.redpacket_detail_opened_koi);
            }
            mRedpacketNum3Tv.setVisibility(View.VISIBLE);
            mRedpacketDesc3Tv.setVisibility(View.VISIBLE);
            mRedpacketLabel3Tv.setVisibility(View.GONE);
            mRedpacketNum3Tv.setText(result.getSeat().getYaoqing1().getAmount()+"元");
        }
        if("0".equals(result.getSeat().getYaoqing2().getStatus())){
            mRedpacket4View.setBackgroundResource(R.drawable.redpacket_detail_un);
            mRedpacketNum4Tv.setVisibility(View.GONE);
            mRedpacketDesc4Tv.setVisibility(View.GONE);
            mRedpacketLabel4Tv.setVisibility(View.VISIBLE);
        }else{
            if("0".equals(result.getSeat().getYaoqing2().getIs_new_user())) {
                mRedpacket4View.setBackgroundResource(R.drawable.redpacket_detail_opened);
            }else{
                mRedpacket4View.setBackgroundResource(R.drawable.redpacket_detail_opened_koi);
            }
            mRedpacketNum4Tv.setVisibility(View.VISIBLE);
            mRedpacketDesc4Tv.setVisibility(View.VISIBLE);
            mRedpacketLabel4Tv.setVisibility(View.GONE);
            mRedpacketNum4Tv.setText(result.getSeat().getYaoqing2().getAmount()+"元");
        }
        if("0".equals(result.getSeat().getYaoqing3().getStatus())){
            mRedpacket5View.setBackgroundResource(R.drawable.redpacket_detail_un);
            mRedpacketNum5Tv.setVisibility(View.GONE);
            mRedpacketDesc5Tv.setVisibility(View.GONE);
            mRedpacketLabel5Tv.setVisibility(View.VISIBLE);
        }else{
            if("0".equals(result.getSeat().getYaoqing3().getIs_new_user())) {
                mRedpacket5View.setBackgroundResource(R.drawable.redpacket_detail_opened);
            }else{
                mRedpacket5View.setBackgroundResource(R.drawable.redpacket_detail_opened_koi);
            }
            mRedpacketNum5Tv.setVisibility(View.VISIBLE);
            mRedpacketDesc5Tv.setVisibility(View.VISIBLE);
            mRedpacketLabel5Tv.setVisibility(View.GONE);
            mRedpacketNum5Tv.setText(result.getSeat().getYaoqing3().getAmount()+"元");
        }
    }


    /**
     * Cancelling the countdown here stops its onFinish from calling loadDetail after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }
    /**
     * Another share path can post a ShareEvent; it is handled on the main thread and marks a share
     * so the next onResume refreshes the frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        shared=true;
    }
    /**
     * Needs a loaded procedure id. It calls openCoupon with "2" and that id, then passes only the
     * returned frame to handleFrame. The result code is not checked, and result and the views are
     * left as they are.
     */
    private void refreshFrame() {
        if(result==null||result.getProcedure()==null|| TextUtils.isEmpty(result.getProcedure().getId()))return;
        ExpertApiClient.getInstance()
                .openCoupon(getUserName2(),"2",result.getProcedure().getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<RedpacketDetailBean>) bean -> {
                    if (bean == null) return;
                    if (bean.getResult()!=null) {
                        handleFrame(bean.getResult().getFrame());
                    }
                }, new ErrorToastHandler(this));

    }
    @Override
    protected void onResume() {
        super.onResume();
        // shared is not cleared here, so each later resume repeats refreshFrame until one of the
        // clicks that clear it happens.
        if(shared){
            refreshFrame();
        }
    }
    /**
     * Tapping seat tile 2–5 opens the share sheet unless that seat's status is "1". Any other
     * status, such as "0", opens it. It does nothing until all four seat objects are loaded.
     */
    @OnClick({R.id.redpacket_2_view,R.id.redpacket_3_view,R.id.redpacket_4_view,R.id.redpacket_5_view})
    void doShare(View view){
        if(result==null||result.getSeat()==null||result.getSeat().getFenxiang()==null||result.getSeat().getYaoqing1()==null||result.getSeat().getYaoqing2()==null||result.getSeat().getYaoqing3()==null)return;
        if(R.id.redpacket_2_view==view.getId()&&"1".equals(result.getSeat().getFenxiang().getStatus())) return;
        if(R.id.redpacket_3_view==view.getId()&&"1".equals(result.getSeat().getYaoqing1().getStatus())) return;
        if(R.id.redpacket_4_view==view.getId()&&"1".equals(result.getSeat().getYaoqing2().getStatus())) return;
        if(R.id.redpacket_5_view==view.getId()&&"1".equals(result.getSeat().getYaoqing3().getStatus())) return;
        initComponent();
    }
}
