/*
 * Acts as a pass-through screen for LinkedME deep links. It never sets a layout; it reads the
 * LinkProperties extra, records the agent name once, routes to another screen based on the control
 * parameters and then always finishes itself. Without the extra it simply closes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.microquation.linkedme.android.util.LinkProperties;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.util.AppUtils;

import java.util.HashMap;

/**
 * 中间页
 */
public class MiddleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logInfo("Enter in " + this.getClass().getSimpleName());
        if (getIntent() != null) {
            // A missing "lmLinkProperties" extra skips all logging and routing.
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (linkProperties != null) {
                Log.i("LinkedME", "Channel " + linkProperties.getChannel());
                // 获取在深度链接创建时设置的 control params(控制参数)
                Log.i("LinkedME", "control params " + linkProperties.getControlParams());
                // 获取唤醒此应用的原始链接
                Log.i("LinkedME", "link(深度链接) " + linkProperties.getLMLink());
                // 判断此应用安装后是否为第一次被唤醒
                Log.i("LinkedME", "是否为新安装 " + linkProperties.isLMNewUser());
                HashMap<String, String> controlParams = linkProperties.getControlParams();
                String agentName = controlParams.get("agentUserName");
                LogUtil.logInfo("LinkedME：" + agentName);
                // The agent name is stored only when none is saved yet, so the first link that
                // brings one keeps it and later links do not overwrite it.
                if (TextUtils.isEmpty(SettingsPrefs.getStringOrNull(this, "agent_name"))) {
                    SettingsPrefs.putString(this, "agent_name", agentName);
                }
                handleJumpParams(controlParams);
            }
        }
        // Finishing runs whether or not a link was handled, so this screen never stays open behind
        // the one it started.
        finish();
    }

    /**
     * @Description: 处理对外链接跳转
     **/
    private void handleJumpParams(HashMap<String, String> controlParams) {
        // Routing is chosen by the jump_key string. Keys other than "1", "2" and "3", or missing
        // parameters, start nothing.
        if (controlParams == null) {
            return;
        }
        try {
            String jumpKey = controlParams.get("jump_key");
            String mExpertName = controlParams.get("expertName");
            String mClassCode = controlParams.get("classCode");
            String mOrderId = controlParams.get("orderId");
            String mCutId = controlParams.get("cutId");
            String mUserName = controlParams.get("userName");

            LogUtil.logDebug("MiddleActivity", "==================== mJumpKey = " + jumpKey + "  mExpertName = " + mExpertName + "  mClassCode = " + mClassCode + "  mOrderId = " + mOrderId + "  mCutId = " + mCutId);

            // Key 1 requires both expertName and classCode. AppUtils.isSupportedLottery decides
            // between the match distribution screen and the ball betting detail screen, and both
            // are opened with an empty middle argument.
            if ("1".equals(jumpKey)) {//专家跳转到专家主页 传参位（专家，空，彩种）
                if(!TextUtils.isEmpty(mExpertName) && !TextUtils.isEmpty(mClassCode)){
                    if (AppUtils.isSupportedLottery(mClassCode)) {
                        AppUtils.startMatchDistribute(MiddleActivity.this, mExpertName, "", mClassCode);
                    } else {
                        AppUtils.startBallBettingDetail(MiddleActivity.this, mExpertName, "", mClassCode);
                    }
                }
            } else if ("2".equals(jumpKey)) {//方案跳转到方案详情 跳转参数位（方案ID，彩种）
                // Key 2 needs orderId and classCode and uses the same isSupportedLottery split,
                // between the scheme detail and the ball plan detail.
                if(!TextUtils.isEmpty(mOrderId) && !TextUtils.isEmpty(mClassCode)){
                    if (AppUtils.isSupportedLottery(mClassCode)) {
                        AppUtils.startSchemeDetail(MiddleActivity.this, mOrderId, mClassCode);
                    } else {
                        AppUtils.startBallPlanDetail(MiddleActivity.this, mOrderId, mClassCode);
                    }
                }
            } else if ("3".equals(jumpKey)) {//降价跳转该订单的砍价信息页面 跳转参数位（方案ID，cutId）增加判断，判断userName是否一致
                // Key 3 opens the price-cut detail only for a logged-in user whose account
                // userName equals the link's userName, and only when cutId and orderId are both
                // present. false is passed as the last argument.
                if(CaiboApp.getInstance().isLogin() && !TextUtils.isEmpty(mUserName) && mUserName.equals(CaiboApp.getInstance().getCurrentAccount().userName)){
                    if(!TextUtils.isEmpty(mCutId) && !TextUtils.isEmpty(mOrderId)){
                        Intent intent = CutPriceDetailActivity.newIntent(MiddleActivity.this, mCutId, mOrderId, false);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while routing is printed and swallowed, so onCreate still reaches
            // finish().
            ThrowableExtension.printStackTrace(e);
        }
    }
}
