/*
 * Shows the signed-in user's coupon list with pull-to-refresh and paging, a count of coupons about
 * to expire, and an optional red-packet entrance. onCreate binds the views, builds CouponAdapter
 * over the shared `coupons` list, and then starts three independent requests: the expiring count,
 * the first coupon page and the entrance check. loadCoupons fills `coupons` and notifies the
 * adapter. Each request is bound to the activity lifecycle and delivers on the main thread.
 * Tapping "use" on a row routes through UseListener. Depending on the secondary config and the
 * coupon class, it either opens RecommendMoreActivity and finishes, or first asks to switch mode.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.databinding.CouponItemBinding;
import com.valrovo.expert.data.ExpireCouponByUserNameData;
import com.valrovo.expert.data.MyCouponListData;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.StyledTextParser;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ExpertCouponActivity extends BaseActivity {

    /**
     * Screen views, bound in onCreate, so every method below must run after setContentView.
     */
    private RecyclerView recyclerView;
    private TextView deadlineNumView;
    private TextView helpView;
    private PtrFrameLayout refreshLayout;
    private CouponAdapter adapter;

    /**
     * Next page to request. A refresh resets it to 1, and each successful response advances it by
     * one.
     */
    private int pageIndex;
    /**
     * Paging callbacks. onRetry reloads from the first page and onLoadMore fetches the page in
     * `pageIndex`. Pull-to-refresh also goes through onRetry.
     */
    LoadMoreHelper.OnLoadMoreListener loadListener = new LoadMoreHelper.OnLoadMoreListener() {
        @Override
        public void onRetry() {
            loadCoupons(true);
        }

        @Override
        public void onLoadMore() {
            loadCoupons(false);
        }
    };
    private LoadMoreHelper loadMoreHelper;
    /**
     * The adapter receives this same list instance, so changes here show up after
     * notifyDataSetChanged.
     */
    ArrayList<MyCouponListData.ResultBean.DataBean> coupons = new ArrayList<>();
    private TextView emptyView;
    private LinearLayout contentLayout;
    private RelativeLayout hintView;
    private RelativeLayout redpacketEntranceLayout;
    private ImageView redpacketEntranceIcon;
    /**
     * Kept so the entrance's close button can dispose the interval started in startCountdown.
     */
    private io.reactivex.disposables.Disposable countdownSubscription;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ExpertCouponActivity.class);
        intent.putExtras(new Bundle());
        return intent;
    }

    /**
     * Coupon class "002" maps to tab argument "4" and every other value (including null) maps to
     * "9". The activity finishes so it is not left beneath the recommendation screen.
     */
    private void openRecommendAndFinish(String couponType) {
        startActivity(RecommendMoreActivity.createIntent(this,("002".equals(couponType)) ? "4" : "9"));
        finish();
    }

    /**
     * Requests one page of 20 coupons. With refresh=true it starts from page 1 and replaces the
     * list; otherwise it appends the page in `pageIndex`.
     */
    private void loadCoupons(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        // The list is cleared only when a successful refresh response arrives, so on a failed
        // refresh the old rows stay visible.
        ExpertApiClient.getInstance().getMyCouponList(getUserName2(), "1", "0", String.valueOf(pageIndex), String.valueOf(20))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> refreshLayout.refreshComplete())
                .subscribe(new Consumer<MyCouponListData>() {
                    @Override
                    public void accept(MyCouponListData myCouponListData) {
                        refreshLayout.refreshComplete();
                        if (myCouponListData != null) {
                            // Result code "0000" is the success path. Any other code shows the
                            // server's description and switches to the empty view.
                            if ("0000".equals(myCouponListData.getResultCode())) {
                                if (refresh) {
                                    coupons.clear();
                                    // The empty-or-content choice is made only on the first page;
                                    // later pages never hide the list.
                                    if (myCouponListData.getResult().getData().size() > 0) {
                                        hintView.setVisibility(View.VISIBLE);
                                        contentLayout.setVisibility(View.VISIBLE);
                                        emptyView.setVisibility(View.GONE);
                                    } else {
                                        emptyView.setVisibility(View.VISIBLE);
                                        contentLayout.setVisibility(View.GONE);
                                    }
                                }
                                pageIndex++;
                                coupons.addAll(myCouponListData.getResult().getData());
                                adapter.notifyDataSetChanged();
                                // A short page marks the end of the list. For example, 13 items (<
                                // 20) hides the footer, while exactly 20 keeps it, so one more
                                // request may return 0 items.
                                loadMoreHelper.hideFooter(myCouponListData.getResult().getData().size() < 20);
                            } else {
                                showToast(myCouponListData.getResultDesc());
                                emptyView.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Fetches how many coupons expire soon and writes that number into the deadline text in red at
     * 11sp. When the response is unsuccessful or the amount is empty, the text is left as the
     * layout set it.
     */
    private void initComponent() {
        ExpertApiClient.getInstance().getExpireCouponByUserName(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExpireCouponByUserNameData>() {
                    @Override
                    public void accept(ExpireCouponByUserNameData expireCouponByUserNameData) {
                        //红包即将到期
                        if (expireCouponByUserNameData != null && "0000".equals(expireCouponByUserNameData.getResultCode()) && expireCouponByUserNameData.getResult() != null && !TextUtils.isEmpty(expireCouponByUserNameData.getResult().getAmount())) {
                            deadlineNumView.setText(commonHelper.fromHtml("有" + commonHelper.fontText("#ff3333", ScreenUtil.sp2px(11), expireCouponByUserNameData.getResult().getAmount()) + "个红包即将过期"));
                        }
                    }
                }, new ErrorToastHandler(this));
    }


    /**
     * Shows the red-packet entrance only when the flag is "0" and the app is neither an internal
     * build nor has the home "mine" entry shown. Errors are ignored, leaving the layout's default
     * visibility.
     */
    private void checkRedpacketEntrance() {

        apiService.getIsAuditing(this, (data) -> {

                    if ("0".equals(data.getIs_hide_hd_huodong())) {
                        if (AppUtils.isInternalBuild(this) || AppUtils.getInstance().isHomeMineShown(this)) {
                            redpacketEntranceLayout.setVisibility(View.GONE);
                        } else {
                            redpacketEntranceLayout.setVisibility(View.VISIBLE);
                            startCountdown();
                        }
                    } else {

                        redpacketEntranceLayout.setVisibility(View.GONE);
                    }

                }, (throwable) -> {
                }

        );
    }

    /**
     * Runs only while the entrance is visible, so calls from onResume before
     * checkRedpacketEntrance answers, or after the user closes it, start nothing. The interval
     * ticks every 5 seconds from time 0, and bindToLifecycle ties it to the activity.
     */
    private void startCountdown() {
        if (redpacketEntranceLayout.getVisibility() == View.VISIBLE) {
            countdownSubscription = Observable.interval(0L, 5L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long count) throws Exception {
                            // Ticks arriving while the activity is finishing are dropped.
                            if (isFinishing()) return;
                        }

                    });
        }


    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_expert_coupon);


        redpacketEntranceLayout = (RelativeLayout) findViewById(R.id.redpacket_entrance_rl);
        redpacketEntranceIcon = (ImageView) findViewById(R.id.redpacket_entrance_iv);

        deadlineNumView = (TextView) findViewById(R.id.tv_deadline_num);
        helpView = (TextView) findViewById(R.id.tv_help);
        recyclerView = (RecyclerView) findViewById(R.id.include_recyclerview);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.coupon_ptrframe);
        // The "not usable" section is hidden because this screen lists usable coupons only.
        findViewById(R.id.rl_no_use).setVisibility(View.GONE);

        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        emptyView = (TextView) findViewById(R.id.tv_null);
        hintView = (RelativeLayout) findViewById(R.id.hint_view);

        findViewById(R.id.iv_return).setOnClickListener((v) -> finish());

        redpacketEntranceIcon.setOnClickListener((v) -> {
            RedpacketDetailActivity.start(v.getContext());
            MobclickAgent.onEvent(v.getContext(), "mycoupon_activities_redpacket");
        });
        // Closing the entrance also stops its interval, if one was started.
        findViewById(R.id.redpacket_entrance_x_iv).setOnClickListener((v) -> {
            redpacketEntranceLayout.setVisibility(View.GONE);
            if (countdownSubscription != null) countdownSubscription.dispose();


        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The use handler compares the coupon class with the secondary config. It opens
        // recommendations directly when the class is empty or the config is "000". When config
        // "001" meets class "002", or config "002" meets class "001", a mode-switch dialog is
        // shown first, and the activity finishes only if the dialog reports 1. With any other
        // config value the tap does nothing.
        adapter = new CouponAdapter(coupons, new CouponAdapter.UseListener() {
            @Override
            public void onUse(String couponType) {
                if (!TextUtils.isEmpty(couponType) && !"000".equals(AppUtils.getInstance().getSecondaryConfig())) {
                    if ("001".equals(AppUtils.getInstance().getSecondaryConfig())) {
                        if ("002".equals(couponType)) {
                            DialogHelper.getInstance().createModelChangeDialog(ExpertCouponActivity.this, "当前为竞技彩\n是否切换到数字彩使用红包", getUserName2(), "002", (model) -> {
                                if (model == 1) {
                                    finish();
                                }
                            }).show();
                        } else {
                            //直接跳转
                            openRecommendAndFinish(couponType);
                        }
                    } else if ("002".equals(AppUtils.getInstance().getSecondaryConfig())) {
                        if ("001".equals(couponType)) {
                            DialogHelper.getInstance().createModelChangeDialog(ExpertCouponActivity.this, "当前为数字彩\n是否切换到竞技彩使用红包", getUserName2(), "001", (model) -> {
                                if (model == 1) {
                                    finish();
                                }
                            }).show();
                        } else {
                            //直接跳转
                            openRecommendAndFinish(couponType);
                        }
                    }
                } else {
                    //direct
                    openRecommendAndFinish(couponType);
                }
            }
        });
        // Must be created after the adapter exists, since it wraps that adapter for the load-more
        // footer.
        loadMoreHelper = new LoadMoreHelper(loadListener, recyclerView, adapter);
        setupPullToRefresh(refreshLayout);
        // Pulling down reuses the retry path, so a pull always reloads from page 1.
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadListener.onRetry();
            }
        });
        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CustomWebActivity.buildIntent(view.getContext(), "http://www.coupon-help.example/appxieyi/hbxy.shtml", "红包说明"));
            }
        });

        // The three requests are not ordered among themselves; each updates its own views when it
        // completes.
        initComponent();
        loadCoupons(true);
        checkRedpacketEntrance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the interval when returning to the screen, but only if the entrance is still
        // visible.
        startCountdown();
    }

    /**
     * Renders each coupon row from the list shared with the activity and reports "use" taps with
     * the coupon's class code.
     */
    static class CouponAdapter extends SingleLayoutAdapter<CouponItemBinding> {

        private ArrayList<MyCouponListData.ResultBean.DataBean> coupons;
        private UseListener listener;
        private StyledTextParser helper;

        public CouponAdapter(ArrayList<MyCouponListData.ResultBean.DataBean> data, UseListener l) {
            super(R.layout.item_coupon_layout);
            coupons = data;
            listener = l;
            helper = new StyledTextParser();
        }

        /**
         * Converts "yyyy-MM-dd HH:mm" into the Chinese year/month/day form. If parsing fails, the
         * server string is returned unchanged.
         */
        private String formatOverdueTime(String overTime) {
            String result = overTime;
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(overTime);
                result = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(date);
            } catch (ParseException ex) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
            }
            return result;
        }

        @Override
        protected void bindItem(BindingViewHolder<CouponItemBinding> holder, int position) {
            MyCouponListData.ResultBean.DataBean coupon = coupons.get(position);
            // Holders are recycled, so the collapsed state, arrow and background are reset on
            // every bind; otherwise a row could inherit another row's expanded details.
            holder.binding.detailsTv.setVisibility(View.GONE);
            // An empty note falls back to the fixed usage-rules text.
            if (TextUtils.isEmpty(coupon.getNOTE())) {
                holder.binding.detailsTv.setText("备注：限专家推荐方案使用，不可叠加使用，单张仅限使用一次，不中退方案，未中不退红包，过期失效");
            } else {
                holder.binding.detailsTv.setText(coupon.getNOTE());
            }

            // Class "001" and class "002" each get their own type icon. Any other class shows the
            // generic flag instead.
            if ("001".equals(coupon.getCLASS_CODE())) {
                holder.binding.flag.setVisibility(View.GONE);
                holder.binding.classTypeIv.setVisibility(View.VISIBLE);
                holder.binding.classTypeIv.setImageResource(R.drawable.icon_coupon_type_betting);
            } else if ("002".equals(coupon.getCLASS_CODE())) {
                holder.binding.flag.setVisibility(View.GONE);
                holder.binding.classTypeIv.setVisibility(View.VISIBLE);
                holder.binding.classTypeIv.setImageResource(R.drawable.icon_coupon_type_num);
            } else {
                holder.binding.flag.setVisibility(View.VISIBLE);
                holder.binding.classTypeIv.setVisibility(View.GONE);
            }

            holder.binding.details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expert_coupon_up, 0); //设置图片位置
            holder.binding.couponItemView.setBackgroundResource(R.drawable.bg_expert_coupon_item_normal);
            holder.binding.deadline.setText(formatOverdueTime(coupon.getOVERDUE_TIME()) + "到期");
            // Types "1", "8" and "14" are shown as free, with "元" in the description swapped for
            // the unit string. Other types show the amount in large red text plus the unit and a
            // minimum-spend line.
            if ("1".equals(coupon.getTYPE()) || "8".equals(coupon.getTYPE()) || "14".equals(coupon.getTYPE())) {
                holder.binding.priceDescription.setText(helper.parse(helper.buildStyleTag("#ff3333", ScreenUtil.sp2px(25), "免费")));
                holder.binding.useDescription.setText(coupon.getINFO_DESC().replace("元", holder.binding.useDescription.getResources().getString(R.string.str_unit)));
            } else {
                holder.binding.priceDescription.setText(helper.parse(helper.buildStyleTag("#ff3333", ScreenUtil.sp2px(30), coupon.getTYPE_AMOUNT_DESC())+helper.buildStyleTag("#ff3333", ScreenUtil.sp2px(17), holder.binding.priceDescription.getResources().getString(R.string.str_unit))));
                holder.binding.useDescription.setText("满" + coupon.getSTART_AMOUNT_DESC() + holder.binding.useDescription.getResources().getString(R.string.str_unit) + "可用");
            }
            holder.binding.useState.setBackgroundResource(R.drawable.bg_expert_coupon_on);
            holder.binding.useState.setText("立即使用");
            holder.binding.useState.setEnabled(true);
            holder.binding.useState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's class code is captured at bind time and passed to the activity's
                    // handler.
                    listener.onUse(coupon.getCLASS_CODE());
                }
            });
            // Toggles the details text and switches the arrow and card background together, so the
            // three always match.
            holder.binding.details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.binding.detailsTv.getVisibility() == View.VISIBLE) {
                        holder.binding.detailsTv.setVisibility(View.GONE);
                        holder.binding.details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expert_coupon_up, 0); //设置图片位置
                        holder.binding.couponItemView.setBackgroundResource(R.drawable.bg_expert_coupon_item_normal);
                    } else {
                        holder.binding.detailsTv.setVisibility(View.VISIBLE);
                        holder.binding.details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expert_coupon_down, 0); //设置图片位置
                        holder.binding.couponItemView.setBackgroundResource(R.drawable.bg_expert_coupon_item_shadow);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports 0 rows.
            if (coupons != null && !coupons.isEmpty()) {
                return coupons.size();
            }
            return 0;
        }

        public interface UseListener {
            void onUse(String couponType);
        }
    }

}
