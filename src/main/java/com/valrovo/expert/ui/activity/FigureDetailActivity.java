/*
 * Shows one expert's profile, subscription state and plan records for four lottery types, with a
 * radio group to switch between them. loadFigure fetches a DetailForFigure on an io thread. On
 * result code "0000" the response is kept in figureData, bindExpertData fills the header, the
 * follow label and the share texts, and selectLotteryTab checks a tab. onCheckedChanged then
 * copies that tab's plan lists into lists the activity owns and attaches new RecommendPlanAdapter
 * and LeastTenAdapter instances. Both adapters hold references to all four lists and pick one by
 * the lottery code given at construction. Follow and unfollow requests share one busy flag.
 */
package com.valrovo.expert.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.valrovo.corelib.customview.ItemClickListener;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.customview.SharePopup;
import com.valrovo.expert.data.DetailForFigure;
import com.valrovo.expert.data.DoBuyPlan;
import com.valrovo.expert.photoview.PicPreviewActivity;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.ToastUtils;
import com.valrovo.expert.util.WeChatShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Listens to its own radio group, so every tab change runs onCheckedChanged, including changes
 * made from code by selectLotteryTab. onCheckedChanged is the only place the two plan lists get
 * data.
 */
public class FigureDetailActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * expertName comes only from the launch intent and keys every request. lotteryCode starts as
     * the intent's code, or "001" when that is empty. It is then overwritten with the code of each
     * tab that gets checked, so a reload reopens the last tab and the share link carries that
     * tab's code.
     */
    private String expertName, lotteryCode;
    private TextView nickNameText, fansText, attentionText, introText;
    private ImageView headImageView, labelImage;
    /**
     * The group holds the four tabs. The radio fields are tested with isChecked in several methods
     * to work out which lottery is on screen.
     */
    private RadioGroup planRadioGroup;
    private RadioButton doubleRadio, bigRadio, threeDRadio, pailie3Radio;
    /**
     * newRecommendList shows the current plans of the chosen lottery. leastTenList shows the
     * per-issue record rows under a column header that setupList adds.
     */
    private ListView newRecommendList, leastTenList;

    private TextView labelDesText;
    private ScrollView scrollView;
    /**
     * Shown by showEmptyView when the chosen tab has no current plans, and hidden otherwise.
     */
    private TextView noRecommendText;
    /**
     * The anchor view the share popup is shown against in onOptionsItemSelected.
     */
    private LinearLayout shareView;


    /**
     * Initial instances are built in initViews. Each is replaced by a new instance whenever its
     * tab is checked.
     */
    private RecommendPlanAdapter doubleColorAdapter, bigLottoAdapter, threeDAdapter, pailie3Adapter;
    /**
     * These lists are owned by the activity and handed by reference to every RecommendPlanAdapter.
     * onCheckedChanged clears and refills only the list for the checked tab; the other lists keep
     * what they last held.
     */
    private List<DetailForFigure.ResultEntity.NewPlanListShuangSeQiuEntity> doubleColorPlans = new ArrayList<>();
    private List<DetailForFigure.ResultEntity.NewPlanListDaLeTouEntity> bigLottoPlans = new ArrayList<>();
    private List<DetailForFigure.ResultEntity.NewPlanList3DEntity> threeDPlans = new ArrayList<>();
    private List<DetailForFigure.ResultEntity.NewPlanListPaiLie3Entity> pailie3Plans = new ArrayList<>();


    /**
     * Header cells from createHeaderView. They are null until setupList runs, and setPlanTextColor
     * and the three label methods write to them, so none of those methods may run earlier.
     */
    private TextView column1, column2, column3, column4, column5, column6, column7,
            column8, column9, column10, column11, column12, column13, issueLabel;

    /**
     * The last code worked out by readSelectedCode. Its starting value is what readSelectedCode
     * returns when no tab is checked.
     */
    private String selectedCode = "001";
    /**
     * Created only in onCheckedChanged, and only when that tab's record list is non-empty.
     */
    private LeastTenAdapter doubleLeastAdapter, bigLeastAdapter, threeDLeastAdapter, pailie3LeastAdapter;

    /**
     * Record lists passed by reference to each LeastTenAdapter and refilled per tab, the same way
     * as the plan lists above.
     */
    private List<DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu> doubleLeastPlans = new ArrayList<>();
    private List<DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity> bigLeastPlans = new ArrayList<>();
    private List<DetailForFigure.ResultEntity.LeastTenPlanList_3D> threeDLeastPlans = new ArrayList<>();
    private List<DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity> pailie3LeastPlans = new ArrayList<>();


    /**
     * The lottery code sent with every loadFigure call from loadData and onResume. The tab to show
     * is chosen from lotteryCode, not from this value.
     */
    private String defaultCode = "002";

    private TextView streakText;
    /**
     * Built once in initViews. Its click callback reads the share fields at click time, so it
     * sends whatever the latest bind produced.
     */
    private SharePopup shareDialog;
    private LinearLayout numberContainer;
    /**
     * Set from the server's focus status on each bind, and changed otherwise only by a follow or
     * unfollow response with code "0000". The attention click uses it to choose which of the two
     * requests to send.
     */
    private boolean isFollowing = false;
    /**
     * A guard shared by followExpert and unfollowExpert, so at most one of the two requests is
     * pending at a time.
     */
    private boolean followBusy = false;
    /**
     * The order id from the launch intent, forwarded unchanged in every profile request.
     */
    private String orderId = "";

    /**
     * Filled by bindExpertData. Until the first successful load they are empty strings, and a
     * share made before then sends those empty values.
     */
    private String shareTitle = "", wechatTitle = "", shareDescription = "",
            shareUrl = "";
    /**
     * Kept for the avatar preview. A null or empty value makes the avatar click do nothing.
     */
    private String headPortraitUrl;
    /**
     * Subscription and membership codes from the expert info. bindExpertInfo stores them, and
     * onCheckedChanged passes them to each new RecommendPlanAdapter for its price text.
     */
    private String vipStatus, subscribeStatus;

    /**
     * Written on the AsyncTask worker thread by loadHeadBitmap and read on the main thread by the
     * share callbacks. It is null until a head image has loaded.
     */
    private Bitmap shareBitmap;
    /**
     * The subscription banner: takeLayout is the container, takeLeftText shows the price or the
     * expiry, and takeRightText is the subscribe or renew button.
     */
    private LinearLayout takeLayout;
    private TextView takeLeftText, takeRightText;

    private WeChatShare shareHelper2;

    /**
     * Builds the launch intent. The three extra keys must match the keys initViews reads. Any
     * argument may be null; an empty lottery code falls back to "001" in initViews.
     */
    public static Intent createIntent(Context context, String expertName, String lotteryClassCode, String orderId) {
        Intent intent = new Intent(context, FigureDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("expertName", expertName);
        bundle.putString("lotteryClassCode", lotteryClassCode);
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Applies one text colour to all thirteen header cells, column13 included even when it is
     * hidden. createHeaderView must have run first.
     */
    private void setPlanTextColor(int color) {
        column1.setTextColor(color);
        column2.setTextColor(color);
        column3.setTextColor(color);
        column4.setTextColor(color);
        column5.setTextColor(color);
        column6.setTextColor(color);
        column7.setTextColor(color);
        column8.setTextColor(color);
        column9.setTextColor(color);
        column10.setTextColor(color);
        column11.setTextColor(color);
        column12.setTextColor(color);
        column13.setTextColor(color);
    }

    /**
     * Stores the subscription and membership codes, then shows the banner according to the
     * subscription code. "0" and "3" hide it. "1" offers a subscription with the period, price,
     * unit and offer text. "2" offers renewal with the expiry time. Any other code keeps the codes
     * just stored but leaves the banner as it was. A null info changes nothing, so the codes from
     * the previous load stay in place.
     */
    private void bindExpertInfo(DetailForFigure.ResultEntity.ExpertBaseInfoEntity expertBaseInfo) {
        if (expertBaseInfo != null) {
            subscribeStatus = expertBaseInfo.getIsSubscribe_new();
            vipStatus = expertBaseInfo.getIs_user_vip();
            if ("0".equals(expertBaseInfo.getIsSubscribe_new()) || "3".equals(expertBaseInfo.getIsSubscribe_new())) {
                takeLayout.setVisibility(View.GONE);
            } else if ("1".equals(expertBaseInfo.getIsSubscribe_new())) {
                takeLayout.setVisibility(View.VISIBLE);
                takeRightText.setText("订阅专家");
                takeLeftText.setBackgroundResource(R.color.color_fea025);
                // Period and price are joined with no separator before the unit string, and the
                // offer text goes on a second line.
                takeLeftText.setText(expertBaseInfo.getTime() + expertBaseInfo.getPrice() + getString(R.string.str_unit) + "\n" + expertBaseInfo.getSubscribe_content());
            } else if ("2".equals(expertBaseInfo.getIsSubscribe_new())) {
                takeLayout.setVisibility(View.VISIBLE);
                takeRightText.setText("续费订阅");
                takeLeftText.setBackgroundResource(R.color.color_fe6206);
                takeLeftText.setText("到期时间：" + expertBaseInfo.getExpire_time());
            }
        }
    }

    /**
     * Requests the profile with the given lottery code, the logged-in user name, the intent's
     * order id and a fixed "0". The call runs on an io thread and its result is handled on the
     * main thread. A progress dialog is shown first and closed when a response arrives; errors go
     * to ErrorToastHandler. A null response, or any code other than "0000", leaves figureData and
     * the screen unchanged.
     */
    private void loadFigure(String expertName, String lotteryCode) {
        showProgress(getString(R.string.str_please_wait));
        apiService.getRedPlatExpertInfo(expertName, lotteryCode, getUserName(), orderId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DetailForFigure>() {
                    @Override
                    public void accept(DetailForFigure detailForFigure) {
                        // The dialog is closed before the result check, so it also goes away when
                        // the result code is not "0000".
                        dismissProgress();
                        if (detailForFigure != null
                                && "0000".equals(detailForFigure.getResultCode())) {
                            // figureData must be set before selectLotteryTab, because
                            // onCheckedChanged returns at once while it is null. bindExpertData
                            // runs first so the subscription and membership codes it stores reach
                            // the adapters built during tab selection.
                            figureData = detailForFigure;
                            bindExpertData();
                            selectLotteryTab();
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * The last successful response. It is null until one arrives, and onCheckedChanged does
     * nothing while it is null.
     */
    private DetailForFigure figureData;


    /**
     * Loads the head image as a 120 by 120 centre-cropped bitmap for sharing. Glide's get blocks
     * until the image is ready, which is why the load runs in doInBackground. The application
     * context is used there, so the load is not tied to this activity. The bitmap reaches the
     * share callbacks only through the shareBitmap field.
     */
    private void loadHeadBitmap(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    shareBitmap = (Bitmap) Glide.with(getApplicationContext()).load(url).asBitmap().centerCrop().into(120, 120).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return shareBitmap;

            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
            }
        }.execute();
    }

    /**
     * Hides the streak label when the count parses to 0 or 1 and shows it otherwise. The text is
     * always set to the count followed by "连红". For example, "5" shows "5连红", while "1" hides the
     * label.
     */
    private void showStreakCount(String count) {
        streakText.setVisibility(
                AppUtils.parseIntSafe(count) == 0 || 1 == AppUtils.parseIntSafe(count) ? View.GONE : View.VISIBLE);
        streakText.setText(count + "连红");
    }

    private void selectLotteryTab() {
        // Selecting a tab is what fills the lists, since onCheckedChanged does all the binding.
        // RadioButton.setChecked notifies the group only when the checked state actually changes,
        // so the check is cleared first and the chosen tab is bound again on every load. Any code
        // not listed falls back to the "001" tab.
        planRadioGroup.clearCheck();
        // lotteryCode is never null here: initViews replaces a null or empty extra with "001", and
        // onCheckedChanged assigns only literals.
        switch (lotteryCode) {
            case "002":
                threeDRadio.setChecked(true);
                break;
            case "108":
                pailie3Radio.setChecked(true);
                break;
            case "001":
                doubleRadio.setChecked(true);
                break;
            case "113":
                bigRadio.setChecked(true);
                break;
            default:
                doubleRadio.setChecked(true);
                break;
        }
    }


    /**
     * Gives the checked tab 15 sp text and the other three 14 sp. When no tab is checked, as right
     * after clearCheck, no size changes.
     */
    private void updateTabTextSize() {
        if (doubleRadio.isChecked()) {
            doubleRadio.setTextSize(15);
            bigRadio.setTextSize(14);
            threeDRadio.setTextSize(14);
            pailie3Radio.setTextSize(14);
        } else if (bigRadio.isChecked()) {
            bigRadio.setTextSize(15);
            doubleRadio.setTextSize(14);
            threeDRadio.setTextSize(14);
            pailie3Radio.setTextSize(14);
        } else if (threeDRadio.isChecked()) {
            threeDRadio.setTextSize(15);
            doubleRadio.setTextSize(14);
            bigRadio.setTextSize(14);
            pailie3Radio.setTextSize(14);
        } else if (pailie3Radio.isChecked()) {
            pailie3Radio.setTextSize(15);
            doubleRadio.setTextSize(14);
            bigRadio.setTextSize(14);
            threeDRadio.setTextSize(14);
        }
    }

    /**
     * 根据选择的类型更新列表数据
     */
    private void updateListAdapter() {
        // Called once from setupList, before any response arrives, so it attaches one of the
        // initial adapters from initViews. onCheckedChanged replaces the adapter as soon as data
        // is bound.
        if (doubleRadio.isChecked()) {
            newRecommendList.setAdapter(doubleColorAdapter);
        } else if (bigRadio.isChecked()) {
            newRecommendList.setAdapter(bigLottoAdapter);
        } else if (threeDRadio.isChecked()) {
            newRecommendList.setAdapter(doubleColorAdapter);
        } else if (pailie3Radio.isChecked()) {
            newRecommendList.setAdapter(doubleColorAdapter);
        }
    }

    private void followExpert() {
        // followBusy blocks a second follow or unfollow request while one is pending. It is
        // cleared when a non-null response or an error arrives, whatever its result code, and
        // isFollowing changes only on "0000".
        if (!followBusy) {
            followBusy = true;
            // Sends the expert name, the logged-in user name and a fixed "002". The response is
            // handled on the main thread.
            apiService.focusExpert(expertName, getUserName(), "002")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DoBuyPlan>() {
                        @Override
                        public void accept(DoBuyPlan buyPlan) {
                            if (buyPlan != null) {
                                // Only a "0000" response marks the expert as followed and updates
                                // the label and the toast. Any other code just releases the guard.
                                if (buyPlan.getResultCode().equals("0000")) {
                                    isFollowing = true;
                                    attentionText.setText("已关注");
                                    followBusy = false;
                                    ToastUtils.showToast(FigureDetailActivity.this, getResources().getString(R.string.str_focus_success));
                                } else {
                                    followBusy = false;
                                }
                            }
                        }
                    }, throwable -> {
                        // Inside the lambda, this is the activity, so the error handler is built
                        // the same way as in loadFigure.
                        followBusy = false;
                        new ErrorToastHandler(this).accept(throwable);
                    });
        }
    }

    /**
     * Mirrors followExpert for the cancel request. It checks and sets the same followBusy flag,
     * and on "0000" it marks the expert as not followed and restores the "+关注" label.
     */
    private void unfollowExpert() {
        if (!followBusy) {
            followBusy = true;
            // The same fixed "002" and the same user name go with the cancel request as with the
            // follow request.
            apiService.cancelFocusExpert(expertName, getUserName(), "002")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DoBuyPlan>() {
                        @Override
                        public void accept(DoBuyPlan buyPlan) {
                            if (buyPlan != null) {
                                if (buyPlan.getResultCode().equals("0000")) {
                                    isFollowing = false;
                                    attentionText.setText("+关注");
                                    followBusy = false;
                                    ToastUtils.showToast(FigureDetailActivity.this, getResources().getString(R.string.str_cancel_focus));
                                } else {
                                    followBusy = false;
                                }
                            }
                        }
                    }, throwable -> {
                        followBusy = false;
                        new ErrorToastHandler(this).accept(throwable);
                    });
        }
    }


    /**
     * Maps the checked tab to its lottery code: double "001", big "113", 3D "002", pailie3 "108".
     * With no tab checked it returns the previous result, which is "001" at first. Inside
     * onCheckedChanged the new tab is already checked, so the code matches the branch; for
     * example, checking bigRadio makes it return "113".
     */
    private String readSelectedCode() {
        if (doubleRadio.isChecked()) {
            selectedCode = "001";
        } else if (bigRadio.isChecked()) {
            selectedCode = "113";
        } else if (threeDRadio.isChecked()) {
            selectedCode = "002";
        } else if (pailie3Radio.isChecked()) {
            selectedCode = "108";
        }
        return selectedCode;
    }


    /**
     * Builds the column header from the same row layout that LeastTenAdapter inflates, so header
     * cells line up with record cells. It keeps every cell in a field for the colour and label
     * methods.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_lv_figure_detail, null);
        issueLabel = (TextView) headerView.findViewById(R.id.text0);
        column1 = (TextView) headerView.findViewById(R.id.text1);
        column2 = (TextView) headerView.findViewById(R.id.text2);
        column3 = (TextView) headerView.findViewById(R.id.text3);
        column4 = (TextView) headerView.findViewById(R.id.text4);
        column5 = (TextView) headerView.findViewById(R.id.text5);
        column6 = (TextView) headerView.findViewById(R.id.text6);
        column7 = (TextView) headerView.findViewById(R.id.tex7);
        column8 = (TextView) headerView.findViewById(R.id.tex8);
        column9 = (TextView) headerView.findViewById(R.id.tex9);
        column10 = (TextView) headerView.findViewById(R.id.tex10);
        column11 = (TextView) headerView.findViewById(R.id.tex11);
        column12 = (TextView) headerView.findViewById(R.id.tex12);
        column13 = (TextView) headerView.findViewById(R.id.tex13);

        // Only the first cell gets a fixed text here. The other cells take their text from the
        // label method of the chosen lottery.
        issueLabel.setText("期号");
        return headerView;
    }


    /**
     * Header for the "001" tab: white text and thirteen visible columns. Cells 1 to 7 sit on the
     * red background, 8 and 9 on blue, and 10 to 13 on orange. The labels follow the order of the
     * "001" record cells in LeastTenAdapter, ball1Text through ball13Text.
     */
    private void setDoubleLabels() {
        setPlanTextColor(Color.parseColor("#ffffff"));
        column13.setVisibility(View.VISIBLE);
        column1.setBackgroundResource(R.color.color_bg_red_88);
        column2.setBackgroundResource(R.color.color_bg_red_88);
        column3.setBackgroundResource(R.color.color_bg_red_88);
        column4.setBackgroundResource(R.color.color_bg_red_88);
        column5.setBackgroundResource(R.color.color_bg_red_88);
        column6.setBackgroundResource(R.color.color_bg_red_88);
        column7.setBackgroundResource(R.color.color_bg_red_88);
        column8.setBackgroundResource(R.color.color_bg_blue_88);
        column9.setBackgroundResource(R.color.color_bg_blue_88);
        column10.setBackgroundResource(R.color.color_FFAB5D);
        column11.setBackgroundResource(R.color.color_FFAB5D);
        column12.setBackgroundResource(R.color.color_FFAB5D);
        column13.setBackgroundResource(R.color.color_FFAB5D);

        column1.setText("20码");
        column2.setText("12码");
        column3.setText("3胆");
        column4.setText("独胆");
        column5.setText("杀6码");
        column6.setText("龙头");
        column7.setText("凤尾");
        column8.setText("3码");
        column9.setText("杀3码");
        column10.setText("12+3");
        column11.setText("9+2");
        column12.setText("8+2");
        column13.setText("7+2");
    }

    /**
     * Header for the "113" tab, with the same colours and column count as "001". Only column2,
     * column9 and column10 get different labels, matching the "113" record fields.
     */
    private void setBigLottoLabels() {
        setPlanTextColor(Color.parseColor("#ffffff"));
        column13.setVisibility(View.VISIBLE);
        column1.setBackgroundResource(R.color.color_bg_red_88);
        column2.setBackgroundResource(R.color.color_bg_red_88);
        column3.setBackgroundResource(R.color.color_bg_red_88);
        column4.setBackgroundResource(R.color.color_bg_red_88);
        column5.setBackgroundResource(R.color.color_bg_red_88);
        column6.setBackgroundResource(R.color.color_bg_red_88);
        column7.setBackgroundResource(R.color.color_bg_red_88);
        column8.setBackgroundResource(R.color.color_bg_blue_88);
        column9.setBackgroundResource(R.color.color_bg_blue_88);
        column10.setBackgroundResource(R.color.color_FFAB5D);
        column11.setBackgroundResource(R.color.color_FFAB5D);
        column12.setBackgroundResource(R.color.color_FFAB5D);
        column13.setBackgroundResource(R.color.color_FFAB5D);

        column1.setText("20码");
        column2.setText("10码");
        column3.setText("3胆");
        column4.setText("独胆");
        column5.setText("杀6码");
        column6.setText("龙头");
        column7.setText("凤尾");
        column8.setText("3码");
        column9.setText("杀6码");
        column10.setText("10+3");
        column11.setText("9+2");
        column12.setText("8+2");
        column13.setText("7+2");
    }

    /**
     * Reads the intent extras, finds every view, builds the initial adapters and wires the click
     * and tab listeners. setContentView must already have run. onCreate calls this before
     * setupList, which uses several of the views found here.
     */
    protected void initViews() {
        Intent intent = getIntent();
        expertName = intent.getStringExtra("expertName");
        lotteryCode = intent.getStringExtra("lotteryClassCode");
        orderId = intent.getStringExtra("orderId");

        // null and "" both fall back to "001", and selectLotteryTab later switches on this value.
        if (TextUtils.isEmpty(lotteryCode)) {
            lotteryCode = "001";
        }

        takeLayout = ButterKnife.findById(this, R.id.detail_take_view);
        takeLeftText = ButterKnife.findById(this, R.id.detail_take_left_tv);
        takeRightText = ButterKnife.findById(this, R.id.detail_take_right_tv);
        headImageView = (ImageView) findViewById(R.id.detail_head_iv);
        nickNameText = (TextView) findViewById(R.id.detail_nickName_tv);
        fansText = (TextView) findViewById(R.id.detail_fansNum_tv);
        shareView = (LinearLayout) findViewById(R.id.expert_number_container);
        streakText = (TextView) findViewById(R.id.even_count_tv);
        introText = (TextView) findViewById(R.id.detail_introduce_tv);
        planRadioGroup = (RadioGroup) findViewById(R.id.rg_act_figure_detail);
        doubleRadio = (RadioButton) findViewById(R.id.rb_act_figure_detail_double);
        bigRadio = (RadioButton) findViewById(R.id.rb_act_figure_detail_big);
        threeDRadio = (RadioButton) findViewById(R.id.rb_act_figure_detail_3d);
        pailie3Radio = (RadioButton) findViewById(R.id.rb_act_figure_detail_three);
        labelImage = (ImageView) findViewById(R.id.detail_label_iv);
        labelDesText = (TextView) findViewById(R.id.detail_label_des);
        leastTenList = (ListView) findViewById(R.id.lv_act_figure_detail);
        leastTenList.setFocusable(false);
        noRecommendText = (TextView) findViewById(R.id.iv_act_prodetail_norecomment);

        scrollView = (ScrollView) findViewById(R.id.sv_container);
        attentionText = (TextView) findViewById(R.id.detail_attention_iv);
        newRecommendList = (ListView) findViewById(R.id.lv_new_recomment);
        newRecommendList.setFocusable(false);
        // The four initial adapters share the activity's lists. All of them take the code of
        // whichever tab is checked at this point, or "001" if none is, and each is replaced in
        // onCheckedChanged.
        doubleColorAdapter = new RecommendPlanAdapter(FigureDetailActivity.this, readSelectedCode(), doubleColorPlans, bigLottoPlans, threeDPlans, pailie3Plans);
        bigLottoAdapter = new RecommendPlanAdapter(FigureDetailActivity.this, readSelectedCode(), doubleColorPlans, bigLottoPlans, threeDPlans, pailie3Plans);
        threeDAdapter = new RecommendPlanAdapter(FigureDetailActivity.this, readSelectedCode(), doubleColorPlans, bigLottoPlans, threeDPlans, pailie3Plans);
        pailie3Adapter = new RecommendPlanAdapter(FigureDetailActivity.this, readSelectedCode(), doubleColorPlans, bigLottoPlans, threeDPlans, pailie3Plans);
        // The listener is attached after the adapters exist. A tab change before data arrives is
        // dropped by the figureData check in onCheckedChanged.
        planRadioGroup.setOnCheckedChangeListener(this);
        numberContainer = (LinearLayout) findViewById(R.id.number_detail_linearLayout);

        // Creates the SDK's API object and wraps it in the WeChatShare helper that the popup
        // callbacks use.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        shareHelper2 = new WeChatShare(this, api);

        // The two popup items differ in title, description and final argument. The circle item
        // sends shareTitle with an empty description and 1; the other item sends wechatTitle with
        // shareDescription and 0. Any other id does nothing.
        shareDialog = new SharePopup(FigureDetailActivity.this, new ItemClickListener() {

            @Override
            public void onclick(View item, int id) {

                if (id == R.id.ball_share_circle_tv) {
                    shareHelper2.shareWebpage(shareBitmap, shareTitle, shareUrl, "", 1);
                } else if (id == R.id.ball_share_wechat_tv) {
                    shareHelper2.shareWebpage(shareBitmap, wechatTitle, shareUrl, shareDescription, 0);
                }
            }
        });
        // Opens the full-size preview only after a head URL has been bound.
        headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(headPortraitUrl)) {
                    v.getContext().startActivity(PicPreviewActivity.createIntent(v.getContext(), headPortraitUrl));
                }
            }
        });

        // Subscribe or renew: a logged-in user goes to the subscription screen with the expert
        // name, a fixed "002" and true; anyone else is sent to login. The analytics event is
        // logged in both cases.
        takeRightText.setOnClickListener(v -> {
            if (isLoggedIn()) {
                AppUtils.startTakeDetail(v.getContext(), expertName, "002", true);
            } else {
                AppUtils.startLogin(this);
            }
            MobclickAgent.onEvent(v.getContext(), "expert_detail_take");
        });
    }

    /**
     * Scrolls near the top, attaches the initial plan adapter and adds the column header to
     * leastTenList. Adapters for leastTenList are set only in onCheckedChanged, so the header is
     * added before the list ever has one, which older platform versions require for addHeaderView.
     */
    protected void setupList() {
        scrollView.smoothScrollTo(0, 5);
        updateListAdapter();
        leastTenList.addHeaderView(createHeaderView());
    }

    /**
     * Attention label click: a user who is not logged in is sent to login. Otherwise isFollowing
     * decides between unfollowExpert and followExpert, each with its own analytics event. The
     * event is logged even when the busy guard drops the request.
     */
    protected void setupClickListeners() {
        attentionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    AppUtils.startLogin(FigureDetailActivity.this);
                } else {
                    if (isFollowing) {
                        unfollowExpert();

                        MobclickAgent.onEvent(FigureDetailActivity.this, "event_expertdetail_attention_cancel");
                    } else {
                        followExpert();

                        MobclickAgent.onEvent(FigureDetailActivity.this, "event_expertdetail_attention_pay");

                    }
                }
            }
        });
    }

    /**
     * Calls the base class first, then requests the profile with defaultCode.
     */
    @Override
    protected void loadData() {
        super.loadData();
        loadFigure(expertName, defaultCode);
    }

    /**
     * Toggles only the no-plans notice. onCheckedChanged shows or hides the record list
     * separately.
     */
    public void showEmptyView() {
        noRecommendText.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        noRecommendText.setVisibility(View.GONE);
    }

    /**
     * Header for both the "002" and "108" tabs: blue text, twelve columns with column13 hidden,
     * and one neutral background. The labels follow the record fields of LeastTenAdapter's "002"
     * and final branches, which also hide their thirteenth cell.
     */
    public void setThreeDLabels() {
        setPlanTextColor(Color.parseColor("#11A3FF"));
        column13.setVisibility(View.GONE);
        column1.setBackgroundResource(R.color.coloe_view_black_5);
        column2.setBackgroundResource(R.color.coloe_view_black_5);
        column3.setBackgroundResource(R.color.coloe_view_black_5);
        column4.setBackgroundResource(R.color.coloe_view_black_5);
        column5.setBackgroundResource(R.color.coloe_view_black_5);
        column6.setBackgroundResource(R.color.coloe_view_black_5);
        column7.setBackgroundResource(R.color.coloe_view_black_5);
        column8.setBackgroundResource(R.color.coloe_view_black_5);
        column9.setBackgroundResource(R.color.coloe_view_black_5);
        column10.setBackgroundResource(R.color.coloe_view_black_5);
        column11.setBackgroundResource(R.color.coloe_view_black_5);
        column12.setBackgroundResource(R.color.coloe_view_black_5);

        column1.setText("独胆");
        column2.setText("双胆");
        column3.setText("三胆");
        column4.setText("杀1码");
        column5.setText("5码复式");
        column6.setText("6码复式");
        column7.setText("包星");
        column8.setText("5码定位");
        column9.setText("和值");
        column10.setText("三跨度");
        column11.setText("组选");
        column12.setText("直选");
    }

    /**
     * Fills the header area from the expert info and prepares the share texts. It returns without
     * changes when the response, its result or the expert info is missing. On each successful load
     * it runs before tab selection.
     */
    protected void bindExpertData() {
        if (figureData == null
                || figureData.getResult() == null
                || figureData.getResult().getExpertBaseInfo() == null) {
            return;
        }
        DetailForFigure.ResultEntity.ExpertBaseInfoEntity expertBaseInfo = figureData.getResult().getExpertBaseInfo();
        // Stores the subscription codes and sets up the banner before the rest of the header is
        // filled.
        bindExpertInfo(expertBaseInfo);
        nickNameText.setText(expertBaseInfo.getExpertsNickName());
        fansText.setText("粉丝 " + AppUtils.formatWan(expertBaseInfo.getTotalFans()));
        // The label image is shown only when there is a small-picture URL. Otherwise it is hidden,
        // so an image from an earlier load does not stay on screen.
        if (!TextUtils.isEmpty(expertBaseInfo.getSmall_pic())) {
            labelImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithTransforms(this, expertBaseInfo.getSmall_pic(), labelImage, -1, -1);
        } else {
            labelImage.setVisibility(View.GONE);
        }

        labelDesText.setText(expertBaseInfo.getExpertDes());
        streakText.getPaint().setFakeBoldText(true);
        // Recomputed from the server on every load, so the server's value replaces any follow
        // state set here when the screen resumes. Only "1" counts as followed.
        isFollowing = "1".equals(expertBaseInfo.getFocusStatus());
        attentionText.setText(isFollowing ? "已关注" : "+关注");
        if (!TextUtils.isEmpty(expertBaseInfo.getExpertsIntroduction())) {
            introText.setText("简介:" + expertBaseInfo.getExpertsIntroduction());
        } else {
            introText.setVisibility(View.GONE);
        }
        // Kept for the avatar click. The same URL drives the on-screen image and, further down,
        // the share bitmap.
        headPortraitUrl = expertBaseInfo.getHeadPortrait();
        GlideImageLoader.loadImage(this, expertBaseInfo.getHeadPortrait(), headImageView, R.drawable.user_img_bg, -1);

        // The share texts use the nickname. The link carries lotteryCode as it stands at bind
        // time. Tab selection runs after this method, so that is the intent's code on the first
        // load and the last checked tab afterwards.
        shareTitle = "示例应用 - 专家" + expertBaseInfo.getExpertsNickName() + "推荐页";
        wechatTitle = "专家详情|" + expertBaseInfo.getExpertsNickName();
        shareDescription = expertBaseInfo.getExpertsIntroduction();
        shareUrl = "http://share.example/module/expert/expertDetails.jsp?lotteryClassCode=" + lotteryCode
                + "&expertName=" + expertBaseInfo.getExpertsName();

        // Without a head URL no load starts, and shareBitmap keeps its previous value.
        if (!TextUtils.isEmpty(expertBaseInfo.getHeadPortrait())) {
            loadHeadBitmap(expertBaseInfo.getHeadPortrait());
        }
    }

    /**
     * Binds the checked tab. It sets lotteryCode, shows the streak count, sets the header labels,
     * refills that tab's plan and record lists from figureData and attaches new adapters. All four
     * branches follow the same steps and differ only in data getters, code and label method.
     * Clearing the group also calls this method with an id of -1. That id matches no branch, so
     * only the tab text sizes are recomputed.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tab changes before the first successful load are ignored; selectLotteryTab runs again
        // after data arrives.
        if (figureData == null || figureData.getResult() == null) {
            return;
        }
        if (checkedId == R.id.rb_act_figure_detail_double) {

            // Set before the adapters are built. The adapters, however, take their code from
            // readSelectedCode, which reads the radio state rather than this field.
            lotteryCode = "001";
            if (figureData != null) {
                showStreakCount(figureData.getResult().getKeep_red_shuangSeQiu());
            }
            scrollView.smoothScrollTo(0, 5);
            setDoubleLabels();
            doubleColorPlans.clear();
            // Copies into the list the adapters share, so the new adapter below sees the fresh
            // rows.
            doubleColorPlans.addAll(figureData.getResult().getNewPlanList_shuangSeQiu());

            // A new adapter is built on every tab change because the code it shows is fixed at
            // construction. readSelectedCode now returns "001" because this tab is checked.
            doubleColorAdapter = new RecommendPlanAdapter(FigureDetailActivity.this, readSelectedCode(), doubleColorPlans, bigLottoPlans, threeDPlans, pailie3Plans);
            newRecommendList.setAdapter(doubleColorAdapter);
            // The statuses are set after setAdapter, and notifyDataSetChanged then redraws the
            // rows so setPriceText uses them.
            doubleColorAdapter.setSubscribeStatus(subscribeStatus);
            doubleColorAdapter.setVipStatus(vipStatus);
            doubleColorAdapter.notifyDataSetChanged();

            // The empty notice depends only on the current plans; the record list below is handled
            // on its own.
            if (doubleColorPlans.size() > 0) {
                hideEmptyView();
            } else {
                showEmptyView();
            }

            doubleLeastPlans.clear();
            doubleLeastPlans.addAll(figureData.getResult().getLeastTenPlanList_shuangSeQiu());
            // With no records the whole list is hidden, header included. The previous record
            // adapter stays attached but out of sight.
            if (doubleLeastPlans.size() > 0) {
                leastTenList.setVisibility(View.VISIBLE);
                doubleLeastAdapter = new LeastTenAdapter(FigureDetailActivity.this,
                        readSelectedCode(), doubleLeastPlans, bigLeastPlans, threeDLeastPlans, pailie3LeastPlans);
                leastTenList.setAdapter(doubleLeastAdapter);
                doubleLeastAdapter.notifyDataSetChanged();
            } else {
                leastTenList.setVisibility(View.GONE);
            }

        } else if (checkedId == R.id.rb_act_figure_detail_big) {

            // The "113" branch runs the same steps with the big-lottery data and header labels.
            lotteryCode = "113";

            if (figureData != null) {
                showStreakCount(figureData.getResult().getKeep_red_daLeTou());
            }
            scrollView.smoothScrollTo(0, 5);
            setBigLottoLabels();

            bigLottoPlans.clear();
            bigLottoPlans.addAll(figureData.getResult().getNewPlanList_daLeTou());
            bigLottoAdapter = new RecommendPlanAdapter(FigureDetailActivity.this, readSelectedCode(), doubleColorPlans, bigLottoPlans, threeDPlans, pailie3Plans);
            newRecommendList.setAdapter(bigLottoAdapter);
            bigLottoAdapter.setSubscribeStatus(subscribeStatus);
            bigLottoAdapter.setVipStatus(vipStatus);
            bigLottoAdapter.notifyDataSetChanged();
            if (bigLottoPlans.size() > 0) {
                hideEmptyView();
            } else {
                showEmptyView();
            }

            bigLeastPlans.clear();
            bigLeastPlans.addAll(figureData.getResult().getLeastTenPlanList_daLeTou());
            if (bigLeastPlans.size() > 0) {
                leastTenList.setVisibility(View.VISIBLE);
                bigLeastAdapter = new LeastTenAdapter(FigureDetailActivity.this, readSelectedCode(), doubleLeastPlans, bigLeastPlans, threeDLeastPlans, pailie3LeastPlans);
                leastTenList.setAdapter(bigLeastAdapter);
                bigLeastAdapter.notifyDataSetChanged();
            } else {
                leastTenList.setVisibility(View.GONE);
            }

        } else if (checkedId == R.id.rb_act_figure_detail_3d) {

            // The "002" branch. Its header uses the twelve-column layout from setThreeDLabels.
            lotteryCode = "002";

            if (figureData != null) {
                showStreakCount(figureData.getResult().getKeep_red_3D());
            }
            scrollView.smoothScrollTo(0, 5);
            setThreeDLabels();

            threeDPlans.clear();
            threeDPlans.addAll(figureData.getResult().getNewPlanList_3D());
            threeDAdapter = new RecommendPlanAdapter(FigureDetailActivity.this, readSelectedCode(), doubleColorPlans, bigLottoPlans, threeDPlans, pailie3Plans);
            newRecommendList.setAdapter(threeDAdapter);
            threeDAdapter.setSubscribeStatus(subscribeStatus);
            threeDAdapter.setVipStatus(vipStatus);
            threeDAdapter.notifyDataSetChanged();
            if (threeDPlans.size() > 0) {
                hideEmptyView();
            } else {
                showEmptyView();
            }

            threeDLeastPlans.clear();
            threeDLeastPlans.addAll(figureData.getResult().getLeastTenPlanList_3D());
            if (threeDLeastPlans.size() > 0) {
                leastTenList.setVisibility(View.VISIBLE);
                threeDLeastAdapter = new LeastTenAdapter(FigureDetailActivity.this, readSelectedCode(), doubleLeastPlans, bigLeastPlans, threeDLeastPlans, pailie3LeastPlans);
                leastTenList.setAdapter(threeDLeastAdapter);
                threeDLeastAdapter.notifyDataSetChanged();
            } else {
                leastTenList.setVisibility(View.GONE);
            }

        } else if (checkedId == R.id.rb_act_figure_detail_three) {

            // The "108" branch reuses setThreeDLabels because its record fields line up with the
            // "002" ones.
            lotteryCode = "108";

            if (figureData != null) {
                showStreakCount(figureData.getResult().getKeep_red_PaiLie3());
            }
            scrollView.smoothScrollTo(0, 5);
            setThreeDLabels();

            pailie3Plans.clear();
            pailie3Plans.addAll(figureData.getResult().getNewPlanList_PaiLie3());
            pailie3Adapter = new RecommendPlanAdapter(FigureDetailActivity.this, readSelectedCode(), doubleColorPlans, bigLottoPlans, threeDPlans, pailie3Plans);
            newRecommendList.setAdapter(pailie3Adapter);
            pailie3Adapter.setSubscribeStatus(subscribeStatus);
            pailie3Adapter.setVipStatus(vipStatus);
            pailie3Adapter.notifyDataSetChanged();
            if (pailie3Plans.size() > 0) {
                hideEmptyView();
            } else {
                showEmptyView();
            }

            pailie3LeastPlans.clear();
            pailie3LeastPlans.addAll(figureData.getResult().getLeastTenPlanList_PaiLie3());
            if (pailie3LeastPlans.size() > 0) {
                leastTenList.setVisibility(View.VISIBLE);
                pailie3LeastAdapter = new LeastTenAdapter(FigureDetailActivity.this, readSelectedCode(), doubleLeastPlans, bigLeastPlans, threeDLeastPlans, pailie3LeastPlans);
                leastTenList.setAdapter(pailie3LeastAdapter);
                pailie3LeastAdapter.notifyDataSetChanged();
            } else {
                leastTenList.setVisibility(View.GONE);
            }
        }
        // Runs for every callback, including the -1 one from clearCheck, where it leaves the sizes
        // unchanged.
        updateTabTextSize();
    }

    /**
     * The order of calls matters. The layout must be set before initViews looks up views.
     * initViews must find the lists and the scroll view before setupList uses them.
     * setupClickListeners needs attentionText from initViews.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_figure_detail_fragment_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        toolbar.setNavigationIcon(R.drawable.icon_title_return);
        initViews();
        setupList();
        setupClickListeners();
    }


    /**
     * Adds the share item to the toolbar menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.expert_share, menu);
        return true;
    }

    /**
     * The share item logs an analytics event, then shows the share popup for a logged-in user or
     * sends anyone else to login. Every item, the share item included, is then passed to the base
     * class, and the base class's return value is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.menu_ball_share) {
            MobclickAgent.onEvent(this, "event_expertdetail_share");
            if (isLoggedIn()) {
                if (shareDialog != null) {
                    shareDialog.show(shareView);
                }
            } else {
                AppUtils.startLogin(this);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Every return to this screen reloads the profile and rebinds the follow label, banner and
     * lists. That includes a return from login or from the subscription screen, both of which this
     * activity starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadFigure(expertName, defaultCode);
        scrollView.smoothScrollTo(0, 5);
    }


    /**
     * Lists the current plans of one lottery. The code passed to the constructor picks which of
     * the four lists is shown. The lists belong to the activity, so the activity refills them and
     * calls notifyDataSetChanged instead of passing new data in. Any code other than the four
     * gives no rows.
     */
    static class RecommendPlanAdapter extends BaseAdapter {

        /**
         * These initial empty lists are replaced by the constructor's arguments.
         */
        private List<DetailForFigure.ResultEntity.NewPlanListShuangSeQiuEntity> doubleColorList = new ArrayList<>();
        private List<DetailForFigure.ResultEntity.NewPlanListDaLeTouEntity> bigLottoList = new ArrayList<>();
        private List<DetailForFigure.ResultEntity.NewPlanList3DEntity> threeDList = new ArrayList<>();
        private List<DetailForFigure.ResultEntity.NewPlanListPaiLie3Entity> pailie3List = new ArrayList<>();

        /**
         * Set by the activity after construction. Until then they are null, and setPriceText
         * treats null like any code it does not recognise.
         */
        private String subscribeStatus, vipStatus;
        private Context context;
        private String lotteryCode = "001";

        /**
         * Stores the lists by reference; the activity keeps clearing and adding to them
         * afterwards.
         */
        public RecommendPlanAdapter(Context context, String lotteryCode, List<DetailForFigure.ResultEntity.NewPlanListShuangSeQiuEntity> doubleColorList,
                                    List<DetailForFigure.ResultEntity.NewPlanListDaLeTouEntity> bigLottoList,
                                    List<DetailForFigure.ResultEntity.NewPlanList3DEntity> threeDList,
                                    List<DetailForFigure.ResultEntity.NewPlanListPaiLie3Entity> pailie3List) {
            this.context = context;
            this.lotteryCode = lotteryCode;
            this.doubleColorList = doubleColorList;
            this.bigLottoList = bigLottoList;
            this.threeDList = threeDList;
            this.pailie3List = pailie3List;
        }

        /**
         * Opens the plan detail screen for the given order id and lottery code.
         */
        private void placeOrder(Context context, String orderId, String lotteryCode) {
            AppUtils.startSchemeDetail(context, orderId, lotteryCode);
        }

        /**
         * Picks the row's price text in this order. An empty price, or one that parses to 0.0,
         * shows "免费" with no struck price. Subscription code "2" or "3" shows "查看" with the price
         * struck through. A bought plan (buy status "1") shows "查看". A member (vip "1") sees the
         * member price next to the struck normal price. Anyone else sees the normal price.
         * Example: price "18", subscription "1", buy "0", vip "1" and member price "12" show "12"
         * with the unit next to a struck "18" with the unit.
         */
        private void setPriceText(TextView memoText, TextView priceText, String discountPrice, String buyStatus, String vipPricc) {
            if (TextUtils.isEmpty(discountPrice) || 0.0 == AppUtils.parseDoubleSafe(discountPrice)) {
                memoText.setText("免费");
                priceText.setVisibility(View.GONE);
            } else if ("2".equals(subscribeStatus) || "3".equals(subscribeStatus)) {
                memoText.setText("查看");
                priceText.setText(discountPrice + context.getResources().getString(R.string.str_unit));
                // setFlags replaces all paint flags with strike-through and anti-aliasing.
                priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                priceText.setVisibility(View.VISIBLE);
            } else {
                if ("1".equals(buyStatus)) {
                    memoText.setText("查看");
                    priceText.setVisibility(View.GONE);
                } else {
                    if ("1".equals(vipStatus)) {
                        memoText.setText(vipPricc + context.getResources().getString(R.string.str_unit));
                        priceText.setText(discountPrice + context.getResources().getString(R.string.str_unit));
                        priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                        priceText.setVisibility(View.VISIBLE);
                    } else {
                        memoText.setText(discountPrice + context.getResources().getString(R.string.str_unit));
                        priceText.setVisibility(View.GONE);
                    }
                }
            }
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }

        public void setSubscribeStatus(String status) {
            this.subscribeStatus = status;
        }

        /**
         * The count comes from the list matching the code. An unknown code gives 0 rows, so
         * getItem and getView are never asked for a row.
         */
        @Override
        public int getCount() {
            int size = 0;
            if (lotteryCode.equals("001")) {
                size = doubleColorList.size();
            } else if (lotteryCode.equals("113")) {
                size = bigLottoList.size();
            } else if (lotteryCode.equals("002")) {
                size = threeDList.size();
            } else if (lotteryCode.equals("108")) {
                size = pailie3List.size();
            }
            return size;
        }

        @Override
        public Object getItem(int position) {
            Object object;
            if (lotteryCode.equals("001")) {
                object = doubleColorList.get(position);
            } else if (lotteryCode.equals("113")) {
                object = bigLottoList.get(position);
            } else if (lotteryCode.equals("002")) {
                object = threeDList.get(position);
            } else {
                // Any code other than the first three falls to the "108" list. With an unknown
                // code the count is 0, so this branch is not reached.
                object = pailie3List.get(position);
            }
            return object;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through the holder stored as the view's tag and fills them from the
         * list the code selects. The click listener is set on every bind, so a recycled row opens
         * the order of the item it now shows.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RecommendViewHolder holder = null;
            if (convertView == null) {
                holder = new RecommendViewHolder();
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_detail_figure_newrecomment, null);
                holder.titleText = (TextView) convertView.findViewById(R.id.tv_figure_gamename);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_figure_game_time);
                holder.endTimeText = (TextView) convertView.findViewById(R.id.endTimeView);
                holder.recommendText = (TextView) convertView.findViewById(R.id.recommendView);
                holder.memoText = (TextView) convertView.findViewById(R.id.memonyView);
                holder.priceText = (TextView) convertView.findViewById(R.id.fraud_price_tv);
                holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                convertView.setTag(holder);
            } else {
                holder = (RecommendViewHolder) convertView.getTag();
            }
            // Each case sets the lottery name, the issue followed by "期", the closing time, the
            // title and the price text. It then links the row to the plan's order id and the same
            // code.
            switch (lotteryCode) {
                case "001":
                    holder.titleText.setText("双色球");
                    holder.timeText.setText(doubleColorList.get(position).getErIssue() + "期");
                    holder.endTimeText.setText(doubleColorList.get(position).getCloseTime());
                    holder.recommendText.setText(doubleColorList.get(position).getRecommendTitle());
                    setPriceText(holder.memoText, holder.priceText, doubleColorList.get(position).getDiscountPrice(), doubleColorList.get(position).getBuy_status(), doubleColorList.get(position).getVip_pric());
                    holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            placeOrder(v.getContext(), doubleColorList.get(position).getErAgintOrderId(), "001");
                        }
                    });
                    break;
                case "113":
                    holder.titleText.setText("大乐透");
                    holder.timeText.setText(bigLottoList.get(position).getErIssue() + "期");
                    holder.endTimeText.setText(bigLottoList.get(position).getCloseTime());
                    holder.recommendText.setText(bigLottoList.get(position).getRecommendTitle());

                    setPriceText(holder.memoText, holder.priceText, bigLottoList.get(position).getDiscountPrice(), bigLottoList.get(position).getBuy_status(), bigLottoList.get(position).getVip_pric());
                    holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            placeOrder(v.getContext(), bigLottoList.get(position).getErAgintOrderId(), "113");
                        }
                    });
                    break;
                case "002":
                    holder.titleText.setText("福彩3D");
                    holder.timeText.setText(threeDList.get(position).getErIssue() + "期");
                    holder.endTimeText.setText(threeDList.get(position).getCloseTime());
                    holder.recommendText.setText(threeDList.get(position).getRecommendTitle());

                    setPriceText(holder.memoText, holder.priceText, threeDList.get(position).getDiscountPrice(), threeDList.get(position).getBuy_status(), threeDList.get(position).getVip_pric());
                    holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            placeOrder(v.getContext(), threeDList.get(position).getErAgintOrderId(), "002");
                        }
                    });

                    break;

                case "108":
                    holder.titleText.setText("排列三");
                    holder.timeText.setText(pailie3List.get(position).getErIssue() + "期");
                    holder.endTimeText.setText(pailie3List.get(position).getCloseTime());
                    holder.recommendText.setText(pailie3List.get(position).getRecommendTitle());

                    setPriceText(holder.memoText, holder.priceText, pailie3List.get(position).getDiscountPrice(), pailie3List.get(position).getBuy_status(), pailie3List.get(position).getVip_pric());
                    holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            placeOrder(v.getContext(), pailie3List.get(position).getErAgintOrderId(), "108");
                        }
                    });
                    break;
            }

            return convertView;
        }


        /**
         * The cached cell views of one row, stored as the row view's tag.
         */
        static class RecommendViewHolder {
            private TextView titleText, timeText, endTimeText, recommendText, memoText, priceText;
            private RelativeLayout rowLayout;
        }

    }



    /**
     * Lists one lottery's recent record rows in the same column layout as the header, chosen by
     * the code given at construction. Most cells follow a count rule: "0" shows a black "X", and
     * any other value shows "√" followed by the value in red. Flag cells show a red "√" only for
     * "Y". Cells read behind an isEmpty check show a black "X" when the value is empty.
     */
    static class LeastTenAdapter extends BaseAdapter {

        private Context context;
        private List<DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu> doubleColorList;
        private List<DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity> bigLottoList;
        private List<DetailForFigure.ResultEntity.LeastTenPlanList_3D> threeDList;
        private List<DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity> pailie3List;
        private String lotteryCode;

        /**
         * Keeps references to the activity's record lists; only the list for the given code is
         * read.
         */
        public LeastTenAdapter(Context context, String lotteryCode, List<DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu> doubleColorList,
                               List<DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity> bigLottoList,
                               List<DetailForFigure.ResultEntity.LeastTenPlanList_3D> threeDList,
                               List<DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity> pailie3List) {
            this.context = context;
            this.lotteryCode = lotteryCode;
            this.doubleColorList = doubleColorList;
            this.bigLottoList = bigLottoList;
            this.threeDList = threeDList;
            this.pailie3List = pailie3List;
        }

        /**
         * Uses the same code-to-list mapping as RecommendPlanAdapter; an unknown code gives 0
         * rows.
         */
        @Override
        public int getCount() {
            int size = 0;
            if (lotteryCode.equals("001")) {
                size = doubleColorList.size();
            } else if (lotteryCode.equals("113")) {
                size = bigLottoList.size();
            } else if (lotteryCode.equals("002")) {
                size = threeDList.size();
            } else if (lotteryCode.equals("108")) {
                size = pailie3List.size();
            }
            return size;
        }

        @Override
        public Object getItem(int position) {
            Object object;
            if (lotteryCode.equals("001")) {
                object = doubleColorList.get(position);
            } else if (lotteryCode.equals("113")) {
                object = bigLottoList.get(position);
            } else if (lotteryCode.equals("002")) {
                object = threeDList.get(position);
            } else {
                object = pailie3List.get(position);
            }
            return object;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fills one record row: the issue, twelve or thirteen result cells depending on the
         * lottery, an issue click that opens that plan, and white cell backgrounds.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LeastTenViewHolder holder = null;
            if (convertView == null) {
                holder = new LeastTenViewHolder();
                // The same layout as the header from createHeaderView, so row cells and header
                // cells line up.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_figure_detail, null);
                holder.issueText = (TextView) convertView.findViewById(R.id.text0);
                holder.ball1Text = (TextView) convertView.findViewById(R.id.text1);
                holder.ball2Text = (TextView) convertView.findViewById(R.id.text2);
                holder.ball3Text = (TextView) convertView.findViewById(R.id.text3);
                holder.ball4Text = (TextView) convertView.findViewById(R.id.text4);
                holder.ball5Text = (TextView) convertView.findViewById(R.id.text5);
                holder.ball6Text = (TextView) convertView.findViewById(R.id.text6);
                holder.ball7Text = (TextView) convertView.findViewById(R.id.tex7);
                holder.ball8Text = (TextView) convertView.findViewById(R.id.tex8);
                holder.ball9Text = (TextView) convertView.findViewById(R.id.tex9);
                holder.ball10Text = (TextView) convertView
                        .findViewById(R.id.tex10);
                holder.ball11Text = (TextView) convertView
                        .findViewById(R.id.tex11);
                holder.ball12Text = (TextView) convertView
                        .findViewById(R.id.tex12);
                holder.ball13Text = (TextView) convertView
                        .findViewById(R.id.tex13);
                convertView.setTag(holder);
            } else {
                holder = (LeastTenViewHolder) convertView.getTag();
            }
            if (lotteryCode.equals("001")) {
                DetailForFigure.ResultEntity.LeastTenPlanList_shuangSeQiu detailForFigureShuangSeQiuEntity
                        = doubleColorList.get(position);
                holder.issueText.setText(detailForFigureShuangSeQiuEntity.getErIssue());
                // An example of the count rule: "5" shows "√5" in red, and "0" shows "X" in black.
                holder.ball1Text.setText(detailForFigureShuangSeQiuEntity.getHONG_QIU_20_MA()
                        .equals("0") ? "X" : "√" + detailForFigureShuangSeQiuEntity.getHONG_QIU_20_MA());
                holder.ball1Text.setTextColor(detailForFigureShuangSeQiuEntity.getHONG_QIU_20_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball2Text.setText(detailForFigureShuangSeQiuEntity.getHONG_QIU_12_MA()
                        .equals("0") ? "X" : "√" + detailForFigureShuangSeQiuEntity.getHONG_QIU_12_MA());
                holder.ball2Text.setTextColor(detailForFigureShuangSeQiuEntity.getHONG_QIU_12_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball3Text.setText(detailForFigureShuangSeQiuEntity.getHONG_QIU_3_DAN()
                        .equals("0") ? "X" : "√" + detailForFigureShuangSeQiuEntity.getHONG_QIU_3_DAN());
                holder.ball3Text.setTextColor(detailForFigureShuangSeQiuEntity.getHONG_QIU_3_DAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                // A null or empty value for this field shows a black "X" instead of being
                // compared.
                if (!TextUtils.isEmpty(detailForFigureShuangSeQiuEntity.getHONG_QIU_DU_DAN())) {
                    holder.ball4Text.setText(detailForFigureShuangSeQiuEntity.getHONG_QIU_DU_DAN()
                            .equals("0") ? "X" : "√" + detailForFigureShuangSeQiuEntity.getHONG_QIU_DU_DAN());
                    holder.ball4Text.setTextColor(detailForFigureShuangSeQiuEntity.getHONG_QIU_DU_DAN()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball4Text.setText("X");
                    holder.ball4Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball5Text.setText(detailForFigureShuangSeQiuEntity.getHONG_QIU_SHA_6_MA()
                        .equals("0") ? "X" : "√" + detailForFigureShuangSeQiuEntity.getHONG_QIU_SHA_6_MA());
                holder.ball5Text.setTextColor(detailForFigureShuangSeQiuEntity.getHONG_QIU_SHA_6_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                if (!TextUtils.isEmpty(detailForFigureShuangSeQiuEntity.getLONG_TOU())) {
                    holder.ball6Text.setText(detailForFigureShuangSeQiuEntity.getLONG_TOU()
                            .equals("0") ? "X" : "√" + detailForFigureShuangSeQiuEntity.getLONG_TOU());
                    holder.ball6Text.setTextColor(detailForFigureShuangSeQiuEntity.getLONG_TOU()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball6Text.setText("X");
                    holder.ball6Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                if (!TextUtils.isEmpty(detailForFigureShuangSeQiuEntity.getFENG_WEI())) {
                    holder.ball7Text.setText(detailForFigureShuangSeQiuEntity.getFENG_WEI()
                            .equals("0") ? "X" : "√" + detailForFigureShuangSeQiuEntity.getFENG_WEI());
                    holder.ball7Text.setTextColor(detailForFigureShuangSeQiuEntity.getFENG_WEI()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball7Text.setText("X");
                    holder.ball7Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                if (!TextUtils.isEmpty(detailForFigureShuangSeQiuEntity.getLAN_QIU_3_MA())) {
                    holder.ball8Text.setText(detailForFigureShuangSeQiuEntity.getLAN_QIU_3_MA()
                            .equals("0") ? "X" : "√" + detailForFigureShuangSeQiuEntity.getLAN_QIU_3_MA());
                    holder.ball8Text.setTextColor(detailForFigureShuangSeQiuEntity.getLAN_QIU_3_MA()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball8Text.setText("X");
                    holder.ball8Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball9Text.setText(detailForFigureShuangSeQiuEntity.getLAN_QIU_SHA_3_MA()
                        .equals("0") ? "X" : "√" + detailForFigureShuangSeQiuEntity.getLAN_QIU_SHA_3_MA());
                holder.ball9Text.setTextColor(detailForFigureShuangSeQiuEntity.getLAN_QIU_SHA_3_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                // The last four "001" cells are flags: "Y" gives a red "√", and any other value
                // gives a black "X".
                holder.ball10Text
                        .setText(detailForFigureShuangSeQiuEntity.getFU_SHI_12_3()
                                .equals("Y") ? "√" : "X");
                holder.ball10Text
                        .setTextColor(detailForFigureShuangSeQiuEntity.getFU_SHI_12_3()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball11Text
                        .setText(detailForFigureShuangSeQiuEntity.getFU_SHI_9_2()
                                .equals("Y") ? "√" : "X");
                holder.ball11Text
                        .setTextColor(detailForFigureShuangSeQiuEntity.getFU_SHI_9_2()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball12Text
                        .setText(detailForFigureShuangSeQiuEntity.getFU_SHI_8_2()
                                .equals("Y") ? "√" : "X");
                holder.ball12Text
                        .setTextColor(detailForFigureShuangSeQiuEntity.getFU_SHI_8_2()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball13Text
                        .setText(detailForFigureShuangSeQiuEntity.getFU_SHI_7_2()
                                .equals("Y") ? "√" : "X");
                holder.ball13Text
                        .setTextColor(detailForFigureShuangSeQiuEntity.getFU_SHI_7_2()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                // Set on every bind because the twelve-column branches hide this cell, so no row
                // depends on the cell's earlier state.
                holder.ball13Text.setVisibility(View.VISIBLE);
            } else if (lotteryCode.equals("113")) {
                // The "113" rows follow the same thirteen-column pattern as "001" and end in four
                // flag cells. Here the fourth, sixth, seventh and ninth cells are guarded against
                // empty values.
                DetailForFigure.ResultEntity.LeastTenPlanListDaLeTouEntity detailForFigureDaLeTouEntity
                        = bigLottoList.get(position);
                holder.issueText.setText(detailForFigureDaLeTouEntity.getErIssue());
                holder.ball1Text.setText(detailForFigureDaLeTouEntity.getQIAN_QU_20_MA()
                        .equals("0") ? "X" : "√" + detailForFigureDaLeTouEntity.getQIAN_QU_20_MA());
                holder.ball1Text.setTextColor(detailForFigureDaLeTouEntity.getQIAN_QU_20_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball2Text.setText(detailForFigureDaLeTouEntity.getQIAN_QU_10_MA()
                        .equals("0") ? "X" : "√" + detailForFigureDaLeTouEntity.getQIAN_QU_10_MA());
                holder.ball2Text.setTextColor(detailForFigureDaLeTouEntity.getQIAN_QU_10_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball3Text.setText(detailForFigureDaLeTouEntity.getQIAN_QU_3_DAN()
                        .equals("0") ? "X" : "√" + detailForFigureDaLeTouEntity.getQIAN_QU_3_DAN());
                holder.ball3Text.setTextColor(detailForFigureDaLeTouEntity.getQIAN_QU_3_DAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                if (!TextUtils.isEmpty(detailForFigureDaLeTouEntity.getQIAN_QU_DU_DAN())) {
                    holder.ball4Text.setText(detailForFigureDaLeTouEntity.getQIAN_QU_DU_DAN()
                            .equals("0") ? "X" : "√" + detailForFigureDaLeTouEntity.getQIAN_QU_DU_DAN());
                    holder.ball4Text.setTextColor(detailForFigureDaLeTouEntity.getQIAN_QU_DU_DAN()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball4Text.setText("X");
                    holder.ball4Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball5Text.setText(detailForFigureDaLeTouEntity.getQIAN_QU_SHA_6_MA()
                        .equals("0") ? "X" : "√" + detailForFigureDaLeTouEntity.getQIAN_QU_SHA_6_MA());
                holder.ball5Text.setTextColor(detailForFigureDaLeTouEntity.getQIAN_QU_SHA_6_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                if (!TextUtils.isEmpty(detailForFigureDaLeTouEntity.getLONG_TOU())) {
                    holder.ball6Text.setText(detailForFigureDaLeTouEntity.getLONG_TOU()
                            .equals("0") ? "X" : "√" + detailForFigureDaLeTouEntity.getLONG_TOU());
                    holder.ball6Text.setTextColor(detailForFigureDaLeTouEntity.getLONG_TOU()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball6Text.setText("X");
                    holder.ball6Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                if (!TextUtils.isEmpty(detailForFigureDaLeTouEntity.getFENG_WEI())) {
                    holder.ball7Text.setText(detailForFigureDaLeTouEntity.getFENG_WEI()
                            .equals("0") ? "X" : "√" + detailForFigureDaLeTouEntity.getFENG_WEI());
                    holder.ball7Text.setTextColor(detailForFigureDaLeTouEntity.getFENG_WEI()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));

                } else {
                    holder.ball7Text.setText("X");
                    holder.ball7Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball8Text.setText(detailForFigureDaLeTouEntity.getHOU_QU_3_MA()
                        .equals("0") ? "X" : "√" + detailForFigureDaLeTouEntity.getHOU_QU_3_MA());
                holder.ball8Text.setTextColor(detailForFigureDaLeTouEntity.getHOU_QU_3_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));

                if (!TextUtils.isEmpty(detailForFigureDaLeTouEntity.getHOU_QU_SHA_6_MA())) {
                    holder.ball9Text.setText(detailForFigureDaLeTouEntity.getHOU_QU_SHA_6_MA()
                            .equals("0") ? "X" : "√" + detailForFigureDaLeTouEntity.getHOU_QU_SHA_6_MA());
                    holder.ball9Text.setTextColor(detailForFigureDaLeTouEntity.getHOU_QU_SHA_6_MA()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball9Text.setText("X");
                    holder.ball9Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball10Text
                        .setText(detailForFigureDaLeTouEntity.getFU_SHI_10_3()
                                .equals("Y") ? "√" : "X");
                holder.ball10Text
                        .setTextColor(detailForFigureDaLeTouEntity.getFU_SHI_10_3()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball11Text
                        .setText(detailForFigureDaLeTouEntity.getFU_SHI_9_2()
                                .equals("Y") ? "√" : "X");
                holder.ball11Text
                        .setTextColor(detailForFigureDaLeTouEntity.getFU_SHI_9_2()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball12Text
                        .setText(detailForFigureDaLeTouEntity.getFU_SHI_8_2()
                                .equals("Y") ? "√" : "X");
                holder.ball12Text
                        .setTextColor(detailForFigureDaLeTouEntity.getFU_SHI_8_2()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball13Text
                        .setText(detailForFigureDaLeTouEntity.getFU_SHI_7_2()
                                .equals("Y") ? "√" : "X");
                holder.ball13Text
                        .setTextColor(detailForFigureDaLeTouEntity.getFU_SHI_7_2()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball13Text.setVisibility(View.VISIBLE);
            } else if (lotteryCode.equals("002")) {
                // Twelve cells for "002". Cells 1 to 10 use the count rule, and cells 11 and 12
                // use the "Y" flag rule. The fifth, seventh and ninth cells are guarded against
                // empty values.
                DetailForFigure.ResultEntity.LeastTenPlanList_3D detailForFigure3DEntity = threeDList.get(position);
                holder.issueText.setText(detailForFigure3DEntity.getErIssue());
                holder.ball1Text.setText(detailForFigure3DEntity.getDU_DAN()
                        .equals("0") ? "X" : "√" + detailForFigure3DEntity.getDU_DAN());
                holder.ball1Text.setTextColor(detailForFigure3DEntity.getDU_DAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball2Text.setText(detailForFigure3DEntity.getSHUANG_DAN()
                        .equals("0") ? "X" : "√" + detailForFigure3DEntity.getSHUANG_DAN());
                holder.ball2Text.setTextColor(detailForFigure3DEntity.getSHUANG_DAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball3Text.setText(detailForFigure3DEntity.getSAN_DAN()
                        .equals("0") ? "X" : "√" + detailForFigure3DEntity.getSAN_DAN());
                holder.ball3Text.setTextColor(detailForFigure3DEntity.getSAN_DAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball4Text.setText(detailForFigure3DEntity.getSHA_1_MA()
                        .equals("0") ? "X" : "√" + detailForFigure3DEntity.getSHA_1_MA());
                holder.ball4Text.setTextColor(detailForFigure3DEntity.getSHA_1_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));

                if (!TextUtils.isEmpty(detailForFigure3DEntity.getWU_MA_ZU_XUAN())) {
                    holder.ball5Text.setText(detailForFigure3DEntity.getWU_MA_ZU_XUAN()
                            .equals("0") ? "X" : "√" + detailForFigure3DEntity.getWU_MA_ZU_XUAN());
                    holder.ball5Text.setTextColor(detailForFigure3DEntity.getWU_MA_ZU_XUAN()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball5Text.setText("X");
                    holder.ball5Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball6Text.setText(detailForFigure3DEntity.getLIU_MA_ZU_XUAN()
                        .equals("0") ? "X" : "√" + detailForFigure3DEntity.getLIU_MA_ZU_XUAN());
                holder.ball6Text.setTextColor(detailForFigure3DEntity.getLIU_MA_ZU_XUAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));

                if (!TextUtils.isEmpty(detailForFigure3DEntity.getBAO_XING())) {
                    holder.ball7Text.setText(detailForFigure3DEntity.getBAO_XING()
                            .equals("0") ? "X" : "√" + detailForFigure3DEntity.getBAO_XING());
                    holder.ball7Text.setTextColor(detailForFigure3DEntity.getBAO_XING()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball7Text.setText("X");
                    holder.ball7Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball8Text.setText(detailForFigure3DEntity.getWU_MA_DING_WEI()
                        .equals("0") ? "X" : "√" + detailForFigure3DEntity.getWU_MA_DING_WEI());
                holder.ball8Text.setTextColor(detailForFigure3DEntity.getWU_MA_DING_WEI()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));

                if (!TextUtils.isEmpty(detailForFigure3DEntity.getHE_ZHI())) {
                    holder.ball9Text.setText(detailForFigure3DEntity.getHE_ZHI()
                            .equals("0") ? "X" : "√" + detailForFigure3DEntity.getHE_ZHI());
                    holder.ball9Text.setTextColor(detailForFigure3DEntity.getHE_ZHI()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball9Text.setText("X");
                    holder.ball9Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball10Text
                        .setText(detailForFigure3DEntity.getSAN_KUA_DU()
                                .equals("0") ? "X" : "√" + detailForFigure3DEntity.getSAN_KUA_DU());
                holder.ball10Text
                        .setTextColor(detailForFigure3DEntity.getSAN_KUA_DU()
                                .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball11Text
                        .setText(detailForFigure3DEntity.getZU_XUAN_TJ()
                                .equals("Y") ? "√" : "X");
                holder.ball11Text
                        .setTextColor(detailForFigure3DEntity.getZU_XUAN_TJ()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball12Text
                        .setText(detailForFigure3DEntity.getZHI_XUAN_TJ()
                                .equals("Y") ? "√" : "X");
                holder.ball12Text
                        .setTextColor(detailForFigure3DEntity.getZHI_XUAN_TJ()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                // Hidden to match column13, which setThreeDLabels hides in the header.
                holder.ball13Text.setVisibility(View.GONE);
            } else {
                // Every other code lands here and is read as "108". An unknown code gives a count
                // of 0, so only "108" rows reach this branch. Only the seventh and ninth cells are
                // guarded here.
                DetailForFigure.ResultEntity.LeastTenPlanListPaiLie3Entity detailForFigurePaiLie3Entity = pailie3List.get(position);
                holder.issueText.setText(detailForFigurePaiLie3Entity.getErIssue());
                holder.ball1Text.setText(detailForFigurePaiLie3Entity.getDU_DAN()
                        .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getDU_DAN());
                holder.ball1Text.setTextColor(detailForFigurePaiLie3Entity.getDU_DAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball2Text.setText(detailForFigurePaiLie3Entity.getSHUANG_DAN()
                        .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getSHUANG_DAN());
                holder.ball2Text.setTextColor(detailForFigurePaiLie3Entity.getSHUANG_DAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball3Text.setText(detailForFigurePaiLie3Entity.getSAN_DAN()
                        .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getSAN_DAN());
                holder.ball3Text.setTextColor(detailForFigurePaiLie3Entity.getSAN_DAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball4Text.setText(detailForFigurePaiLie3Entity.getSHA_1_MA()
                        .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getSHA_1_MA());
                holder.ball4Text.setTextColor(detailForFigurePaiLie3Entity.getSHA_1_MA()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));

                holder.ball5Text.setText(detailForFigurePaiLie3Entity.getWU_MA_ZU_XUAN()
                        .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getWU_MA_ZU_XUAN());
                holder.ball5Text.setTextColor(detailForFigurePaiLie3Entity.getWU_MA_ZU_XUAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));

                holder.ball6Text.setText(detailForFigurePaiLie3Entity.getLIU_MA_ZU_XUAN()
                        .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getLIU_MA_ZU_XUAN());
                holder.ball6Text.setTextColor(detailForFigurePaiLie3Entity.getLIU_MA_ZU_XUAN()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));

                if (!TextUtils.isEmpty(detailForFigurePaiLie3Entity.getBAO_XING())) {
                    holder.ball7Text.setText(detailForFigurePaiLie3Entity.getBAO_XING()
                            .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getBAO_XING());
                    holder.ball7Text.setTextColor(detailForFigurePaiLie3Entity.getBAO_XING()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball7Text.setText("X");
                    holder.ball7Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball8Text.setText(detailForFigurePaiLie3Entity.getWU_MA_DING_WEI()
                        .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getWU_MA_DING_WEI());
                holder.ball8Text.setTextColor(detailForFigurePaiLie3Entity.getWU_MA_DING_WEI()
                        .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));

                if (!TextUtils.isEmpty(detailForFigurePaiLie3Entity.getHE_ZHI())) {
                    holder.ball9Text.setText(detailForFigurePaiLie3Entity.getHE_ZHI()
                            .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getHE_ZHI());
                    holder.ball9Text.setTextColor(detailForFigurePaiLie3Entity.getHE_ZHI()
                            .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                } else {
                    holder.ball9Text.setText("X");
                    holder.ball9Text.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                }

                holder.ball10Text
                        .setText(detailForFigurePaiLie3Entity.getSAN_KUA_DU()
                                .equals("0") ? "X" : "√" + detailForFigurePaiLie3Entity.getSAN_KUA_DU());
                holder.ball10Text
                        .setTextColor(detailForFigurePaiLie3Entity.getSAN_KUA_DU()
                                .equals("0") ? context.getResources().getColor(R.color.color_tv_black_87) : context.getResources().getColor(R.color.color_bg_red_88));
                holder.ball11Text
                        .setText(detailForFigurePaiLie3Entity.getZU_XUAN_TJ()
                                .equals("Y") ? "√" : "X");
                holder.ball11Text
                        .setTextColor(detailForFigurePaiLie3Entity.getZU_XUAN_TJ()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball12Text
                        .setText(detailForFigurePaiLie3Entity.getZHI_XUAN_TJ()
                                .equals("Y") ? "√" : "X");
                holder.ball12Text
                        .setTextColor(detailForFigurePaiLie3Entity.getZHI_XUAN_TJ()
                                .equals("Y") ? context.getResources().getColor(R.color.color_bg_red_88) : context.getResources().getColor(R.color.color_tv_black_87));
                holder.ball13Text.setVisibility(View.GONE);
            }
            // The issue cell opens the plan detail for the row's order id and lottery code. The
            // listener is reattached on each bind so it matches the row's current position.
            holder.issueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String orderId = "";

                    String lotteryRounds = "";

                    if (lotteryCode.equals("001")) {
                        orderId = doubleColorList.get(position).getER_AGINT_ORDER_ID();
                        lotteryRounds = "001";
                    } else if (lotteryCode.equals("113")) {
                        orderId = bigLottoList.get(position).getER_AGINT_ORDER_ID();
                        lotteryRounds = "113";
                    } else if (lotteryCode.equals("002")) {
                        orderId = threeDList.get(position).getER_AGINT_ORDER_ID();
                        lotteryRounds = "002";
                    } else if (lotteryCode.equals("108")) {
                        orderId = pailie3List.get(position).getER_AGINT_ORDER_ID();
                        lotteryRounds = "108";
                    }
                    AppUtils.startSchemeDetail(v.getContext(), orderId, lotteryRounds);
                }
            });
            // The header colours its own copies of these cells; record rows reset their cells to
            // white on each bind.
            holder.ball1Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball2Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball3Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball4Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball5Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball6Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball7Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball8Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball9Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball10Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball11Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball12Text.setBackgroundResource(R.color.color_ffffff);
            holder.ball13Text.setBackgroundResource(R.color.color_ffffff);
            return convertView;
        }

        /**
         * Cell views found once per inflated row: issueText is the first cell, and ball1Text to
         * ball13Text are cells 1 to 13.
         */
        static class LeastTenViewHolder {
            TextView issueText;
            TextView ball1Text;
            TextView ball2Text;
            TextView ball3Text;
            TextView ball4Text;
            TextView ball5Text;
            TextView ball6Text;
            TextView ball7Text;
            TextView ball8Text;
            TextView ball9Text;
            TextView ball10Text;
            TextView ball11Text;
            TextView ball12Text;
            TextView ball13Text;
        }
    }
}
