/*
 * Lets the user tick one of two tip-range options, or neither, and saves the choice to the server
 * and to local settings. onCreate reads the current code from the intent and ticks the matching
 * box. It then keeps selectedCode in step with the two rows as they are tapped. Confirm either
 * sends a non-zero code or simply closes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.TipRangeBinding;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.net.ToastErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TipRangeActivity extends BaseActivity {

    TipRangeBinding binding;
    /**
     * "1" means the cbAll row is ticked, "2" the cbConcern row, and "0" neither. The rows never
     * show both ticked.
     */
    private String selectedCode = "0";

    public TipRangeActivity() {

    }

    /**
     * Passes the current code as the "code" extra that onCreate reads back.
     */
    public static Intent createIntent(Context context, String code) {
        Intent intent = new Intent(context, TipRangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        intent.putExtras(bundle);
        return intent;
    }

    // Submits the selected range and closes on success
    private void initComponent() {
        apiService.updateTipRange(getUserName2(), selectedCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        if (baseStatus != null) {
                            // Only code 0000 stores the choice under tip_range and closes the
                            // screen. Any other code leaves the screen open with no message.
                            if (baseStatus.getCode().equals("0000")) {
                                SettingsPrefs.putString(TipRangeActivity.this, "tip_range", selectedCode);
                                finish();
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tip_range);
        binding.themeToolbarReturn.setOnClickListener(view -> finish());

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing extras leave "0". A missing or null "code" gives "2", since Bundle.getString
            // returns the default in both cases.
            selectedCode = getIntent().getExtras().getString("code", "2");
        }
        // Any value other than "1" or "2" falls back to "0" with both boxes clear.
        if (selectedCode.equals("1")) {
            selectedCode = "1";
            binding.cbAll.setChecked(true);
            binding.cbConcern.setChecked(false);
        } else if (selectedCode.equals("2")) {
            selectedCode = "2";
            binding.cbConcern.setChecked(true);
            binding.cbAll.setChecked(false);
        } else {
            selectedCode = "0";
            binding.cbConcern.setChecked(false);
            binding.cbAll.setChecked(false);
        }
        // With nothing ticked, the screen closes without a request or a saved setting.
        binding.confirm.setOnClickListener(view -> {
            if (!selectedCode.equals("0")) {
                initComponent();
            } else {
                finish();
            }
        });
        // Tapping a ticked row clears it back to "0". Tapping an unticked row selects it and
        // unticks the other, so at most one choice is kept.
        binding.llAll.setOnClickListener(view -> {
            if (binding.cbAll.isChecked()) {
                selectedCode = "0";
                binding.cbAll.setChecked(false);
            } else {
                selectedCode = "1";
                binding.cbAll.setChecked(true);
                binding.cbConcern.setChecked(false);
            }
        });
        // Mirrors the row above, for code "2".
        binding.llConcern.setOnClickListener(view -> {
            if (binding.cbConcern.isChecked()) {
                selectedCode = "0";
                binding.cbConcern.setChecked(false);
            } else {
                selectedCode = "2";
                binding.cbConcern.setChecked(true);
                binding.cbAll.setChecked(false);
            }
        });
    }
}
