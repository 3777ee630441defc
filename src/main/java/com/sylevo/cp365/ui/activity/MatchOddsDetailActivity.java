/*
 * Shows the odds history of a match in the same two-list screen as the basketball version: a left
 * list of OddsBean entries and a right list of ChangeBean rows for the selected entry. start()
 * bundles the entries, a type code and two names, and onCreate rejects a missing list, builds both
 * adapters and picks the header texts by type. Both adapters hold the lists they are given, so the
 * activity refills its shared changes list on each selection and notifies ChangeAdapter. All three
 * value columns are shown for every type.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityOddsDetailBinding;
import com.sylevo.caibo.databinding.OddsDetailLeftBinding;
import com.sylevo.caibo.databinding.OddsDetailRightBinding;
import com.sylevo.cp365.caibodata.MatchOddsData;
import com.sylevo.cp365.helper.TimeAgoFormatter;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchOddsDetailActivity extends BaseActivity {

    private static final String KEY_DATA = "key_data";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_LEFT_NAME = "key_left_name";
    private static final String KEY_RIGHT_NAME = "key_right_name";
    private ActivityOddsDetailBinding binding;
    /**
     * Read from the extras. The values 1, 2 and 3 choose header texts, and any other value keeps
     * the layout defaults.
     */
    private int type = -1;
    private ArrayList<MatchOddsData.OddsBean> balls;
    private BallAdapter ballAdapter;
    /**
     * Passed to ChangeAdapter by reference and only ever cleared and refilled, so the adapter's
     * rows follow it.
     */
    private List<MatchOddsData.OddsBean.ChangeBean> changes = new ArrayList<>();
    private ChangeAdapter changeAdapter;
    private String rightName;
    private String leftName;

    public static void start(Context ctx, int type, String leftName, String rightName, ArrayList<MatchOddsData.OddsBean> odds) {
        Intent starter = new Intent(ctx, MatchOddsDetailActivity.class);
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
        // A missing KEY_DATA list also closes the screen, so balls is non-null for the loops
        // below.
        if (getIntent() == null || getIntent().getExtras() == null
                || getIntent().getExtras().getParcelableArrayList(KEY_DATA) == null) {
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
        binding.leftName.setText(leftName);
        binding.rightName.setText(rightName);
        binding.company.setLayoutManager(new LinearLayoutManager(this));
        ballAdapter = new BallAdapter(this, balls);
        binding.company.setAdapter(ballAdapter);
        // Runs after BallAdapter has already moved the selection. It replaces the rows with the
        // tapped entry's changes, or leaves them empty when that entry has none.
        ballAdapter.setOnBallSelectListener((ball) -> {
            changes.clear();
            if (null != balls.get(ball).getChange()) {
                changes.addAll(balls.get(ball).getChange());
            }
            changeAdapter.notifyDataSetChanged();
        });
        binding.oddsDetail.setLayoutManager(new LinearLayoutManager(this));
        // The initial rows come from the first selected entry with a non-empty change list, and
        // the break stops at that entry.
        for (MatchOddsData.OddsBean bean : balls) {
            if (bean.ismIsSelected()) {
                if (null != bean.getChange() && bean.getChange().size() > 0) {
                    changes.addAll(bean.getChange());
                    break;
                }
            }
        }
        changeAdapter = new ChangeAdapter(this, changes);
        binding.oddsDetail.setAdapter(changeAdapter);
        binding.themeToolbarReturn.setOnClickListener(v -> finish());
        binding.itemTitle4.setText("更新时间\n(赛前)");
        if (1 == type) {
            binding.itemTitle1.setText("胜");
            binding.itemTitle2.setText("平");
            binding.itemTitle3.setText("负");
        } else if (2 == type) {
            binding.itemTitle1.setText("主");
            binding.itemTitle2.setText("盘");
            binding.itemTitle3.setText("客");
        } else if (3 == type) {
            binding.itemTitle1.setText("大");
            binding.itemTitle2.setText("盘");
            binding.itemTitle3.setText("小");
        }
    }

    private static class ChangeAdapter extends SingleLayoutAdapter<OddsDetailRightBinding> {

        private List<MatchOddsData.OddsBean.ChangeBean> changes;

        public ChangeAdapter(Context ctx, List<MatchOddsData.OddsBean.ChangeBean> changes) {
            super(R.layout.item_odds_detail_right);
            this.changes = changes;
        }

        /**
         * Equal text keeps the neutral color. Otherwise both values are parsed with 0.0 as the
         * fallback, and the cell turns red when the current value is at or above the prior one and
         * green when it is below. For example, prior "3.20" and current "3.40" give red, while
         * prior "3.20" and current "3.00" give green. priorValue must be non-null because
         * equalsIgnoreCase is called on it.
         */
        private void highlightChange(TextView textView, String priorValue,
                                     String currentValue) {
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

        @Override
        protected void bindItem(BindingViewHolder<OddsDetailRightBinding> holder, int position) {
            MatchOddsData.OddsBean.ChangeBean bean = changes.get(position);
            // The divider and the colors are reset on each bind because row views are recycled.
            holder.binding.lineHorizontal.setVisibility(View.GONE);

            holder.binding.init1.setTextColor(Color.parseColor("#333333"));
            holder.binding.init2.setTextColor(Color.parseColor("#333333"));
            holder.binding.init3.setTextColor(Color.parseColor("#333333"));

            // The columns hold win, same and lost in that order for every type. Only the headers
            // change with the type.
            holder.binding.init1.setText(bean.getWin());
            holder.binding.init2.setText(bean.getSame());
            holder.binding.init3.setText(bean.getLost());
            // Each row is compared with the next one as its prior value. The last row has nothing
            // to compare against, so it keeps the neutral color and is the only row that shows the
            // bottom divider.
            if (position < changes.size() - 1) {
                highlightChange(holder.binding.init1, changes.get(position + 1).getWin(), bean.getWin());
                highlightChange(holder.binding.init2, changes.get(position + 1).getSame(), bean.getSame());
                highlightChange(holder.binding.init3, changes.get(position + 1).getLost(), bean.getLost());
            }
            if (position == changes.size() - 1) {
                holder.binding.lineHorizontal.setVisibility(View.VISIBLE);
            }
            holder.binding.init4.setText(TimeAgoFormatter.formatTimeAgo(bean.getChange_date()));
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows.
            return changes != null && !changes.isEmpty() ? changes.size() : 0;
        }
    }

    /**
     * Left list. Tapping a name clears every entry's selection, selects this one, rebinds all rows
     * and then tells the listener which position was chosen.
     */
    private static class BallAdapter extends SingleLayoutAdapter<OddsDetailLeftBinding> {
        private int mode = 1;
        private List<MatchOddsData.OddsBean> balls;

        public BallAdapter(Context ctx, List<MatchOddsData.OddsBean> list) {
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
            MatchOddsData.OddsBean bean = balls.get(position);
            holder.binding.itemName.setText(bean.getName());
            // The selected entry is drawn on #ffffff and the others on #f7f7f7.
            if (bean.ismIsSelected()) {
                holder.binding.itemName.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.binding.itemName.setBackgroundColor(Color.parseColor("#f7f7f7"));
            }
            // The position is captured at bind time. notifyDataSetChanged rebinds all rows, which
            // also refreshes these captured positions.
            holder.binding.itemName.setOnClickListener(v -> {
                for (MatchOddsData.OddsBean bean1 : balls) {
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
