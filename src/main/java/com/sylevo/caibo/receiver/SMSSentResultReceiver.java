/*
 * Reacts to the outcome of an outgoing SMS, read from the broadcast result code. On success it
 * shows a toast, posts an SmsSentEvent with the number and a RefreshEvent on the EventBus, then
 * hands the number and its type to SaveInvitedPhoneNumService. The six listed SmsManager errors
 * only show a failure toast, and any other code is ignored.
 */
package com.sylevo.caibo.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.sylevo.cp365.event.RefreshEvent;
import com.sylevo.cp365.event.SmsSentEvent;
import com.sylevo.cp365.service.SaveInvitedPhoneNumService;
import com.valrovo.expert.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信发送成功或者失败的广播
 *
 */
public class SMSSentResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                ToastUtils.showToast(context, "短信发送成功");
                String phone = intent.getStringExtra("phone");
                // type falls back to 0 when the broadcast carries no type extra; phone is null in
                // the same case and is passed on as is.
                int type = intent.getIntExtra("type", 0);
                EventBus.getDefault().post(new SmsSentEvent(phone));
                EventBus.getDefault().post(new RefreshEvent());
                //把发送出去的号码传给后台
                Intent serviceIntent = new Intent(context, SaveInvitedPhoneNumService.class);
                serviceIntent.putExtra("phone", phone);
                serviceIntent.putExtra("type", type);
                // This action string and the two extras are everything the service is given about
                // this send.
                serviceIntent.setAction("com.sylevo.sports.save_invited_phone_number");
                context.startService(serviceIntent);
                break;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
            case SmsManager.RESULT_ERROR_RADIO_OFF:
            case SmsManager.RESULT_ERROR_NULL_PDU:
            case SmsManager.RESULT_ERROR_NO_SERVICE:
            case SmsManager.RESULT_ERROR_LIMIT_EXCEEDED:
            case SmsManager.RESULT_ERROR_FDN_CHECK_FAILURE:
                ToastUtils.showToast(context, "短信发送失败");
                break;
            default:
                break;
        }
    }
}
