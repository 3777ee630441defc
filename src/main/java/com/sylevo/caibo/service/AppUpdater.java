/*
 * Checks for a newer app build, shows the matching prompt, downloads the package on a background
 * thread and starts the system installer once the package's signature matches the installed app.
 * checkUpdate records the calling activity and sends the version and channel with this handler as
 * target. handleMessage reads an UpdateVersonInfo (what 0) or an error code, plus progress (36865)
 * and failure (36866) messages from the worker. Dialog id 0 reaches dialogCallback, which opens a
 * progress dialog and calls startDownload, and onDownloadComplete posts installApk back. The
 * threads share state through plain fields: context, cancelled, apkPath and progressDialog.
 */
package com.sylevo.caibo.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.activity.ErrorCodeMapper;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.db.UpdateVersonInfo;
import com.sylevo.cp365.helper.EmojiUtil;
import com.windo.common.handler.ProgressReporter;
import com.windo.common.http.HttpResponse;
import com.windo.common.util.log.DebugLog;
import com.windo.common.http.util.HttpUtil;
import com.windo.control.FilterCallback;
import com.windo.control.MessageDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.http.client.ClientProtocolException;

public class AppUpdater extends ActivityHandler {
	/**
	 * Single shared instance, created lazily by getInstance with no locking.
	 */
	static AppUpdater instance;
	/**
	 * Most recent context passed to checkUpdate; every use casts it to Activity, so it must be
	 * one, and the isFinishing checks keep dialogs off a closing screen.
	 */
	Context context;
	MessageDialog dialog;
	/** 是否提示已是最新 */
	public static boolean showLatest = false;
	/**
	 * latestChecked copies checkUpdate's flag and gates both the latest-version dialog and error
	 * toasts; cancelled is cleared by startDownload and polled by both download loops to stop
	 * writing.
	 */
	boolean latestChecked, cancelled;
	ProgressDialog progressDialog;
	ProgressReporter progressTracker;
	/**
	 * Set while a version check is pending so repeated checkUpdate calls return early; any message
	 * reaching handleMessage clears it.
	 */
	boolean checking = false;
	/**
	 * Absolute path of the package file, set by the worker before downloading and read later by
	 * installApk.
	 */
	String apkPath;
	/**
	 * Cleared on each check; when true, an IsUpdate "1" reply shows the optional dialog without
	 * the network-type and popup tests.
	 */
	boolean pendingUpdateDialog;
	/**
	 * 提示框是否显示
	 */
	boolean latestShown = false;

	private AppUpdater() {

	}

	public static AppUpdater getInstance() {
		if (instance == null) {
			instance = new AppUpdater();
		}
		return instance;
	}

	FilterCallback dialogCallback = new FilterCallback() {

		@Override
		public boolean onCallback(int id, Object... param) {
			// Id 0 carries the download URL in param[0] and returns true; of the other ids only -1
			// returns true.
			if (id == 0) {
				// While the up-to-date dialog is showing, id 0 is swallowed so no download starts.
				if (latestShown) {
					return true;
				}

				if (context == null
						|| ((Activity) context).isFinishing()) {
					return true;
				}
				String url = (String) param[0];
				progressDialog = new ProgressDialog(context);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setTitle("正在下载");
				progressDialog.setMessage("请稍候...");
				progressDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.show();
				// Back-key cancellation is off, but the listener still fires when code calls
				// progressDialog.cancel(), which raises cancelled for the download loops.
				progressDialog.setCancelable(false);
				progressDialog
						.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface arg0) {
								cancelled = true;
							}
						});

				startDownload(url);
				return true;
			}
			return id == -1;
		}
	};

	/**
	 * Opens a GET with a Range header and retries, sleeping 5 s after each failure; returns the
	 * response on 200 or 206, else posts 36866 and returns null. The end is added only when it
	 * exceeds the start, so (0, 256000) sends "bytes=0-256000" and (1000, 0) sends "bytes=1000-".
	 */
	private HttpResponse openRangeRequest(String url, long rangStart,
			long rangEnd) {
		HttpResponse rangReq = HttpUtil.createConnection(url, "GET");
		String hdrValue = "bytes=" + rangStart + "-";
		if (rangEnd > rangStart){
			hdrValue = hdrValue + rangEnd;
		}
		rangReq.setHeader("RANGE", hdrValue);
		// Trace: with exceptions only, attempts run at i = 0, 1, 2; with bad status codes only,
		// they run at i = 0 and i = 2, then the loop stops.
		for (int i = 0; i < 3; i++) {
			DebugLog.log("UpdateService", "------------Request-Range count:"
					+ i + "---------");
			try {
				int reCode = rangReq.execute();
				if (reCode != 200 && reCode != 206) {
					Thread.sleep(5000);
					// 状态码异常时计数额外加一
					i++;
					continue;
				} else {
					return rangReq;
				}
			} catch (Exception e) {
				try {
					Thread.sleep(5000);
					continue;
				} catch (Exception ex) {
				}
			}
		}

		// 36866: 下载失败
		sendMessage(Message.obtain(this, 36866));
		return null;
	}

	/**
	 * Builds the optional-update text: current version, the new version if known, then each line
	 * of getUpdateinfo. The url goes to MessageDialog and comes back as param[0] of dialogCallback
	 * id 0.
	 */
	private void showUpdateDialog(UpdateVersonInfo info, String url) {

		String curVersionID = CaiboApp.getInstance().getVersionName();

		StringBuffer sb = new StringBuffer();
		sb.append("当前版本:").append(curVersionID);
		if (info.getVerson() != null) {
			sb.append(", 发现新版本:").append(info.getVerson());
		} else {
			sb.append(", 发现有新版本");
		}
		sb.append(", 是否更新?\n");
		for (int i = 0; i < info.getUpdateinfo().size(); i++) {
			sb.append(info.getUpdateinfo().get(i) + "\n");
		}

		if (context == null || ((Activity) context).isFinishing()) {
			return;
		}
		dialog = new MessageDialog(context, 4,
				dialogCallback, "软件更新", sb.toString(), url, "立即更新",
				"稍后更新");
		dialog.show();

		if (progressTracker != null) {
			progressTracker.report(291);
		}
	}

	/**
	 * Same text as showUpdateDialog, but the dialog gets no button labels and
	 * setCancelable(false), so it cannot be dismissed.
	 */
	private void showForceUpdateDialog(UpdateVersonInfo info, String url) {
		if (context == null || ((Activity) context).isFinishing()) {
			return;
		}
		String curVersionID = CaiboApp.getInstance().getVersionName();

		StringBuffer sb = new StringBuffer();
		sb.append("当前版本:").append(curVersionID);
		if (info.getVerson() != null) {
			sb.append(", 发现新版本:").append(info.getVerson());
		} else {
			sb.append(", 发现有新版本");
		}
		sb.append(", 请更新。\n");
		for (int i = 0; i < info.getUpdateinfo().size(); i++) {
			sb.append(info.getUpdateinfo().get(i) + "\n");
		}

		dialog = new MessageDialog(context, 3,
				dialogCallback, "软件更新", sb.toString(), url);
		dialog.setCancelable(false);
		dialog.show();

		if (progressTracker != null) {
			progressTracker.report(291);
		}
	}

	/**
	 * Shows the up-to-date notice only when both latestChecked and the static showLatest are true.
	 * It then resets showLatest, so the notice appears once per request, and latestShown makes
	 * dialogCallback ignore id 0 meanwhile.
	 */
	private void showLatestVersionDialog() {
		if (context == null || ((Activity) context).isFinishing()) {
			return;
		}

		String curVersionID = CaiboApp.getInstance().getVersionName();
		if (latestChecked && showLatest) {

			StringBuffer sb = new StringBuffer();
			sb.append("当前版本:").append(curVersionID).append(",\n").append(
					"已是最新版,无需更新!");
			latestShown = true;
			dialog = new MessageDialog(context, 2,
					dialogCallback, "软件更新", sb.toString());
			dialog.show();
			showLatest = false;
		}

		if (progressTracker != null) {
			progressTracker.report(291);
		}
	}

	/**
	 * Resets cancelled and downloads on a new thread. The name keeps its leading slash:
	 * ".../pkg/app.apk" gives "/app.apk", which File resolves under external storage, and any
	 * stale copy is deleted first. Network types 4 and 5 use downloadRanged, 0 and 6 use
	 * downloadFile, and any other type downloads nothing.
	 */
	void startDownload(final String url) {
		cancelled = false;
		Thread t = new Thread() {
			@Override
			public void run() {
				int pos = url.lastIndexOf("/");
				String fileName = url.substring(pos);
				File file = new File(Environment.getExternalStorageDirectory(),
						fileName);

				if (file.exists()) {
					file.delete();
				}
				apkPath = file.toString();
				Context context = CaiboApp.getInstance().getApplicationContext();
				switch (HttpUtil.getNetworkType(context)) {
				case 4:
				case 5:
					downloadRanged(url, file);
					break;
				case 0:
				case 6:
					downloadFile(url, file);
					break;
				default:
					break;
				}
			}
		};
		t.start();
	}

	/**
	 * Streams the whole body in 1 KB reads until Content-Length bytes are written. A read
	 * IOException reopens the stream with openRangeRequest from the current offset, so the file
	 * keeps growing from where it stopped. If that reopen fails, cancelled is set and the loop
	 * ends.
	 */
	void downloadFile(String url, File fileName) {
		long dLen = 0;
		InputStream is = null;
		long totalLen = dLen;
		FileOutputStream localfos = null;

		HttpResponse request = HttpUtil.createConnection(url, "GET");
		try {
			int reCode = request.execute();
			DebugLog.log("UpdateService", "------------first request code:"
					+ reCode + "---------");
			if (reCode != 200 && reCode != 206) {
				sendMessage(Message.obtain(this, 36866));
				return;
			}
			// The loop runs only while dLen < totalLen, so a zero or negative length writes
			// nothing.
			totalLen = request.getContentLength();
			is = request.getInputStream();
			if (is != null) {
				DebugLog.log("UpdateService",
						"------------file size :" + totalLen + "---------");
				localfos = new FileOutputStream(fileName);
				int i = 0;
				byte[] buf = new byte[1024];
				while (dLen < totalLen) {
					if (cancelled) {
						break;
					}
					try {
						i = is.read(buf);
						DebugLog.log("UpdateService", "------------ch size :"
								+ i + "---------");
						if (i == -1) {
							break;
						}
					} catch (IOException ie) {
						ThrowableExtension.printStackTrace(ie);
						DebugLog.log("UpdateService",
								"------------Request-Range:" + dLen
										+ "---------");
						try {
							is.close();
						} catch (Exception e) {

						}
						HttpResponse rangReq = openRangeRequest(url, dLen, totalLen);

						if (rangReq == null) {
							cancelled = true;
							is = null;
							break;
						}
						is = rangReq.getInputStream();
						// Zero, so nothing from buf is written for the failed read.
						i = 0;
					}

					if (i > 0) {
						localfos.write(buf, 0, i);
						// Progress is a whole percent: 512000 of 2048000 bytes sends arg1 25.
						dLen = dLen + i;
						// 36865: 下载进度
						sendMessage(Message.obtain(this, 36865,
								Math.abs((int) (dLen * 100 / totalLen)), -1));
					}
				}
				if (is != null) {
					is.close();
				}
				// Stopping short of the full length without cancellation closes the progress
				// dialog; the Toast is posted because this code runs on the worker.
				if (!cancelled && dLen != totalLen) {
					progressDialog.cancel();
					post(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(CaiboApp.getInstance().getApplicationContext(),
									"下载失败，请重新下载", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
			if (localfos != null) {
				localfos.flush();
				localfos.close();
			}
			if (!cancelled) {
				onDownloadComplete();
			}
		} catch (ClientProtocolException e) {
			ThrowableExtension.printStackTrace(e);
			sendMessage(Message.obtain(this, 36866));
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
			DebugLog.log("UpdateService", e.toString());
			closeQuietly(localfos);
			closeQuietly(is);
			sendMessage(Message.obtain(this, 36866));
		}
	}

	/**
	 * Stores the activity before the checking test, so a second call during a pending check still
	 * sends the reply's dialogs to the newer activity. It then resets the per-check flags and
	 * sends version and channel with this handler as target.
	 */
	public void checkUpdate(boolean checkLatest, Context activity) {
		context = activity;

		if (checking) {
			return;
		}

		latestChecked = checkLatest;
		pendingUpdateDialog = false;
		checking = true;
		latestShown = false;

		String ver = CaiboApp.getInstance().getVersionName();
		String channel = CaiboApp.getInstance().getChannel();
		RequestSender.getInstance().requestWithTwoStrings(this, ver, channel);
	}

	/**
	 * 获取当前网络类型
	 */
	public String getNetworkType() {
		ConnectivityManager manager = (ConnectivityManager) CaiboApp.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		String netType = "1";
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				netType = "1";
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				switch (info.getSubtype()) {
				case 1:
				case 2:
				case 4:
					netType = "2"; // 2G
					break;
				case 3:
				case 5:
				case 6:
				case 8:
				case 9:
				case 10:
					netType = "3"; // 3G
					break;
				default:
					netType = "1"; // other
					break;
				}
			}
		}
		return netType;
	}

	/**
	 * 按Range分段下载安装包
	 */
	void downloadRanged(String url, File fileName) {
		int newSize = 256000;
		HttpResponse request = openRangeRequest(url, 0, newSize);
		if (request == null) {
			return;
		}
		int resCode = request.getResponseCode();
		if (resCode != 206) {
			if (resCode != 200) {
				return;
			}
		}
		FileOutputStream os = null;
		try {
			String ss = request.getHeader("Content-Range");
			int pos = ss.lastIndexOf("/");
			ss = ss.substring(pos + 1);
			long totalSize = Integer.valueOf(ss).intValue();
			InputStream is = request.getInputStream();
			os = new FileOutputStream(fileName);
			int i = 0;
			long dLen = 0;
			byte[] buf = new byte[1024];
			while (dLen < totalSize) {
				if (cancelled) {
					break;
				}
				try {
					i = is.read(buf);
				} catch (Exception ie) {
					i = -1;
				}
				if (i > 0) {
					os.write(buf, 0, i);
					dLen = dLen + i;
					sendMessage(Message.obtain(this, 36865,
							Math.abs((int) (dLen * 100 / totalSize)), -1));
				} else if ((i == -1) && (dLen < totalSize)) {
					is.close();
					// The next range length is the remainder capped at newSize; total 300000 with
					// dLen 256001 asks for 256001-300000.
					long endOff = totalSize - dLen > newSize ? newSize
							: totalSize - dLen;
					HttpResponse rangReq = openRangeRequest(url, dLen, dLen + endOff);
					if (rangReq != null) {
						is = rangReq.getInputStream();
					} else {
						cancelled = true;
						closeQuietly(os);
						return;
					}
				}
			}
			if (is != null) {
				is.close();
			}
			if (os != null) {
				os.flush();
				os.close();
			}
			if (!cancelled) {
				onDownloadComplete();
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			DebugLog.log("UpdateService", e.toString());
			closeQuietly(os);
			sendMessage(Message.obtain(this, 36866));
		}
	}

	/**
	 * Closes and ignores IOException, for cleanup paths that already report the failure.
	 */
	private void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Called on the worker thread, so the dialog cancel and the install are posted to the
	 * handler's thread.
	 */
	void onDownloadComplete() {
		post(new Runnable() {

			@Override
			public void run() {
				progressDialog.cancel();
				installApk();
			}
		});
	}

	void installApk() {
		if (TextUtils.isEmpty(apkPath)) {
			return;
		}
		if (context == null) {
			return;
		}
		File apkFile = new File(apkPath);
		if (!matchesInstalledSignature(apkFile)) {
			apkFile.delete();
			Toast.makeText(CaiboApp.getInstance().getApplicationContext(),
					"下载失败，请重新下载", Toast.LENGTH_SHORT).show();
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri URI = EmojiUtil.getFileUri(context, apkFile);
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			installIntent.setDataAndType(URI,
					"application/vnd.android.package-archive");
			context.startActivity(installIntent);
		} else {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.parse("file://" + apkPath),
					"application/vnd.android.package-archive");
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}



	}

	/**
	 * True only when the archive parses, names this package and has the same signer set as the
	 * installed app. Comparing HashSets ignores order and duplicates, and any exception gives
	 * false.
	 */
	private boolean matchesInstalledSignature(File apkFile) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
					apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (installed.signatures == null || installed.signatures.length == 0) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}

	/**
	 * Dispatches on msg.what. 36865 shows arg1 as the progress text, and 36866 closes the progress
	 * dialog with a toast. 0 evaluates an UpdateVersonInfo reply. Any other code is an error,
	 * shown only when latestChecked is false and ErrorCodeMapper returns a nonzero resource.
	 */
	@Override
	public void handleMessage(Message msg) {
        checking = false;
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }

        boolean notUpdate = SettingsPrefs.getBooleanOrDefault(
                CaiboApp.getInstance(), "notupdate", false);
        if (msg.what == 36865) {
            progressDialog.setMessage("已下载 " + msg.arg1 + "%");
        } else if (msg.what == 36866) {
            progressDialog.cancel();
            Toast.makeText(CaiboApp.getInstance(), "没有存储权限，更新包下载失败",
                    Toast.LENGTH_SHORT).show();
        } else if (msg.what == 0) {
            UpdateVersonInfo info = (UpdateVersonInfo) msg.obj;
            // update_type lists network codes: "1,3" allows the optional prompt on codes "1" and
            // "3" from getNetworkType, but not on "2".
            String[] updateTypes = info.update_type.split(",");
            ArrayList<String> updateList = new ArrayList<String>();

            updateList.addAll(Arrays.asList(updateTypes));
            String networkType = getNetworkType();
            String ver = info.getVerson();
            // NEWVERSION holds the version from the previous reply, stored at the end of this
            // branch; it is "0" before any reply.
            float currentVersion = Float.parseFloat(SettingsPrefs
                    .getStringOrDefault(CaiboApp.getInstance(), "NEWVERSION", "0"));
            if (info.IsUpdate().equals("1")) {
                if (pendingUpdateDialog) {
                    showUpdateDialog(info, info.Url);
                    pendingUpdateDialog = false;
                } else if (updateList.contains(networkType)
                        && info.popup.equals("1")) {
                    // Shows when the offered version is above the stored one even if "notupdate"
                    // is set, e.g. stored 2.1 and offered 2.3; otherwise only when "notupdate" is
                    // false.
                    if ((ver != null && currentVersion < Float.parseFloat(ver)) || !notUpdate) {
                        showUpdateDialog(info, info.Url);
                    }
                }
            } else if (info.IsUpdate().equals("2")) { // 强制更新
                // Forced update. Connected devices get the non-dismissable dialog. Otherwise the
                // optional dialog shows under the same version and "notupdate" test, unless
                // latestChecked is set and popup is "1".
                if (HttpUtil.isNetworkConnected(CaiboApp.getInstance()
                        .getApplicationContext())) {
                    showForceUpdateDialog(info, info.Url);
                } else {
                    if (!latestChecked || !info.popup.equals("1")) {
                        if ((ver != null && currentVersion < Float.parseFloat(ver)) || !notUpdate) {
                            showUpdateDialog(info, info.Url);
                        }
                    }
                }
            } else if (!latestChecked) {
                if (info.IsUpdate().equals("0")) {
                    latestChecked = true;
                    showLatestVersionDialog();
                }
            }
            String newVer = ver;
            SettingsPrefs.putString(CaiboApp.getInstance(), "NEWVERSION", newVer);
        } else if (!latestChecked) {
            // A failed check: msg.what is the error code.
            int errorStringRes = ErrorCodeMapper.getErrorStringRes(msg.what);
            if (errorStringRes != 0 && context != null) {
                Toast.makeText(context, errorStringRes, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
