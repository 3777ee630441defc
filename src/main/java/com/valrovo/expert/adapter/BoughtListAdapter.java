/*
 * Fills rows of a list of purchased recommendations. Each adapter instance shows one of three
 * lists, picked by the type string: betting, figure or asia. getCount and getItem read the list
 * that type selects. getView reuses or inflates a row, caches its views in a BoughtViewHolder, and
 * calls bindView with exactly one non-null entry when type is betting, figure or asia. bindView
 * fills the name, the teams or lottery issue, the time, the free icons, a result label chosen from
 * close, free and hit status, the price or explanation text, the VIP icon and a circle-cropped
 * avatar loaded by Glide.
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
import com.valrovo.expert.R;
import com.valrovo.expert.customview.CircleCropTransform;
import com.valrovo.expert.data.BoughtBettingInfo;

import java.util.ArrayList;
import java.util.List;

public class BoughtListAdapter extends BaseAdapter {

    private List<BoughtBettingInfo.ResultEntity.DataEntity> bettingList = new ArrayList<>();
    /**
     * Selects the list. "betting" uses bettingList and "figure" uses figureList. getCount and
     * getItem treat every other value as asiaList, while getView binds asiaList rows only when the
     * value is exactly "asia".
     */
    private String type = "betting";
    private Context context;
    private List<BoughtBettingInfo.ResultEntity.DataEntity> asiaList = new ArrayList<>();
    private List<BoughtBettingInfo.ResultEntity.DataEntity> figureList = new ArrayList<>();

    /**
     * Holds the rating parsed from the STAR field of the row bound most recently; each bindView
     * call overwrites it, so it describes one row, not the list.
     */
    private int star;

    /**
     * Stores the caller's list references as given, replacing the field initialisers, so later
     * changes to those lists show up once the adapter is notified. A null list for the selected
     * type makes getCount throw NullPointerException.
     */
    public BoughtListAdapter(String type, Context context, List<BoughtBettingInfo.ResultEntity.DataEntity> figureList, List<BoughtBettingInfo.ResultEntity.DataEntity> bettingList, List<BoughtBettingInfo.ResultEntity.DataEntity> asiaList) {
        this.context = context;
        this.type = type;
        this.bettingList = bettingList;
        this.figureList = figureList;
        this.asiaList = asiaList;

    }

    /**
     * Exactly one of the three entries is expected to be non-null. They are tested in the order
     * betting, figure, asia, and only the first non-null one is drawn. Each branch sets its views
     * explicitly because the holder may come from a recycled row.
     */
    private void bindView(BoughtViewHolder holder, BoughtBettingInfo.ResultEntity.DataEntity betting,
                          BoughtBettingInfo.ResultEntity.DataEntity figure, BoughtBettingInfo.ResultEntity.DataEntity asia) {

        if (betting != null) {
            holder.nameText.setText(betting.getEXPERTS_NICK_NAME());
            holder.teamOneText.setText(betting.getHOME_NAME());
            holder.teamTwoText.setText(betting.getAWAY_NAME());
            holder.timeText.setText("开赛时间 " + betting.getMATCH_TIME());
            // FREE_STATUS 0 hides both free icons and 1 shows only the betting one; any other
            // value leaves the icons as the recycled row had them.
            if (betting.getFREE_STATUS() == 0) {
                holder.freeBettingIcon.setVisibility(View.GONE);
                holder.freeNumbersIcon.setVisibility(View.GONE);
            } else if (1 == betting.getFREE_STATUS()) {
                holder.freeBettingIcon.setVisibility(View.VISIBLE);
                holder.freeNumbersIcon.setVisibility(View.GONE);
            }
            // Every CLOSE_STATUS other than 3 counts as not yet settled and shows 未开 in the
            // default colour; only 3 reaches the result labels below.
            if (TextUtils.isEmpty(betting.getCLOSE_STATUS() + "") || betting.getCLOSE_STATUS() != 3) {
                // 未开盘
                holder.stateText.setText("未开");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
            } else if (betting.getCLOSE_STATUS() == 3) {
                // For a settled paid row (FREE_STATUS 0), only HIT_STATUS 1 is a hit. For a free
                // row (FREE_STATUS 1), HIT_STATUS 2 or 3 also shows the refund label 已退款. Hits are
                // red and the rest use the default text colour. A FREE_STATUS other than 0 or 1
                // leaves the label unchanged.
                if (betting.getFREE_STATUS() == 0) {
                    if (betting.getHIT_STATUS() == 1) {
                        holder.stateText.setText("荐中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else {
                        holder.stateText.setText("未中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                } else if (1 == betting.getFREE_STATUS()) {
                    if (betting.getHIT_STATUS() == 1) {
                        holder.stateText.setText("荐中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (2 == betting.getHIT_STATUS() || 3 == betting.getHIT_STATUS()) {
                        holder.stateText.setText("已退款");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        holder.stateText.setText("未中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                }

            }
            holder.recommendIcon.setVisibility(View.GONE);
            holder.moneyRedText.setVisibility(View.VISIBLE);
            // SD_STATUS 1 replaces the price with SD_EXPLAIN. Otherwise the amount's string form
            // is compared with "0", so an amount whose text is "0" shows 免费 and 18 shows "18元".
            if (1 == betting.getSD_STATUS()) {
                holder.moneyRedText.setText(betting.getSD_EXPLAIN());
            } else {
                holder.moneyRedText.setText((betting.getAMOUNT() + "").equals("0") ? "免费" : betting.getAMOUNT() + "元");
            }

            if (TextUtils.isEmpty(betting.getSOURCE() + "")) {
                holder.vipIcon.setVisibility(View.GONE);
            } else {
                // The VIP badge shows only when SOURCE is exactly "0"; any other value, including
                // null, hides it.
                holder.vipIcon.setVisibility(("0".equals(betting.getSOURCE()) ? View.VISIBLE : View.GONE));
            }

            // An empty or null STAR counts as 0 and "4" gives 4; a non-numeric value throws
            // NumberFormatException and the row is not finished binding.
            star = Integer.parseInt(TextUtils.isEmpty(betting.getSTAR()) ? "0" : betting.getSTAR());

            // Loads the avatar into avatarImage with user_img_bg as placeholder and a cross-fade,
            // cropped to a circle by CircleCropTransform. Disk caching covers both the source and
            // the transformed image.
            Glide.with(context).load(betting.getHEAD_PORTRAIT()).placeholder(R.drawable.user_img_bg).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransform(context)}).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.avatarImage);
        } else if (figure != null) {
            holder.nameText.setText(figure.getEXPERTS_NICK_NAME());
            // Maps the lottery class code to a name and appends the issue, so code "113" with
            // issue "025" gives "大乐透 025". An unrecognised code sets the text to null, which
            // leaves the view empty.
            holder.teamOneText.setText(figure.getLOTTEY_CLASS_CODE().equals("001") ? "双色球 " + figure.getER_ISSUE() :
                    figure.getLOTTEY_CLASS_CODE().equals("002") ? "福彩3D " + figure.getER_ISSUE() :
                            figure.getLOTTEY_CLASS_CODE().equals("108") ? "排列三 " + figure.getER_ISSUE() :
                                    figure.getLOTTEY_CLASS_CODE().equals("113") ? "大乐透 " + figure.getER_ISSUE() : null);
            // Figure rows have no opponent, so the second team and the vs label are hidden, and
            // timeText shows the purchase time from CREATE_TIME rather than a match time.
            holder.teamTwoText.setVisibility(View.GONE);
            holder.vsText.setVisibility(View.GONE);
            holder.timeText.setText("购买时间 " + figure.getCREATE_TIME());
            if (figure.getFREE_STATUS() == 0) {
                holder.freeNumbersIcon.setVisibility(View.GONE);
                holder.freeBettingIcon.setVisibility(View.GONE);
            } else if (1 == figure.getFREE_STATUS()) {
                // Free figure rows show the numbers icon instead of the betting one.
                holder.freeNumbersIcon.setVisibility(View.VISIBLE);
                holder.freeBettingIcon.setVisibility(View.GONE);
            }
            // Figure rows use their own settlement rule. CLOSE_STATUS 1 or 2 shows 未开, and 3
            // applies the same hit and refund logic as betting rows. Any other value leaves the
            // label as the recycled row had it.
            if (figure.getCLOSE_STATUS() == 1 || figure.getCLOSE_STATUS() == 2) {
                // 未开盘
                holder.stateText.setText("未开");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
            } else if (figure.getCLOSE_STATUS() == 3) {
                if (figure.getFREE_STATUS() == 0) {
                    if (figure.getHIT_STATUS() == 1) {
                        holder.stateText.setText("荐中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else {
                        holder.stateText.setText("未中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                } else if (1 == figure.getFREE_STATUS()) {
                    if (figure.getHIT_STATUS() == 1) {
                        holder.stateText.setText("荐中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (2 == figure.getHIT_STATUS() || 3 == figure.getHIT_STATUS()) {
                        holder.stateText.setText("已退款");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        holder.stateText.setText("未中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                }
            }

            holder.recommendIcon.setVisibility(View.GONE);
            holder.moneyRedText.setVisibility(View.VISIBLE);
            // Unlike the other two kinds, figure rows have no SD_STATUS branch and always show the
            // amount or 免费.
            holder.moneyRedText.setText((figure.getAMOUNT() + "").equals("0") ? "免费" : figure.getAMOUNT() + "元");

            // SOURCE is tested directly as a string here, so null and empty both hide the badge
            // and only "0" shows it.
            if (TextUtils.isEmpty(figure.getSOURCE())) {
                holder.vipIcon.setVisibility(View.GONE);
            } else {
                holder.vipIcon.setVisibility((figure.getSOURCE().equals("0") ? View.VISIBLE : View.GONE));
            }

            star = Integer.parseInt(TextUtils.isEmpty(figure.getSTAR()) ? "0" : figure.getSTAR());

            Glide.with(context).load(figure.getHEAD_PORTRAIT()).placeholder(R.drawable.user_img_bg).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransform(context)}).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.avatarImage);
        } else if (asia != null) {
            holder.nameText.setText(asia.getEXPERTS_NICK_NAME());
            holder.teamOneText.setText(asia.getHOME_NAME());
            holder.teamTwoText.setText(asia.getAWAY_NAME());
            holder.timeText.setText("开赛时间 " + asia.getMATCH_TIME());
            // Asia rows mark themselves with asiaIcon.
            holder.asiaIcon.setVisibility(View.VISIBLE);
            if (asia.getFREE_STATUS() == 0) {
                holder.freeBettingIcon.setVisibility(View.GONE);
                holder.freeNumbersIcon.setVisibility(View.GONE);
            } else if (1 == asia.getFREE_STATUS()) {
                holder.freeBettingIcon.setVisibility(View.VISIBLE);
                holder.freeNumbersIcon.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(asia.getCLOSE_STATUS() + "") || asia.getCLOSE_STATUS() != 3) {
                holder.stateText.setText("未开");
                holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
            } else if (asia.getCLOSE_STATUS() == 3) {
                if (asia.getFREE_STATUS() == 0) {
                    // A hit takes priority; a miss whose ASIAN_RESULT_STATUS is 4 shows 走盘 instead
                    // of 未中.
                    if (asia.getHIT_STATUS() == 1) {
                        holder.stateText.setText("荐中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (4 == asia.getASIAN_RESULT_STATUS()) {
                        holder.stateText.setText("走盘");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        holder.stateText.setText("未中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    }
                } else if (1 == asia.getFREE_STATUS()) {
                    if (asia.getHIT_STATUS() == 1) {
                        holder.stateText.setText("荐中");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_red));
                    } else if (2 == asia.getHIT_STATUS() || 3 == asia.getHIT_STATUS()) {
                        holder.stateText.setText("已退款");
                        holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                    } else {
                        // For free asia rows the refund check runs before the ASIAN_RESULT_STATUS
                        // 4 check, so a refunded row never shows 走盘.
                        if (4 == asia.getASIAN_RESULT_STATUS()) {
                            holder.stateText.setText("走盘");
                            holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                        } else {
                            holder.stateText.setText("未中");
                            holder.stateText.setTextColor(context.getResources().getColor(R.color.color_tv_black_87));
                        }
                    }
                }
            }
            holder.recommendIcon.setVisibility(View.GONE);
            holder.moneyRedText.setVisibility(View.VISIBLE);
            if (1 == asia.getSD_STATUS()) {
                holder.moneyRedText.setText(asia.getSD_EXPLAIN());
            } else {
                holder.moneyRedText.setText((asia.getAMOUNT() + "").equals("0") ? "免费" : asia.getAMOUNT() + "元");
            }

            if (TextUtils.isEmpty(asia.getSOURCE() + "")) {
                holder.vipIcon.setVisibility(View.GONE);
            } else {
                holder.vipIcon.setVisibility(("0".equals(asia.getSOURCE()) ? View.VISIBLE : View.GONE));
            }

            star = Integer.parseInt(TextUtils.isEmpty(asia.getSTAR()) ? "0" : asia.getSTAR());
            Glide.with(context).load(asia.getHEAD_PORTRAIT()).placeholder(R.drawable.user_img_bg).crossFade().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransform(context)}).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.avatarImage);
        }
    }

    @Override
    public int getCount() {
        // Uses the same choice of list as getItem. type.equals throws NullPointerException if type
        // is null, while the figure test uses the null-tolerant form.
        return type.equals("betting") ? bettingList.size() : "figure".equals(type) ? figureList.size() : asiaList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry from the selected list; a position outside it throws
        // IndexOutOfBoundsException.
        return type.equals("betting") ? bettingList.get(position) : "figure".equals(type) ? figureList.get(position) : asiaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when entries are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoughtViewHolder holder;
        // A new row is inflated against parent without being attached, so the parent's layout
        // params apply. Each view is looked up once and kept in the holder.
        if (null == convertView) {
            holder = new BoughtViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.shendan_item_lottery_athletics_lv, parent, false);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_v);
            holder.freeBettingIcon = (ImageView) convertView.findViewById(R.id.bought_iv_refund_betting);
            holder.asiaIcon = (ImageView) convertView.findViewById(R.id.competition_scheme_iv_asia);
            holder.freeNumbersIcon = (ImageView) convertView.findViewById(R.id.bought_iv_refund_numbers);

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.teamOneText = (TextView) convertView.findViewById(R.id.tv_team_one);
            holder.vsText = (TextView) convertView.findViewById(R.id.tv_vs);
            holder.teamTwoText = (TextView) convertView.findViewById(R.id.tv_team_two);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_competition_time);
            holder.competitionNameText = (TextView) convertView.findViewById(R.id.tv_competition_name);
            holder.moneyRedText = (TextView) convertView.findViewById(R.id.tv_money_red);
            holder.moneyGrayText = (TextView) convertView.findViewById(R.id.tv_money_gray);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_competition_state);

            holder.recommendIcon = (ImageView) convertView.findViewById(R.id.iv_lv_item_recomment);
            // The holder is stored as the row's tag, and the else branch recovers it so recycled
            // rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (BoughtViewHolder) convertView.getTag();
        }
        // Passes the entry at position as the one non-null argument that matches type. A type
        // other than the three named leaves the row's views as they were.
        if (type.equals("betting")) {
            bindView(holder, bettingList.get(position), null, null);
        } else if ("figure".equals(type)) {
            bindView(holder, null, figureList.get(position), null);
        } else if ("asia".equals(type)) {
            bindView(holder, null, null, asiaList.get(position));
        }
        return convertView;
    }

    class BoughtViewHolder {
        private ImageView avatarImage, vipIcon, freeBettingIcon, freeNumbersIcon, asiaIcon;
        private TextView nameText, teamOneText, vsText, teamTwoText, timeText, competitionNameText, moneyRedText, moneyGrayText, stateText;
        private ImageView recommendIcon;
    }
}
