/*
 * Lets the user pick one of three model codes, "000", "001" or "002", each tied to one row and its
 * check icon, then saves that choice. The screen starts from the code returned by
 * getSecondaryConfig, and row clicks only change selectedModel and the icons. Saving writes the
 * code to settings, sends it to the server for a logged-in user, and finishes. The overridden
 * finish then copies the current model into shared static fields and reopens the home tab.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.UserClassModel;
import com.valrovo.expert.util.AppConfig;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.EmptyStrings;
import com.valrovo.expert.util.SettingsStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 公用 更改模式界面
 */

public class ChangeModelActivity extends BaseActivity {

    @BindView(R.id.select_model_betting_iv)
    ImageView mSelectModelBettingIv;
    @BindView(R.id.model_betting_view)
    RelativeLayout mModelBettingView;
    @BindView(R.id.select_model_number_iv)
    ImageView mSelectModelNumberIv;
    @BindView(R.id.model_number_view)
    RelativeLayout mModelNumberView;
    @BindView(R.id.select_model_all_iv)
    ImageView mSelectModelAllIv;
    @BindView(R.id.model_all_view)
    RelativeLayout mModelAllView;
    @BindView(R.id.model_save_tv)
    TextView mModelSaveTv;

    /**
     * Code currently ticked on screen; this is what the save button stores.
     */
    private String selectedModel;
    /**
     * Code read when the screen was created; finish compares against it to decide whether the home
     * task is rebuilt.
     */
    private String savedModel;

    /**
     * Shows the stored code as the starting choice. A value other than the three known codes
     * leaves every icon off, and selectedModel keeps that value until a row is clicked.
     */
    private void initComponent() {
        selectedModel = AppUtils.getInstance().getSecondaryConfig();
        resetModelIcons();
        if ("000".equals(selectedModel)) {
            mSelectModelAllIv.setImageResource(R.drawable.icon_model_change_on);
        } else if ("001".equals(selectedModel)) {
            mSelectModelBettingIv.setImageResource(R.drawable.icon_model_change_on);
        } else if ("002".equals(selectedModel)) {
            mSelectModelNumberIv.setImageResource(R.drawable.icon_model_change_on);
        }
    }

    /**
     * Turns every icon off; each selection path calls this first, so at most one icon is on.
     */
    private void resetModelIcons() {
        mSelectModelBettingIv.setImageResource(R.drawable.icon_model_change_off);
        mSelectModelNumberIv.setImageResource(R.drawable.icon_model_change_off);
        mSelectModelAllIv.setImageResource(R.drawable.icon_model_change_off);
    }

    /**
     * The request runs on an io thread and its result is delivered on the main thread. The reply
     * is ignored and only errors reach ErrorToastHandler. The subscription is not kept, so nothing
     * here cancels it when the screen finishes right after.
     */
    private void submitModelChange() {
        ExpertApiClient.getInstance().saveUserClassCodeRel(getUserName2(), selectedModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserClassModel>() {

                    @Override
                    public void accept(UserClassModel data) throws Exception {

                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Runs on every finish, the save path included; the model is read again from AppUtils and
     * copied into the static fields before the home screen starts.
     */
    @Override
    public void finish() {
        EmptyStrings.emptyLabel = AppUtils.getInstance().getUserModel(this);
        // Also where AppUtils and the expert requests read the model.
        EmptyStrings.classCode = AppConfig.secondaryValue = AppConfig.primaryValue = EmptyStrings.emptyLabel;
        Intent intent = BallHomeTabActivity.newIntent(this);
        // When the model differs from the one seen in onCreate, the home screen starts in a new,
        // cleared task so the existing activities are dropped; otherwise it is started on top of
        // the current task.
        if (!EmptyStrings.emptyLabel.equals(savedModel)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_model);
        savedModel = AppUtils.getInstance().getSecondaryConfig();
        initComponent();
        mModelBettingView.setOnClickListener(v -> {
            resetModelIcons();
            selectedModel = "001";
            mSelectModelBettingIv.setImageResource(R.drawable.icon_model_change_on);
            trackEvent("change_model_betting");
        });
        mModelNumberView.setOnClickListener(v -> {
            resetModelIcons();
            selectedModel = "002";
            mSelectModelNumberIv.setImageResource(R.drawable.icon_model_change_on);
            trackEvent("change_model_number");
        });
        mModelAllView.setOnClickListener(v -> {
            resetModelIcons();
            selectedModel = "000";
            mSelectModelAllIv.setImageResource(R.drawable.icon_model_change_on);
            trackEvent("change_model_all");
        });
        // The code is stored locally even when logged out; the server call is made only for a
        // logged-in user, and finish runs without waiting for its reply.
        mModelSaveTv.setOnClickListener(v -> {
            SettingsStore.saveString(v.getContext(), "user_model", selectedModel);
            if(isLogin()){
                submitModelChange();
            }
            finish();
        });
    }

}
