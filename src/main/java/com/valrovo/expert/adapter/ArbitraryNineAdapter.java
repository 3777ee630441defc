/*
 * Binds a list of DataBean entries into one fixed item layout per row. Each row shows a portrait
 * and a label image through GlideImageLoader, the nickname, the fan count, a star grade, a price
 * label and the recommendation title. The list passed to the constructor is kept by reference, so
 * changes the caller makes to it show once the adapter is notified. Tapping a row opens plan
 * detail with the item's order id and lottery class code, and records an analytics event.
 */
package com.valrovo.expert.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.Transformation;
import com.umeng.analytics.MobclickAgent;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.databinding.ItemArbitraryNineBinding;
import com.valrovo.expert.data.ArbitraryNineBean;
import com.valrovo.expert.util.AppUtils;

import java.util.ArrayList;

public class ArbitraryNineAdapter extends SingleLayoutAdapter<ItemArbitraryNineBinding> {

    /**
     * The constructor overwrites this initializer, so the field is null if null is passed in;
     * getItemCount covers that case.
     */
    private ArrayList<ArbitraryNineBean.NineEntity.DataBean> items = new ArrayList<>();
    private boolean enabled;

    public ArbitraryNineAdapter(ArrayList<ArbitraryNineBean.NineEntity.DataBean> items, boolean enableClick) {
        super(R.layout.item_arbitrary_nine);
        this.items = items;
        this.enabled = enableClick;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so bindItem is never called on them.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    protected void bindItem(BindingViewHolder<ItemArbitraryNineBinding> holder, int position) {
        final ArbitraryNineBean.NineEntity.DataBean dataBean = items.get(position);
        GlideImageLoader.loadImage(holder.binding.itemHeadIv.getContext(), dataBean.getHEAD_PORTRAIT(),
                holder.binding.itemHeadIv, R.drawable.user_img_bg, -1);
        GlideImageLoader.loadImageWithTransforms(holder.binding.itemExpertLabelIv.getContext(),
                dataBean.getEXPERTS_IMG(), holder.binding.itemExpertLabelIv, -1, -1, new Transformation[0]);
        holder.binding.itemNickTv.setText(dataBean.getEXPERTS_NICK_NAME());
        holder.binding.itemFansTv.setText("粉丝数：" + dataBean.getALLFANSCOUNT());
        AppUtils.setNumberText(dataBean.getSTAR(), holder.binding.itemGradeTv);
        // The price label has three outcomes. A buy_status of exactly "1" shows the view label.
        // Any other non-empty status shows multiplyAmount's result, adding the unit string unless
        // the result is the free label. An empty or null status always adds the unit, even when
        // the result is the free label.
        if (!TextUtils.isEmpty(dataBean.getBuy_status())) {
            if (dataBean.getBuy_status().equals("1")) {
                holder.binding.itemPriceTv.setText("查看");
            } else {
                if (AppUtils.multiplyAmount(dataBean.getPRICE(), dataBean.getDISCOUNT()).equals("免费"))
                    holder.binding.itemPriceTv.setText(AppUtils.multiplyAmount(dataBean.getPRICE(), dataBean.getDISCOUNT()));
                else
                    holder.binding.itemPriceTv.setText(AppUtils.multiplyAmount(dataBean.getPRICE(), dataBean.getDISCOUNT())
                            + holder.binding.itemPriceTv.getResources().getString(R.string.str_unit));
            }
        } else {
            holder.binding.itemPriceTv.setText(AppUtils.multiplyAmount(dataBean.getPRICE(), dataBean.getDISCOUNT())
                    + holder.binding.itemPriceTv.getResources().getString(R.string.str_unit));
        }


        holder.binding.itemRecommendTv.setText(dataBean.getRECOMMENDTITLE());
        // The listener is replaced on every bind and captures this bind's dataBean, so a recycled
        // row opens the item it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startBallPlanDetail(v.getContext(), dataBean.getER_AGINT_ORDER_ID(), dataBean.getLOTTERYCLASSCODE());
                MobclickAgent.onEvent(v.getContext(), "ball_arbitraryNine_vsInfo");
            }
        });
    }

}
