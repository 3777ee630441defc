/*
 * Binds a list of bought plan entries into RecyclerView rows built from
 * item_bought_betting_layout. onBindViewHolder picks one of three row shapes from the entry's
 * class code and item type. These are a single match, a two-match row, and a row that puts the
 * away team first and shows a play-type label. It then fills the first info line and the price,
 * and sets the refund marker from the free status. The result badge image and price colour come
 * from the close, free, hit and Asian result statuses. Tapping a row hands the order id and class
 * code to AppUtils.startBallPlanDetail.
 */
package com.valrovo.expert.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.Transformation;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.data.BoughtBettingInfo;
import com.valrovo.expert.databinding.ItemBoughtBettingLayoutBinding;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.StyledTextParser;

import java.util.ArrayList;
import java.util.List;

/**
 * All rows share one view type and one binding class, so every holder is cast to
 * ItemBoughtBettingLayoutBinding.
 */
public class BoughtBettingAdapter extends RecyclerView.Adapter {


    /**
     * The constructor replaces this empty list with the caller's list reference, so the caller's
     * later changes show up only after a notify call.
     */
    private List<BoughtBettingInfo.ResultEntity.DataEntity> dataList = new ArrayList<>();

    private StyledTextParser helper;

    public BoughtBettingAdapter(List<BoughtBettingInfo.ResultEntity.DataEntity> dataList) {
        this.dataList = dataList;
        helper = new StyledTextParser();
    }


    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never reached when
        // dataList is null.
        return dataList != null && !dataList.isEmpty() ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Declared final so the click listener created at the end of this method can capture the
        // entry bound here.
        final BoughtBettingInfo.ResultEntity.DataEntity item = dataList.get(position);
        // The cast holds because onCreateViewHolder always returns a BindingViewHolder for the
        // same layout.
        BindingViewHolder viewHolder = (BindingViewHolder) holder;

        // Class codes "-201", "202" and "207", or item type "1", give the single-match shape:
        // second row and play-type label hidden. Branches are tested in order, so code "201" with
        // item type "1" also lands here. Putting the literal on the left means a null code or type
        // just fails the test.
        if ("-201".equals(item.getLOTTEY_CLASS_CODE()) || "202".equals(item.getLOTTEY_CLASS_CODE())
                || "207".equals(item.getLOTTEY_CLASS_CODE()) || "1".equals(item.getItemType())) {
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).basketballPlayType.setVisibility(View.GONE);
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtSecondLayout.setVisibility(View.GONE);
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).teamLeft.setText(item.getHOME_NAME());
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).teamRight.setText(item.getAWAY_NAME());
            // Both logo loads pass the default team drawable for the two drawable arguments and an
            // empty transformation array.
            GlideImageLoader.loadImageWithTransforms(((ItemBoughtBettingLayoutBinding) viewHolder.binding).leftLogo.getContext(), item.getHost_logo(), ((ItemBoughtBettingLayoutBinding) viewHolder.binding).leftLogo, R.drawable.icon_team_img_default
                    , R.drawable.icon_team_img_default, new Transformation[0]);
            GlideImageLoader.loadImageWithTransforms(((ItemBoughtBettingLayoutBinding) viewHolder.binding).rightLogo.getContext(), item.getGuest_logo(), ((ItemBoughtBettingLayoutBinding) viewHolder.binding).rightLogo, R.drawable.icon_team_img_default
                    , R.drawable.icon_team_img_default, new Transformation[0]);


        } else if ("201".equals(item.getLOTTEY_CLASS_CODE())) {
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).basketballPlayType.setVisibility(View.GONE);
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtSecondLayout.setVisibility(View.VISIBLE);
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).teamLeft.setText(item.getHOME_NAME());
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).teamRight.setText(item.getAWAY_NAME());
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).teamLeft2.setText(item.getHOME_NAME2());
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).teamRight2.setText(item.getAWAY_NAME2());

            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtSecondInfo.setText(item.getLEAGUE_NAME2() + "  " + item.getMATCHES_ID2() + "  " + item.getMATCH_TIME2());
            // Only code "201" reaches this branch. The second row is filled from the *2 getters,
            // and four logos load: host and guest for row one, host2 and guest2 for row two.
            GlideImageLoader.loadImageWithTransforms(((ItemBoughtBettingLayoutBinding) viewHolder.binding).leftLogo.getContext(), item.getHost_logo(), ((ItemBoughtBettingLayoutBinding) viewHolder.binding).leftLogo, R.drawable.icon_team_img_default
                    , R.drawable.icon_team_img_default, new Transformation[0]);
            GlideImageLoader.loadImageWithTransforms(((ItemBoughtBettingLayoutBinding) viewHolder.binding).rightLogo.getContext(), item.getGuest_logo(), ((ItemBoughtBettingLayoutBinding) viewHolder.binding).rightLogo, R.drawable.icon_team_img_default
                    , R.drawable.icon_team_img_default, new Transformation[0]);

            GlideImageLoader.loadImageWithTransforms(((ItemBoughtBettingLayoutBinding) viewHolder.binding).leftLogo2.getContext(), item.getHost_logo2(), ((ItemBoughtBettingLayoutBinding) viewHolder.binding).leftLogo2, R.drawable.icon_team_img_default
                    , R.drawable.icon_team_img_default, new Transformation[0]);
            GlideImageLoader.loadImageWithTransforms(((ItemBoughtBettingLayoutBinding) viewHolder.binding).rightLogo2.getContext(), item.getGuest_logo2(), ((ItemBoughtBettingLayoutBinding) viewHolder.binding).rightLogo2, R.drawable.icon_team_img_default
                    , R.drawable.icon_team_img_default, new Transformation[0]);

        } else if ("204".equals(item.getLOTTEY_CLASS_CODE()) || "2".equals(item.getItemType())) {
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).basketballPlayType.setVisibility(View.VISIBLE);
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtSecondLayout.setVisibility(View.GONE);
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).teamLeft.setText(item.getAWAY_NAME() + "(客)");
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).teamRight.setText(item.getHOME_NAME() + "(主)");
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).basketballPlayType.setText(AppUtils.lotteryTypeName(item.getPLAY_TYPE_CODE()) + " " + item.getHOSTRQ());
            // Code "204" or item type "2" puts the away team on the left tagged "(客)" and the home
            // team on the right tagged "(主)". The logos are swapped to match: the guest logo goes
            // left and the host logo right. The play-type label joins AppUtils.lotteryTypeName of
            // the play type code with HOSTRQ.
            GlideImageLoader.loadImageWithTransforms(((ItemBoughtBettingLayoutBinding) viewHolder.binding).leftLogo.getContext(), item.getGuest_logo(), ((ItemBoughtBettingLayoutBinding) viewHolder.binding).leftLogo, R.drawable.icon_team_img_default
                    , R.drawable.icon_team_img_default, new Transformation[0]);
            GlideImageLoader.loadImageWithTransforms(((ItemBoughtBettingLayoutBinding) viewHolder.binding).rightLogo.getContext(), item.getHost_logo(), ((ItemBoughtBettingLayoutBinding) viewHolder.binding).rightLogo, R.drawable.icon_team_img_default
                    , R.drawable.icon_team_img_default, new Transformation[0]);
        }
        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtFirstInfo.setText(item.getLEAGUE_NAME() + "  " + item.getMATCHES_ID() + "  " + item.getMATCH_TIME());
        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtPrice.setText(String.valueOf(item.getAMOUNT()).equals("0") ? "免费" : item.getAMOUNT() + ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtPrice.getContext().getResources().getString(R.string.str_unit));

        // Code "207" always hides the refund marker. For other codes, free status 0 hides it and 1
        // shows it.
        if ("207".equals(item.getLOTTEY_CLASS_CODE())) {
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).itemRefund.setVisibility(View.GONE);
        } else {
            if (item.getFREE_STATUS() == 0) {
                ((ItemBoughtBettingLayoutBinding) viewHolder.binding).itemRefund.setVisibility(View.GONE);
            } else if (1 == item.getFREE_STATUS()) {
                ((ItemBoughtBettingLayoutBinding) viewHolder.binding).itemRefund.setVisibility(View.VISIBLE);
            }
        }
        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtPrice.setTextColor(Color.parseColor("#666666"));


        // Only close status 3 counts as settled. Any other value shows the not-open badge and
        // colours the price #1588DA, overriding the grey set just above.
        if (TextUtils.isEmpty(item.getCLOSE_STATUS() + "") || item.getCLOSE_STATUS() != 3) {
            //赛果未开出

            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setVisibility(View.VISIBLE);
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_not_open);
            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtPrice.setTextColor(Color.parseColor("#1588DA"));

        } else {

            // After settling, code "204" always loads the return-money image but shows it only for
            // free status 3. Otherwise the image is INVISIBLE, which keeps its space in the
            // layout. The price turns #F9870E either way.
            if ("204".equals(item.getLOTTEY_CLASS_CODE())) {
                if (3 == item.getFREE_STATUS()) {
                    ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setVisibility(View.VISIBLE);
                    ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_return_money);
                } else {
                    ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_return_money);
                    ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setVisibility(View.INVISIBLE);
                }
                ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtPrice.setTextColor(Color.parseColor("#F9870E"));



            } else {
                ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setVisibility(View.VISIBLE);
                // For free status 0, hit status 1 gives the right badge and a #ce160e price. Any
                // other hit status gives the dish badge when the code is "202" and the Asian
                // result status is 4, and the wrong badge otherwise, with a #666666 price.
                if (item.getFREE_STATUS() == 0) {

                    if (item.getHIT_STATUS() == 1) {//中
                        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_right);
                        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtPrice.setTextColor(Color.parseColor("#ce160e"));
                    } else {

                        if ("202".equals(item.getLOTTEY_CLASS_CODE()) && 4 == item.getASIAN_RESULT_STATUS()) {
                            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_dish);
                        } else {
                            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_wrong);
                        }
                        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtPrice.setTextColor(Color.parseColor("#666666"));

                    }

                } else if (1 == item.getFREE_STATUS()) {

                    // Free status 1 adds one case to the status-0 rules: hit status 2 or 3 gives
                    // the return-money badge. That case does not set a colour, so the price keeps
                    // the #666666 set before the close check. Example: close 3, free 1, hit 2
                    // gives the return-money badge on a grey price.
                    if (item.getHIT_STATUS() == 1) {//中
                        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_right);
                        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtPrice.setTextColor(Color.parseColor("#ce160e"));

                    } else if (2 == item.getHIT_STATUS() || 3 == item.getHIT_STATUS()) {
                        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_return_money);

                    } else {

                        if ("202".equals(item.getLOTTEY_CLASS_CODE()) && 4 == item.getASIAN_RESULT_STATUS()) {
                            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_dish);
                        } else {
                            ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtRecommend.setImageResource(R.drawable.icon_expert_wrong);
                        }
                        ((ItemBoughtBettingLayoutBinding) viewHolder.binding).boughtPrice.setTextColor(Color.parseColor("#666666"));


                    }

                }

            }

        }


        // Setting a new listener on each bind replaces the one from the holder's previous entry,
        // so a tap always opens the entry bound last.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startBallPlanDetail(v.getContext(), item.getER_AGINT_ORDER_ID(), item.getLOTTEY_CLASS_CODE());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row is created from item_bought_betting_layout through the
        // static createHolder that ViewHolder inherits.
        return ViewHolder.createHolder(parent, R.layout.item_bought_betting_layout);
    }


    /**
     * Typed holder subclass whose only use here is as the receiver of the inherited static
     * createHolder call.
     */
    static class ViewHolder extends BindingViewHolder<ItemBoughtBettingLayoutBinding> {
        protected ViewHolder() {
            super(null);
        }
    }
}
