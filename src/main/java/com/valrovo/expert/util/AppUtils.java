/*
 * Static helpers shared across screens: parse numeric strings with fallbacks to zero, format money
 * and wan-scaled totals, map lottery and play-type codes to display names, read the device's
 * network address, package version and label, and open other activities. Most launchers look up
 * the target activity class by name at runtime and pack string and boolean extras into a Bundle;
 * if the class is missing, the error is logged and nothing starts. A lazily created singleton
 * exposes instance getters that read AppConfig, EmptyStrings and SettingsStore.
 */
package com.valrovo.expert.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valrovo.expert.R;
import com.valrovo.expert.data.BuyModel;
import com.valrovo.expert.ui.activity.BallBettingDetailActivity;
import com.valrovo.expert.ui.activity.FigureDetailActivity;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.Enumeration;

public class AppUtils {

	private String mainValue = "0";

	private static AppUtils instance;

	/**
	 * Lazily creates the single instance on the first call; later calls return that same object.
	 */
	public static AppUtils getInstance() {
		if (instance == null)
			instance = new AppUtils();
		return instance;
	}

	private String label = "";
	private String code = "";
	private String extra = "";

	/**
	 * Returns true whatever context is passed.
	 */
	public static boolean isSupported(Context context) {
		return true;
	}

	/**
	 * Returns false; the context is not read.
	 */
	public static boolean isInternalBuild(Context context) {
		return false;
	}

	/**
	 * Exactly four class codes count as supported; "205", which lotteryName also names, returns
	 * false here.
	 */
	public static boolean isSupportedLottery(String context) {
		return "001".equals(context) || "113".equals(context)
				|| "002".equals(context) || "108".equals(context);
	}

	public static int getShareIcon() {
		return R.drawable.ic_launcher_share;
	}

	/**
	 * Rounds half-up to two places, e.g. "12.345" becomes "12.35"; null or empty gives "", and
	 * text BigDecimal cannot parse throws NumberFormatException.
	 */
	public static String formatMoney(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		} else {
			BigDecimal bg = new BigDecimal(str).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			return new DecimalFormat("#0.00").format(bg.doubleValue());
		}
	}

	/**
	 * Values of 10000 or more are divided by 10000, rounded half-up to two places and suffixed
	 * with 万, e.g. "123456" becomes "12.35万"; smaller values come back as given, and null or empty
	 * input becomes "0".
	 */
	public static String formatWan(String str) {
		if (TextUtils.isEmpty(str)) {
			str = "0";
		}
		double money = parseDoubleSafe(str);
		if (money >= 10000) {
			BigDecimal bg = new BigDecimal(money / 10000).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			str = bg + "万";
		}
		return str;
	}

	public String getClassCode() {
		return EmptyStrings.classCode;
	}

	public String getSecondaryConfig() {
		return AppConfig.secondaryValue;
	}

	public String getPrimaryConfig(Context context) {
		return AppConfig.primaryValue;
	}
	
	/**
	 * A missing key yields "000"; the value comes from SettingsStore's file, not AppPrefs'.
	 */
	public String getUserModel(Context context) {
		return SettingsStore.loadString(context, "user_model", "000");
	}

	/**
	 * Stays false until a "home_mine" flag has been saved through SettingsStore.
	 */
	public boolean isHomeMineShown(Context context) {
		return SettingsStore.loadBoolean(context, "home_mine", false);
	}

	/**
	 * Never throws on bad text: null, empty or unparseable input yields 0, and the parse error is
	 * logged.
	 */
	public static double parseDoubleSafe(String str) {
		if (TextUtils.isEmpty(str)) {
			str = "0";
		}
		double ret = 0;
		try {
			ret = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return ret;
	}

	/**
	 * Same fallback as parseDoubleSafe; text with decimals such as "1.5", or values outside int
	 * range, also yield 0.
	 */
	public static int parseIntSafe(String str) {
		if (TextUtils.isEmpty(str)) {
			str = "0";
		}
		int ret = 0;
		try {
			ret = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return ret;
	}

	/**
	 * Empty money counts as 0 and empty share as 1. A zero product returns 免费; otherwise the
	 * product is rounded half-up to a whole number, e.g. "2.5" times "3" gives "8". Unparseable
	 * text throws NumberFormatException here.
	 */
	public static String multiplyAmount(String money, String share) {
		if (TextUtils.isEmpty(money)) {
			money = "0";
		}
		if (TextUtils.isEmpty(share)) {
			share = "1";
		}
		double m_d = Double.parseDouble(money);
		double s_d = Double.parseDouble(share);
		double am_d = m_d * s_d;
		if (0 == am_d) {
			return "免费";
		} else {
			BigDecimal bg = new BigDecimal(am_d).setScale(0, BigDecimal.ROUND_HALF_UP);
			return bg + "";
		}

	}

	/**
	 * Unknown or null codes return an empty string.
	 */
	public static String lotteryName(String code) {
		if ("001".equals(code)) {
			return "双色球";
		} else if ("113".equals(code)) {
			return "大乐透";
		} else if ("002".equals(code)) {
			return "福彩3D";
		} else if ("108".equals(code)) {
			return "排列三";
		} else if ("205".equals(code)) {
			return "任选九";
		}
		return "";
	}

	/**
	 * Matches zero or more digits, so "" is true while "-1" and "1.5" are false; a null argument
	 * throws.
	 */
	public static boolean isNumeric(String str) {
		return str.matches("[0-9]*");
	}

	/**
	 * Returns "" when no network is connected, when the type is neither mobile nor Wi-Fi, or when
	 * any lookup throws.
	 */
	public static String getLocalIp(Context context) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					try {
						// On mobile data, walks every interface and returns the first non-loopback
						// IPv4 address found, which need not belong to the mobile interface.
						Enumeration<NetworkInterface> en = NetworkInterface
								.getNetworkInterfaces();
						while (en.hasMoreElements()) {
							NetworkInterface nif = en.nextElement();
							Enumeration<InetAddress> inet = nif
									.getInetAddresses();
							while (inet.hasMoreElements()) {
								InetAddress ip = inet.nextElement();
								if (!ip.isLoopbackAddress()
										&& ip instanceof Inet4Address) {
									return ip.getHostAddress();
								}
							}
						}
					} catch (SocketException e) {
						ThrowableExtension.printStackTrace(e);
						return "";
					}
				} else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					try {
						WifiManager wifiManager = (WifiManager) context
								.getSystemService(Context.WIFI_SERVICE);
						WifiInfo wifiInfo = wifiManager.getConnectionInfo();
						// Wi-Fi reports the address as a packed int, which ipToString decodes.
						int ipAddress = wifiInfo.getIpAddress();
						return ipToString(ipAddress);
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
						return "";
					}
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return "";
	}

	public static String ipToString(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	/**
	 * A null code throws from the switch; unlisted codes, including "02", give "".
	 */
	public static String lotteryTypeName(String code) {
		String type = "";
		switch (code) {
		case "01":
			type = "让球";
			break;
			
		case "03":
			type = "总进球";
			break;
			
		case "04":
			type = "半场";
			break;
			
		case "05":
			type = "比分";
			break;
			
		case "10":
			type = "胜平负";
			break;

		case "29":
			type = "大小分";
			break;
			
			
		case "27":
			type = "让分胜负";
			break;
			
		default:
			type = "";
			break;
		}
		return type;
	}

	/**
	 * The context is not used; the id comes from DeviceUtil.
	 */
	public static String getDeviceId(Context context) {
		return com.windo.common.util.device.DeviceUtil.getDeviceId();
	}

	/**
	 * Returns "" if the package manager cannot find this app's own package.
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return versionName;
	}

	/**
	 * Reads the label through its string resource id, so the result is the localized app name;
	 * returns "" if the package lookup fails.
	 */
	public static String getAppLabel(Context context) {
		PackageManager packageManager = context.getPackageManager();
		String packageName = context.getPackageName();
		String label = "";
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					packageName, 0);
			label = context.getResources().getString(
					packageInfo.applicationInfo.labelRes);
		} catch (PackageManager.NameNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return label;
	}

	/**
	 * Looks up the web activity by class name at runtime; if that class is absent, the exception
	 * is logged and no screen opens. The title is passed empty with the title bar turned on.
	 */
	public static void startCustomWebActivity(Context context, String url) {
		try {
			Intent intent = new Intent(context, Class.forName("com.sylevo.caibo.activity.CustomWebActivity"));
			Bundle bundle = new Bundle();
			bundle.putString("URL", url);
			bundle.putBoolean("SHOWTITLE", true);
			bundle.putString("TITLE", "");
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}

	}
	
	/**
	 * The expert id is sent under the "expert_name" key.
	 */
	public static void startMatchDistribute(Context context,String expertId,String classCode,String expertClassCode) {
		try {
			Intent intent = new Intent(context, Class.forName("com.sylevo.cp365.ui.activity.MatchDistributeActivity"));
			Bundle bundle = new Bundle();
			bundle.putString("lottery_classcode", classCode);
			bundle.putString("expert_classcode", expertClassCode);
			bundle.putString("expert_name", expertId);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
		
	}

	public static void startVipBuy(Context context) {
		try {
			Intent intent = new Intent(context, Class.forName("com.sylevo.cp365.ui.activity.VIPCenterBuyActivity"));
			Bundle bundle = new Bundle();
			bundle.putString("buytype", "");
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * putParcelable requires BuyModel to be Parcelable; goDetail is sent as "need_go_detail".
	 */
	public static void startDoBuyActivity(Context context, BuyModel buy,
			boolean goDetail) {
		try {
			Intent intent = new Intent(context, Class.forName("com.sylevo.cp365.ui.activity.DoBuyActivity"));
			Bundle bundle = new Bundle();
			bundle.putParcelable("plan_bean", buy);
			bundle.putBoolean("need_go_detail", goDetail);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}

	}

	public static void startLogin(Context context) {
		try {
			Intent intent = new Intent(context, Class.forName("com.sylevo.cp365.ui.activity.TheLoginActivity"));
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	public static void startSchemeDetail(Context context, String orderId,
			String lotteryClassCode) {
		try {

			Intent intent = new Intent(context, Class.forName("com.sylevo.cp365.ui.activity.SchemeDetailNumberActivity"));
			Bundle bundle = new Bundle();
			bundle.putString("lotterycode", lotteryClassCode);
			bundle.putString("orderId", orderId);
			// The scheme is opened as not free ("isfree" false).
			bundle.putBoolean("isfree", false);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	public static void startBallPlanDetail(Context context, String orderId,
			String lotteryClassCode) {
		try {
			Intent intent = new Intent(context, Class.forName("com.sylevo.cp365.ui.activity.BallPlanDetailActivity"));
			Bundle bundle = new Bundle();
			bundle.putString("detail_lotteryClassCode", lotteryClassCode);
			bundle.putString("detail_orderId", orderId);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	/**
	 * The order argument is stored under "expert_name" and the flag under "expert_from".
	 */
	public static void startTakeDetail(Context context,String order,String lotteryClassCode,boolean isExpertHome) {
		try {
			Intent intent = new Intent(context, Class.forName("com.sylevo.cp365.ui.activity.TakeDetailActivity"));
			Bundle bundle = new Bundle();
			bundle.putString("expert_name", order);
			bundle.putString("expert_classCode", lotteryClassCode);
			bundle.putBoolean("expert_from", isExpertHome);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	/**
	 * The order argument becomes "cut_id" and lotteryClassCode becomes "order_id"; sharing is
	 * turned on.
	 */
	public static void startCutPriceDetail(Context context,String order,String lotteryClassCode) {
		try {
			Intent intent = new Intent(context, Class.forName("com.sylevo.cp365.ui.activity.CutPriceDetailActivity"));
			Bundle bundle = new Bundle();
			bundle.putString("cut_id", order);
			bundle.putString("order_id", lotteryClassCode);
			bundle.putBoolean("show_share", true);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	public static void startBallBettingDetail(Context context, String gameId,
			String selectItemPos, String selectItemId) {
		// These two launchers build their intents with the activities' own factory methods instead
		// of by class name.
		Intent intent = BallBettingDetailActivity.newIntent(context, gameId,
				selectItemPos, selectItemId);
		context.startActivity(intent);
	}

	public static void startFigureDetail(Context context, String poolCode,
			String matchId, String herePlan) {
		// createIntent takes herePlan before matchId, the reverse of this method's parameter
		// order.
		Intent intent = FigureDetailActivity.createIntent(context, poolCode,
				herePlan, matchId);
		context.startActivity(intent);
	}

	/**
	 * Null or empty becomes "1"; parsing and reprinting drops leading zeros, e.g. "007" shows "7",
	 * and non-integer text throws NumberFormatException.
	 */
	public static void setNumberText(String num, TextView tv) {
		if (TextUtils.isEmpty(num)) {
			num = "1";
		}
		int n = Integer.parseInt(num);
		tv.setText(String.valueOf(n));
	}

}
