/*
 * Wires a score-table row into its holder: the constructor fetches thirteen views by id (two
 * linear layouts, a flow layout, an image view and nine text views) and unbind sets each of those
 * holder fields back to null. Both methods touch the same thirteen fields. A field added to one
 * list must also go into the other, or the holder keeps a view after unbind.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.valrovo.corelib.customview.TagLayoutFolder.FlowLayout;

/**
 * Binds the views of WorldcupScoreRankAdapter.ScoreRankViewHolder by id.
 */
public class WorldcupScoreRankAdapter$ScoreRankViewHolder_ViewBinding<T extends WorldcupScoreRankAdapter.ScoreRankViewHolder> implements Unbinder {
  protected T target;

  public WorldcupScoreRankAdapter$ScoreRankViewHolder_ViewBinding(final T target, View source) {
    // The target is stored before any lookup. If one lookup throws, this binding already holds the
    // holder, and the fields assigned before the failure stay set.
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.ll_itemcontent = Utils.findRequiredViewAsType(source, R.id.scoreboard_item_content, "field 'll_itemcontent'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_num, "field 'tv_num'", TextView.class);
    target.tv_sai = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_sai, "field 'tv_sai'", TextView.class);
    target.tv_win = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_win, "field 'tv_win'", TextView.class);
    target.tv_same = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_same, "field 'tv_same'", TextView.class);
    target.tv_lost = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_lost, "field 'tv_lost'", TextView.class);
    target.tv_teamname = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_teamname, "field 'tv_teamname'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_score, "field 'tv_score'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.scoreboard_title, "field 'tv_title'", TextView.class);
    // FlowLayout comes from the core library rather than Android, so the view under
    // note_flowlayout must be that class or a subclass, or the typed lookup fails.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.note_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
    target.goalOrLoseTv = Utils.findRequiredViewAsType(source, R.id.goalOrLose, "field 'goalOrLoseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes any later unbind throw instead of running again.
    this.target = null;

    target.titleView = null;
    target.ll_itemcontent = null;
    target.tv_num = null;
    target.tv_sai = null;
    target.tv_win = null;
    target.tv_same = null;
    target.tv_lost = null;
    target.tv_teamname = null;
    target.tv_score = null;
    target.tv_title = null;
    target.mFlowLayout = null;
    target.logoIv = null;
    target.goalOrLoseTv = null;
  }
}
