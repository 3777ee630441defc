/*
 * Feeds an AdapterView with gold bean exchange offers, where each row shows an image, a bean count
 * and an exchange button. getView reuses recycled rows through a holder stored in the row's tag.
 * The exchange button hands the row's bean to the GoldChangeListener. replaceBeans refills the
 * adapter's list in place.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.GoldChangeListener;
import com.sylevo.cp365.caibodata.ChangeGoldData;
import com.sylevo.cp365.helper.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class GoldBeanAdapter extends BaseAdapter {
    private Context context;
    private List<ChangeGoldData.DataBean> beans;
    private GoldChangeListener exchangeListener;

    /**
     * A null list becomes a new empty list. A non-null list is kept by reference, so replaceBeans
     * later clears and refills the caller's own list.
     */
    public GoldBeanAdapter(Context context, List<ChangeGoldData.DataBean> beans,GoldChangeListener exchangeListener) {
        this.context = context;
        if (beans == null){
            this.beans = new ArrayList<>();
        }else {
            this.beans = beans;
        }
        this.exchangeListener = exchangeListener;
    }

    public ChangeGoldData.DataBean getBean(int position) {
        return beans.get(position);
    }

    /**
     * Clears first and then copies every bean in; a null argument throws from addAll after the old
     * entries are already gone.
     */
    public void replaceBeans(List<ChangeGoldData.DataBean> beans) {
        this.beans.clear();
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return getBean(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Caches the three row views so that a recycled row skips findViewById.
     */
    class GoldBeanViewHolder {
        ImageView goldImage;
        TextView beanNum;
        TextView exchangeButton;

        public GoldBeanViewHolder(View view) {
            goldImage = (ImageView) view.findViewById(R.id.gold_img);
            beanNum = (TextView) view.findViewById(R.id.price);
            exchangeButton = (TextView) view.findViewById(R.id.get);
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        GoldBeanViewHolder goldBeanViewHolder = null;

        // A new row is inflated and tagged with its holder, while a recycled row reads its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_my_gold_bean, null);
            goldBeanViewHolder = new GoldBeanViewHolder(convertView);
            convertView.setTag(goldBeanViewHolder);
        } else {
            goldBeanViewHolder = (GoldBeanViewHolder) convertView.getTag();
        }

        goldBeanViewHolder.beanNum.setText(beans.get(position).getBean_num());
        ImageHelper.loadImageWithTransforms(context,beans.get(position).getImg(),goldBeanViewHolder.goldImage,R.drawable.user_img_bg,-R.drawable.user_img_bg,new Transformation[0]);
        // A new listener is set on every getView call, so a recycled button always reports the
        // bean at its current position.
        goldBeanViewHolder.exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchangeListener.onGoldChanged(beans.get(position));
            }
        });

        return convertView;
    }

}
