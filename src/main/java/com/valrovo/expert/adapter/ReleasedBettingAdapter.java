/*
 * Renders a list of released recommendation entries into one binding layout. Which parts of a row
 * show depends on the adapter's category string, each entry's item type and a mutable state flag.
 * State "0" shows team names with a VS separator and a status icon chosen from the order and close
 * status. State "1" shows scores with a colon and a hit or miss icon. Taps open plan detail with
 * the entry's order id and the adapter's category, and long presses pass the row position to an
 * optional listener.
 */
package com.valrovo.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.Transformation;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.databinding.ReleasedBettingItemBinding;
import com.valrovo.expert.data.BettingNewReleased;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleasedBettingAdapter extends RecyclerView.Adapter {
    /**
     * Starts as "0". onBindViewHolder only fills the team, nine and status parts for "0" and "1";
     * any other value sets only the header line, the price and the click handlers.
     */
    private String state = "0";
    /**
     * The constructor replaces this with the caller's list, kept by reference; a null list gives
     * zero rows.
     */
    private List<BettingNewReleased.ResultEntity.DataEntity> items = new ArrayList<>();
    /**
     * Compared against the fixed codes "-201", "202", "201", "204" and "205" to choose a row
     * layout, and passed unchanged to plan detail on tap.
     */
    private String category;
    /**
     * Optional; while it is null, long presses are still consumed but nothing is reported.
     */
    private OnItemLongClickListener listener;

    public ReleasedBettingAdapter(List<BettingNewReleased.ResultEntity.DataEntity> items, String category) {
        this.items = items;
        this.category = category;
    }

    public String getState() {
        return state;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so existing rows show the new state only after the caller
     * rebinds them.
     */
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every entry must have at least one element in its matchs list, because get(0) runs for
        // every category, including "205", which never shows match fields.
        final BettingNewReleased.ResultEntity.DataEntity dataEntity = items.get(position);
        BettingNewReleased.ResultEntity.DataEntity.MatchsListEntity matchEntity =
                items.get(position).getMatchsList().get(0);
        // The cast holds because onCreateViewHolder builds every holder from
        // released_betting_item_layout, whose binding is a ReleasedBettingItemBinding.
        BindingViewHolder itemHolder = (BindingViewHolder) holder;
        // Category "205" rows get no header. Every other row shows the league name, match id and
        // match time formatted with the pattern MM-dd HH:mm, joined by two spaces. The price below
        // shows the free label only when discountPrice is exactly the string "0.00"; any other
        // string gets the unit appended.
        if (!"205".equals(category)) {
            ((ReleasedBettingItemBinding) itemHolder.binding).firstInfo.setText(matchEntity.getLeagueName() + "  " + matchEntity.getMatchesId()
                    + "  " + TimeFormatUtil.convertDateTime(
                    matchEntity.getMatchTime(), "MM-dd HH:mm"));
        }
        //上架价格
        ((ReleasedBettingItemBinding) itemHolder.binding).price.setText(
                dataEntity.getDiscountPrice().equals("0.00") ? "免费" :
                        dataEntity.getDiscountPrice() + ((ReleasedBettingItemBinding) itemHolder.binding).price
                                .getContext().getResources().getString(R.string.str_unit));
        // Only the first-match fields are read here. The second-match fields are read only in the
        // "201" branches, and the issue and title fields only in the "205" branches.
        if (getState().equals("0")) {
            // The checks run top to bottom, so item type "1" wins over categories "201", "204" and
            // "205", and category "201" wins over item type "2". A category outside these codes
            // with an item type other than "1" or "2" matches no branch, so no layout visibility
            // is set in this block.
            if ("-201".equals(category) || "202".equals(category) || "1".equals(dataEntity.getItemType())) {
                ((ReleasedBettingItemBinding) itemHolder.binding).firstLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).secondLayout.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineView.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).teamLeft.setText(
                        matchEntity.getHomeName());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamRight.setText(
                        matchEntity.getAwayName());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamVs.setText(" VS ");
                ((ReleasedBettingItemBinding) itemHolder.binding).playType.setVisibility(View.GONE);
                // Team logos pass the default team drawable in both drawable slots and no
                // transformations.
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding)
                        .leftLogo.getContext(), matchEntity.getHost_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).leftLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding).rightLogo.getContext(),
                        matchEntity.getGuest_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).rightLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            } else if ("201".equals(category)) {
                ((ReleasedBettingItemBinding) itemHolder.binding).firstLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).secondLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineView.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).teamLeft.setText(
                        matchEntity.getHomeName());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamRight.setText(
                        matchEntity.getAwayName());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamVs.setText(" VS ");
                ((ReleasedBettingItemBinding) itemHolder.binding).teamLeft2.setText(
                        matchEntity.getHomeName2());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamRight2.setText(
                        matchEntity.getAwayName2());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamVs2.setText(" VS ");
                ((ReleasedBettingItemBinding) itemHolder.binding).secondInfo.setText(matchEntity.getLeagueName2() + "  " + matchEntity
                        .getMatchesId2() + "  " + TimeFormatUtil.convertDateTime(matchEntity.getMatchTime2(), "MM-dd HH:mm"));
                ((ReleasedBettingItemBinding) itemHolder.binding).playType.setVisibility(View.GONE);
                // The first pair of logos in the two-match layout loads exactly as in the
                // single-match branch above.
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding)
                        .leftLogo.getContext(), matchEntity.getHost_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).leftLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding).rightLogo.getContext(),
                        matchEntity.getGuest_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).rightLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
                // For the second match, the context comes from leftLogo and rightLogo but the
                // images load into leftLogo2 and rightLogo2; all four views belong to the same
                // row.
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding)
                        .leftLogo.getContext(), matchEntity.getHost_logo2(), ((ReleasedBettingItemBinding) itemHolder.binding).leftLogo2,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding).rightLogo.getContext(),
                        matchEntity.getGuest_logo2(), ((ReleasedBettingItemBinding) itemHolder.binding).rightLogo2,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            } else if ("204".equals(category) || "2".equals(dataEntity.getItemType())) {
                ((ReleasedBettingItemBinding) itemHolder.binding).firstLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).secondLayout.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineView.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).teamLeft.setText(
                        matchEntity.getAwayName() + "(客)");
                ((ReleasedBettingItemBinding) itemHolder.binding).teamRight.setText(
                        matchEntity.getHomeName() + "(主)");
                ((ReleasedBettingItemBinding) itemHolder.binding).teamVs.setText(" VS ");
                ((ReleasedBettingItemBinding) itemHolder.binding).playType.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).playType.setText(
                        AppUtils.lotteryTypeName(matchEntity.getPlayTypeCode()) + " " + matchEntity.getRqs());
                // This branch draws the away team on the left and the home team on the right. The
                // guest logo therefore goes to leftLogo and the host logo to rightLogo, the
                // reverse of the other branches. Only this branch makes playType visible, showing
                // lotteryTypeName of the play type code followed by rqs.
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding)
                        .leftLogo.getContext(), matchEntity.getGuest_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).leftLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding).rightLogo.getContext(),
                        matchEntity.getHost_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).rightLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            } else if ("205".equals(category)) {
                ((ReleasedBettingItemBinding) itemHolder.binding).firstLayout.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).secondLayout.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineView.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineIssue.setText("第" + dataEntity.getEr_issue() + "期");
                ((ReleasedBettingItemBinding) itemHolder.binding).nineRecommendContent.setText(dataEntity.getRecommend_title());
            }
            ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setVisibility(View.VISIBLE);
            // orderStatus must not be null, because equals is called on it. The values "3", "1"
            // and "2" each choose an icon. Any other value sets no image while the icon stays
            // visible.
            if (dataEntity.getOrderStatus().equals("3"))
                ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setImageResource(R.drawable.icon_expert_no_pass);
            else if (dataEntity.getOrderStatus().equals("1"))
                ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setImageResource(R.drawable.icon_expert_checking);
            else if (dataEntity.getOrderStatus().equals("2")) {
                // closeStatus is read only when orderStatus is "2" and must not be null then. "1"
                // shows the selling icon; anything else shows the stopped icon.
                if (dataEntity.getCloseStatus().equals("1"))
                    ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setImageResource(R.drawable.icon_expert_sell_ing);
                else
                    ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setImageResource(
                            R.drawable.icon_expert_sell_stop);//下架
            }
        } else if (getState().equals("1")) {
            // The branches are the same as in state "0", but they set text before visibility and
            // append scores. For example, home "A" with score 2 against away "B" with score 1
            // gives "A  2", then ":", then "1  B".
            if ("-201".equals(category) || "202".equals(category) || "1".equals(dataEntity.getItemType())) {
                ((ReleasedBettingItemBinding) itemHolder.binding).teamLeft.setText(matchEntity.getHomeName() + "  " + matchEntity
                        .getHomeScore());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamRight.setText(matchEntity.getAwayScore() + "  " + matchEntity
                        .getAwayName());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamVs.setText(":");
                ((ReleasedBettingItemBinding) itemHolder.binding).firstLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).secondLayout.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineView.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).playType.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setVisibility(View.VISIBLE);
                // Logos are the same as in state "0", host on the left and guest on the right.
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding)
                                .leftLogo.getContext(),
                        matchEntity.getHost_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).leftLogo, R.drawable.icon_team_img_default,
                        R.drawable.icon_team_img_default, new Transformation[0]);
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding).rightLogo.getContext(),
                        matchEntity.getGuest_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).rightLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            } else if ("201".equals(category)) {
                ((ReleasedBettingItemBinding) itemHolder.binding).teamLeft.setText(matchEntity.getHomeName() + "  " + matchEntity
                        .getHomeScore());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamRight.setText(matchEntity.getAwayScore() + "  " + matchEntity
                        .getAwayName());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamVs.setText(":");
                ((ReleasedBettingItemBinding) itemHolder.binding).firstLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).secondLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineView.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).teamLeft2.setText(matchEntity.getHomeName2() + "  " + matchEntity
                        .getHomeScore2());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamRight2.setText(matchEntity.getAwayScore2() + "  " + matchEntity
                        .getAwayName2());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamVs2.setText(":");
                ((ReleasedBettingItemBinding) itemHolder.binding).secondInfo.setText(matchEntity.getLeagueName2() + "  " + matchEntity
                        .getMatchesId2() + "  " + TimeFormatUtil.convertDateTime(matchEntity.getMatchTime2(), "MM-dd HH:mm"));
                ((ReleasedBettingItemBinding) itemHolder.binding).playType.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setVisibility(View.VISIBLE);
                // The first-match logos in the two-match result layout match the single-match
                // branch; the scores of the second match are already in teamLeft2 and teamRight2.
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding)
                                .leftLogo.getContext(),
                        matchEntity.getHost_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).leftLogo, R.drawable.icon_team_img_default,
                        R.drawable.icon_team_img_default, new Transformation[0]);
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding).rightLogo.getContext(),
                        matchEntity.getGuest_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).rightLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
                // As in state "0", the context comes from the first pair of logo views while the
                // images load into the second pair.
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding)
                                .leftLogo.getContext(),
                        matchEntity.getHost_logo2(), ((ReleasedBettingItemBinding) itemHolder.binding).leftLogo2, R.drawable.icon_team_img_default,
                        R.drawable.icon_team_img_default, new Transformation[0]);
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding).rightLogo.getContext(),
                        matchEntity.getGuest_logo2(), ((ReleasedBettingItemBinding) itemHolder.binding).rightLogo2,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            } else if ("204".equals(category) || "2".equals(dataEntity.getItemType())) {
                ((ReleasedBettingItemBinding) itemHolder.binding).teamLeft.setText(
                        matchEntity.getAwayName() + "(客)" + "  " + matchEntity.getAwayScore());
                ((ReleasedBettingItemBinding) itemHolder.binding).teamRight.setText(
                        matchEntity.getHomeScore() + "  " + matchEntity.getHomeName() + "(主)");
                ((ReleasedBettingItemBinding) itemHolder.binding).teamVs.setText(":");
                ((ReleasedBettingItemBinding) itemHolder.binding).firstLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).secondLayout.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineView.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).playType.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).playType.setText(
                        AppUtils.lotteryTypeName(matchEntity.getPlayTypeCode()) + " " + matchEntity
                                .getRqs());
                // The away team is on the left, so away "B" scoring 1 against home "A" scoring 2
                // reads "B(客)  1", ":", "2  A(主)", with the guest logo on the left. The result
                // icon is hidden here, unlike in the single-match and two-match branches.
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding)
                        .leftLogo.getContext(), matchEntity.getGuest_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).leftLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
                GlideImageLoader.loadImageWithTransforms(((ReleasedBettingItemBinding) itemHolder.binding).rightLogo.getContext(),
                        matchEntity.getHost_logo(), ((ReleasedBettingItemBinding) itemHolder.binding).rightLogo,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            } else if ("205".equals(category)) {
                ((ReleasedBettingItemBinding) itemHolder.binding).firstLayout.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).secondLayout.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineView.setVisibility(View.VISIBLE);
                ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setVisibility(View.GONE);
                ((ReleasedBettingItemBinding) itemHolder.binding).nineIssue.setText("第" + dataEntity.getEr_issue() + "期");
                ((ReleasedBettingItemBinding) itemHolder.binding).nineRecommendContent.setText(dataEntity.getRecommend_title());
            }
            // This runs after every state "1" branch, including the ones that hid the icon, so
            // hitStatus must not be null. "1" chooses the right icon and any other value the wrong
            // one.
            if (dataEntity.getHitStatus().equals("1"))
                ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setImageResource(R.drawable.icon_expert_right);
            else
                ((ReleasedBettingItemBinding) itemHolder.binding).recommendState.setImageResource(R.drawable.icon_expert_wrong);
        }

        // The listener is reset on every bind and captures this bind's dataEntity. It sends the
        // adapter-wide category, not the entry's item type.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startBallPlanDetail(
                        v.getContext(), dataEntity.getErAgintOrderId(), category);
            }
        });

        // Reports the position captured when this row was bound. Returning true consumes the long
        // press, so no click follows it, even when no listener is set.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(position);
                }
                return true;
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return ItemViewHolder.createHolder(parent, R.layout.released_betting_item_layout);
    }

    /**
     * Receives the position the long-pressed row had at its last bind.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    static class ItemViewHolder extends BindingViewHolder<ReleasedBettingItemBinding> {

        protected ItemViewHolder() {
            super(null);
        }

    }
}
