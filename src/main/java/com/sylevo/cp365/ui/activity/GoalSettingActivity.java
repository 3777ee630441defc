package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.CheckBox;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.ActivityGoalSettingBinding;

/**
 * Goal alert settings of the live pages: receive the goal alerts ("push_switch"), with sound
 * ("push_switch_voice") and with vibration ("push_switch_shock"); all on by default, as the live
 * pages read them. The range row opens TipRangeActivity with the range last confirmed there
 * ("tip_range").
 */
public class GoalSettingActivity extends BaseActivity {
    private ActivityGoalSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal_setting);
        binding.toolbarName.setText("进球提醒");
        binding.themeToolbarReturn.setOnClickListener(v -> finish());
        bindSwitch(binding.cbReceive, "push_switch");
        bindSwitch(binding.cbVoice, "push_switch_voice");
        bindSwitch(binding.cbShock, "push_switch_shock");
        binding.tipRange.setOnClickListener(v -> startActivity(TipRangeActivity.createIntent(this, SettingsPrefs.getStringOrDefault(this, "tip_range", "0"))));
    }

    private void bindSwitch(CheckBox checkBox, String key) {
        checkBox.setChecked(SettingsPrefs.getBooleanOrDefault(this, key, true));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> SettingsPrefs.putBoolean(this, key, isChecked));
    }
}
