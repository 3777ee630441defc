/*
 * Registers a notification channel and sets its id on a builder. This happens only on Android O
 * and later, and only when both the id and the name are non-empty; otherwise the method does
 * nothing.
 */
package com.sylevo.cp365.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

public class NotificationChannelHelper {
	public static void createChannel(NotificationManager notificationManager, NotificationCompat.Builder mBuilder, String channelId, String channelName) {
		if(TextUtils.isEmpty(channelId) || TextUtils.isEmpty(channelName)) {
			return;
		}

		// 通知渠道的id
		String id = channelId;
		// 用户可以看到的通知渠道的名字.
		CharSequence name = channelName;


		// Channels exist only from API 26, so on older versions neither the manager nor the
		// builder is touched.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel mChannel = new NotificationChannel(id, name, importance);

			// 是否绕过请勿打扰模式
			mChannel.canBypassDnd();
			// 是否显示角标
			mChannel.canShowBadge();
			// 闪光灯
			mChannel.enableLights(true);
			// 振动
			mChannel.enableVibration(true);
			// 设置绕过免打扰模式
			mChannel.setBypassDnd(true);
			// 锁屏上隐藏此渠道的通知
			mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
			// 设置通知出现时的闪灯颜色
			mChannel.setLightColor(Color.RED);
			// 返回渠道的音频属性
			mChannel.getAudioAttributes();
			// 振动模式
			mChannel.setVibrationPattern(new long[]{100, 200, 100});
			mChannel.shouldShowLights();//判断是否显示闪光灯
			// A null manager skips registration, but a non-null builder still receives the channel
			// id.
			if(null != notificationManager) {
				notificationManager.createNotificationChannel(mChannel);
			}
			if(mBuilder != null)
				mBuilder.setChannelId(id);
		}
	}
}
