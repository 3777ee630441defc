/*
 * Two RecyclerView adapters fill the same row holder with expert betting plans: one for past
 * plans, one for plans on sale. Each bind reads the plan's first match and picks the layout from
 * the plan's lottery class code and the match's item type. Team logos load through
 * GlideImageLoader, with the default team image as placeholder and error image. Styled text is
 * built from tags made by StyledTextParser.buildStyleTag and turned into displayable text by
 * parse. In both adapters, onCreateViewHolder and onBindViewHolder only delegate to createHolder
 * and bindHolder.
 */
package com.valrovo.expert.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.data.BettingExpertDetailBean;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.ScoreLabels;
import com.valrovo.expert.util.StyledTextParser;
import com.valrovo.expert.util.TimeFormatUtil;

import java.util.ArrayList;

public class BettingDetailAdapters {

    /**
     * Row holder shared by both adapters. All child views are looked up once, when the row is
     * inflated, so binding never searches the view tree. The fields fall into four groups: the
     * first match row, the optional second match row, the betting panel and number panel that
     * replace each other, and the footer with time, refund hint, prices and the hit icon.
     */
    static class PlanViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        LinearLayout recommendTitleLayout;
        ImageView leftLogo;
        TextView leftName;
        TextView vs;
        TextView rightName;
        ImageView rightLogo;
        ImageView planLabelOne;
        TextView matchInfoOne;

        ImageView twoLeftLogo;
        TextView twoLeftName;
        TextView vs2;
        TextView twoRightName;
        ImageView twoRightLogo;
        RelativeLayout twoLayout;
        ImageView planLabelTwo;
        TextView matchInfoTwo;
        LinearLayout matchInfoTwoLayout;

        LinearLayout bettingView;
        TextView numberName;
        TextView numberDeadline;
        RelativeLayout numberView;
        RelativeLayout matchLayout;

        TextView timeBefore;
        View spaceLine;
        TextView refundHint;
        TextView leftPrice;
        TextView rightPrice;
        View spaceView;
        ImageView hintIcon;

        /**
         * The view passed in is inflated from the adapter's own row layout, and each field is
         * found by id within it.
         */
        public PlanViewHolder(View view) {
            super(view);
            content = ButterKnife.findById(view, R.id.tv_content);
            recommendTitleLayout = ButterKnife.findById(view, R.id.recommend_title_ll);
            leftLogo = ButterKnife.findById(view, R.id.item_onevs_leftlogo_iv);
            leftName = ButterKnife.findById(view, R.id.item_onevs_leftname_tv);
            vs = ButterKnife.findById(view, R.id.vs);
            rightName = ButterKnife.findById(view, R.id.item_onevs_rightname_tv);
            rightLogo = ButterKnife.findById(view, R.id.item_onevs_rightlogo_iv);
            planLabelOne = ButterKnife.findById(view, R.id.plan_label_iv_one);
            matchInfoOne = ButterKnife.findById(view, R.id.item_matchinfo_one_tv);

            twoLeftLogo = ButterKnife.findById(view, R.id.item_twovs_leftlogo_iv);
            twoLeftName = ButterKnife.findById(view, R.id.item_twovs_leftname_tv);
            vs2 = ButterKnife.findById(view, R.id.vs_2);
            twoRightName = ButterKnife.findById(view, R.id.item_twovs_rightname_tv);
            twoRightLogo = ButterKnife.findById(view, R.id.item_twovs_rightlogo_iv);
            twoLayout = ButterKnife.findById(view, R.id.item_twovs_layout);
            planLabelTwo = ButterKnife.findById(view, R.id.plan_label_iv_two);
            matchInfoTwo = ButterKnife.findById(view, R.id.item_matchinfo_two_tv);
            matchInfoTwoLayout = ButterKnife.findById(view, R.id.item_matchinfo_ll_two);

            bettingView = ButterKnife.findById(view, R.id.item_betting_view);
            numberName = ButterKnife.findById(view, R.id.number_name_tv);
            numberDeadline = ButterKnife.findById(view, R.id.number_deadline_tv);
            numberView = ButterKnife.findById(view, R.id.item_number_view);
            matchLayout = ButterKnife.findById(view, R.id.match_rl);

            timeBefore = ButterKnife.findById(view, R.id.time_before_tv);
            spaceLine = ButterKnife.findById(view, R.id.space_line_tv);
            refundHint = ButterKnife.findById(view, R.id.refund_hint_tv);
            leftPrice = ButterKnife.findById(view, R.id.left_price_tv);
            rightPrice = ButterKnife.findById(view, R.id.right_price_tv);
            spaceView = ButterKnife.findById(view, R.id.item_space_view);
            hintIcon = ButterKnife.findById(view, R.id.hint_red_black_iv);
        }
    }

    /**
     * Lists plans that have already run. Each row shows a hit or miss icon and always shows the
     * same view label in place of a price. Taps go to an optional OnPlanClickListener and do not
     * start navigation here.
     */
    public static class HistoryPlanAdapter extends RecyclerView.Adapter {

        /**
         * The list is kept by reference, as given to the constructor. getItemCount treats null as
         * an empty list.
         */
        private ArrayList<BettingExpertDetailBean.ResultEntity.HistoryPlanListEntity> items;
        private StyledTextParser textHelper;
        /**
         * May be null; the click handler checks for null before calling it.
         */
        private OnPlanClickListener listener;

        /**
         * Receives the tapped plan's order id and lottery class code, read from the bound item.
         */
        public interface OnPlanClickListener {
            void onPlanClick(String er_agint_order_id, String lottery_class_code);
        }

        /**
         * Sets the title and relative time first, then the match area, then the hit icon, then the
         * click handler. Every visibility that a branch turns on is turned off in the other
         * branch, because a recycled holder keeps whatever the previous row set.
         */
        public void bindHolder(PlanViewHolder holder, int position) {
            final BettingExpertDetailBean.ResultEntity.HistoryPlanListEntity item = items.get(position);
            holder.content.setText(item.getRecommendTitle());
            holder.timeBefore.setText(item.getDATE_BEFORE());
            // History rows never show the refund hint or its separator, and the left price is
            // blanked. The right price is always the fixed "查看" text at 12sp in #333333, so the
            // price logic of the on-sale adapter is not used here.
            holder.refundHint.setVisibility(View.GONE);
            holder.spaceLine.setVisibility(View.GONE);
            holder.leftPrice.setText("");
            holder.rightPrice.setText(textHelper.parse(textHelper.buildStyleTag("#333333",
                    ScreenUtil.sp2px(12),
                    "查看")));
            // Only the first match of a plan is shown. When the match list is null or empty, this
            // block is skipped and none of the match views or panels are changed.
            if (null != item.getMatchs() && item.getMatchs().size() > 0) {
                final BettingExpertDetailBean.ResultEntity.HistoryPlanListEntity.MatchsEntity entity = item.getMatchs().get(0);
                // This adapter always shows the betting panel and hides the number panel; the
                // number panel is only used by OnSalePlanAdapter.
                holder.bettingView.setVisibility(View.VISIBLE);
                holder.numberView.setVisibility(View.GONE);

                // Class code "201" fills the second match row from the *2 getters of the same
                // first match entity. Any other code hides both the second-row layouts.
                if (TextUtils.equals("201", item.getLottery_class_code())) {
                    holder.matchInfoTwoLayout.setVisibility(View.VISIBLE);
                    holder.twoLayout.setVisibility(View.VISIBLE);
                    holder.twoLeftName.setText(entity.getHomeName2());
                    holder.twoRightName.setText(entity.getAwayName2());

                    GlideImageLoader.loadImage(holder.twoLeftLogo.getContext(),
                            entity.getHomeLogo2(),
                            holder.twoLeftLogo,
                            R.drawable.icon_team_img_default,
                            R.drawable.icon_team_img_default);
                    GlideImageLoader.loadImage(holder.twoRightLogo.getContext(),
                            entity.getAwayLogo2(),
                            holder.twoRightLogo,
                            R.drawable.icon_team_img_default,
                            R.drawable.icon_team_img_default);

                    // The info line joins four parts with single spaces: the play-type name, the
                    // match id, the league name, and the match time reformatted by TimeFormatUtil
                    // to the "MM-dd HH:mm" pattern.
                    holder.matchInfoTwo.setText(AppUtils.lotteryTypeName(entity.getPlayTypeCode2()) + " "
                            + entity.getMatchesId2() + " "
                            + entity.getLeagueName2() + " "
                            + TimeFormatUtil.convertDateTime(entity.getMatchTime2(), "MM-dd HH:mm"));
                    holder.planLabelTwo.setImageResource(R.drawable.icon_football_plan_label);
                } else {
                    holder.matchInfoTwoLayout.setVisibility(View.GONE);
                    holder.twoLayout.setVisibility(View.GONE);
                }
                // For class code "202", the play-type label comes from
                // ScoreLabels.scoreCodeToLabel. For every other code it comes from
                // AppUtils.lotteryTypeName. Otherwise the line is built the same way.
                if (TextUtils.equals("202", item.getLottery_class_code())) {
                    holder.matchInfoOne.setText(ScoreLabels.scoreCodeToLabel(entity.getPlayTypeCode()) + " "
                            + entity.getMatchesId() + " "
                            + entity.getLeagueName() + " "
                            + TimeFormatUtil.convertDateTime(entity.getMatchTime(), "MM-dd HH:mm"));
                } else {
                    holder.matchInfoOne.setText(AppUtils.lotteryTypeName(entity.getPlayTypeCode()) + " "
                            + entity.getMatchesId() + " "
                            + entity.getLeagueName() + " "
                            + TimeFormatUtil.convertDateTime(entity.getMatchTime(), "MM-dd HH:mm"));
                }

                // Class code "204", or item type "2" on the match, selects the basketball label.
                // It also swaps the sides: the away team's logo and name go on the left and the
                // home team's on the right. Otherwise the football label is used, with home on the
                // left.
                if (TextUtils.equals("204", item.getLottery_class_code())
                        || TextUtils.equals("2", entity.getItmeType())) {
                    holder.planLabelOne.setImageResource(R.drawable.icon_basketball_plan_label);
                    GlideImageLoader.loadImage(holder.leftLogo.getContext(),
                            entity.getAwayLogo(),
                            holder.leftLogo,
                            R.drawable.icon_team_img_default,
                            R.drawable.icon_team_img_default);
                    GlideImageLoader.loadImage(holder.rightLogo.getContext(),
                            entity.getHomeLogo(),
                            holder.rightLogo,
                            R.drawable.icon_team_img_default,
                            R.drawable.icon_team_img_default);
                    // Two style tags are joined and then parsed as one string. The result is the
                    // team name at 15sp in #666666, followed by the "(主)" suffix at 11sp in
                    // #999999. The left name is built the same way, with the "(客)" suffix.
                    holder.rightName.setText(textHelper.parse(textHelper.buildStyleTag("#666666",
                            ScreenUtil.sp2px(15),
                            entity.getHomeName())
                            + textHelper.buildStyleTag("#999999",
                            ScreenUtil.sp2px(11),
                            "(主)")));
                    holder.leftName.setText(textHelper.parse(textHelper.buildStyleTag("#666666",
                            ScreenUtil.sp2px(15),
                            entity.getAwayName())
                            + textHelper.buildStyleTag("#999999",
                            ScreenUtil.sp2px(11),
                            "(客)")));
                } else {
                    holder.planLabelOne.setImageResource(R.drawable.icon_football_plan_label);
                    GlideImageLoader.loadImage(holder.leftLogo.getContext(),
                            entity.getHomeLogo(),
                            holder.leftLogo,
                            R.drawable.icon_team_img_default,
                            R.drawable.icon_team_img_default);
                    GlideImageLoader.loadImage(holder.rightLogo.getContext(),
                            entity.getAwayLogo(),
                            holder.rightLogo,
                            R.drawable.icon_team_img_default,
                            R.drawable.icon_team_img_default);
                    // In the football branch the names are set as plain text, which replaces any
                    // styled text left from an earlier basketball binding.
                    holder.leftName.setText(entity.getHomeName());
                    holder.rightName.setText(entity.getAwayName());

                }
            }
            // The icon is made visible on every bind. Only an isHit value equal to "1" picks the
            // red icon; any other value picks the black one.
            holder.hintIcon.setVisibility(View.VISIBLE);
            if (item.getIsHit().equals("1")) {
                holder.hintIcon.setImageResource(R.drawable.icon_hint_red);
            } else {
                holder.hintIcon.setImageResource(R.drawable.icon_hint_black);
            }

            // A new handler is set on every bind, so a recycled row reports the item it now shows.
            // The lambda captures the final item from this bind.
            holder.itemView.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onPlanClick(item.getErAgintOrderId(), item.getLottery_class_code());
                }
            });
        }

        /**
         * The row is inflated with attachToRoot false, because RecyclerView adds the view to the
         * parent itself.
         */
        public PlanViewHolder createHolder(ViewGroup parent, int viewType) {
            return new PlanViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_betting_detail_history, parent, false));
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list as well as an empty one, so the adapter can be built
            // before the data arrives.
            return items != null && !items.isEmpty() ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns PlanViewHolder
            // instances.
            bindHolder((PlanViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * One StyledTextParser is created per adapter and reused for every bind.
         */
        public HistoryPlanAdapter(ArrayList<BettingExpertDetailBean.ResultEntity.HistoryPlanListEntity> items,
                                  OnPlanClickListener listener) {
            this.items = items;
            textHelper = new StyledTextParser();
            this.listener = listener;
        }

    }


    /**
     * Lists plans that are on sale. Rows show a price, a free label or a view label, and an
     * optional refund hint. Tapping a row opens the plan detail screen directly through AppUtils,
     * so no listener is needed.
     */
    public static class OnSalePlanAdapter extends RecyclerView.Adapter {

        /**
         * Kept by reference. bindHolder also reads its size to find the last row.
         */
        private ArrayList<BettingExpertDetailBean.ResultEntity.NewPlanListEntity> items;
        private StyledTextParser textHelper;

        public void bindHolder(PlanViewHolder holder, int position) {
            final BettingExpertDetailBean.ResultEntity.NewPlanListEntity item = items.get(position);

            // On-sale rows never show the hit icon.
            holder.hintIcon.setVisibility(View.GONE);
            holder.content.setText(item.getRecommendTitle());
            if (null != item.getMatchs() && item.getMatchs().size() > 0) {
                final BettingExpertDetailBean.ResultEntity.NewPlanListEntity.MatchsEntity entity = item.getMatchs().get(0);
                // For class code "205", the number panel (deadline plus lottery name and issue)
                // replaces the betting panel. Because this check sits inside the non-empty match
                // test, a "205" plan with no matches leaves both panels as they were.
                if (TextUtils.equals("205", item.getLotteryClassCode())) {
                    holder.bettingView.setVisibility(View.GONE);
                    holder.numberView.setVisibility(View.VISIBLE);
                    // The deadline line is the "截止时间 " prefix followed by the plan's close time.
                    // The name line is the lottery name, a space, the issue, and "期".
                    holder.numberDeadline.setText("截止时间 " + item.getCloseTime());
                    holder.numberName.setText(AppUtils.lotteryName(item.getLotteryClassCode()) + " "
                            + item.getEr_issue() + "期");
                } else {
                    holder.bettingView.setVisibility(View.VISIBLE);
                    holder.numberView.setVisibility(View.GONE);

                    // Same second-row handling as in the history adapter: "201" shows the *2
                    // fields, and any other code hides the row.
                    if (TextUtils.equals("201", item.getLotteryClassCode())) {
                        holder.matchInfoTwoLayout.setVisibility(View.VISIBLE);
                        holder.twoLayout.setVisibility(View.VISIBLE);
                        holder.twoLeftName.setText(entity.getHomeName2());
                        holder.twoRightName.setText(entity.getAwayName2());

                        GlideImageLoader.loadImage(holder.twoLeftLogo.getContext(),
                                entity.getHomeLogo2(),
                                holder.twoLeftLogo,
                                R.drawable.icon_team_img_default,
                                R.drawable.icon_team_img_default);
                        GlideImageLoader.loadImage(holder.twoRightLogo.getContext(),
                                entity.getAwayLogo2(),
                                holder.twoRightLogo,
                                R.drawable.icon_team_img_default,
                                R.drawable.icon_team_img_default);

                        holder.matchInfoTwo.setText(AppUtils.lotteryTypeName(entity.getPlayTypeCode2()) + " "
                                + entity.getMatchesId2() + " "
                                + entity.getLeagueName2() + " "
                                + TimeFormatUtil.convertDateTime(entity.getMatchTime2(), "MM-dd HH:mm"));
                        holder.planLabelTwo.setImageResource(R.drawable.icon_football_plan_label);
                    } else {
                        holder.matchInfoTwoLayout.setVisibility(View.GONE);
                        holder.twoLayout.setVisibility(View.GONE);
                    }

                    // Class code "208" inserts the plan's issue followed by "期 " between the
                    // play-type name and the match id. "202" uses the score label, and other codes
                    // use the plain play-type name.
                    if (TextUtils.equals("208", item.getLotteryClassCode())) {
                        holder.matchInfoOne.setText(AppUtils.lotteryTypeName(entity.getPlayTypeCode()) + " "
                                + item.getEr_issue() + "期 "
                                + entity.getMatchesId() + " "
                                + entity.getLeagueName() + " "
                                + TimeFormatUtil.convertDateTime(entity.getMatchTime(), "MM-dd HH:mm"));
                    } else if (TextUtils.equals("202", item.getLotteryClassCode())) {
                        holder.matchInfoOne.setText(ScoreLabels.scoreCodeToLabel(entity.getPlayTypeCode()) + " "
                                + entity.getMatchesId() + " "
                                + entity.getLeagueName() + " "
                                + TimeFormatUtil.convertDateTime(entity.getMatchTime(), "MM-dd HH:mm"));
                    } else {
                        holder.matchInfoOne.setText(AppUtils.lotteryTypeName(entity.getPlayTypeCode()) + " "
                                + entity.getMatchesId() + " "
                                + entity.getLeagueName() + " "
                                + TimeFormatUtil.convertDateTime(entity.getMatchTime(), "MM-dd HH:mm"));
                    }

                    // Same basketball or football choice as in the history adapter. This entity
                    // reads its item type and logos from the *1 getters, while the names still
                    // come from getHomeName and getAwayName.
                    if (TextUtils.equals("204", item.getLotteryClassCode())
                            || TextUtils.equals("2", entity.getItmeType1())) {
                        holder.planLabelOne.setImageResource(R.drawable.icon_basketball_plan_label);
                        GlideImageLoader.loadImage(holder.leftLogo.getContext(),
                                entity.getAwayLogo1(),
                                holder.leftLogo,
                                R.drawable.icon_team_img_default,
                                R.drawable.icon_team_img_default);
                        GlideImageLoader.loadImage(holder.rightLogo.getContext(),
                                entity.getHomeLogo1(),
                                holder.rightLogo,
                                R.drawable.icon_team_img_default,
                                R.drawable.icon_team_img_default);
                        holder.rightName.setText(textHelper.parse(textHelper.buildStyleTag("#666666",
                                ScreenUtil.sp2px(15),
                                entity.getHomeName())
                                + textHelper.buildStyleTag("#999999",
                                ScreenUtil.sp2px(11),
                                "(主)")));
                        holder.leftName.setText(textHelper.parse(textHelper.buildStyleTag("#666666",
                                ScreenUtil.sp2px(15),
                                entity.getAwayName())
                                + textHelper.buildStyleTag("#999999",
                                ScreenUtil.sp2px(11),
                                "(客)")));
                    } else {
                        holder.planLabelOne.setImageResource(R.drawable.icon_football_plan_label);
                        GlideImageLoader.loadImage(holder.leftLogo.getContext(),
                                entity.getHomeLogo1(),
                                holder.leftLogo,
                                R.drawable.icon_team_img_default,
                                R.drawable.icon_team_img_default);
                        GlideImageLoader.loadImage(holder.rightLogo.getContext(),
                                entity.getAwayLogo1(),
                                holder.rightLogo,
                                R.drawable.icon_team_img_default,
                                R.drawable.icon_team_img_default);
                        holder.leftName.setText(entity.getHomeName());
                        holder.rightName.setText(entity.getAwayName());
                    }
                }
            }
            // Footer: the relative time is always set. The refund hint is shown only when the
            // subscribe-type text is non-empty. The separator appears only when both the time and
            // the subscribe-type text are non-empty; for example, a time with an empty subscribe
            // text hides both the hint and the separator.
            holder.timeBefore.setText(item.getDATE_BEFORE());
            holder.refundHint.setText(item.getSubscribe_type_str());
            holder.refundHint.setVisibility(TextUtils.isEmpty(item.getSubscribe_type_str()) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(item.getDATE_BEFORE()) || TextUtils.isEmpty(item.getSubscribe_type_str())) {
                holder.spaceLine.setVisibility(View.GONE);
            } else {
                holder.spaceLine.setVisibility(View.VISIBLE);
            }

            // A price counts only when the discount text is non-empty and AppUtils.parseDoubleSafe
            // does not turn it into 0. With a price, a buy status of "1" shows the grey "查看" text.
            // Any other status shows the price plus the unit string in #FF4A00; for example, "18"
            // becomes "18" followed by str_unit. An empty price, or one such as "0.00" that parses
            // to 0, shows "免费" at 14sp in #E11D23.
            if (!TextUtils.isEmpty(item.getDiscountPrice())
                    && 0 != AppUtils.parseDoubleSafe(item.getDiscountPrice())) {
                if ("1".equals(item.getBuy_status())) {
                    holder.leftPrice.setText("");
                    holder.rightPrice.setText(textHelper.parse(textHelper.buildStyleTag("#333333",
                            ScreenUtil.sp2px(12),
                            "查看")));
                } else {
                    holder.leftPrice.setText("");
                    holder.rightPrice.setText(textHelper.parse(textHelper.buildStyleTag("#FF4A00",
                            ScreenUtil.sp2px(12),
                            item.getDiscountPrice() + holder.rightPrice.getResources().getString(R.string.str_unit))));
                }
            } else {
                holder.leftPrice.setText("");
                holder.rightPrice.setText(textHelper.parse(textHelper.buildStyleTag("#E11D23",
                        ScreenUtil.sp2px(14),
                        "免费")));
            }
            // Only the last row hides its bottom spacer. With three items, position 2 hides it and
            // positions 0 and 1 show it.
            if (position == items.size() - 1) {
                holder.spaceView.setVisibility(View.GONE);
            } else {
                holder.spaceView.setVisibility(View.VISIBLE);
            }

            // The tap opens the plan detail screen from the row view's context, using this item's
            // order id and lottery class code.
            holder.itemView.setOnClickListener(v ->
                    AppUtils.startBallPlanDetail(v.getContext(), item.getErAgintOrderId(), item.getLotteryClassCode()));
        }

        /**
         * Same holder type as the history adapter, but inflated from the on-sale row layout.
         */
        public PlanViewHolder createHolder(ViewGroup parent, int viewType) {
            return new PlanViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_betting_detail_onsale, parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list counts as 0 rows, like in the history adapter.
            return items != null && !items.isEmpty() ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createHolder, so the cast to PlanViewHolder holds.
            bindHolder((PlanViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Keeps the given list and creates the StyledTextParser that every bind reuses.
         */
        public OnSalePlanAdapter(ArrayList<BettingExpertDetailBean.ResultEntity.NewPlanListEntity> items) {
            this.items = items;
            textHelper = new StyledTextParser();
        }
    }

}
