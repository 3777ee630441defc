/*
 * Asks the server whether a new start-up picture is available and, if so, records its address and
 * starts DownLoadZip to fetch it. onHandleIntent sends the current picture version, the platform
 * name and the screen size; the callback handles reply code 834 by saving the status and, when
 * that status is "1" with a non-empty url, saving the url in startpicurl.
 */
package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Message;
import android.util.DisplayMetrics;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.entity.StartPicResult;
import com.windo.common.util.CommonUtil;

public class LoadingService extends IntentService
{
    public LoadingService() {
        super("LoadingService");
        
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String startpicversion = SettingsPrefs.getStringOrNull(getApplicationContext(),
                "startpicversion");
        if (CommonUtil.isEmpty((Object) startpicversion)) {
            // An unset version is sent as "0".
            startpicversion = "0";
        }
        
        DisplayMetrics dm = getResources().getDisplayMetrics();
        
        // Width and height in pixels joined by "*", e.g. "1080*1920".
        String screen = dm.widthPixels+"*"+dm.heightPixels;
        
        RequestSender.getInstance().requestStartPic(callback, startpicversion,"android",screen);
    }

    ActivityHandler callback = new ActivityHandler() {

        @Override
        public void onPostResult(int respCode, int requestCode, int functionId, Object rspToStatistics) {

            super.onPostResult(respCode, requestCode, functionId, rspToStatistics);
        }

        @Override
        public void handleMessage(Message msg) {
            // Non-zero response codes are ignored, leaving the stored status and url as they were.
            if (msg.what == 0) {
                switch (msg.arg1) {
                    case 834:// 加载picture
                        StartPicResult status = (StartPicResult) msg.obj;
                        SettingsPrefs.putString(getApplicationContext(), "startpicstatus", status.status);
                        String statuspic = SettingsPrefs.getStringOrNull(getApplicationContext(),
                                "startpicstatus");

                        // The status is read back from settings right after being written, so it
                        // equals status.status.
                        if (statuspic.equals("1")) {
                            if (!CommonUtil.isEmpty((Object) status.picUrl)) {
                                // startpicurl must be written before DownLoadZip starts, because
                                // that service reads its download address from this setting.
                                SettingsPrefs.putString(getApplicationContext(), "startpicurl",
                                        status.picUrl);
                                try
                                {
                                    Intent mIntent = new Intent(LoadingService.this ,DownLoadZip.class);
                                    startService(mIntent);
                                }
                                catch(Exception e)
                                {
                                    ThrowableExtension.printStackTrace(e);
                                }
                            }
                        }
                        break;


                }
            }

        }
    };
}
