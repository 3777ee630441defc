/*
 * Binds football match rows into a data-binding layout and passes row taps and follow-icon taps to
 * other code. bindItem fills the names, score, logos, odds line, expert count, status and issue
 * number from one bean, and picks icons and colors from the string codes match_status and
 * video_type. A row tap opens match analysis with type 1. A follow-icon tap either opens login,
 * shows a toast for status "2", or hands the follow flag and row position to the focus callback.
 */
package com.sylevo.cp365.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FootballEventsBinding;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.util.AppUtils;

import java.util.List;

public class FootballEventAdapter extends SingleLayoutAdapter<FootballEventsBinding> {

    /**
     * List behind every row; setItems swaps the reference without any notify call.
     */
    private List<LiveFootballMatchData.DataBean> items;
    /**
     * Null until setFocusCallback runs, and the follow click handler calls it directly, so it must
     * be set before a logged-in user can tap follow.
     */
    private StringIntListener focusCallback;

    public void setItems(List<LiveFootballMatchData.DataBean> items) {
        this.items = items;
    }

    public FootballEventAdapter(List<LiveFootballMatchData.DataBean> items) {
        super(R.layout.item_football_events);
        this.items = items;
    }

    public void setFocusCallback(StringIntListener focusCallback){
        this.focusCallback = focusCallback;
    }

    @Override
    protected void bindItem(BindingViewHolder<FootballEventsBinding> holder, int position) {
        LiveFootballMatchData.DataBean dataBean = items.get(position);
        holder.binding.setData(dataBean);
        // Names longer than five characters keep only their first five; shorter names pass
        // unchanged.
        holder.binding.hostName.setText(dataBean.getHome_name().length()>5? dataBean.getHome_name().substring(0,5):dataBean.getHome_name());
        holder.binding.guestName.setText(dataBean.getGuest_name().length()>5? dataBean.getGuest_name().substring(0,5):dataBean.getGuest_name());
        // Loads the score font from assets on every bind, so fonts/score_type.ttf must exist in
        // the app assets.
        holder.binding.statusTv.setTypeface(Typeface.createFromAsset(holder.binding.statusTv.getContext().getAssets(),"fonts/score_type.ttf"));
        // The score shows the home side first, so home 2 and guest 1 display as "2:1".
        holder.binding.statusTv.setText(dataBean.getHome_score() + ":" + dataBean.getGuest_score());
        ImageHelper.loadImage(holder.binding.hostLogo.getContext(),dataBean.getHome_logo(),holder.binding.hostLogo,R.drawable.icon_team_img_default,R.drawable.icon_team_img_default);
        ImageHelper.loadImage(holder.binding.guestLogo.getContext(),dataBean.getGuest_logo(),holder.binding.guestLogo,R.drawable.icon_team_img_default,R.drawable.icon_team_img_default);
        // A follow flag of "1" shows the followed icon, and any other value shows the unfollowed
        // one.
        holder.binding.attenIcon.setImageResource(dataBean.getIs_focus().equals("1")?R.drawable.icon_live_atten:R.drawable.icon_live_noatten);
        // When isHomeMineShown is true, both the win/draw/lose line and the expert-count line are
        // hidden.
        if (AppUtils.getInstance().isHomeMineShown(holder.binding.zjtjCount.getContext())) {
            holder.binding.winSameLost.setVisibility(View.GONE);
            holder.binding.zjtjCount.setVisibility(View.GONE);
        } else {
            // The odds line hides only when win is "0". Otherwise it shows win, flat and lose, so
            // 1.85, 3.20 and 4.10 display as "胜1.85   平3.20   负4.10".
            holder.binding.winSameLost.setVisibility("0".equalsIgnoreCase(dataBean.getWin()) ? View.GONE : View.VISIBLE);
            holder.binding.winSameLost.setText("胜" + dataBean.getWin() + "   平" + dataBean.getFlat() + "   负" + dataBean.getLose());
            holder.binding.zjtjCount.setText(dataBean.getRecommend_num() + "位专家解读");
            holder.binding.zjtjCount.setVisibility(dataBean.getRecommend_num().equals("0") ? View.GONE : View.VISIBLE);
        }
        // Status "0" shows the status icon in place of the score text.
        holder.binding.statusTv.setVisibility(dataBean.getMatch_status().equals("0") ? View.GONE : View.VISIBLE);
        holder.binding.statusIcon.setVisibility(dataBean.getMatch_status().equals("0")?View.VISIBLE:View.GONE);
        holder.binding.matchStatus.setText(dataBean.getMatch_status_str());
        // Only the visibility of mesNum is set here, and it is hidden when the count is exactly
        // "0".
        holder.binding.mesNum.setVisibility("0".equals(dataBean.getMes_num()) ? View.GONE : View.VISIBLE);
        holder.binding.issue.setText(dataBean.getMatchNo());
        // The issue number shows only when it is non-empty, and TextUtils.isEmpty treats null as
        // empty.
        holder.binding.issue.setVisibility(!TextUtils.isEmpty(dataBean.getMatchNo())?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener((v) -> {
            // Football rows pass type 1, where basketball rows pass 2.
            MatchAnalysisActivity.start(holder.itemView.getContext(), 1, dataBean.getPaly_id());
        });
        // Codes "1", "2" and "3" pick specific icons, and any other string falls back to
        // icon_live_right.
        switch (dataBean.getVideo_type()) {
            case "1":
                holder.binding.rightImg.setImageResource(R.drawable.icon_live_video);
                break;
            case "2":
                holder.binding.rightImg.setImageResource(R.drawable.icon_anim_live);
                break;
            case "3":
                holder.binding.rightImg.setImageResource(R.drawable.icon_collection);
                break;
            default:
                holder.binding.rightImg.setImageResource(R.drawable.icon_live_right);
                break;
        }
        // Only status "1" gets the highlight color; every other status is grey.
        switch (dataBean.getMatch_status()) {
            case "1":
                holder.binding.matchStatus.setTextColor(Color.parseColor("#CE160E"));
                break;
            default:
                holder.binding.matchStatus.setTextColor(Color.parseColor("#999999"));
                break;
        }
        holder.binding.attenIcon.setOnClickListener((v) -> {
            if(!CaiboApp.getInstance().isLogin()){
                LoginNavigator.openLogin((Activity) holder.binding.attenIcon.getContext());
            }else {
                // Status "2" blocks following with a toast. Every other status calls the callback
                // with the position captured when the row was bound.
                if (!dataBean.getMatch_status().equals("2")) {
                    focusCallback.onResult(dataBean.getIs_focus(),position);
                }else{
                    showToast("已结束的比赛无法关注",holder.itemView.getContext());
                }
            }
        });
    }

    /**
     * Shows a short toast; used here for the finished-match message.
     */
    public void showToast(String message, Context context){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
