/*
 * Shows lucky-draw coupons in ListView rows, one row per DataBean, with price, product name and
 * product image. getView reuses recycled rows through a view holder kept in the view tag. A tap on
 * a row's container sends that row's position to the IntListener given at construction. setCoupons
 * replaces the list contents in place and asks the list to redraw.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.IntListener;
import com.sylevo.cp365.caibodata.LotteryRoundListData;
import com.sylevo.cp365.helper.ImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for lucky-draw coupons. Clicks report the row position to the IntListener.
 */
public class CouponAdapter extends BaseAdapter {
    /**
     * Never null, because the constructor substitutes an empty list. setCoupons refills this same
     * instance instead of replacing it.
     */
    private List<LotteryRoundListData.DataBean> coupons;
    private Context context;
    private IntListener clickListener;

    public CouponAdapter(Context context, List<LotteryRoundListData.DataBean> coupons, IntListener clickListener) {
        this.context = context;
        if (coupons == null) {
            this.coupons = new ArrayList<>();
        } else {
            this.coupons = coupons;
        }
        this.clickListener = clickListener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
     */
    public LotteryRoundListData.DataBean getCoupon(int position) {
        return coupons.get(position);
    }

    /**
     * The argument must be non-null. Its elements are added to the held list, then
     * notifyDataSetChanged makes the ListView call getView again.
     */
    public void setCoupons(List<LotteryRoundListData.DataBean> coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay tied to a coupon after setCoupons.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        // A row is inflated and its holder attached as the tag only when no recycled view is
        // offered. Otherwise the holder from the earlier inflation is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_lucky_draw, null);
            holder = new CouponViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }

        holder.price.setText(coupons.get(position).getCost_gold_bean_num());
        holder.name.setText(coupons.get(position).getProduct_name());
        ImageHelper.loadImageWithTransforms(context, coupons.get(position).getProduct_img(), holder.image, R.drawable.user_img_bg, -R.drawable.user_img_bg, new com.bumptech.glide.load.Transformation[0]);
        // A new listener is set on every bind so that a recycled row reports its current position,
        // not the position it was first built for.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onValue(position);
            }
        });

        return convertView;
    }

    class CouponViewHolder {
        ImageView image;
        TextView name;
        TextView price;
        LinearLayout container;

        public CouponViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.coupon_img);
            name = (TextView) view.findViewById(R.id.coupon_name);
            price = (TextView) view.findViewById(R.id.coupon_price);
            container = (LinearLayout) view.findViewById(R.id.layout);
        }
    }
}
