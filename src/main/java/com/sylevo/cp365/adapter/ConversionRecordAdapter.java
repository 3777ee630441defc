/*
 * Binds exchange records to a single-layout list. Each row shows the product name, the exchange
 * time and the product picture. The row's detail button opens a screen chosen by the record's
 * bonus status and product type. The record list and context come from the constructor, and the
 * row count is read straight from that list.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ConversionRecordBinding;
import com.sylevo.cp365.caibodata.TreasureRecordData;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.ui.activity.ConversionRecordDetailActivity;
import com.sylevo.cp365.ui.activity.ExpertCouponActivity;
import com.sylevo.cp365.ui.activity.TreasureQQActivity;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import java.util.List;

public class ConversionRecordAdapter extends SingleLayoutAdapter<ConversionRecordBinding> {
    private List<TreasureRecordData.TreasureRecord> records;
    private Context context;

    public ConversionRecordAdapter(Context context, List<TreasureRecordData.TreasureRecord> records) {
        super(R.layout.item_conversion_record);
        this.records = records;
        this.context=context;
    }

    @Override
    protected void bindItem(BindingViewHolder<ConversionRecordBinding> holder, int position) {
        // Final so the click listener below can capture this row's record and read it at click
        // time.
        final TreasureRecordData.TreasureRecord record=records.get(position);
        holder.binding.awardName.setText(record.getProduct_name());
        holder.binding.exchangeDate.setText("兑换时间: "+record.getLottery_time());
        ImageHelper.loadImageWithTransforms(context,record.getProduct_pic(),holder.binding.awardImg,-1,-1);
        holder.binding.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only bonus status "2" reacts. Product type "0" opens the detail screen with
                // issue, picture and name; "3" opens TreasureQQActivity with issue and product
                // number; "4" opens the coupon screen. Any other combination does nothing.
                if( record.getBonus_status().equals("2")&&record.getProduct_type().equals("0")){
                    ConversionRecordDetailActivity.start(context,record.getIssue(),record.getProduct_pic(),record.getProduct_name());

                }else if(record.getBonus_status().equals("2")&&record.getProduct_type().equals("3")){
                    TreasureQQActivity.start(view.getContext(),record.getIssue(),record.getProduct_no());
                }else if(record.getBonus_status().equals("2")&&record.getProduct_type().equals("4")){
                    view.getContext().startActivity(ExpertCouponActivity.newIntent(view.getContext()));
                }
            }
        });
    }
    /**
     * Counts the list passed to the constructor, so any change to that list needs a notify call to
     * reach the view.
     */
    @Override
    public int getItemCount() {
        return records.size();
    }

}
