/*
 * Lays out two squads side by side, one row per index, with team one on the left and team two on
 * the right. Each side gets a photo, short name and a shirt number with a position label. Tapping
 * a side opens that player's redirect page in CustomWebActivity. The row count is the larger squad
 * size, and bindItem fills the missing side of a shorter squad with an empty UserBean so its
 * fields are blanked. The two setters fill separate lists, so each team can be set on its own.
 */
package com.sylevo.cp365.adapter;

import android.text.TextUtils;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.MatchGroupBinding;
import com.sylevo.cp365.caibodata.MatchGroupData;
import com.sylevo.cp365.helper.ImageHelper;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchGroupAdapter extends SingleLayoutAdapter<MatchGroupBinding> {
    /**
     * Both lists are never null, because the setters clear and refill them in place.
     */
    private List<MatchGroupData.DataBean.UserBean> teamOneUsers = new ArrayList<>();
    private List<MatchGroupData.DataBean.UserBean> teamTwoUsers = new ArrayList<>();

    public MatchGroupAdapter() {
        super(R.layout.item_match_group);
    }

    /**
     * Maps location codes "0" to "4" to a Chinese position label, and any other code gives an
     * empty string. Callers pass only non-empty codes, since a null would throw in the string
     * switch.
     */
    private String positionName(String position) {
        String result = "";
        switch (position) {
            case "0":
                result = "守门员";
                break;
            case "1":
                result = "后卫";
                break;
            case "2":
                result = "后腰";
                break;
            case "3":
                result = "中场";
                break;
            case "4":
                result = "前锋";
                break;
        }
        return result;
    }

    @Override
    protected void bindItem(BindingViewHolder<MatchGroupBinding> holder, int position) {
        // An index past the end of a squad gives a blank UserBean. For example, with 11 and 9
        // players, rows 9 and 10 have an empty right side.
        MatchGroupData.DataBean.UserBean teamOneUser = (position >= teamOneUsers.size()) ? new MatchGroupData.DataBean.UserBean() : teamOneUsers.get(position);
        MatchGroupData.DataBean.UserBean teamTwoUser = (position >= teamTwoUsers.size()) ? new MatchGroupData.DataBean.UserBean() : teamTwoUsers.get(position);

        if (!TextUtils.isEmpty(teamOneUser.getPlayer_image())) {
            ImageHelper.loadImage(holder.binding.header.getContext(), teamOneUser.getPlayer_image(), holder.binding.header, R.drawable.user_img_bg, R.drawable.user_img_bg);
        } else {
            // Each field is set on both branches, so a recycled row never keeps the previous
            // player's picture or text.
            holder.binding.header.setImageResource(R.drawable.dotonepix);
        }
        if (!TextUtils.isEmpty(teamOneUser.getName_simply())) {
            holder.binding.name.setText(teamOneUser.getName_simply());
        } else {
            holder.binding.name.setText("");
        }
        if (!TextUtils.isEmpty(teamOneUser.getPlayer_location())) {
            // For number "7" and location "4", this shows the number, then "号 ", then the forward
            // label.
            holder.binding.num.setText(teamOneUser.getPlayer_number() + "号 " + positionName(teamOneUser.getPlayer_location()));
        } else {
            holder.binding.num.setText("");
        }


        if (!TextUtils.isEmpty(teamTwoUser.getPlayer_image())) {
            ImageHelper.loadImage(holder.binding.headerRight.getContext(), teamTwoUser.getPlayer_image(), holder.binding.headerRight, R.drawable.user_img_bg, R.drawable.user_img_bg);
        } else {
            holder.binding.headerRight.setImageResource(R.drawable.dotonepix);
        }
        if (!TextUtils.isEmpty(teamTwoUser.getName_simply())) {
            holder.binding.nameRight.setText(teamTwoUser.getName_simply());
        } else {
            holder.binding.nameRight.setText("");
        }
        if (!TextUtils.isEmpty(teamTwoUser.getPlayer_location())) {
            holder.binding.numRight.setText(teamTwoUser.getPlayer_number() + "号 " + positionName(teamTwoUser.getPlayer_location()));
        } else {
            holder.binding.numRight.setText("");
        }

        holder.binding.leftRl.setOnClickListener(v -> {
            if (teamOneUser != null && !TextUtils.isEmpty(teamOneUser.getRedrict_url())) {
                holder.binding.leftRl.getContext().startActivity(CustomWebActivity.buildBackIntent(holder.binding.leftRl.getContext(), teamOneUser.getRedrict_url(), "1"));
            }
        });

        holder.binding.rightRl.setOnClickListener(v -> {
            if (teamTwoUser != null && !TextUtils.isEmpty(teamTwoUser.getRedrict_url())) {
                holder.binding.leftRl.getContext().startActivity(CustomWebActivity.buildBackIntent(holder.binding.leftRl.getContext(), teamTwoUser.getRedrict_url(), "1"));
            }
        });
    }

    /**
     * The argument must be non-null. No change notification is sent here, so the rows redraw only
     * when the adapter is next notified.
     */
    public void setTeamOneUsers(List<MatchGroupData.DataBean.UserBean> teamOneUsers) {
        this.teamOneUsers.clear();
        this.teamOneUsers.addAll(teamOneUsers);
    }

    public void setTeamTwoUsers(List<MatchGroupData.DataBean.UserBean> teamTwoUsers) {
        this.teamTwoUsers.clear();
        this.teamTwoUsers.addAll(teamTwoUsers);
    }

    @Override
    public int getItemCount() {
        // Rows equal the larger squad, so no player of either team is dropped.
        return teamOneUsers.size() > teamTwoUsers.size() ? teamOneUsers.size() : teamTwoUsers.size();
    }
}
