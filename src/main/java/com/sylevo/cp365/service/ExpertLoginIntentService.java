/*
 * Runs on the IntentService worker thread, so it can block on the expert-profile request for the
 * current account's user name. It stores nothing unless an account with a user name exists, the
 * request succeeds and the result code is "0000". Expert codes take their fields from the server
 * reply, while any other account falls back to the local name, nickname and avatar. The result is
 * saved as the expert account, and then a Marker event is posted.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.ExpertAccount;
import com.valrovo.expert.data.ExpertBaseInfoData;
import com.valrovo.expert.event.Marker;
import com.valrovo.expert.provider.AccountManager;

/**
 * Started after a login: fetches the expert profile of the account and stores it as the expert
 * account, with the same rules as the home screen's expert sync (BallHomeTabActivity).
 */
public class ExpertLoginIntentService extends IntentService {

    public ExpertLoginIntentService() {
        super("expertLoginIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // With no current account or an empty user name, the service returns and any stored expert
        // account stays as it was.
        if (account == null || TextUtils.isEmpty(account.userName)) {
            return;
        }
        ExpertBaseInfoData data;
        try {
            // blockingFirst waits on this worker thread. A failed request surfaces as a
            // RuntimeException, and the service then returns without saving.
            data = ExpertApiClient.getInstance().getExpertBaseInfo(account.userName).blockingFirst();
        } catch (RuntimeException e) {
            return;
        }
        // Any code other than "0000", or a null reply, leaves the stored expert account unchanged.
        if (data == null || !"0000".equals(data.getResultCode())) {
            return;
        }
        ExpertBaseInfoData.ResultBean result = data.getResult();
        ExpertAccount expertAccount = new ExpertAccount();
        String codeArray = result.getExpertsCodeArray();
        // Only experts ("001", "002") get the server's profile; anyone else is stored with the
        // local name, nickname and avatar.
        if (!TextUtils.isEmpty(codeArray) && (codeArray.equals("001") || codeArray.equals("002"))) {
            expertAccount.digAuditStatus = result.getDigAuditStatus();
            expertAccount.expertsName = result.getExpertsName();
            expertAccount.expertsNickName = result.getExpertsNickName();
            expertAccount.expertsStatus = result.getExpertsStatus();
            expertAccount.expertsCodeArray = codeArray;
            expertAccount.headPortrait = result.getHeadPortrait();
            expertAccount.jcPrice = result.getJcPrice();
            expertAccount.lottertCodeArray = result.getLottertCodeArray();
            expertAccount.mobile = result.getMobile();
            expertAccount.numberPrice = result.getNumberPrice();
            expertAccount.smgAuditStatus = result.getSmgAuditStatus();
            expertAccount.source = result.getSource();
            expertAccount.expertsLevelValue = result.getExpertsLevelValue();
            expertAccount.tjzs = result.getTjzs();
            expertAccount.saleing_amount = result.getSaleing_amount();
            expertAccount.totalFans = result.getTotalFans();
            expertAccount.totalFocus = result.getTotalFocus();
            expertAccount.expertsIntroduction = result.getExpertsIntroduction();
        } else {
            expertAccount.expertsName = account.userName;
            expertAccount.expertsNickName = account.nickName;
            expertAccount.headPortrait = account.mid_image;
        }
        // Both branches take the completeness flag from the local account, not from the server.
        expertAccount.isInfoComplete = account.isInfoComplete();
        // Saving happens before the event is posted, so screens that reload on the Marker read the
        // new account.
        AccountManager.getInstance(getApplicationContext()).saveAccount(expertAccount);
        // the screens that show the account reload on it
        org.greenrobot.eventbus.EventBus.getDefault().post(new Marker());
    }
}
