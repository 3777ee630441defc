/*
 * Shows a row of home page tabs, each with a title and a label picture, and draws the selected tab
 * with a highlighted background and text color. Selection state lives in each entity's isSel flag.
 * A tap only reports the tab's position to OnPageSelectListener, so the highlight moves only after
 * the flags change and the adapter refreshes.
 */
package com.sylevo.cp365.adapter;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.HomePageBinding;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.data.HomePageInfoBean;

import java.util.List;

public class HomePageAdapter extends SingleLayoutAdapter<HomePageBinding> {

   private List<HomePageInfoBean.HomePageInfoEntity> pages;

   private OnPageSelectListener listener;

    public HomePageAdapter(List<HomePageInfoBean.HomePageInfoEntity> pages, OnPageSelectListener listener) {
        super(R.layout.item_home_page);
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    protected void bindItem(BindingViewHolder<HomePageBinding> holder, int position) {
        HomePageInfoBean.HomePageInfoEntity entity = pages.get(position);

        // isSel picks both the background drawable and the title color, so the two always change
        // together.
        if(entity.isSel()){
            holder.binding.flSel.setBackgroundResource(R.drawable.ic_item_sel);
            holder.binding.itemTabTv.setTextColor(holder.binding.itemTabTv.getResources().getColor(R.color.color_D11A1C));

        }else{
            holder.binding.flSel.setBackgroundResource(R.drawable.ic_home_recommend_circle);
            holder.binding.itemTabTv.setTextColor(holder.binding.itemTabTv.getResources().getColor(R.color.color_666666));
        }
        holder.binding.itemTabTv.setText(entity.getTitle());

        GlideImageLoader.loadImageWithTransforms(holder.binding.itemTabIv.getContext(), entity.getLabelPic(), holder.binding.itemTabIv, R.drawable.user_img_bg, R.drawable.user_img_bg, new Transformation[0]);

        holder.itemView.setOnClickListener((v) -> {
            // Uses the position captured at bind time, and a null listener makes taps do nothing.
            if(listener != null){
                listener.onSelect(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return pages != null && !pages.isEmpty() ? pages.size() : 0;
    }


    public interface OnPageSelectListener{
        void onSelect(int pos);
    }
}
