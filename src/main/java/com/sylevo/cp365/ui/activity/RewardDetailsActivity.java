/*
 * Shows one reward record passed in the launching intent: onCreate sets the data-binding layout
 * and title, then initComponent copies the record's type info, remark and creation time into three
 * text views and renders its amount, with the number large and a trailing unit small when the
 * amount ends with one of two unit strings.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.RewardDetailsBinding;
import com.sylevo.cp365.caibodata.GoldFlow;
import com.valrovo.corelib.util.ScreenUtil;

/**
 * 奖励明细
 */

public class RewardDetailsActivity extends BaseActivity {
    @BindView(R.id.top_desc_tv)
    TextView mTopDescTv;

    @BindView(R.id.left_desc_tv)
    TextView mLeftDescTv;

    @BindView(R.id.time_tv)
    TextView mTimeTv;

    GoldFlow.IntegralListBean integralBean;

    RewardDetailsBinding binding;

    private void initComponent() {
        // The record must be stored as a Serializable under the "goldflow" key; if it is null, no
        // view is filled.
        integralBean = (GoldFlow.IntegralListBean) getIntent().getExtras().getSerializable("goldflow");
        if (integralBean != null) {
            mTopDescTv.setText(integralBean.getOpt_type2_info());
            mLeftDescTv.setText(integralBean.getRemark());
            mTimeTv.setText(integralBean.getCreate_time());

            String unit = "";
            // A null amount becomes "", so the endsWith checks below cannot throw.
            String goal_amount = integralBean.getGoal_amount() == null ? "" : integralBean.getGoal_amount();
            // The gold suffix is tried first, so it wins if both suffixes match.
            if (goal_amount.endsWith(getString(R.string.str_gold))) {
                unit = getString(R.string.str_gold);
            } else if (goal_amount.endsWith(getString(R.string.str_unit))) {
                unit = getString(R.string.str_unit);
            }
            // Example: an amount of "150" followed by the gold string keeps "150" as value and
            // shows the unit after two spaces. An amount with neither suffix is shown unchanged.
            if (!TextUtils.isEmpty(unit) && !TextUtils.isEmpty(goal_amount)) {
                String value = goal_amount.substring(0, goal_amount.length() - unit.length());
                String valueWitham = commonHelper.fontText("#121212", ScreenUtil.sp2px(30), value) + commonHelper.fontText("#121212", ScreenUtil.sp2px(14), "  " + unit);
                binding.tvMoneyTitle.setText(commonHelper.fromHtml(valueWitham));
            } else {
                binding.tvMoneyTitle.setText(goal_amount);
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before initComponent runs because initComponent writes to
        // binding.tvMoneyTitle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewarddetails_layout);
        setTitle("账户详情");
        binding.tvMoneyTitle.getPaint().setFakeBoldText(true);
        initComponent();
    }
}
