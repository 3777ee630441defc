/*
 * Abstract RecyclerView base that owns an internal list of basketball match beans and leaves view
 * creation and binding to subclasses. Each change clears the list, removes from it or adds to it,
 * then refreshes every row with notifyDataSetChanged; getBean returns a row's bean by position.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.caibodata.LiveBasketballMatchData;

import java.util.ArrayList;
import java.util.List;

public abstract class BasketballMatchListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

   /**
    * Starts empty and is never reassigned, so it is never null.
    */
   private ArrayList<LiveBasketballMatchData.DataBean> beans ;

    public BasketballMatchListAdapter() {
        this.beans = new ArrayList<>();
        setHasStableIds(true);
    }

    public void clearBeans() {
        beans.clear();
        notifyDataSetChanged();
    }

    public void removeBean(LiveBasketballMatchData.DataBean bean) {
        // Removes the first element equal to bean. If none matches, the list is unchanged, but
        // every row is still refreshed.
        beans.remove(bean);
        notifyDataSetChanged();
    }

    public void addBeans(List<LiveBasketballMatchData.DataBean> items) {
        if(items != null) {
            beans.addAll(items);
            notifyDataSetChanged();
        }
    }

    public LiveBasketballMatchData.DataBean getBean(int position) {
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
