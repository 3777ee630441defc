/*
 * Shows payment options for a recharge screen as a RecyclerView list, one row per
 * RechargeWayEntity with its logo, name, fee text, optional description and a selected or
 * unselected state icon. onCreateViewHolder and onBindViewHolder only delegate to createHolder and
 * bindHolder, which do the inflating and binding. A row tap reports its position to the
 * IndexClickListener; the adapter itself changes no selection state.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.callback.IndexClickListener;

import java.util.List;

/**
 * 充值方式选择适配器
 */

public class RechargeWayAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed, not copied, so changes to the caller's list show once the caller notifies
     * this adapter; null gives a count of 0.
     */
    private List<RechargeControl.RechargeWayEntity> rechargeWays;
    private IndexClickListener clickListener;

    public RechargeWayAdapter(List<RechargeControl.RechargeWayEntity> datas, IndexClickListener listener) {
        this.rechargeWays = datas;
        this.clickListener = listener;
    }


    public RechargeViewHolder createHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.charge_rv_item, parent, false);
        RechargeViewHolder holder = new RechargeViewHolder(convertView);
        return holder;
    }


    public void bindHolder(final RechargeViewHolder holder, final int position) {

        final RechargeControl.RechargeWayEntity wayEntity = rechargeWays.get(position);
        ImageHelper.loadImageWithTransforms(holder.iconView.getContext(), wayEntity.logoUrl, holder.iconView, -1, -1, new com.bumptech.glide.load.Transformation[0]);
        holder.titleView.setText(wayEntity.name);
        holder.feeView.setText(wayEntity.freeContent);


        // Null and empty content both hide the description row instead of leaving it blank.
        if (!TextUtils.isEmpty(wayEntity.content)) {
            holder.contentView.setText(wayEntity.content);
            holder.contentView.setVisibility(View.VISIBLE);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }

        if (wayEntity.isSelected()) {
            holder.stateView.setImageResource(R.drawable.icon_recharge_selected_on);
        } else {
            holder.stateView.setImageResource(R.drawable.icon_recharge_selected_off);
        }

        // position is captured at bind time, so the listener receives the index the row had when
        // it was last bound.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return rechargeWays != null ? rechargeWays.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns RechargeViewHolder.
        bindHolder((RechargeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public static class RechargeViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView contentView;
        ImageView stateView;
        TextView feeView;


        public RechargeViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.recharge_img_icon);
            titleView = (TextView) itemView.findViewById(R.id.recharge_tv_title);
            contentView = (TextView) itemView.findViewById(R.id.recharge_tv_content);
            feeView = (TextView) itemView.findViewById(R.id.textinfo_five_poundage);
            stateView = (ImageView) itemView.findViewById(R.id.sports_recharge_state_iv);
        }
    }

}
