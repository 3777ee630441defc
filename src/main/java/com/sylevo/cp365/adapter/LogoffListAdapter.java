/*
 * Lists account-deletion notice entries and binds each entry's title and message into one row of a
 * data-binding layout.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.LogoffListBinding;
import com.sylevo.cp365.caibodata.CommonHintData;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import java.util.ArrayList;

public class LogoffListAdapter extends SingleLayoutAdapter<LogoffListBinding> {
    private Context context;
    /**
     * The constructor replaces the empty starting list with its argument, which may be null;
     * getItemCount treats null as zero rows.
     */
    private ArrayList<CommonHintData.DataBean.DestroyListBean> destroyList = new ArrayList<>();

    public LogoffListAdapter(Context context, ArrayList<CommonHintData.DataBean.DestroyListBean> destroyList) {
        super(R.layout.item_logoff_list);
        this.context = context;
        this.destroyList = destroyList;
    }

    @Override
    protected void bindItem(BindingViewHolder<LogoffListBinding> holder, int position) {
        CommonHintData.DataBean.DestroyListBean bean = destroyList.get(position);
        holder.binding.title.setText(bean.getTitle());
        holder.binding.content.setText(bean.getMessage());
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so bindItem never indexes into it.
        return destroyList != null && !destroyList.isEmpty() ? destroyList.size() : 0;
    }
}
