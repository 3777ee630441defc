/*
 * Shows experts in a RecyclerView: item_expertmore_list rows are inflated into ExpertViewHolder
 * instances and bound from the data list. The source string picks which fields fill the sales and
 * fan counts, because "from_search" and "from_more" read different getters for the same views.
 * Tapping a row calls AppUtils.startBallBettingDetail or startFigureDetail, depending on the
 * expert class code, and logs an analytics event.
 */
package com.valrovo.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.umeng.analytics.MobclickAgent;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.data.ExpertListMoreData;
import com.valrovo.expert.util.AppUtils;

import java.util.ArrayList;

public class ExpertMoreAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; a null list makes the adapter report zero items.
     */
    private ArrayList<ExpertListMoreData.ResultBean.DataBean> data;
    /**
     * Only "from_search" and "from_more" bind images and text. Any other value leaves the recycled
     * views as they were, though the click listener is still set.
     */
    private String source;

    public ExpertMoreAdapter(ArrayList<ExpertListMoreData.ResultBean.DataBean> data, String source) {
        this.data = data;
        this.source = source;
    }

    public ExpertViewHolder createExpertViewHolder(ViewGroup parent, int viewType) {
        return new ExpertViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expertmore_list, parent, false));
    }

    public void bindExpertViewHolder(ExpertViewHolder holder, int position) {
        // Final so the click lambda can capture this row's entry. Because the listener is replaced
        // on every bind, a recycled holder always opens the entry it currently shows.
        final ExpertListMoreData.ResultBean.DataBean bean = data.get(position);


        if ("from_search".equals(source)) {
            GlideImageLoader.loadImageWithTransforms(holder.labelImage.getContext(),bean.getSMALLPICURL(),holder.labelImage,R.drawable.head_v,R.drawable.head_v,new Transformation[0]);
            GlideImageLoader.loadImage(holder.headImage.getContext(),bean.getHEAD_PORTRAIT(),holder.headImage,R.drawable.user_img_bg,R.drawable.user_img_bg);

            holder.nameText.setText(bean.getEXPERTS_NICK_NAME());
            holder.descText.setText(bean.getEXPERTS_INTRODUCTION());
            // Search results show getSaleing_amount and getTotalFans, while the more list below
            // puts getNEW_RECOMMEND_NUM and getALLFANSCOUNT in the same views.
            holder.saleNumText.setText(bean.getSaleing_amount());
            holder.fansText.setText("粉丝数: " + bean.getTotalFans());

        } else if ("from_more".equals(source)) {
            GlideImageLoader.loadImageWithTransforms(holder.labelImage.getContext(),bean.getSMALLPICURL(),holder.labelImage,R.drawable.head_v,R.drawable.head_v,new Transformation[0]);

            GlideImageLoader.loadImage(holder.headImage.getContext(),bean.getHEAD_PORTRAIT(),holder.headImage,R.drawable.user_img_bg,R.drawable.user_img_bg);

            holder.nameText.setText(bean.getEXPERTS_NICK_NAME());
            holder.descText.setText(bean.getEXPERTS_INTRODUCTION());
            holder.saleNumText.setText(bean.getNEW_RECOMMEND_NUM());
            holder.fansText.setText("粉丝数: " + bean.getALLFANSCOUNT());
        }

        holder.itemView.setOnClickListener(v -> {

            // Class code "001" opens the ball betting detail and any other value, including null,
            // opens the figure detail. Both receive the expert name, an empty string and the
            // lottery class code.
            if ("001".equals(bean.getExpertClassCode())) {
                AppUtils.startBallBettingDetail(v.getContext(), bean.getExpertName(), "",bean.getLotteryClassCode());
            } else {
                AppUtils.startFigureDetail(v.getContext(), bean.getExpertName(), "",bean.getLotteryClassCode());
            }

            MobclickAgent.onEvent(v.getContext(),"event_expertmore_expert");
        });
    }


    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ExpertViewHolder.
        bindExpertViewHolder((ExpertViewHolder) holder, position);
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExpertViewHolder(parent, viewType);
    }

    static class ExpertViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

        private ImageView headImage, labelImage;

        private TextView nameText;
        private TextView fansText;
        private TextView descText;
        private TextView saleNumText;


        public ExpertViewHolder(View itemView) {
            super(itemView);

            headImage = (ImageView) itemView.findViewById(R.id.iv_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            fansText = (TextView) itemView.findViewById(R.id.tv_fans);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            saleNumText = (TextView) itemView.findViewById(R.id.tv_sale_num);
            labelImage = (ImageView) itemView.findViewById(R.id.item_more_label_iv);
        }
    }
}
