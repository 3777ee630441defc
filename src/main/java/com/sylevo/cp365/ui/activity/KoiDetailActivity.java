/*
 * Shows the user's koi totals (amount gained and amount that can be withdrawn) and a paged list of
 * records, with actions to withdraw, convert to balance, share and read the rules. onResume
 * fetches the totals into result and the current page into records. Both server calls run on the
 * IO scheduler, deliver on the main thread and are bound to the lifecycle. The click handlers set
 * up in onCreate read the shared state these loads fill (result, pageInfo, pageIndex, shareText),
 * so they do nothing or report no next page until the first responses arrive. A successful balance
 * conversion reloads both parts.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.ShareNewsUtil;
import com.sylevo.cp365.callback.IndexClickListener;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.BaseModel;
import com.valrovo.expert.data.KoiDetailBean;
import com.valrovo.expert.data.KoiRecord;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class KoiDetailActivity extends BaseActivity {
    @BindView(R.id.koi_get_num_tv)
    TextView mKoiGetNumTv;
    @BindView(R.id.koi_draw_num_tv)
    TextView mKoiDrawNumTv;
    @BindView(R.id.koi_draw_btn_tv)
    TextView mKoiDrawBtnTv;
    @BindView(R.id.koi_record_recyclerview)
    RecyclerView mKoiRecordRecyclerview;
    @BindView(R.id.koi_page_up_tv)
    TextView mKoiPageUpTv;
    @BindView(R.id.koi_page_next_tv)
    TextView mKoiPageNextTv;
    @BindView(R.id.detail_rule_iv)
    ImageView mDetailRuleIv;

    /**
     * Totals from the last successful loadDetail. It stays null until then, and the withdraw and
     * rule buttons do nothing while it is null.
     */
    private KoiDetailBean.ResultBean result;
    /**
     * Paging data of the last accepted record page. The next-page button needs its total page
     * count.
     */
    private KoiRecord.ResultBean.PageInfoBean pageInfo;
    /**
     * This same list instance is given to the adapter, so loadRecords refills it in place instead
     * of assigning a new list.
     */
    private ArrayList<KoiRecord.ResultBean.RecordBean> records = new ArrayList<>();
    private KoiRecordAdapter adapter;
    /**
     * 1-based page number sent to getCouponLuckyList. Only the page buttons change it, and they
     * reload right after.
     */
    private int pageIndex = 1;
    /**
     * Used as both title and message of the share sheet. It is empty until loadDetail stores the
     * server's SMS message.
     */
    private String shareText = "";

    /**
     * Passes an empty extras bundle; the activity reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KoiDetailActivity.class);
        Bundle b = new Bundle();
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Opens the share sheet anchored to the toolbar, with QQ hidden and the address book shown. A
     * record's awaken button calls this.
     */
    private void initComponent() {
        new ShareNewsUtil.Builder(this)
                .setTitle(shareText)
                .setQQVisible(View.GONE)
                .setAddressbookVisible(View.VISIBLE)
                .setInvitationType("1")
                .setShareType("text")
                .setFromType("koi_detail")
                .setMessageText(shareText)
                .create()
                .show(getToolbar());
    }

    private void exchangeBalance(String id, String amount) {
        // Sends the withdrawal detail id and amount to convert them to balance. A null response is
        // ignored, and request errors go to ErrorToastHandler.
        ExpertApiClient.getInstance().eventToLotteryUser(getUserName2(), id, amount)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        if (baseModel != null) {
                            // On code "0000" it shows a success dialog and reloads the totals and
                            // the current page, since both change after a conversion. Any other
                            // code shows the server message as a toast.
                            if ("0000".equals(baseModel.getResult().getCode())) {
                                DialogHelper
                                        .getInstance()
                                        .createWithdrawLimitDialog(KoiDetailActivity.this, "转换余额成功")
                                        .show();

                                loadDetail();

                                loadRecords();
                            } else {
                                showToast(baseModel.getResult().getMessage());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    private void loadDetail() {
        ExpertApiClient.getInstance().getCouponLucky(getUserName2())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KoiDetailBean>() {
                    @Override
                    public void accept(KoiDetailBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() != null) {

                                result = bean.getResult();
                                // Both amounts are shown exactly as returned, with a "元" suffix
                                // and no number formatting.
                                mKoiGetNumTv.setText(bean.getResult().getGainAmount() + "元");
                                mKoiDrawNumTv.setText(bean.getResult().getWithdrawAmount() + "元");

                                shareText = bean.getResult().getSMSmessage();
                            } else {
                                showToast(bean.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }


    private void loadRecords() {
        // Requests page pageIndex with 6 records per page.
        ExpertApiClient.getInstance().getCouponLuckyList(getUserName2(), pageIndex, 6)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KoiRecord>() {
                    @Override
                    public void accept(KoiRecord record) throws Exception {
                        if (record != null) {
                            // A page is used only when both the result and its data list are
                            // present. Otherwise the list keeps showing the previous page and only
                            // the toast appears.
                            if (record.getResult() != null && record.getResult().getData() != null) {

                                pageInfo = record.getResult().getPageInfo();
                                // Clearing before addAll replaces the old page instead of
                                // appending to it, so the list holds one page at a time.
                                records.clear();
                                records.addAll(record.getResult().getData());

                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(record.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koi_detail);
        setTitle("天天拆红包");
        // The list neither takes focus nor runs its own nested scrolling.
        mKoiRecordRecyclerview.setFocusable(false);
        mKoiRecordRecyclerview.setNestedScrollingEnabled(false);
        mKoiRecordRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a record's awaken button opens the share sheet and logs the event. The index
        // passed in is not used.
        adapter = new KoiRecordAdapter(records, index -> {
            initComponent();
            trackEvent("koi_item_awaken");
        });
        mKoiRecordRecyclerview.setAdapter(adapter);

        mKoiDrawBtnTv.setOnClickListener(view -> {
            trackEvent("koi_withdraw_btn");
            if (result != null) {
                // An amount that cannot be parsed counts as 0. For example, "0.8", "1" or "" give
                // the limit dialog, while "12.5" gives the confirm dialog offering 12.5元.
                double parseDoubleOrDefault = NumberParser.parseDoubleOrDefault(result.getWithdrawAmount(), 0);
                if (parseDoubleOrDefault <= 1) {
                    DialogHelper.getInstance().createWithdrawLimitDialog(view.getContext(), "提现金额需大于1元").show();
                } else {
                    DialogHelper.getInstance().createWithdrawConsultDialog(view.getContext(), "是否将" + result.getWithdrawAmount() + "元转换成红单余额\n余额可直接购买方案", index -> {
                        // Choice 1 opens WithdrawActivity with the amount and the detail id.
                        // Choice 2 converts the amount via exchangeBalance. Any other index does
                        // nothing here.
                        if (index == 1) {
                            WithdrawActivity.start(view.getContext(), result.getWithdrawAmount(), result.getWithdrawDatailsId());
                            trackEvent("koi_withdraw_continue");
                        } else if (index == 2) {
                            exchangeBalance(result.getWithdrawDatailsId(), result.getWithdrawAmount());
                            trackEvent("koi_withdraw_tobalance");
                        }
                    }).show();
                }
            }
        });

        mKoiPageUpTv.setOnClickListener(view -> {
            // Keeps pageIndex at 1 or more.
            if (pageIndex > 1) {
                pageIndex--;
                loadRecords();
            } else {
                showToast("没有上一页了");
            }
        });
        mKoiPageNextTv.setOnClickListener(view -> {
            // totalPage is compared as a number. A missing pageInfo or an unparsable value acts as
            // 0, so there is no next page. For example, with totalPage "3", page 2 moves to 3,
            // while page 3 shows the toast.
            if (pageInfo != null && pageIndex < NumberParser.parseDoubleOrDefault(pageInfo.getTotalPage(), 0)) {
                pageIndex++;
                loadRecords();
            } else {
                showToast("没有下一页了");
            }
        });

        mDetailRuleIv.setOnClickListener(view -> {
            // The rule dialog opens only after the totals have loaded and the rule text is not
            // empty.
            if (result != null && !TextUtils.isEmpty(result.getRule())) {
                DialogHelper.getInstance().createRedPacketRuleDialog(view.getContext(), result.getRule()).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the totals and the page
        // are fetched again when returning from WithdrawActivity.
        loadDetail();
        loadRecords();
    }

    /**
     * Holds the activity's records list by reference. It sees each in-place refill, so
     * notifyDataSetChanged is enough to redraw.
     */
    static class KoiRecordAdapter extends RecyclerView.Adapter {
        private ArrayList<KoiRecord.ResultBean.RecordBean> records;
        private IndexClickListener clickListener;

        public KoiRecordAdapter(ArrayList<KoiRecord.ResultBean.RecordBean> records, IndexClickListener clickListener) {
            this.records = records;
            this.clickListener = clickListener;
        }

        /**
         * onCreateViewHolder and onBindViewHolder forward to these typed helpers.
         */
        public KoiRecordViewHolder onCreateRecordViewHolder(ViewGroup parent, int viewType) {
            return new KoiRecordViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_koi_layout, parent, false));
        }

        public void onBindRecordViewHolder(KoiRecordViewHolder holder, int position) {
            KoiRecord.ResultBean.RecordBean bean = records.get(position);

            // The awaken button appears only for status "0". INVISIBLE keeps its space, so all
            // rows keep the same layout.
            holder.mItemAwakenTv.setVisibility("0".equals(bean.getStatus()) ? View.VISIBLE : View.INVISIBLE);

            // show the phone number with its middle digits masked
            if (bean.getMobile().length() > 3) {
                // Keeps the first 3 and last 4 characters. For example, "12345678901" becomes
                // "123****8901", and a 4-character "1234" becomes "123****1234".
                holder.mItemNicknameTv.setText(bean.getMobile().substring(0, 3) + "****" +
                        bean.getMobile().substring(bean.getMobile().length() - 4, bean.getMobile().length()));
            } else {
                holder.mItemNicknameTv.setText(bean.getMobile());
            }

            holder.mItemAmountTv.setText(bean.getAmount() + "元");
            holder.mItemStateTv.setText(bean.getStatusText());
            ImageHelper.loadImage(holder.mItemHeadIv.getContext(), bean.getHead(), holder.mItemHeadIv,
                    R.drawable.user_img_bg, R.drawable.user_img_bg);

            holder.mItemAwakenTv.setOnClickListener(view -> {
                if (clickListener != null) {
                    // Passes the position captured when this row was bound.
                    clickListener.onClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return records == null ? 0 : records.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The adapter creates only KoiRecordViewHolder, so this cast holds for every holder.
            onBindRecordViewHolder((KoiRecordViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateRecordViewHolder(parent, viewType);
        }


        /**
         * ButterKnife.bind in the constructor fills these fields through the generated view
         * binding.
         */
        static class KoiRecordViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_head_iv)
            ImageView mItemHeadIv;
            @BindView(R.id.item_head_koi_iv)
            ImageView mItemHeadKoiIv;
            @BindView(R.id.item_nickname_tv)
            TextView mItemNicknameTv;
            @BindView(R.id.item_amount_tv)
            TextView mItemAmountTv;
            @BindView(R.id.item_state_tv)
            TextView mItemStateTv;
            @BindView(R.id.item_awaken_tv)
            TextView mItemAwakenTv;

            public KoiRecordViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }
}
