/*
 * Shows expert recommendation entries in a list view, taking rows from one of three lists (match
 * betting, number lottery or Asian handicap), chosen by the dataType string given to the
 * constructor. getCount, getItem and getView all branch on that same string, so they read the same
 * list for a given dataType. getView inflates a row or reuses a recycled one, caches its child
 * views in a ViewHolder, and then passes the matching entry to bindItem with the other two
 * arguments null. bindItem fills in the name, teams or lottery issue, time, price, refund icon,
 * result label and colour, VIP icon, level badge and circular avatar.
 */
package com.valrovo.expert.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrovo.expert.R;
import com.valrovo.expert.customview.CircleCropTransform;
import com.valrovo.expert.data.BoughtBettingInfo;
import com.valrovo.expert.util.LevelBadge;

import java.util.ArrayList;
import java.util.List;

public class BoughtBettingAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * Scratch value that bindItem overwrites for every row before passing it to LevelBadge, so no
     * value carries from one row to the next.
     */
    private int star;
    /**
     * Compared against "betting", "figure" and "asia"; the constructor replaces this default, and
     * a null passed there makes getCount and getItem throw at dataType.equals.
     */
    private String dataType = "betting";
    /**
     * The field defaults in these three declarations are replaced in the constructor by the
     * caller's list references, so whatever the caller later adds to those lists appears here
     * without copying.
     */
    private List<BoughtBettingInfo.ResultEntity.DataEntity> bettingList = new ArrayList<>();
    private List<BoughtBettingInfo.ResultEntity.DataEntity> asiaList = new ArrayList<>();
    private List<BoughtBettingInfo.ResultEntity.DataEntity> figureList = new ArrayList<>();

    /**
     * Stores all three lists even though only the one named by dataType is read; the other two may
     * be empty but must not be null if dataType could name them.
     */
    public BoughtBettingAdapter2(String dataType, Context context, List<BoughtBettingInfo.ResultEntity.DataEntity> figureList, List<BoughtBettingInfo.ResultEntity.DataEntity> bettingList, List<BoughtBettingInfo.ResultEntity.DataEntity> asiaList) {
        this.context = context;
        this.dataType = dataType;
        this.bettingList = bettingList;
        this.figureList = figureList;
        this.asiaList = asiaList;
    }



    @Override
    public int getCount() {

        // Any dataType other than "betting" or "figure" falls through to asiaList, so the count
        // for an unknown type is the asia list size.
        if (dataType.equals("betting")) {
            return bettingList.size();
        } else if ("figure".equals(dataType)) {
            return figureList.size();
        } else {
            return asiaList.size();
        }


    }

    @Override
    public Object getItem(int position) {
        // Uses the same branching as getCount, so a position accepted by the list view is in range
        // for the list that is read.
        if (dataType.equals("betting")) {
            return bettingList.get(position);
        } else if ("figure".equals(dataType)) {
            return figureList.get(position);
        } else {
            return asiaList.get(position);
        }

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a null convertView means a new row to inflate, and otherwise the
        // holder stored in its tag is reused.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false lets the layout's own layout params apply
            // while leaving attachment to the list view.
            convertView = layoutInflater.inflate(R.layout.item_lottery_athletics_lv, parent, false);
            viewHolder.headImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_v);
            viewHolder.refundBettingIcon = (ImageView) convertView.findViewById(R.id.bought_iv_refund_betting);
            viewHolder.asiaIcon = (ImageView) convertView.findViewById(R.id.competition_scheme_iv_asia);
            viewHolder.refundNumbersIcon = (ImageView) convertView.findViewById(R.id.bought_iv_refund_numbers);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.teamOneText = (TextView) convertView.findViewById(R.id.tv_team_one);
            viewHolder.vsText = (TextView) convertView.findViewById(R.id.tv_vs);
            viewHolder.teamTwoText = (TextView) convertView.findViewById(R.id.tv_team_two);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_competition_time);
            viewHolder.competitionNameText = (TextView) convertView.findViewById(R.id.tv_competition_name);
            viewHolder.moneyRedText = (TextView) convertView.findViewById(R.id.tv_money_red);
            viewHolder.moneyGrayText = (TextView) convertView.findViewById(R.id.tv_money_gray);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.tv_competition_state);
            viewHolder.recommendIcon = (ImageView) convertView.findViewById(R.id.iv_lv_item_recomment);
            viewHolder.schemeText = (TextView) convertView.findViewById(R.id.competition_scheme_lv_tv);
            // Storing the holder in the tag is what lets the else branch below skip every
            // findViewById call for a recycled row.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Exactly one argument to bindItem is non-null, and that argument is what picks the branch
        // inside bindItem.
        if (dataType.equals("betting")) {
            //竞彩
            bindItem(viewHolder, bettingList.get(position),null,null);
        } else if ("figure".equals(dataType)) {
            //数字彩
            bindItem(viewHolder, null,figureList.get(position),null);
        } else if ("asia".equals(dataType)) {
            //亚盘
            bindItem(viewHolder, null,null,asiaList.get(position));
        }



        return convertView;
    }

    /**
     * Holds one row's child views; the fields are read and written directly by getView and
     * bindItem.
     */
    class ViewHolder {
        private ImageView headImage;// 头像
        private ImageView vipIcon;// VIP标识
        private ImageView refundBettingIcon;// 竞彩方案的退款标识
        private ImageView refundNumbersIcon;// 数字彩方案的退款标识
        private ImageView asiaIcon;// 亚盘
        private TextView nameText;// 名字
        private TextView teamOneText;// 第一个队伍名
        private TextView vsText;// vs
        private TextView teamTwoText;// 第二个对伍名
        private TextView timeText;// 时间
        private TextView competitionNameText;// 比赛名称
        private TextView moneyRedText;// 花费（红字）
        private TextView moneyGrayText;// 灰字
        private TextView stateText;// 状态
        private ImageView recommendIcon;
        private TextView schemeText;// 星级
    }

    /**
     * Checks the three entries in order and binds the first one that is non-null. Because dataType
     * never changes after construction, every row of one adapter takes the same branch, so views
     * shown or hidden in a branch stay that way across recycled rows.
     */
    private void bindItem(ViewHolder viewHolder,BoughtBettingInfo.ResultEntity.DataEntity bettingList,BoughtBettingInfo.ResultEntity.DataEntity figureList,BoughtBettingInfo.ResultEntity.DataEntity asiaList){
        if (bettingList != null) {
            viewHolder.nameText.setText(bettingList.getEXPERTS_NICK_NAME());
            viewHolder.teamOneText.setText(bettingList.getHOME_NAME());
            viewHolder.teamTwoText.setText(bettingList.getAWAY_NAME());
            // Match entries show MATCH_TIME, while the number-lottery branch shows CREATE_TIME
            // under a different prefix.
            viewHolder.timeText.setText("开赛时间 " + bettingList.getMATCH_TIME());
            // FREE_STATUS 1 shows the match refund icon and 0 hides it; the number-lottery refund
            // icon is always hidden here, and any other value leaves both icons as they were.
            if (bettingList.getFREE_STATUS() == 0) {
                viewHolder.refundBettingIcon.setVisibility(View.GONE);
                viewHolder.refundNumbersIcon.setVisibility(View.GONE);
            } else if (1 == bettingList.getFREE_STATUS()) {
                viewHolder.refundBettingIcon.setVisibility(View.VISIBLE);
                viewHolder.refundNumbersIcon.setVisibility(View.GONE);
            }
            // Appending "" to the status always yields a non-empty string, so the label rests on
            // the == 3 test; any other CLOSE_STATUS shows "未开".
            if (!TextUtils.isEmpty(bettingList.getCLOSE_STATUS() + "") && bettingList.getCLOSE_STATUS() == 3) {
                // Example: CLOSE_STATUS 3, FREE_STATUS 1, HIT_STATUS 2 shows "已退款" in black; with
                // FREE_STATUS 0 the refund label is never chosen, so HIT_STATUS 2 shows "未中".
                if (bettingList.getFREE_STATUS() == 0) {
                    if (bettingList.getHIT_STATUS() == 1) {
                        viewHolder.stateText.setText("荐中");
                        // Only the "荐中" label is red; every other label here uses the black
                        // colour.
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else {
                        viewHolder.stateText.setText("未中");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                } else if (1 == bettingList.getFREE_STATUS()) {
                    if (bettingList.getHIT_STATUS() == 1) {
                        viewHolder.stateText.setText("荐中");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (2 == bettingList.getHIT_STATUS() || 3 == bettingList.getHIT_STATUS()) {
                        viewHolder.stateText.setText("已退款");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        viewHolder.stateText.setText("未中");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                }
            } else {
                viewHolder.stateText.setText("未开");
                viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
            }
            // The recommend icon is always hidden and the red price is always shown, setting both
            // explicitly in case a recycled row had them otherwise.
            viewHolder.recommendIcon.setVisibility(View.GONE);
            viewHolder.moneyRedText.setVisibility(View.VISIBLE);
            // The amount is compared as a string, so an AMOUNT that prints as "0" shows "免费", and
            // one that prints as 5 shows "5" followed by the str_unit string.
            viewHolder.moneyRedText.setText(("" + bettingList.getAMOUNT()).equals("0") ? "免费" :
                            (bettingList.getAMOUNT()
                                    + context.getResources().getString(R.string.str_unit))
            );

            // The VIP icon is shown only when SOURCE equals "0"; every other value, including
            // empty, hides it.
            if (TextUtils.isEmpty("" + bettingList.getSOURCE())) {
                viewHolder.vipIcon.setVisibility(View.GONE);
            } else {
                viewHolder.vipIcon.setVisibility(("0".equals(bettingList.getSOURCE())) ? View.VISIBLE
                        : View.GONE);
            }
            // An empty or null STAR maps to level 0; a non-numeric STAR makes parseInt throw
            // NumberFormatException.
            star = Integer.parseInt(TextUtils.isEmpty(bettingList.getSTAR()) ? "0" : bettingList.getSTAR());
            LevelBadge.setLevelStyle(viewHolder.schemeText, context, star);
            // Loads the avatar with a placeholder and a cross-fade, crops it to a circle and uses
            // Glide's ALL disk cache strategy, caching both the source and the transformed images.
            Glide.with(context).load(bettingList.getHEAD_PORTRAIT()).placeholder(R.drawable.user_img_bg).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransform(context)}).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.headImage);
        } else if (figureList != null) {

            viewHolder.nameText.setText(figureList.getEXPERTS_NICK_NAME());
            // Maps the lottery class code to a name followed by ER_ISSUE, so for example "002"
            // gives "福彩3D " plus the issue; an unlisted code sets null text, and a null code
            // throws.
            viewHolder.teamOneText.setText(figureList.getLOTTEY_CLASS_CODE().equals("001") ? "双色球 " + figureList.getER_ISSUE()
                    : figureList.getLOTTEY_CLASS_CODE().equals("002") ? "福彩3D " + figureList.getER_ISSUE()
                    : figureList.getLOTTEY_CLASS_CODE().equals("108") ? "排列三 " + figureList.getER_ISSUE()
                    : figureList.getLOTTEY_CLASS_CODE().equals("113") ? "大乐透 " + figureList.getER_ISSUE()
                    : null);
            // Number-lottery rows have a single line of title, so the second team and the vs label
            // are hidden.
            viewHolder.teamTwoText.setVisibility(View.GONE);
            viewHolder.vsText.setVisibility(View.GONE);

            viewHolder.timeText.setText("购买时间 " + figureList.getCREATE_TIME());


            // Mirrors the match branch but shows the number-lottery refund icon for FREE_STATUS 1.
            if (figureList.getFREE_STATUS() == 0) {
                viewHolder.refundNumbersIcon.setVisibility(View.GONE);
                viewHolder.refundBettingIcon.setVisibility(View.GONE);
            } else if (1 == figureList.getFREE_STATUS()) {
                viewHolder.refundNumbersIcon.setVisibility(View.VISIBLE);
                viewHolder.refundBettingIcon.setVisibility(View.GONE);
            }
            // Every CLOSE_STATUS other than 3 shows 未开, and 3 is treated as settled.
            if (figureList.getCLOSE_STATUS() != 3) {
                viewHolder.stateText.setText("未开");
                viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
            } else if (figureList.getCLOSE_STATUS() == 3) {
                // Same mapping as the match branch: free entries show "荐中" or "未中", and refundable
                // entries add "已退款" for HIT_STATUS 2 or 3.
                if (figureList.getFREE_STATUS() == 0) {
                    if (figureList.getHIT_STATUS() == 1) {
                        viewHolder.stateText.setText("荐中");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else {
                        viewHolder.stateText.setText("未中");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                } else if (1 == figureList.getFREE_STATUS()) {
                    if (figureList.getHIT_STATUS() == 1) {
                        viewHolder.stateText.setText("荐中");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else {
                        if (2 == figureList.getHIT_STATUS() || 3 == figureList.getHIT_STATUS()) {
                            viewHolder.stateText.setText("已退款");
                            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                        } else {
                            viewHolder.stateText.setText("未中");
                            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                        }
                    }
                }
            }
            viewHolder.recommendIcon.setVisibility(View.GONE);
            viewHolder.moneyRedText.setVisibility(View.VISIBLE);
            viewHolder.moneyRedText.setText(("" + figureList.getAMOUNT()).equals("0") ? "免费" :
                            (figureList.getAMOUNT()
                                    + context.getResources().getString(R.string.str_unit))
            );
            // Unlike the other branches, SOURCE is tested directly here, so a null or empty SOURCE
            // takes the hidden path before equals is called.
            if (TextUtils.isEmpty(figureList.getSOURCE())) {
                viewHolder.vipIcon.setVisibility(View.GONE);
            } else {
                viewHolder.vipIcon.setVisibility((figureList.getSOURCE().equals("0")) ? View.VISIBLE
                        : View.GONE);
            }
            // Same level parsing as the match branch, with the same exception for non-numeric
            // input.
            star = Integer.parseInt(TextUtils.isEmpty(figureList.getSTAR()) ? "0" : figureList.getSTAR());
            LevelBadge.setLevelStyle(viewHolder.schemeText, context, star);
            Glide.with(context).load(figureList.getHEAD_PORTRAIT()).placeholder(R.drawable.user_img_bg).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransform(context)}).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.headImage);

        }else if (asiaList != null){

            // Asian-handicap rows use the match-style layout with home and away names and the
            // match time.
            viewHolder.nameText.setText(asiaList.getEXPERTS_NICK_NAME());
            viewHolder.teamOneText.setText(asiaList.getHOME_NAME());
            viewHolder.teamTwoText.setText(asiaList.getAWAY_NAME());
            viewHolder.timeText.setText("开赛时间 " + asiaList.getMATCH_TIME());
            // Marks the row with the handicap icon; since all rows of this adapter take this
            // branch, the icon does not need to be reset.
            viewHolder.asiaIcon.setVisibility(View.VISIBLE);
            if (asiaList.getFREE_STATUS() == 0) {
                viewHolder.refundBettingIcon.setVisibility(View.GONE);
                viewHolder.refundNumbersIcon.setVisibility(View.GONE);
            } else if (1 == asiaList.getFREE_STATUS()) {
                viewHolder.refundBettingIcon.setVisibility(View.VISIBLE);
                viewHolder.refundNumbersIcon.setVisibility(View.GONE);
            }
            // The settled test matches the match branch; only the labels for settled entries that
            // were not hit differ.
            if (!TextUtils.isEmpty(asiaList.getCLOSE_STATUS() + "") && asiaList.getCLOSE_STATUS() == 3) {
                if (asiaList.getFREE_STATUS() == 0) {
                    if (asiaList.getHIT_STATUS() == 1) {
                        viewHolder.stateText.setText("荐中");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else {
                        // Example: CLOSE_STATUS 3, FREE_STATUS 0, HIT_STATUS 0 and
                        // ASIAN_RESULT_STATUS 4 shows "走盘"; with any other result status it shows
                        // "未中".
                        if (4 == asiaList.getASIAN_RESULT_STATUS()) {
                            viewHolder.stateText.setText("走盘");
                            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                        } else {
                            viewHolder.stateText.setText("未中");
                            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                        }
                    }
                } else if (1 == asiaList.getFREE_STATUS()) {
                    if (asiaList.getHIT_STATUS() == 1) {
                        viewHolder.stateText.setText("荐中");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (2 == asiaList.getHIT_STATUS() || 3 == asiaList.getHIT_STATUS()) {
                        viewHolder.stateText.setText("已退款");
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        if (4 == asiaList.getASIAN_RESULT_STATUS()) {
                            viewHolder.stateText.setText("走盘");
                            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                        } else {
                            viewHolder.stateText.setText("未中");
                            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                        }
                    }
                }
            } else {
                viewHolder.stateText.setText("未开");
                viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
            }
            viewHolder.recommendIcon.setVisibility(View.GONE);
            viewHolder.moneyRedText.setVisibility(View.VISIBLE);
            // Same price rule as the other branches: an AMOUNT that prints as "0" shows "免费", and
            // any other amount shows the value followed by the unit string.
            viewHolder.moneyRedText.setText(("" + asiaList.getAMOUNT()).equals("0") ? "免费" :
                            (asiaList.getAMOUNT()
                                    + context.getResources().getString(R.string.str_unit))
            );

            if (TextUtils.isEmpty("" + asiaList.getSOURCE())) {
                viewHolder.vipIcon.setVisibility(View.GONE);
            } else {
                viewHolder.vipIcon.setVisibility(("0".equals(asiaList.getSOURCE())) ? View.VISIBLE
                        : View.GONE);
            }
            // An empty STAR gives level 0 for the badge; the avatar load below matches the other
            // two branches.
            star = Integer.parseInt(TextUtils.isEmpty(asiaList.getSTAR()) ? "0" : asiaList.getSTAR());
            LevelBadge.setLevelStyle(viewHolder.schemeText, context, star);
            Glide.with(context).load(asiaList.getHEAD_PORTRAIT()).placeholder(R.drawable.user_img_bg).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransform(context)}).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.headImage);
        }
    }
}
