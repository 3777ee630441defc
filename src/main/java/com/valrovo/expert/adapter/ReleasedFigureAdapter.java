/*
 * Lists an expert's published number-lottery schemes in one of two modes chosen by type: "new"
 * reads newList and any other value reads hisList. getView reuses or inflates a row, caches its
 * views in FigureViewHolder, and passes bindView only the list for the current mode. New rows show
 * the review or sale state and the final price. History rows hide the state, show a hit or miss
 * icon and put the price in a second money view.
 */
package com.valrovo.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrovo.expert.R;
import com.valrovo.expert.data.AlreadyFigureHis;
import com.valrovo.expert.data.AlreadyFigureNew;
import com.valrovo.expert.util.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发布（新）
 */
public class ReleasedFigureAdapter extends BaseAdapter {

    /**
     * Public, and read on every getCount, getItem and getView call, so reassigning it switches the
     * list the adapter reads.
     */
    public String type = "new";
    private List<AlreadyFigureNew.ResultEntity.DataEntity> newList = new ArrayList<>();
    private List<AlreadyFigureHis.ResultEntity.DataEntity> hisList = new ArrayList<>();

    private Context context;

    public ReleasedFigureAdapter(String type, Context context, List<AlreadyFigureNew.ResultEntity.DataEntity> newList, List<AlreadyFigureHis.ResultEntity.DataEntity> hisList) {
        this.context = context;
        this.type = type;
        this.newList = newList;
        this.hisList = hisList;
    }

    /**
     * The null argument decides the branch: a non-null mNewList binds a new row, otherwise
     * mHistList must be non-null.
     */
    private void bindView(int position, FigureViewHolder holder, List<AlreadyFigureNew.ResultEntity.DataEntity> mNewList, List<AlreadyFigureHis.ResultEntity.DataEntity> mHistList) {

        if (mNewList != null) {
            String lotteryCode = mNewList.get(position).getLotteryClassCode();
            // Codes "002", "108" and "001" get their own names; every other code falls through to
            // 大乐透.
            holder.nameText.setText(lotteryCode.equals("002") ? "3D" : lotteryCode.equals("108") ? "排列三" : lotteryCode.equals("001") ? "双色球" : "大乐透");
            holder.periodText.setText(mNewList.get(position).getErIssue());
            // Order status "3", "1" and "2" each get a label. For "2", closeStatus "1" means 在售中
            // and anything else 已停售. Any other status leaves the recycled text.
            if (mNewList.get(position).getOrderStatus().equals("3")) {
                holder.stateText.setText("未通过");
            } else if (mNewList.get(position).getOrderStatus().equals("1")) {
                holder.stateText.setText("审核中");
            } else if (mNewList.get(position).getOrderStatus().equals("2")) {
                holder.stateText.setText(mNewList.get(position).getCloseStatus().equals("1") ? "在售中" : "已停售");
            }
            holder.timeText.setText("发布时间 " + TimeFormatUtil.convertDateTime(mNewList.get(position).getCreateTime(), "MM-dd HH:mm"));
            // The shown price is price times discount in float arithmetic, so "10" and "0.8" give
            // 8.0 and the text "8.0" plus str_unit. A product of exactly zero prints as "0.0" and
            // shows 免费. An unparsable string throws NumberFormatException.
            float price = Float.parseFloat(mNewList.get(position).getPrice());
            float discount = Float.parseFloat(mNewList.get(position).getDiscount());
            float moneyLast = price * discount;
            holder.moneyText.setText((moneyLast + "").equals("0.0") ? "免费" : moneyLast + context.getResources().getString(R.string.str_unit));
            // Visibility is set for all four views so the row's layout does not depend on what a
            // recycled view showed.
            holder.recommendIcon.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.moneyText.setVisibility(View.VISIBLE);
            holder.doubleMoneyText.setVisibility(View.GONE);

        } else {
            String lotteryCode = mHistList.get(position).getLotteryClassCode();
            holder.nameText.setText(lotteryCode.equals("002") ? "3D" : lotteryCode.equals("108") ? "排列三" : lotteryCode.equals("001") ? "双色球" : "大乐透");
            holder.periodText.setText(mHistList.get(position).getErIssue());
            holder.stateText.setVisibility(View.GONE);
            holder.timeText.setText("发布时间 " + TimeFormatUtil.convertDateTime(mHistList.get(position).getCreateTime(), "MM-dd HH:mm"));
            holder.moneyText.setVisibility(View.GONE);
            holder.recommendIcon.setVisibility(View.VISIBLE);
            // hitStatus "1" shows the right icon; any other value, including null, shows the wrong
            // icon.
            holder.recommendIcon.setImageResource("1".equals(mHistList.get(position).getHitStatus()) ? R.drawable.recommentright : R.drawable.recommentwrong);

            //历史
            holder.doubleMoneyText.setVisibility(View.VISIBLE);
            // Uses the same float price rule as new rows, but writes to doubleMoneyText because
            // moneyText is hidden in history mode.
            float price = Float.parseFloat(mHistList.get(position).getPrice());
            float discount = Float.parseFloat(mHistList.get(position).getDiscount());
            float moneyLast = price * discount;
            holder.doubleMoneyText.setText((moneyLast + "").equals("0.0") ? "免费" : moneyLast + context.getResources().getString(R.string.str_unit));
        }
    }

    @Override
    public int getCount() {
        return type.equals("new") ? newList.size() : hisList.size();
    }

    @Override
    public Object getItem(int position) {
        return type.equals("new") ? newList.get(position) : hisList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FigureViewHolder holder;
        if (null == convertView) {
            holder = new FigureViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root element's layout_ attributes are not applied to
            // the row.
            convertView = inflater.inflate(R.layout.item_released_firure, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_item_act_figure_name);
            holder.periodText = (TextView) convertView.findViewById(R.id.tv_item_act_figure_period);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_item_act_figure_state);
            holder.doubleMoneyText = (TextView) convertView.findViewById(R.id.tv_item_act_figure_money_double);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_item_act_figure_time);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_item_act_figure_money);
            holder.recommendIcon = (ImageView) convertView.findViewById(R.id.tv_item_act_figure_recomment);
            convertView.setTag(holder);
        } else {
            holder = (FigureViewHolder) convertView.getTag();
        }
        if (type.equals("new")) {
            bindView(position, holder, newList, null);
        } else {
            bindView(position, holder, null, hisList);
        }
        return convertView;
    }

    class FigureViewHolder {
        TextView nameText, periodText, stateText, doubleMoneyText, timeText, moneyText;
        ImageView recommendIcon;
    }
}
