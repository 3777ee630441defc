package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.ActivityGoalSettingBinding;

/**
 * Goal alert settings of the live football list: the switches LiveFootBallFragment reads
 * (push_switch, push_switch_voice, push_switch_shock, all on by default); the range row opens
 * TipRangeActivity.
 */
public class GoalSettingActivity extends BaseActivity {

    ActivityGoalSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal_setting);
        binding.themeToolbarReturn.setOnClickListener(view -> finish());
        binding.toolbarName.setText(R.string.live_goal_setting_title);
        binding.cbReceive.setChecked(SettingsPrefs.getBooleanOrDefault(this, "push_switch", true));
        binding.cbVoice.setChecked(SettingsPrefs.getBooleanOrDefault(this, "push_switch_voice", true));
        binding.cbShock.setChecked(SettingsPrefs.getBooleanOrDefault(this, "push_switch_shock", true));
        binding.cbReceive.setOnCheckedChangeListener((view, checked) -> SettingsPrefs.putBoolean(this, "push_switch", checked));
        binding.cbVoice.setOnCheckedChangeListener((view, checked) -> SettingsPrefs.putBoolean(this, "push_switch_voice", checked));
        binding.cbShock.setOnCheckedChangeListener((view, checked) -> SettingsPrefs.putBoolean(this, "push_switch_shock", checked));
        binding.tipRange.setOnClickListener(view -> startActivity(new Intent(this, TipRangeActivity.class)));
    }
}
