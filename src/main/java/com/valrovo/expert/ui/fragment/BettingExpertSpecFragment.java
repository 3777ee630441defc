/*
 * SpecAdapter shows a list of entries, each with a title, a time, an optional cover image and a
 * content body that folds to four lines. The fold state is kept in a SparseArray keyed by item id
 * rather than by row, so it survives view recycling. On the first bind, the line count is measured
 * in a pre-draw listener and recorded as short or collapsed. Later binds apply the recorded state
 * directly, and the toggle switches between collapsed and expanded. The fragment class holds only
 * this adapter.
 */
package com.valrovo.expert.ui.fragment;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.load.Transformation;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.data.BettingExpertDetailBean;
import com.valrovo.expert.databinding.ItemBettingDetailSpecBinding;
import com.valrovo.expert.photoview.PicPreviewActivity;

import java.util.ArrayList;

public class BettingExpertSpecFragment extends BaseFragment {
    public static class SpecAdapter extends SingleLayoutAdapter<ItemBettingDetailSpecBinding> {
        /**
         * 收起时最多显示4行
         */
        private final int collapsedLines = 4;

        /**
         * Sentinel for an item not yet measured; also the default value for lookups in
         * expandStates.
         */
        private final int noState = -1;

        /**
         * 少于4行
         */
        private final int stateShort = 1;

        /**
         * 多于4行,收缩
         */
        private final int stateCollapsed = 2;

        /**
         * 多于4行,展开
         */
        private final int stateExpanded = 3;
        /**
         * Replaced by the list the constructor receives; rows are read from it directly.
         */
        private ArrayList<BettingExpertDetailBean.ResultEntity.DynamicInfoEntity> dataList = new ArrayList<>();
        /**
         * Keyed by item.getId(), so a state stays with its item rather than with a recycled row.
         */
        private SparseArray<Integer> expandStates;

        public SpecAdapter(ArrayList<BettingExpertDetailBean.ResultEntity.DynamicInfoEntity> list) {
            super(R.layout.item_betting_detail_spec);
            dataList = list;
            expandStates = new SparseArray<>();
        }

        @Override
        protected void bindItem(BindingViewHolder<ItemBettingDetailSpecBinding> holder, int position) {
            final BettingExpertDetailBean.ResultEntity.DynamicInfoEntity item = dataList.get(position);
            holder.binding.itemSpecTitle.setText(item.getTitle());
            holder.binding.itemSpecTime.setText(item.getCreateTime());
            String picUrl = "";

            if (!TextUtils.isEmpty(item.getCover())) {
                String url = item.getCover();
                // The cover may hold several URLs joined by ";"; only the first is shown and
                // previewed. For example, "a.jpg;b.jpg" gives "a.jpg".
                picUrl = url.split(";")[0];
                holder.binding.itemSpecIv.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithTransforms(holder.binding.itemSpecIv.getContext(), picUrl, holder.binding.itemSpecIv, R.drawable.bg_expert_spec, -1, new Transformation[0]);
            } else {
                holder.binding.itemSpecIv.setVisibility(View.GONE);
            }

            // Unmeasured items get noState and go through the measuring branch.
            int expandState = expandStates.get(item.getId(), noState);

            if (expandState == noState) {
                // The line count is known only after layout, so it is read just before the first
                // draw, after the text below has been set.
                holder.binding.itemSpecContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself so the measurement runs only once for this bind.
                        holder.binding.itemSpecContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        final int linesCount = holder.binding.itemSpecContent.getLineCount();
                        // For example, 6 lines is more than 4, so the text is clamped to 4 lines,
                        // the "全文" toggle is shown and the state is recorded as collapsed. With 3
                        // lines the toggle is hidden and the state is recorded as short.
                        if (linesCount > collapsedLines) {
                            holder.binding.itemSpecContent.setMaxLines(collapsedLines);
                            holder.binding.itemSpecAll.setVisibility(View.VISIBLE);
                            holder.binding.itemSpecAll.setText("全文");
                            expandStates.put(item.getId(), stateCollapsed);
                        } else {
                            holder.binding.itemSpecAll.setVisibility(View.GONE);
                            expandStates.put(item.getId(), stateShort);
                        }
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                });
                // The limit is lifted before setting the text so the measured count is the full
                // length, not the 4-line limit left on a recycled row.
                holder.binding.itemSpecContent.setMaxLines(Integer.MAX_VALUE);
                holder.binding.itemSpecContent.setText(item.getContent());
            } else {
                switch (expandState) {
                    case stateShort:
                        // Content of four lines or fewer needs no clamp; only the toggle is
                        // hidden.
                        holder.binding.itemSpecAll.setVisibility(View.GONE);
                        break;
                    case stateCollapsed:
                        holder.binding.itemSpecContent.setMaxLines(collapsedLines);
                        holder.binding.itemSpecAll.setVisibility(View.VISIBLE);
                        holder.binding.itemSpecAll.setText("全文");
                        break;
                    case stateExpanded:
                        holder.binding.itemSpecContent.setMaxLines(Integer.MAX_VALUE);
                        holder.binding.itemSpecAll.setVisibility(View.VISIBLE);
                        holder.binding.itemSpecAll.setText("收起");
                        break;
                    default:
                        break;
                }

                holder.binding.itemSpecContent.setText(item.getContent());
            }

            holder.binding.itemSpecAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the state when clicked, not when bound. Short or unmeasured items
                    // ignore the click.
                    int state = expandStates.get(item.getId(), noState);

                    if (state == stateCollapsed) {
                        holder.binding.itemSpecContent.setMaxLines(Integer.MAX_VALUE);
                        holder.binding.itemSpecAll.setText("收起");
                        expandStates.put(item.getId(), stateExpanded);
                    } else if (state == stateExpanded) {
                        holder.binding.itemSpecContent.setMaxLines(collapsedLines);
                        holder.binding.itemSpecAll.setText("全文");
                        expandStates.put(item.getId(), stateCollapsed);
                    }
                }
            });

            // Copied into a final local so the listener can use it; it is "" only when the image
            // view is GONE.
            final String finalPicUrl = picUrl;

            holder.binding.itemSpecIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(PicPreviewActivity.createIntent(v.getContext(), finalPicUrl));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports 0 rows when the list is null or empty.
            return dataList != null && !dataList.isEmpty() ? dataList.size() : 0;
        }
    }
}
