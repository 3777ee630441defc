/*
 * Binds basketball match rows from a list of match beans into a data-binding item layout, and
 * passes row taps and follow-icon taps to other code. bindItem reads one bean and fills the team
 * names, score, status text and color, counts and logos, then picks icons from the string codes
 * match_status and video_type. A row tap opens match analysis with type 2 and the bean's id. A
 * follow-icon tap either opens login or hands the current follow flag and adapter position to the
 * focus callback, which owns any change to is_focus.
 */
package com.sylevo.cp365.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ItemBasketballEventsBinding;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.util.AppUtils;

import java.util.List;

public class BasketballEventAdapter extends SingleLayoutAdapter<ItemBasketballEventsBinding> {

    /**
     * List behind every row. It is read by bindItem, getItemCount and the follow click handler,
     * and the constructor or setItems replaces it as a whole.
     */
    private List<LiveBasketballMatchData.DataBean> items;


    /**
     * Swaps the list reference without any notify call, so bound rows keep their old content until
     * the adapter is told to refresh.
     */
    public void setItems(List<LiveBasketballMatchData.DataBean> items) {
        this.items = items;
    }


    /**
     * Receives the is_focus value and the adapter position when a logged-in user taps the follow
     * icon on a row whose status is not "2".
     */
    private StringIntListener focusCallback;

    public BasketballEventAdapter(List<LiveBasketballMatchData.DataBean> items, StringIntListener focusCallback) {
        super(R.layout.item_basketball_events);
        this.items = items;
        this.focusCallback = focusCallback;
    }

    @Override
    protected void bindItem(BindingViewHolder<ItemBasketballEventsBinding> holder, int position) {

        LiveBasketballMatchData.DataBean item = items.get(position);
        holder.binding.setData(item);
        // Names longer than five characters are cut to their first five, so a seven-character name
        // loses its last two; shorter names pass unchanged.
        holder.binding.hostName.setText(item.getHome_name().length()>5? item.getHome_name().substring(0,5):item.getHome_name());
        holder.binding.guestName.setText(item.getGuest_name().length()>5? item.getGuest_name().substring(0,5):item.getGuest_name());

        // Status "2" hides the follow icon, and the click handler below also checks for "2" and
        // shows a toast instead of calling back.
        holder.binding.statusIcon.setVisibility(item.getMatch_status().equals("2") ? View.GONE : View.VISIBLE);
        holder.binding.statusIcon.setImageResource(item.getIs_focus().equals("1") ? R.drawable.icon_live_atten : R.drawable.icon_live_noatten);

        // Loads the score font from assets on every bind, so fonts/score_type.ttf must exist in
        // the app assets.
        holder.binding.statusTag.setTypeface(Typeface.createFromAsset(holder.binding.statusTag.getContext().getAssets(),"fonts/score_type.ttf"));

        // The score shows the guest side first, so guest 98 and home 102 display as "98:102".
        holder.binding.statusTag.setText(item.getGuest_score() + ":" + item.getHome_score());
        holder.binding.matchStatus.setText(item.getMatch_status_str());
        holder.binding.looker.setText(item.getMes_num());
        // The message count is hidden only when it is exactly the string "0"; any other value,
        // including an empty one, stays visible.
        holder.binding.looker.setVisibility("0".equals(item.getMes_num()) ? View.GONE : View.VISIBLE);

        // When isHomeMineShown is true, both the odds line and the expert-count line are hidden;
        // otherwise each one depends on its own value.
        if (AppUtils.getInstance().isHomeMineShown(holder.binding.zjtjCount.getContext())) {
            holder.binding.winLost.setVisibility(View.GONE);
            holder.binding.zjtjCount.setVisibility(View.GONE);
        } else {
            // Visibility depends on getWin being "0.00", while the text itself shows guest_win and
            // home_win.
            holder.binding.winLost.setVisibility("0.00".equalsIgnoreCase(item.getWin()) ? View.GONE : View.VISIBLE);
            holder.binding.winLost.setText("客胜"+  item.getGuest_win() + "   主胜" + item.getHome_win());
            holder.binding.zjtjCount.setText(item.getRecommend_num() + "位专家解读");
            holder.binding.zjtjCount.setVisibility(item.getRecommend_num().equals("0") ? View.GONE : View.VISIBLE);
        }
        // Status "0" swaps the score tag for the time icon; any other status shows the score and
        // hides the icon.
        holder.binding.statusTag.setVisibility(item.getMatch_status().equals("0") ? View.GONE : View.VISIBLE);

        holder.binding.timeIcon.setVisibility(item.getMatch_status().equals("0") ? View.VISIBLE : View.GONE);


        ImageHelper.loadImage(holder.binding.hostLogo.getContext(),item.getHome_logo(),holder.binding.hostLogo,R.drawable.icon_team_img_default,R.drawable.icon_team_img_default);
        ImageHelper.loadImage(holder.binding.guestLogo.getContext(),item.getGuest_logo(),holder.binding.guestLogo,R.drawable.icon_team_img_default,R.drawable.icon_team_img_default);

        // Video codes "1", "2" and "3" choose specific right-side icons, and any other string
        // falls back to icon_live_right. A null code throws, as any string switch does.
        switch (item.getVideo_type()) {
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

        // Only status "1" gets the highlight color; every other status text is drawn grey.
        switch (item.getMatch_status()) {
            case "1":
                holder.binding.matchStatus.setTextColor(Color.parseColor("#CE160E"));
                break;
            default:
                holder.binding.matchStatus.setTextColor(Color.parseColor("#999999"));
                break;
        }
        holder.itemView.setOnClickListener((v) -> {
            // Basketball rows pass type 2, and the id comes from getPaly_id on the bean captured
            // at bind time.
            MatchAnalysisActivity.start(holder.itemView.getContext(), 2, item.getPaly_id());
        });
        holder.binding.statusIcon.setOnClickListener((v) -> {
            // Logged-out taps open login, and the cast requires the icon's context to be an
            // Activity.
            if(!CaiboApp.getInstance().isLogin()){
                LoginNavigator.openLogin((Activity) holder.binding.statusIcon.getContext());
            }else {
                if (!item.getMatch_status().equals("2")) {
                    // Passes the current follow flag and the current adapter position. The adapter never
                    // changes is_focus itself.
                    int current = holder.getAdapterPosition();
                    // -1 means the holder currently has no adapter position, so the tap is dropped
                    // rather than indexing the list.
                    if (current != -1) {
                        focusCallback.onResult(items.get(current).getIs_focus(), current);
                    }
                }else{
                    // The toast text says a finished match cannot be followed; this is the only
                    // outcome for status "2".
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
        // Throws if items is null, so the constructor and setItems need a non-null list.
        return items.size();
    }
}
