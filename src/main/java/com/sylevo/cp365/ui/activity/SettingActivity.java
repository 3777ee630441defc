/*
 * Runs a settings screen that measures and clears image and file caches on a background
 * HandlerThread, toggles a server-backed push flag for new messages, checks for an app update and
 * downloads the package through DownloadManager, and handles logout. Cache work is posted to
 * workHandler, and its tasks report back to uiHandler with message 1 (the size in bytes) or
 * message 2 (clearing finished). Message 2 reposts the size task, so the label refreshes after
 * each clear. The push flag lives in SettingsPrefs under "key_message_hint", defaulting to true,
 * and every icon update reads it from there. onCreate must start cacheThread before the work
 * handler is built, and onDestroy drops pending UI messages and quits the thread.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fk.permission.PermissionCallback;
import com.fk.permission.PermissionItem;
import com.fk.permission.PermissionManager;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.dialog.ConfirmDialog;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.windo.common.util.log.DebugLog;
import com.windo.control.FilterCallback;
import com.valrovo.corelib.util.callback.DialogCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_cache)
    TextView mTvCache;

    /**
     * Background thread whose looper backs workHandler; it is started in onCreate and quit in
     * onDestroy.
     */
    HandlerThread cacheThread;
    /**
     * Runs clearCacheTask and cacheSizeTask off the main thread; it stays null until
     * initWorkHandler runs, so neither task can be posted before onCreate.
     */
    Handler workHandler;
    /**
     * Package address from the last update check; it stays empty until checkUpdate gets a reply
     * other than "0", and downloadApk reads it.
     */
    private String downloadUrl = "";
    @BindView(R.id.iv_switch_new_message)
    ImageView switchNewMessage;

    /**
     * 清理缓存任务
     */
    Runnable clearCacheTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Glide requires clearDiskCache to run off the main thread, which holds here
                // because this task only runs on workHandler.
                Glide.get(SettingActivity.this).clearDiskCache();
                File f = new File(getCacheDir(), "/cache");
                if (f.exists()) {
                    FileUtils.deleteDirectory(f);
                }
                // The external cache directory is only touched when storage is mounted; otherwise
                // only the internal caches are removed.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    File f2 = new File(Environment.getExternalStorageDirectory(), "/sylevo/caibo/cache");
                    if (f2.exists()) {
                        FileUtils.deleteDirectory(f2);
                    }
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            // Sent even after a caught exception, so the loading dialog is always dismissed.
            // sendMessage retargets the message to uiHandler, whose case 2 handles it.
            uiHandler.sendMessage(workHandler.obtainMessage(2));
        }
    };

    /**
     * 计算缓存大小的task
     */
    Runnable cacheSizeTask = new Runnable() {
        @Override
        public void run() {
            // Sum in bytes of up to three cache locations; it stays 0 when none exist and keeps
            // the partial sum if an exception stops it partway.
            double cacheSize = 0l;
            try {
                File f = Glide.getPhotoCacheDir((Context) SettingActivity.this);
                if (f.exists()) {
                    cacheSize += FileUtils.sizeOf(f);
                }
                File f1 = new File(getCacheDir(), "/cache");
                if (f1.exists()) {
                    cacheSize += FileUtils.sizeOf(f1);
                }
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    File f2 = new File(Environment.getExternalStorageDirectory(), "/sylevo/caibo/cache");
                    if (f2.exists()) {
                        cacheSize += FileUtils.sizeOf(f2);
                    }
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            DebugLog.log("MoreItemActivity ", "cache size = " + cacheSize);
            // The byte count is boxed as a Double in obj, and uiHandler case 1 casts it back.
            uiHandler.sendMessage(workHandler.obtainMessage(1, cacheSize));
        }
    };

    /**
     * ui线程接受消息更新
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Converts bytes to kilobytes. For example, 3,145,728 bytes gives 3072 K,
                    // which is over 1024, so the label reads 3.00M; 2048 bytes gives 2.00K.
                    double size = (Double) msg.obj / 1024;
                    DecimalFormat df = new DecimalFormat("#.00");
                    String sizeStr;
                    if ((size > 1024)) {
                        sizeStr = df.format(size / 1024) + "M";
                    } else if ((double) msg.obj == 0) {
                        sizeStr = "0K";
                    } else {
                        sizeStr = df.format(size) + "K";
                    }
                    mTvCache.setText("包括图片、文字缓存" + "(缓存" + sizeStr + ")");
                    break;
                }
                case 2: {
                    dismissLoading();
                    // Re-measures after a clear so the label shows the new size.
                    workHandler.post(cacheSizeTask);
                    break;
                }
            }
        }
    };

    /**
     * 显示清除缓存dialog
     */
    private void showClearCacheDialog() {
        new ConfirmDialog(this, new FilterCallback() {
            @Override
            public boolean onCallback(int index, Object... objs) {
                // Only index 0 starts clearing; any other index just closes the dialog.
                if (index == 0) {
                    showLoading("清除中...");
                    workHandler.post(clearCacheTask);
                }
                return true;
            }
        }, "提示", "是否清空缓存?").show();
    }

    /**
     * The thread must already be started, or getLooper has no looper to give the handler. The
     * first size measurement is queued at once so the label fills in on open.
     */
    private void initWorkHandler(HandlerThread thread) {
        workHandler = new Handler(thread.getLooper());
        workHandler.post(cacheSizeTask);
    }

    /**
     * 向服务器更新新信息推送状态，成功后切换本地设置
     *  @param status
     *           0 关闭 1 开通
     */
    private void updateNewInfoStatus(final String status) {

        // On code "0000" the stored flag is inverted rather than set from status, and then the
        // icon is redrawn from it. Callers pass "0" while the flag is on and "1" while it is off,
        // so the flip matches the request.
        apiService.updateUserSetting(this, getUserName2(), "new_info_status", status, data -> {
            if ("0000".equalsIgnoreCase(data.getCode())) {
                SettingsPrefs.putBoolean(SettingActivity.this, "key_message_hint", !SettingsPrefs.getBooleanOrDefault(SettingActivity.this, "key_message_hint",true));
                switchNewMessage.setImageResource(SettingsPrefs.getBooleanOrDefault(SettingActivity.this, "key_message_hint", true) ? R.drawable.videoavailable_open : R.drawable.videoavailable_close);
            } else {
                showToast(data.getMessage());
            }
        },e -> showToast("更改失败，请重试"));
    }
    /**
     * Syncs the push flag from the server. A "0000" reply sets it to true only when
     * new_info_status is "1", while any other code keeps the stored value. The success and error
     * paths both draw the icon from the stored flag, which defaults to true.
     */
    private void initComponent() {
        apiService.getUserStatus(this, getUserName2(), userStatusData -> {
            if ("0000".equalsIgnoreCase(userStatusData.getCode())) {
                if ("1".equals(userStatusData.getData().getNew_info_status())) {//开通
                    SettingsPrefs.putBoolean(this, "key_message_hint", true);
                } else {
                    SettingsPrefs.putBoolean(this, "key_message_hint", false);
                }
            }
            switchNewMessage.setImageResource(SettingsPrefs.getBooleanOrDefault(this, "key_message_hint", true) ? R.drawable.videoavailable_open : R.drawable.videoavailable_close);
        },e -> switchNewMessage.setImageResource(SettingsPrefs.getBooleanOrDefault(this, "key_message_hint", true) ? R.drawable.videoavailable_open : R.drawable.videoavailable_close));

    }

    private void checkUpdate() {
        // The request runs on the io scheduler and delivers on the main thread, and the
        // subscription is tied to the activity's lifecycle.
        apiService.getUpdateInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateData>() {
                    @Override
                    public void accept(@NonNull UpdateData data) {
                        // "0" means the app is up to date. Any other value stores the download
                        // address and asks whether to download.
                        if (data.getIsUpdate().equals("0")) {
                            showToast("已是最新版本");
                        } else {
                            downloadUrl = data.getAdd();
                            showUpdateDialog();
                        }
                    }
                }, new ToastErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        // Delegates to ToastErrorConsumer unchanged.
                        super.accept(throwable);
                    }
                });
    }

    private void showUpdateDialog() {
        new ConfirmDialog(this, new FilterCallback() {
            @Override
            public boolean onCallback(int index, Object... objs) {
                if (index == 0) {
                    // Confirming goes through the storage permission request before the download
                    // starts.
                    requestStoragePermission();
                }
                return true;
            }
        }, "发现新版本", "是否立即下载更新?").show();
    }

    private void downloadApk() {
        // Takes the text after the last '/', so "a/b/v2.apk" gives "v2.apk". With no '/',
        // lastIndexOf returns -1 and the whole address is used.
        String apkName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        File directory = Environment.getExternalStoragePublicDirectory("sylevo");
        File downloadFile = new File(directory, apkName);
        // An older file with the same name is removed first, because the download targets the same
        // public "sylevo" directory. Otherwise an empty file is created, and any IOException is
        // only logged.
        if (downloadFile.exists()) {
            downloadFile.delete();
        } else {
            try {
                downloadFile.createNewFile();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // The destination matches the directory and name checked above. The package MIME type
        // marks the file as an installable app, and the notification stays visible after the
        // download completes.
        request.setDestinationInExternalPublicDir("sylevo", apkName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
    }

    private void requestStoragePermission() {
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Only onFinish starts the download; the other three callbacks are empty.
        PermissionManager.create(this).permissions(permissions).request(new PermissionCallback() {
            @Override
            public void onFinish() {
                downloadApk();
            }

            @Override
            public void onDeny(String s, int i) {
            }

            @Override
            public void onGuarantee(String s, int i) {
            }

            @Override
            public void onClose() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Started before initWorkHandler because the handler needs this thread's looper.
        cacheThread = new HandlerThread("cachethread");
        cacheThread.start();
        initWorkHandler(cacheThread);
        mTvVersion.setText("当前版本v" + CaiboApp.getInstance().getVersionName());
        initComponent();
    }

    @Override
    protected void onDestroy() {
        // Drops queued cache results so handleMessage does not update views after the activity is
        // gone, and then the looper is quit.
        uiHandler.removeCallbacksAndMessages(null);
        if (cacheThread != null) {
            cacheThread.quit();
        }
        super.onDestroy();
    }


    @OnClick({R.id.ball_match_return, R.id.rl_logoff,R.id.rl_switch_new_message, R.id.rl_update, R.id.rl_clear, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ball_match_return:
                finish();
                break;
            case R.id.rl_logoff:
                LogOffActivity.start(this);
                break;
            case R.id.rl_switch_new_message:
                // When push is on, turning it off needs confirmation and then sends "0"; when it
                // is off, "1" is sent straight away.
                if (SettingsPrefs.getBooleanOrDefault(this, "key_message_hint", true)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("关闭后，将会错过赛事提醒等重要信息，点击确认关闭后关闭推送");
                    builder.setPositiveButton("确认关闭", (dialog, which) -> {
                        updateNewInfoStatus("0");
                        dialog.dismiss();
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder.create().show();
                } else {
                    updateNewInfoStatus("1");
                }
                break;
            case R.id.rl_update:
                checkUpdate();
                break;
            case R.id.rl_clear:
                showClearCacheDialog();
                break;
            case R.id.tv_logout: {
                showConfirmDialog("确定退出当前账号?", "提示", new DialogCallback() {
                    @Override
                    public void onResult(int result) {
                        // A result of 1 is treated as confirmation: the account is logged out,
                        // BallHomeTabActivity opens and this screen closes.
                        if (result == 1) {
                            CaiboApp.getInstance().logout();
                            Intent intent = new Intent(view.getContext(), BallHomeTabActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                break;
            }
        }
    }
}
