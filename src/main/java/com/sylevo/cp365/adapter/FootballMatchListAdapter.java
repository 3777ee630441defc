/*
 * Abstract RecyclerView base that owns an internal list of football match beans and a score
 * typeface shared with subclasses. The list starts empty, and each clear, remove or add is
 * followed by a full notifyDataSetChanged. View creation and binding are left to subclasses.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.caibodata.LiveFootballMatchData;

import java.util.ArrayList;
import java.util.List;

public abstract class FootballMatchListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

   private ArrayList<LiveFootballMatchData.DataBean> beans ;
    /**
     * Loaded once in the constructor from fonts/score_type.ttf, so subclasses can reuse it instead
     * of loading it on every bind.
     */
    protected Typeface scoreTypeface;

    public FootballMatchListAdapter(Context context) {
        this.beans = new ArrayList<>();
        setHasStableIds(true);
        scoreTypeface = Typeface.createFromAsset(context.getAssets(),"fonts/score_type.ttf");
    }

    public void clearBeans() {
        beans.clear();
        notifyDataSetChanged();
    }

    public void removeBean(LiveFootballMatchData.DataBean bean) {
        beans.remove(bean);
        notifyDataSetChanged();
    }

    public void addBeans(List<LiveFootballMatchData.DataBean> items) {
        if(items != null) {
            beans.addAll(items);
            notifyDataSetChanged();
        }
    }

    public LiveFootballMatchData.DataBean getBean(int position) {
        return beans.get(position);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public long getItemId(int position) {
       // Each row gets an id unique within the current list.
       return position;
    }
}
