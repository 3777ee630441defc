/*
 * Shows a list of recommendation plans in a RecyclerView, one cutprice_plan_layout row per
 * DataBean, and opens detail, purchase or price-cut screens when parts of a row are tapped.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which pass straight on to
 * inflateViewHolder and bindViewHolder, and every row uses the same holder type. bindViewHolder
 * picks a panel from the lottery class code: a number panel for code "205" or any code
 * AppUtils.isSupportedLottery accepts, otherwise a match panel with one or two fixtures. The
 * showCutPrice flag, fixed at construction, decides whether the price-cut footer and status icon
 * appear. startBuy turns a bean into a BuyModel for the purchase screen and is static, so it can
 * be called without an adapter.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.ui.activity.CutPriceDetailActivity;
import com.sylevo.cp365.ui.activity.DoBuyActivity;
import com.windo.common.util.CommonHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.data.BuyModel;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.TimeFormatUtil;

import java.util.ArrayList;

public class UltimateAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order. The constructor stores the caller's list reference, so later changes
     * to that list show up only after the caller notifies the adapter. A null list displays as
     * empty.
     */
    private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> items;
    /**
     * Builds the HTML-styled home/away team names. One instance is shared by every row.
     */
    private CommonHelper textStyler;
    /**
     * Applies to all rows. When true, each row shows its current price, its cut-status icon and
     * the cut buttons.
     */
    private boolean showCutPrice;

    public UltimateAdapter(ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> items, boolean showCutPrice) {
        this.items = items;
        this.showCutPrice = showCutPrice;
        textStyler = new CommonHelper();
    }


    /**
     * Views of one row. ButterKnife.bind in the constructor fills every field before any bind
     * runs. The fields are package-private so the binding class in this package can assign them.
     */
    static class UltimateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_head_Iv)
        ImageView mItemHeadIv;
        @BindView(R.id.item_nick_tv)
        TextView mItemNickTv;
        @BindView(R.id.item_des_tv)
        TextView mItemDesTv;
        @BindView(R.id.id_even_count)
        TextView mIdEvenCount;
        @BindView(R.id.mark_label_tv)
        TextView mMarkLabelTv;
        @BindView(R.id.item_expertinfo_layout)
        RelativeLayout mItemExpertinfoLayout;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.vs_rl)
        RelativeLayout mVsRl;
        @BindView(R.id.item_onevs_leftlogo_iv)
        ImageView mItemOnevsLeftlogoIv;
        @BindView(R.id.item_onevs_leftname_tv)
        TextView mItemOnevsLeftnameTv;
        @BindView(R.id.vs)
        TextView mVs;
        @BindView(R.id.item_onevs_rightname_tv)
        TextView mItemOnevsRightnameTv;
        @BindView(R.id.item_onevs_rightlogo_iv)
        ImageView mItemOnevsRightlogoIv;
        @BindView(R.id.item_play_type)
        TextView mItemPlayType;
        @BindView(R.id.item_matchinfo_one_tv)
        TextView mItemMatchinfoOneTv;
        @BindView(R.id.item_twovs_leftlogo_iv)
        ImageView mItemTwovsLeftlogoIv;
        @BindView(R.id.item_twovs_leftname_tv)
        TextView mItemTwovsLeftnameTv;
        @BindView(R.id.vs_2)
        TextView mVs2;
        @BindView(R.id.item_twovs_rightname_tv)
        TextView mItemTwovsRightnameTv;
        @BindView(R.id.item_twovs_rightlogo_iv)
        ImageView mItemTwovsRightlogoIv;
        @BindView(R.id.item_twovs_layout)
        RelativeLayout mItemTwovsLayout;
        @BindView(R.id.item_matchinfo_two_tv)
        TextView mItemMatchinfoTwoTv;
        @BindView(R.id.betting_view)
        LinearLayout mBettingView;
        @BindView(R.id.number_name_tv)
        TextView mNumberNameTv;
        @BindView(R.id.number_deadline_tv)
        TextView mNumberDeadlineTv;
        @BindView(R.id.number_view)
        RelativeLayout mNumberView;
        @BindView(R.id.cut_state_iv)
        ImageView mCutStateIv;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.recommend_title_ll)
        LinearLayout mRecommendTitleLl;
        @BindView(R.id.go_cut_detail_tv)
        TextView mGoCutDetailTv;
        @BindView(R.id.go_cut_buy_tv)
        TextView mGoCutBuyTv;
        @BindView(R.id.cut_bottom_ll)
        LinearLayout mCutBottomLl;
        @BindView(R.id.go_cut_plandetail_tv)
        TextView mGoCutPlandetailTv;

        public UltimateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
     * lets the row get layout params suited to the RecyclerView.
     */
    public UltimateViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new UltimateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cutprice_plan_layout, parent, false));
    }

    /**
     * The price handed on is PRICE times DISCOUNT, with both parsed from strings. For example,
     * PRICE "10" and DISCOUNT "0.8" give 8.0, which becomes "8.0" and then goes through
     * AppUtils.formatMoney. Codes that get the number panel in bindViewHolder get a deadline and
     * an issue here. Every other code gets the first match, and code "201" also gets the second
     * match, matching the two-fixture row.
     */
    public static void startBuy(Context context, RecommendedProgramListData.BallPlanEntity.DataBean object) {
        BuyModel buyModel = new BuyModel();
        String amount = String.valueOf(AppUtils.parseDoubleSafe(object.getPRICE()) * AppUtils.parseDoubleSafe(object.getDISCOUNT()));
        buyModel.setPrice(AppUtils.formatMoney(amount));
        buyModel.setOrderId(object.getER_AGINT_ORDER_ID());
        buyModel.setLotteryClassCode(object.getLOTTEY_CLASS_CODE());
        buyModel.setExpertClassCode(object.getEXPERTS_CLASS_CODE());
        buyModel.setExpertNickname(object.getEXPERTS_NICK_NAME());
        buyModel.setRecommendTitle(object.getRECOMMEND_TITLE());
        if (AppUtils.isSupportedLottery(object.getLOTTEY_CLASS_CODE()) || "205".equals(object.getLOTTEY_CLASS_CODE())) {
            buyModel.setDeadline("截止日期  " + TimeFormatUtil.toShortDateTime(object.getCLOSE_TIME()));
            buyModel.setIssue(object.getER_ISSUE());
        } else {
            // League, match id and match time are joined with two spaces, while the row text joins
            // them with one.
            buyModel.setLeagueInfo1(object.getLEAGUE_NAME1() + "  " + object.getMATCHES_ID1() + "  " + object.getMATCH_DATA_TIME1());
            buyModel.setHostName1(object.getHOME_NAME1());
            buyModel.setGuestName1(object.getAWAY_NAME1());
            buyModel.setHostLogo1(object.getHOME_LOGO1());
            buyModel.setGuestLogo1(object.getAWAY_LOGO1());
            if ("201".equals(object.getLOTTEY_CLASS_CODE())) {
                buyModel.setLeagueInfo2(object.getLEAGUE_NAME2() + "  " + object.getMATCHES_ID2() + "  " + object.getMATCH_DATA_TIME2());
                buyModel.setHostName2(object.getHOME_NAME2());
                buyModel.setGuestName2(object.getAWAY_NAME2());
                buyModel.setHostLogo2(object.getHOME_LOGO2());
                buyModel.setGuestLogo2(object.getAWAY_LOGO2());
            }
        }
        context.startActivity(DoBuyActivity.newIntent(context, buyModel));
    }

    public void bindViewHolder(UltimateViewHolder holder, int position) {
        // bean is final and captured by each listener below, so a tap opens the item bound at that
        // moment. Rebinding a recycled holder replaces all these listeners.
        final RecommendedProgramListData.BallPlanEntity.DataBean bean = items.get(position);
        // The expert header has its own listener, so a tap there opens the expert page and does
        // not also fire the row's click. Both listeners choose their screen only by
        // isSupportedLottery, not by the "205" check used for the panels below.
        holder.mItemExpertinfoLayout.setOnClickListener(v -> {
            if (AppUtils.isSupportedLottery(bean.getLOTTEY_CLASS_CODE())) {
                AppUtils.startFigureDetail(v.getContext(), bean.getEXPERTS_NAME(),bean.getER_AGINT_ORDER_ID(),bean.getLOTTEY_CLASS_CODE());
            } else {
                AppUtils.startBallBettingDetail(v.getContext(), bean.getEXPERTS_NAME(),bean.getER_AGINT_ORDER_ID(),bean.getLOTTEY_CLASS_CODE());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (AppUtils.isSupportedLottery(bean.getLOTTEY_CLASS_CODE())) {
                AppUtils.startSchemeDetail(v.getContext(), bean.getER_AGINT_ORDER_ID(),bean.getLOTTEY_CLASS_CODE());
            } else {
                AppUtils.startBallPlanDetail(v.getContext(), bean.getER_AGINT_ORDER_ID(),bean.getLOTTEY_CLASS_CODE());
            }
        });

        ImageHelper.loadImage(holder.mItemHeadIv.getContext(), bean.getHEAD_PORTRAIT(), holder.mItemHeadIv, R.drawable.user_img_bg, R.drawable.user_img_bg);
        holder.mItemNickTv.setText(bean.getEXPERTS_NICK_NAME());
        holder.mItemDesTv.setText(bean.getExpertDes());
        holder.mTvContent.setText(bean.getRECOMMEND_TITLE());

        HomeRecommendAdapter.setLabelText(holder.mIdEvenCount, bean.getEXPERTS_LABEL1());
        HomeRecommendAdapter.setLabelText(holder.mMarkLabelTv, bean.getEXPERTS_LABEL2());
        // Each branch sets the visibility of both panels, and the match branch also sets the
        // second-fixture views, so a recycled row never keeps another item's layout.
        if ("205".equals(bean.getLOTTEY_CLASS_CODE()) || AppUtils.isSupportedLottery(bean.getLOTTEY_CLASS_CODE())) {
            holder.mNumberView.setVisibility(View.VISIBLE);
            holder.mBettingView.setVisibility(View.GONE);
            holder.mNumberNameTv.setText(AppUtils.lotteryName(bean.getLOTTEY_CLASS_CODE()) +" " + bean.getER_ISSUE() + "期");
            holder.mNumberDeadlineTv.setText("截止时间 " + TimeFormatUtil.toShortDateTime(bean.getCLOSE_TIME()));
        } else {
            holder.mNumberView.setVisibility(View.GONE);
            holder.mBettingView.setVisibility(View.VISIBLE);
            // Code "201" hides the play type and fills the second fixture. Other match codes show
            // the play-type name and hide the second fixture.
            if ("201".equals(bean.getLOTTEY_CLASS_CODE())) {
                holder.mItemPlayType.setVisibility(View.GONE);

                holder.mItemMatchinfoTwoTv.setVisibility(View.VISIBLE);
                holder.mItemTwovsLayout.setVisibility(View.VISIBLE);


                holder.mItemTwovsLeftnameTv.setText(bean.getHOME_NAME2());
                holder.mItemTwovsRightnameTv.setText(bean.getAWAY_NAME2());
                ImageHelper.loadImage(holder.mItemTwovsLeftlogoIv.getContext(), bean.getHOME_LOGO2(), holder.mItemTwovsLeftlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImage(holder.mItemTwovsRightlogoIv.getContext(), bean.getAWAY_LOGO2(), holder.mItemTwovsRightlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);

                holder.mItemMatchinfoTwoTv.setText(bean.getLEAGUE_NAME2() + " " + bean.getMATCHES_ID2() + " " + bean.getMATCH_DATA_TIME2());
            } else {
                holder.mItemPlayType.setVisibility(View.VISIBLE);
                holder.mItemPlayType.setText(AppUtils.lotteryTypeName(bean.getPLAY_TYPE_CODE()));

                holder.mItemMatchinfoTwoTv.setVisibility(View.GONE);
                holder.mItemTwovsLayout.setVisibility(View.GONE);
            }
            holder.mItemMatchinfoOneTv.setText(bean.getLEAGUE_NAME1() + " " + bean.getMATCHES_ID1() + " " + bean.getMATCH_DATA_TIME1());

            // 客队在左、主队在右，并标注主客
            if ("204".equals(bean.getLOTTEY_CLASS_CODE()) || "2".equals(bean.getITEM_TYPE1())) {
                ImageHelper.loadImage(holder.mItemOnevsLeftlogoIv.getContext(), bean.getAWAY_LOGO1(), holder.mItemOnevsLeftlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImage(holder.mItemOnevsRightlogoIv.getContext(), bean.getHOME_LOGO1(), holder.mItemOnevsRightlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                // These names are HTML-styled text with sp sizes converted to pixels by
                // ScreenUtil.sp2px. The else branch sets the plain names without tags.
                holder.mItemOnevsRightnameTv.setText(textStyler.fromHtml(textStyler.fontText("#666666", ScreenUtil.sp2px(15), bean.getHOME_NAME1()) + textStyler.fontText("#CCCCCC", ScreenUtil.sp2px(11), "(主)")));
                holder.mItemOnevsLeftnameTv.setText(textStyler.fromHtml(textStyler.fontText("#666666", ScreenUtil.sp2px(15), bean.getAWAY_NAME1()) + textStyler.fontText("#CCCCCC", ScreenUtil.sp2px(11), "(客)")));
            } else {
                ImageHelper.loadImage(holder.mItemOnevsLeftlogoIv.getContext(), bean.getHOME_LOGO1(), holder.mItemOnevsLeftlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImage(holder.mItemOnevsRightlogoIv.getContext(), bean.getAWAY_LOGO1(), holder.mItemOnevsRightlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                holder.mItemOnevsLeftnameTv.setText(bean.getHOME_NAME1());
                holder.mItemOnevsRightnameTv.setText(bean.getAWAY_NAME1());
            }
        }

        // With the flag off, only the footer and the icon are hidden. mTvPrice is not touched in
        // that case.
        if (!showCutPrice) {
            holder.mCutBottomLl.setVisibility(View.GONE);
            holder.mCutStateIv.setVisibility(View.GONE);
        } else {
            holder.mTvPrice.setBackgroundResource(R.color.transparent);
            // MORE_PRICE is parsed with 0.0 as the default. Both "0" and "0.00" equal 0.0 and show
            // the free label, while "9.9" shows the price label with 9.9 and the str_unit string.
            if (0.0 == NumberParser.parseDoubleOrDefault(bean.getMORE_PRICE(), 0.0)) {
                holder.mTvPrice.setText("当前价：免费");
            } else {
                // The raw MORE_PRICE string is shown, not the parsed number, so its formatting is
                // kept as received.
                holder.mTvPrice.setText("当前价：" + bean.getMORE_PRICE() + holder.mTvPrice.getResources().getString(R.string.str_unit));
            }

            holder.mCutBottomLl.setVisibility(View.VISIBLE);
            holder.mCutStateIv.setVisibility(View.VISIBLE);
            // The cut-detail link shows for every status.
            holder.mGoCutDetailTv.setVisibility(View.VISIBLE);
//            1实时降，2预告降，3成功，4失败
            if ("1".equals(bean.getCUT_STATUS())) {
                holder.mCutStateIv.setImageResource(R.drawable.icon_cut_ing);
                holder.mGoCutBuyTv.setVisibility(View.VISIBLE);
                holder.mGoCutPlandetailTv.setVisibility(View.GONE);
            } else if ("2".equals(bean.getCUT_STATUS())) {
                holder.mCutStateIv.setImageResource(R.drawable.icon_cut_wait);
                holder.mGoCutBuyTv.setVisibility(View.VISIBLE);
                holder.mGoCutPlandetailTv.setVisibility(View.GONE);
            } else if ("3".equals(bean.getCUT_STATUS())) {
                holder.mCutStateIv.setImageResource(R.drawable.icon_cut_success);
                holder.mGoCutBuyTv.setVisibility(View.GONE);
                holder.mGoCutPlandetailTv.setVisibility(View.VISIBLE);
            } else if ("4".equals(bean.getCUT_STATUS())) {
                holder.mCutStateIv.setImageResource(R.drawable.icon_cut_failed);
                holder.mGoCutBuyTv.setVisibility(View.GONE);
                holder.mGoCutPlandetailTv.setVisibility(View.GONE);
            }
            // The listeners are set even on buttons hidden above, but a GONE view receives no
            // taps.
            holder.mGoCutDetailTv.setOnClickListener(v -> {
                v.getContext().startActivity(CutPriceDetailActivity.newIntent(v.getContext(), bean.getCUT_ID(), bean.getER_AGINT_ORDER_ID(), false));
            });
            // Buying goes through startBuy with the whole bean, so the purchase price is PRICE
            // times DISCOUNT, not the MORE_PRICE shown on the row.
            holder.mGoCutBuyTv.setOnClickListener(v -> {
                startBuy(v.getContext(), bean);
            });

            // Routes the same way as a tap on the row itself.
            holder.mGoCutPlandetailTv.setOnClickListener(v -> {
                if (AppUtils.isSupportedLottery(bean.getLOTTEY_CLASS_CODE())) {
                    AppUtils.startSchemeDetail(v.getContext(), bean.getER_AGINT_ORDER_ID(),  bean.getLOTTEY_CLASS_CODE());
                } else {
                    AppUtils.startBallPlanDetail(v.getContext(), bean.getER_AGINT_ORDER_ID(),  bean.getLOTTEY_CLASS_CODE());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so RecyclerView never asks bindViewHolder for a row of a null
        // list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an UltimateViewHolder.
        bindViewHolder((UltimateViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on but not used, since every row shares one layout.
        return inflateViewHolder(parent, viewType);
    }
}
