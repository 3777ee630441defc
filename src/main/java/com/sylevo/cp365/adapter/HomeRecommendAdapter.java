/*
 * Shows a list of recommended plan entries as rows of a single layout in a RecyclerView.
 * `onCreateViewHolder` inflates the row, and ViewHolder1 gets its views through Butter Knife.
 * `onBindViewHolder` then fills the row from one DataBean, choosing sections by lottery class code
 * and by the adapter-wide `pageType`. `pageType` is set through `setPageType` and is read both
 * while binding and inside the click handlers, so a later change affects clicks on rows already
 * shown. Holders are reused, so most views get their visibility set explicitly in both branches of
 * each choice.
 */
package com.sylevo.cp365.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.ui.activity.BallPlanDetailActivity;
import com.sylevo.cp365.ui.activity.SchemeDetailNumberActivity;
import com.sylevo.cp365.ui.activity.VIPCenterBuyActivity;
import com.windo.common.util.CommonHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.ScoreLabels;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list reference as is; null is allowed and yields zero rows.
     */
    private List<RecommendedProgramListData.BallPlanEntity.DataBean> dataList;


    public HomeRecommendAdapter(List<RecommendedProgramListData.BallPlanEntity.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Shared by every row to build HTML font snippets with `fontText` (colour, pixel size, text)
     * that `fromHtml` turns into styled text.
     */
    private CommonHelper spanHelper;

    {
        // The instance initializer runs before the constructor body, so the helper exists before
        // any bind.
        spanHelper = new CommonHelper();
    }

    /**
     * Stays null until `setPageType` is called. Null matches none of the codes "8", "3" or "5", so
     * the label-pair branch is used and there is no login or VIP gate.
     */
    private String pageType;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getItemCount() {
        // Both null and empty give 0, so `onBindViewHolder` never calls `dataList.get` on a null
        // list.
        return (dataList == null || dataList.isEmpty()) ? 0 : dataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same type, and `onCreateViewHolder` ignores `viewType`.
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The bean is final because the click listeners created below capture it.
        final RecommendedProgramListData.BallPlanEntity.DataBean bean = dataList.get(position);
        ViewHolder1 holder1 = (ViewHolder1) holder;
        ImageHelper.loadImage(holder1.itemHeadIv.getContext(), bean.getHEAD_PORTRAIT(), holder1.itemHeadIv, R.drawable.user_img_bg, R.drawable.user_img_bg);
        holder1.itemNickTv.setText(bean.getEXPERTS_NICK_NAME());
        holder1.itemDesTv.setText(bean.getExpertDes());
        holder1.tvContent.setText(bean.getRECOMMEND_TITLE());

        // For page types "8" and "3" the label pair is replaced by a streak badge. The badge shows
        // `getKeep_red()` followed by the fixed suffix, for example 5 gives "5连红". The badge is
        // hidden when `getEvenRedVisible()` returns true.
        if ("8".equals(pageType) || "3".equals(pageType)) {
            holder1.markLabelTv.setVisibility(View.GONE);
            holder1.idEvenCount.getPaint().setFakeBoldText(true);
            holder1.idEvenCount.setText(bean.getKeep_red() + "连红");
            holder1.idEvenCount.setBackgroundResource(R.drawable.ic_bg_always_red);
            holder1.idEvenCount.setTextColor(Color.parseColor("#FFFFFF"));
            holder1.idEvenCount.setVisibility(bean.getEvenRedVisible() ? View.GONE : View.VISIBLE);
        } else {
            // `setLabelText` hides a view whose label is empty, so a row can show zero, one or two
            // labels.
            setLabelText(holder1.idEvenCount, bean.getEXPERTS_LABEL1());
            setLabelText(holder1.markLabelTv, bean.getEXPERTS_LABEL2());
        }
        //下注信息
        if ("205".equals(bean.getLOTTEY_CLASS_CODE()) || AppUtils.isSupportedLottery(bean.getLOTTEY_CLASS_CODE())) {
            // Class code "205", or any code that `isSupportedLottery` accepts, shows the number
            // panel with issue and deadline instead of match details.
            holder1.mItemBettingView.setVisibility(View.GONE);
            holder1.mItemNumberView.setVisibility(View.VISIBLE);
            holder1.mNumberDeadlineTv.setText("截止时间 " + bean.getCLOSE_TIME());
            // Example: a lottery name plus issue "123" gives "<name> 123期".
            holder1.mNumberNameTv.setText(AppUtils.lotteryName(bean.getLOTTEY_CLASS_CODE()) + " " + bean.getER_ISSUE() + "期");
        } else {
            holder1.mItemBettingView.setVisibility(View.VISIBLE);
            holder1.mItemNumberView.setVisibility(View.GONE);
            // Both play types start empty, so a missing code list leaves them as "".
            String one_play_type = "";
            String two_play_type = "";
            // 2串1
            if ("201".equals(bean.getLOTTEY_CLASS_CODE())) {
                // Class "201" carries a second match, so the second info line and team layout are
                // shown.
                holder1.item_matchinfo_ll_two.setVisibility(View.VISIBLE);
                holder1.itemTwovsLayout.setVisibility(View.VISIBLE);
                holder1.itemTwovsLeftnameTv.setText(bean.getHOME_NAME2());
                holder1.itemTwovsRightnameTv.setText(bean.getAWAY_NAME2());
                ImageHelper.loadImage(holder1.itemTwovsLeftlogoIv.getContext(), bean.getHOME_LOGO2(), holder1.itemTwovsLeftlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImage(holder1.itemTwovsRightlogoIv.getContext(), bean.getAWAY_LOGO2(), holder1.itemTwovsRightlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                holder1.plan_label_iv_two.setImageResource(R.drawable.icon_football_plan_label);
                // `PLAY_TYPE_CODE` is comma-separated. "a,b" gives "a" for the first match and "b"
                // for the second. A single entry such as "a" has length 1, so both stay "".
                if (!TextUtils.isEmpty(bean.getPLAY_TYPE_CODE())) {
                    String[] strings = bean.getPLAY_TYPE_CODE().split(",");
                    if (strings.length > 1) {
                        one_play_type = strings[0];
                        two_play_type = strings[1];
                    }
                }
                // Second match line: play type name, match id, league and match time joined by
                // spaces.
                holder1.itemMatchinfoTwoTv.setText(AppUtils.lotteryTypeName(two_play_type) + " " + bean.getMATCHES_ID2() + " " + bean.getLEAGUE_NAME2() + " " + bean.getMATCH_DATA_TIME2());
            } else {
                // Other classes hide the second match and pass the whole play code to the first
                // match.
                holder1.item_matchinfo_ll_two.setVisibility(View.GONE);
                holder1.itemTwovsLayout.setVisibility(View.GONE);
                one_play_type = bean.getPLAY_TYPE_CODE();
            }
            // Class "208" inserts the issue before the match id. Class "202" maps the play code
            // with `ScoreLabels` instead of `lotteryTypeName`. All other classes use the plain
            // type name.
            if ("208".equals(bean.getLOTTEY_CLASS_CODE())) {
                holder1.itemMatchinfoOneTv.setText(AppUtils.lotteryTypeName(one_play_type) + " " + bean.getER_ISSUE() + "期" + " " + bean.getMATCHES_ID1() + " " + bean.getLEAGUE_NAME1() + " " + bean.getMATCH_DATA_TIME1());
            } else if ("202".equals(bean.getLOTTEY_CLASS_CODE())) {
                holder1.itemMatchinfoOneTv.setText(ScoreLabels.scoreCodeToLabel(one_play_type) + " " + bean.getMATCHES_ID1() + " " + bean.getLEAGUE_NAME1() + " " + bean.getMATCH_DATA_TIME1());
            } else {
                holder1.itemMatchinfoOneTv.setText(AppUtils.lotteryTypeName(one_play_type) + " " + bean.getMATCHES_ID1() + " " + bean.getLEAGUE_NAME1() + " " + bean.getMATCH_DATA_TIME1());
            }
            // Class "204", or `ITEM_TYPE1` equal to "2", uses the basketball label. It puts the
            // away team on the left and the home team on the right; the football branch below does
            // the reverse.
            if ("204".equals(bean.getLOTTEY_CLASS_CODE()) || "2".equals(bean.getITEM_TYPE1())) {
                holder1.plan_label_iv_one.setImageResource(R.drawable.icon_basketball_plan_label);
                ImageHelper.loadImage(holder1.itemOnevsLeftlogoIv.getContext(), bean.getAWAY_LOGO1(), holder1.itemOnevsLeftlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImage(holder1.itemOnevsRightlogoIv.getContext(), bean.getHOME_LOGO1(), holder1.itemOnevsRightlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                // The team name is drawn at 15sp in one grey, followed by a small 11sp marker in a
                // lighter grey; `sp2px` converts the sizes to pixels for `fontText`.
                holder1.itemOnevsRightnameTv.setText(spanHelper.fromHtml(spanHelper.fontText("#666666", ScreenUtil.sp2px(15), bean.getHOME_NAME1()) + spanHelper.fontText("#999999", ScreenUtil.sp2px(11), "(主)")));
                holder1.itemOnevsLeftnameTv.setText(spanHelper.fromHtml(spanHelper.fontText("#666666", ScreenUtil.sp2px(15), bean.getAWAY_NAME1()) + spanHelper.fontText("#999999", ScreenUtil.sp2px(11), "(客)")));
            } else {
                holder1.plan_label_iv_one.setImageResource(R.drawable.icon_football_plan_label);
                ImageHelper.loadImage(holder1.itemOnevsLeftlogoIv.getContext(), bean.getHOME_LOGO1(), holder1.itemOnevsLeftlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImage(holder1.itemOnevsRightlogoIv.getContext(), bean.getAWAY_LOGO1(), holder1.itemOnevsRightlogoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                holder1.itemOnevsLeftnameTv.setText(bean.getHOME_NAME1());
                holder1.itemOnevsRightnameTv.setText(bean.getAWAY_NAME1());
            }
        }
        //时间
        holder1.mTimeBeforeTv.setText(bean.getDATE_BEFORE());
        //退款提示
        holder1.mRefundHintTv.setVisibility(View.GONE);
        // The refund hint and its separator are hidden on every bind, whatever the bean holds.
        holder1.mSpaceLine.setVisibility(View.GONE);
        //中奖情况提示
        if ("1".equals(bean.getHIT_STATUS())) {
            // A hit status of "1" shows the hit icon and hides the rate badge, so the two never
            // appear together.
            holder1.mHistoryHitStateIv.setVisibility(View.VISIBLE);
            holder1.hint_value_view.setVisibility(View.GONE);
        } else {
            holder1.mHistoryHitStateIv.setVisibility(View.GONE);
            // Rates below 70 are hidden. From 70 up, the rate is rounded: "82.6" gives
            // `Math.round` 83, shown as "83".
            if (AppUtils.parseDoubleSafe(bean.getHIT_RATE()) < 70) {
                holder1.hint_value_view.setVisibility(View.GONE);
            } else {
                holder1.hint_value_view.setVisibility(View.VISIBLE);
                holder1.hint_value_tv.setText(String.valueOf(Math.round(AppUtils.parseDoubleSafe(bean.getHIT_RATE()))));
                // The asset font is loaded again on each bind of a row with a visible rate.
                holder1.hint_value_tv.setTypeface(Typeface.createFromAsset(holder1.hint_value_tv.getContext().getAssets(), "fonts/score_type.ttf"));
            }
        }
        //已购标识
        if ("1".equals(bean.getIsSubscribe())) {
            // A subscribe flag of "1" shows the purchased mark; any other value, including null,
            // hides it.
            holder1.mHadTakeIv.setVisibility(View.VISIBLE);
        } else {
            holder1.mHadTakeIv.setVisibility(View.GONE);
        }
        //价格
        String money = AppUtils.multiplyAmount(bean.getPRICE(), bean.getDISCOUNT());
        // The price checks run in order: a free result first, then buy status "1" showing a "查看"
        // label, then the amount. The left price text is emptied in all three cases.
        if ("免费".equals(money)) {
            holder1.mLeftPriceTv.setText("");
            holder1.mRightPriceTv.setText(spanHelper.fromHtml(spanHelper.fontText("#E11D23", ScreenUtil.sp2px(14), "免费")));
        } else if ("1".equals(bean.getBuy_status())) {
            holder1.mLeftPriceTv.setText("");
            holder1.mRightPriceTv.setText(spanHelper.fromHtml(spanHelper.fontText("#333333", ScreenUtil.sp2px(12), "查看")));
        } else {
            holder1.mLeftPriceTv.setText("");
            // The amount gets the unit string resource appended and is drawn red at 12sp.
            holder1.mRightPriceTv.setText(spanHelper.fromHtml(spanHelper.fontText("#F13C1B", ScreenUtil.sp2px(12), money + holder1.mRightPriceTv.getResources().getString(R.string.str_unit))));
        }

        // Listeners are replaced on every bind, so a reused holder opens the entry it currently
        // shows. Header clicks open the expert's figure detail for supported lotteries and the
        // ball betting detail otherwise.
        holder1.itemExpertinfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isSupportedLottery(bean.getLOTTEY_CLASS_CODE())) {
                    AppUtils.startFigureDetail(v.getContext(), bean.getEXPERTS_NAME(), "", bean.getLOTTEY_CLASS_CODE());
                } else {
                    AppUtils.startBallBettingDetail(v.getContext(), bean.getEXPERTS_NAME(), "", bean.getLOTTEY_CLASS_CODE());
                }
            }
        });
        // On page type "5" a logged-out user is sent to login. A logged-in user whose
        // `is_user_vip` is "0` is sent to the VIP purchase screen. Both cases return before any
        // detail opens. Other page types go straight to the detail screen.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("5".equals(pageType)) {
                    if (!CaiboApp.getInstance().isLogin()) {
                        LoginNavigator.openLogin(v.getContext());
                        return;
                    } else if ("0".equals(bean.getIs_user_vip())) {
                        VIPCenterBuyActivity.start3(v.getContext(), "");
                        return;
                    }
                }
                if (AppUtils.isSupportedLottery(bean.getLOTTEY_CLASS_CODE())) {
                    // The last argument is true only for page type "5", telling the detail screen
                    // it was opened from that page.
                    v.getContext().startActivity(SchemeDetailNumberActivity.newVipIntent(v.getContext(), bean.getER_AGINT_ORDER_ID(), bean.getLOTTEY_CLASS_CODE(), "5".equals(pageType)));
                } else {
                    v.getContext().startActivity(BallPlanDetailActivity.createVipIntent(v.getContext(), bean.getER_AGINT_ORDER_ID(), bean.getLOTTEY_CLASS_CODE(), "5".equals(pageType)));
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent because RecyclerView attaches holder
        // views itself.
        return new ViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_dan, parent, false));
    }

    /**
     * Fields are package-private and non-final so the binding class can assign and later null
     * them.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.item_expertinfo_layout)
        RelativeLayout itemExpertinfoLayout;
        @BindView(R.id.item_head_Iv)
        ImageView itemHeadIv;
        @BindView(R.id.item_nick_tv)
        TextView itemNickTv;
        @BindView(R.id.item_des_tv)
        TextView itemDesTv;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.id_even_count)
        TextView idEvenCount;
        @BindView(R.id.mark_label_tv)
        TextView markLabelTv;
        @BindView(R.id.item_matchinfo_one_tv)
        TextView itemMatchinfoOneTv;
        @BindView(R.id.item_onevs_leftname_tv)
        TextView itemOnevsLeftnameTv;
        @BindView(R.id.item_onevs_rightname_tv)
        TextView itemOnevsRightnameTv;
        @BindView(R.id.item_matchinfo_two_tv)
        TextView itemMatchinfoTwoTv;
        @BindView(R.id.item_twovs_layout)
        RelativeLayout itemTwovsLayout;
        @BindView(R.id.item_onevs_leftlogo_iv)
        ImageView itemOnevsLeftlogoIv;
        @BindView(R.id.item_onevs_rightlogo_iv)
        ImageView itemOnevsRightlogoIv;
        @BindView(R.id.item_twovs_leftlogo_iv)
        ImageView itemTwovsLeftlogoIv;
        @BindView(R.id.item_twovs_rightlogo_iv)
        ImageView itemTwovsRightlogoIv;
        @BindView(R.id.item_twovs_leftname_tv)
        TextView itemTwovsLeftnameTv;
        @BindView(R.id.item_twovs_rightname_tv)
        TextView itemTwovsRightnameTv;
        @BindView(R.id.refund_hint_tv)
        TextView mRefundHintTv;
        @BindView(R.id.number_name_tv)
        TextView mNumberNameTv;
        @BindView(R.id.number_deadline_tv)
        TextView mNumberDeadlineTv;
        @BindView(R.id.item_number_view)
        RelativeLayout mItemNumberView;
        @BindView(R.id.item_betting_view)
        LinearLayout mItemBettingView;
        @BindView(R.id.had_take_iv)
        ImageView mHadTakeIv;
        @BindView(R.id.time_before_tv)
        TextView mTimeBeforeTv;
        @BindView(R.id.left_price_tv)
        TextView mLeftPriceTv;
        @BindView(R.id.right_price_tv)
        TextView mRightPriceTv;
        @BindView(R.id.space_line_tv)
        View mSpaceLine;
        @BindView(R.id.history_hit_state_iv)
        ImageView mHistoryHitStateIv;
        @BindView(R.id.item_matchinfo_ll_two)
        LinearLayout item_matchinfo_ll_two;
        @BindView(R.id.plan_label_iv_one)
        ImageView plan_label_iv_one;
        @BindView(R.id.plan_label_iv_two)
        ImageView plan_label_iv_two;
        @BindView(R.id.hint_value_view)
        RelativeLayout hint_value_view;
        @BindView(R.id.hint_value_tv)
        TextView hint_value_tv;

        public ViewHolder1(View view) {
            super(view);
            // Fills every annotated field from the inflated row; a layout missing any id makes
            // this throw.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置标签文字和颜色
     */
    public static void setLabelText(TextView tv, String ex) {
        // A null or empty label hides the view and leaves its old text and style untouched.
        if (TextUtils.isEmpty(ex)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(ex);
            // Text containing "连红" but not "历史" gets the red badge with white text, for example
            // "5连红". "历史3连红" contains both, so it falls to the orange label style.
            if (ex.contains("连红") && !ex.contains("历史")) {
                tv.setBackgroundResource(R.drawable.shape_head_red_label);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv.setBackgroundResource(R.drawable.shape_bg_expert_label);
                tv.setTextColor(Color.parseColor("#FF5900"));
            }
        }
    }
}
