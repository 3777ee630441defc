/*
 * Shows the odds history of a basketball match as two lists: a left list of BallBean entries and a
 * right list of the ChangeBean records of whichever entry is selected. start() packs the entries,
 * a type code and two names into the intent, and onCreate reads them back, builds both adapters
 * and sets the column headers by type. The activity's changes list is handed to ChangeAdapter by
 * reference, so a click in BallAdapter refills that list in place and then notifies ChangeAdapter.
 * Type 1 uses two value columns and hides the third, while the other types use three.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityOddsDetailBinding;
import com.sylevo.caibo.databinding.OddsDetailLeftBinding;
import com.sylevo.caibo.databinding.OddsDetailRightBinding;
import com.sylevo.cp365.caibodata.MatchBasketData;
import com.sylevo.cp365.helper.TimeAgoFormatter;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchOddsBasketDetailActivity extends BaseActivity {

    private static final String KEY_DATA = "key_data";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_LEFT_NAME = "key_left_name";
    private static final String KEY_RIGHT_NAME = "key_right_name";
    private ActivityOddsDetailBinding binding;
    /**
     * Stays -1 until it is read from the extras. Values other than 1, 2 and 3 leave the layout's
     * own header texts in place.
     */
    private int type = -1;
    private ArrayList<MatchBasketData.BallBean> balls;
    private BallAdapter ballAdapter;
    /**
     * Shared with ChangeAdapter by reference. It is cleared and refilled but never replaced, so
     * the adapter always sees the current rows.
     */
    private List<MatchBasketData.BallBean.ChangeBean> changes = new ArrayList<>();
    private ChangeAdapter changeAdapter;
    private String rightName;
    private String leftName;

    /**
     * All four values go into one Bundle under the KEY_ constants that onCreate reads back.
     */
    public static void start(Context ctx, int type, String leftName, String rightName, ArrayList<MatchBasketData.BallBean> odds) {
        Intent starter = new Intent(ctx, MatchOddsBasketDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_DATA, odds);
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_LEFT_NAME, leftName);
        bundle.putString(KEY_RIGHT_NAME, rightName);
        starter.putExtras(bundle);
        ctx.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_odds_detail);
        // Without extras the screen shows a toast and closes before any adapter is built.
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("数据出错");
            finish();
            return;
        } else {
            Bundle extras = getIntent().getExtras();
            type = extras.getInt(KEY_TYPE);
            leftName = extras.getString(KEY_LEFT_NAME);
            rightName = extras.getString(KEY_RIGHT_NAME);
            balls = extras.getParcelableArrayList(KEY_DATA);
        }
        // Type 1 has only two value columns, so the third header and its divider are hidden, and
        // ChangeAdapter hides the matching row cells.
        if(1 == type){
           // 不显示
            binding.itemTitle3Ll.setVisibility(View.GONE);
            binding.itemTitleLine4.setVisibility(View.GONE);
        }
        binding.leftName.setText(leftName);
        binding.rightName.setText(rightName);
        binding.company.setLayoutManager(new LinearLayoutManager(this));
        ballAdapter = new BallAdapter(this, balls);
        binding.company.setAdapter(ballAdapter);
        // The lambda uses changeAdapter, which is assigned further down, so this relies on no
        // click arriving before onCreate finishes.
        ballAdapter.setOnBallSelectListener((ball) -> {
            changes.clear();
            if (null != balls.get(ball).getChange()) {
                changes.addAll(balls.get(ball).getChange());
            }
            changeAdapter.notifyDataSetChanged();
        });
        binding.oddsDetail.setLayoutManager(new LinearLayoutManager(this));
        // Preloads the right list from the first selected entry that has a non-empty change list.
        // If no entry qualifies, the right list starts empty.
        for (MatchBasketData.BallBean bean : balls) {
            if (bean.ismIsSelected()) {
                if (null != bean.getChange() && bean.getChange().size() > 0) {
                    changes.addAll(bean.getChange());
                    break;
                }
            }
        }
        changeAdapter = new ChangeAdapter(this, changes, type);
        binding.oddsDetail.setAdapter(changeAdapter);
        binding.themeToolbarReturn.setOnClickListener(v -> finish());
        binding.itemTitle4.setText("更新时间\n(赛前)");
        if (1 == type) {
            binding.itemTitle1.setText("客胜");
            binding.itemTitle2.setText("主胜");
        } else if (2 == type) {
            binding.itemTitle1.setText("客");
            binding.itemTitle2.setText("盘");
            binding.itemTitle3.setText("主");

        } else if (3 == type) {
            binding.itemTitle1.setText("大");
            binding.itemTitle2.setText("盘");
            binding.itemTitle3.setText("小");
        }
    }

    private static class ChangeAdapter extends SingleLayoutAdapter<OddsDetailRightBinding> {

        private List<MatchBasketData.BallBean.ChangeBean> bindChange;
        private int type;

        public ChangeAdapter(Context ctx, List<MatchBasketData.BallBean.ChangeBean> bindChange, int type) {
            super(R.layout.item_odds_detail_right);
            this.bindChange = bindChange;
            this.type = type;
        }

        /**
         * Colors a cell by comparing its value with the next row's value. Equal text (ignoring
         * case) keeps the neutral color; otherwise a value at or above the prior one turns red and
         * a lower one turns green. For example, prior "1.85" and current "1.90" give red, while
         * prior "2.10" and current "2.05" give green. Text that does not parse counts as 0.0, so
         * two different unparseable values give red. A null view or an empty value leaves the
         * color untouched.
         */
        private void highlightChange(TextView textView, String priorValue,
                                     String currentValue) {
            if (textView != null && !TextUtils.isEmpty(priorValue)
                    && !TextUtils.isEmpty(currentValue)) {
                if (priorValue.equalsIgnoreCase(currentValue)) {
                    textView.setTextColor(Color.parseColor("#333333"));
                } else {
                    // 当前值不低于前值时显示红色
                    if (NumberParser.parseDoubleOrDefault(currentValue, 0.0) >= NumberParser.parseDoubleOrDefault(priorValue, 0.0)) {
                        textView.setTextColor(Color.parseColor("#ec5b46"));
                    } else {
                        // 绿色
                        textView.setTextColor(Color.parseColor("#56B749"));
                    }
                }
            }
        }

        @Override
        protected void bindItem(BindingViewHolder<OddsDetailRightBinding> holder, int position) {
            MatchBasketData.BallBean.ChangeBean bean = bindChange.get(position);
            // Rows are recycled, so the divider and all three colors are reset on every bind
            // before they are set again for this position.
            holder.binding.lineHorizontal.setVisibility(View.GONE);
            if(1 == type){
                holder.binding.init3Layout.setVisibility(View.GONE);
                holder.binding.contentLine4.setVisibility(View.GONE);
            }
            holder.binding.init1.setTextColor(Color.parseColor("#333333"));
            holder.binding.init2.setTextColor(Color.parseColor("#333333"));
            holder.binding.init3.setTextColor(Color.parseColor("#333333"));
            if(1 == type){
                holder.binding.init1.setText(bean.getWin());
                holder.binding.init2.setText(bean.getLost());
            } else {
                holder.binding.init1.setText(bean.getWin());
                holder.binding.init2.setText(bean.getPankou());
                holder.binding.init3.setText(bean.getLost());
            }
            // Each row is compared with the row after it. The last row has no successor, so it
            // keeps the neutral color and is the only row that shows the bottom divider.
            if (position < bindChange.size() - 1) {//当前配置不是最后
                if(1 == type){
                    highlightChange(holder.binding.init1, bindChange.get(position + 1).getWin(), bean.getWin());
                    highlightChange(holder.binding.init2, bindChange.get(position + 1).getLost(), bean.getLost());
                } else {
                    highlightChange(holder.binding.init1, bindChange.get(position + 1).getWin(), bean.getWin());
                    highlightChange(holder.binding.init2, bindChange.get(position + 1).getPankou(), bean.getPankou());
                    highlightChange(holder.binding.init3, bindChange.get(position + 1).getLost(), bean.getLost());
                }
            }
            if (position == bindChange.size() - 1) {
                holder.binding.lineHorizontal.setVisibility(View.VISIBLE);
            }
            holder.binding.init4.setText(TimeAgoFormatter.formatTimeAgo(bean.getChange_date()));
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows, so a selection with no changes shows an empty
            // right list.
            return bindChange != null && !bindChange.isEmpty() ? bindChange.size() : 0;
        }
    }

    /**
     * Left list of entries. Tapping a name makes it the only selected entry and reports its
     * position to the listener.
     */
    private static class BallAdapter extends SingleLayoutAdapter<OddsDetailLeftBinding> {
        private int mode = 1;
        private List<MatchBasketData.BallBean> balls;

        public BallAdapter(Context ctx, List<MatchBasketData.BallBean> list) {
            super(R.layout.item_odds_detail_left);
            balls = list;
        }

        public interface OnBallSelectListener {
            void onBallSelected(int position);
        }

        private OnBallSelectListener listener;

        public void setOnBallSelectListener(OnBallSelectListener listener) {
            this.listener = listener;
        }

        @Override
        protected void bindItem(BindingViewHolder<OddsDetailLeftBinding> holder,
                         final int position) {
            MatchBasketData.BallBean bean = balls.get(position);
            holder.binding.itemName.setText(bean.getName());
            // After any click only the tapped entry is selected, so one row shows the #ffffff
            // background and the rest show #f7f7f7.
            if (bean.ismIsSelected()) {
                holder.binding.itemName.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.binding.itemName.setBackgroundColor(Color.parseColor("#f7f7f7"));
            }
            // The handler captures the position from this bind. notifyDataSetChanged rebinds every
            // row, which refreshes the backgrounds and the captured positions, and then the
            // listener refills the right list.
            holder.binding.itemName.setOnClickListener(v -> {
                for (MatchBasketData.BallBean bean1 : balls) {
                    bean1.setmIsSelected(false);
                }
                bean.setmIsSelected(true);
                notifyDataSetChanged();
                if (null != listener) {
                    listener.onBallSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return balls != null && !balls.isEmpty() ? balls.size() : 0;
        }
    }
}
