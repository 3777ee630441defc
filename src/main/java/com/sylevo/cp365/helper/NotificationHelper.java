/*
 * Posts push notifications from a singleton that keeps the latest message's fields.
 * pushNotification copies the title, text, id and push parameters into those fields. With no image
 * URL it posts at once, using the launcher icon as the large icon. With an image URL, it first
 * loads a 100x100 centre-cropped bitmap on a background thread and posts when that finishes.
 * postNotification reads the stored fields at the moment it runs, builds the notification against
 * the stored channel, and attaches a tap intent that carries the push parameters to the push
 * activity.
 */
package com.sylevo.cp365.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.ui.activity.UmengPushActivity;

public class NotificationHelper {
    /**
     * Declared volatile so the double-checked creation in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile NotificationHelper instance;
    private Context context;
    private String channelId;
    private String channelName;
    private String title;
    private String content;
    private String pushParam1;
    private int notifyId;
    private String pushParam0;
    private String pushParam2;
    private String pushParam3;
    private Bitmap largeIcon;

    private NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept, and context arguments on later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    private void postNotification(Bitmap bitmap) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        int smallResId = AppUtil.getLauncherIconResId();
        NotificationCompat.Builder notificationBuilder;

        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        // The channel is registered before the notification is built and posted, because on API 26
        // and later a notification needs a registered channel to be shown.
        NotificationChannelHelper.createChannel(notificationManager, notificationBuilder, channelId, channelName);
        notificationBuilder.setSmallIcon(smallResId);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(content);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setWhen(System.currentTimeMillis());

        // Without a loaded bitmap, the launcher icon resource is used as the large icon as well.
        if (bitmap == null) {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallResId));
        } else {
            notificationBuilder.setLargeIcon(bitmap);

        }

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent,
        // then creates this one with the current extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, UmengPushActivity.createIntent
                (context, pushParam0, pushParam2, pushParam1, pushParam3), PendingIntent.FLAG_CANCEL_CURRENT);

        notificationBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(notifyId, notificationBuilder.build());
    }

    public void pushNotification(final String channelId, final String channelName, final String title, final String
            content, String notifyType, final int notifyId, final String url, String html5Url, String exposureTime,
                                 final String imageUrl) {
        // Switching to the application context keeps this long-lived singleton from holding on to
        // an activity.
        context = context.getApplicationContext();

        this.channelId = channelId;
        this.channelName = channelName;
        this.title = title;
        this.content = content;
        pushParam1 = notifyType;
        this.notifyId = notifyId;
        pushParam0 = url;
        pushParam2 = html5Url;
        pushParam3 = exposureTime;

        // A null or empty image URL posts synchronously; otherwise posting waits until the image
        // load completes.
        if (TextUtils.isEmpty(imageUrl)) {
            postNotification(null);
        } else {
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] params) {
                    return loadBitmap((Void[]) params);
                }

                @Override
                protected void onPostExecute(Object resultBitmap) {
                    deliverBitmap((Bitmap) resultBitmap);

                }

                protected Bitmap loadBitmap(Void... voids) {
                    try {
                        // Glide's get() blocks, which is why this runs in doInBackground. Any load
                        // failure leaves a null bitmap, and the launcher icon is used instead.
                        largeIcon = Glide.with(context).load(imageUrl)
                                .asBitmap().centerCrop().into(100, 100).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                        largeIcon = null;
                    }
                    return largeIcon;
                }

                protected void deliverBitmap(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    postNotification(bitmap);
                }
            }.execute(new Void[0]);
        }
    }
}
