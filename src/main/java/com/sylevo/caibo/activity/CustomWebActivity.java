/*
 * Hosts a full-screen WebView that loads a URL handed in through intent extras and turns special
 * link patterns into native screens, WeChat shares, screenshots or a finish of the activity.
 * Static builders pack the URL and display flags into a Bundle; onCreate reads them to choose the
 * header style, pull-to-refresh behaviour and back policy, then calls setupWebView before loading
 * the page. Page file inputs start a chooser built by buildFileChooserIntent, and onActivityResult
 * sends the picked or captured image back to whichever pending callback matches the request code.
 * The back key and header buttons step through WebView history before closing the screen.
 */
package com.sylevo.caibo.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fk.permission.PermissionCallback;
import com.fk.permission.PermissionItem;
import com.fk.permission.PermissionManager;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.MyConstants;
import com.valrovo.expert.util.WeChatShare;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.ui.activity.BallHomeTabActivity;
import com.sylevo.cp365.ui.activity.ConversionRecordDetailActivity;
import com.sylevo.cp365.ui.activity.ExpertCouponActivity;
import com.sylevo.cp365.ui.activity.LiveMyRechargeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.activity.MyGoldBeanActivity;
import com.sylevo.cp365.ui.activity.TreasureQQActivity;
import com.sylevo.cp365.ui.activity.VIPCenterBuyActivity;
import com.windo.common.ScreenShot;
import com.windo.common.util.StringUtil;
import com.valrovo.corelib.customview.CustomWebView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 自定义的webview界面
 */
public class CustomWebActivity extends BaseActivity {
    /**
     * Start URL from the "URL" extra; also reused as the base for login redirects and as the
     * target when a specific title reloads the first page.
     */
    String url;
    CustomWebView webView;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    /**
     * True when the "SHOWTITLE" extra is set; shows the regular title bar and moves the refresh
     * spinner to its default position.
     */
    boolean showTitle;
    /**
     * True when the "SHOWTITLE_URL" extra is set; swaps the regular title bar for a compact header
     * showing the raw URL and a close button.
     */
    boolean showTitleUrl;
    String title;
    /**
     * refreshEnabled decides whether a pull actually reloads; keyEnabled decides whether the pull
     * gesture is enabled at all. Both default to true when their extras are absent.
     */
    boolean refreshEnabled, keyEnabled;
    /**
     * Pending single-Uri callback from the older openFileChooser forms, answered in
     * onActivityResult under request code 2 and then cleared.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-Uri callback from onShowFileChooser, answered under request code 1 and then
     * cleared so a later chooser starts fresh.
     */
    private ValueCallback<Uri[]> uploadCallback;
    /**
     * "file:"-prefixed path of the photo the camera was asked to write; used as the result when
     * the camera returns no data Intent.
     */
    private String cameraImagePath;
    // 用户点击后退的策略
    private String backPolicy = "-1";

    /**
     * Left empty: this screen ignores request results.
     */
    @Override
    public void onRequestSuccess(int taskId, Message message) {

    }

    @Override
    public void onRequestFailed(int taskId, Message message, boolean flag) {

    }

    /**
     * Applies settings and attaches the page, chrome and download clients. When url is null or
     * empty nothing is configured, so the view keeps its default clients and settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            // File-scheme pages are kept from reading other file URLs or any origin; these setters
            // exist only from API 16.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            }
            webView.getSettings().setSupportZoom(true);  //设置支持缩放
            webView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。
            // LOAD_NO_CACHE makes every load, including pull-to-refresh reloads, fetch from the
            // network instead of the HTTP cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote inspection is switched on only for builds carrying the debuggable flag.
                WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                webView.getSettings().setDisplayZoomControls(false); //隐藏缩放控件
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Stops the pull-to-refresh spinner once a load ends, on success here or on
                    // error below.
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String loadUrl) {
                    try {
                        // Links to any of these hosts or the two custom schemes close the screen
                        // instead of loading.
                        if (loadUrl.contains("lotteryappwxchargebackindex.example")
                                || loadUrl.contains("lotteryappchargebackindex.example")
                                || loadUrl.contains("lotteryappindex.example") || loadUrl.startsWith("yuecai365:")
                                || loadUrl.startsWith("caipiao365:")) {
                            finish();
                            return true;
                        } else if (loadUrl.startsWith("http://fkhd.com/vip")) {
                            // VIP跳转信息
                            Uri uri = Uri.parse(loadUrl);
                            // buytype may be null when the query lacks it; it is passed on as is.
                            String type = uri.getQueryParameter("buytype");
                            VIPCenterBuyActivity.start3(CustomWebActivity.this, type);
                            finish();
                            return true;
                        } else if (loadUrl.contains("http://www.schotscreenurl.com")) {
                            // Saves a capture of the WebView at its current height and reports the
                            // saved path in a toast.
                            String path = ScreenShot.shot(CustomWebActivity.this, CustomWebActivity.this.webView,
                                    CustomWebActivity.this.webView.getHeight());
                            showToast("图片已保存至" + path);
                            return true;
                        } else if (loadUrl.contains("http://www.hdwithdraw.com")) {
                            //////////////////////-----跳去身份验证页面
                            try {
                                // The target screen is looked up by class name at run time; if it
                                // cannot be found the trace is printed and the link is still
                                // consumed.
                                Intent intent = new Intent(CustomWebActivity.this, Class.forName("com.sylevo.caibo.activity.ExpertNeedidentifyActivity"));
                                Bundle bundle = new Bundle();
                                bundle.putByte("FROMTYPE", (byte) 1);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            return true;
                        } else if (loadUrl.contains("http://cp.recharge.com/czlb")) {
                            Intent intent = new Intent(CustomWebActivity.this, LiveMyRechargeActivity.class);
                            startActivity(intent);
                            return true;
                        } else if (loadUrl.startsWith("http://lotteryapplogin.example")) {
                            String suffix = "";
                            if (loadUrl.indexOf("?") != -1) {
                                suffix = "&" + loadUrl.substring(loadUrl.indexOf("?") + 1);
                            }
                            view.loadUrl(CustomWebActivity.this.url + suffix);
                            return true;
                            //WEB端分享微信
                        } else if (loadUrl.startsWith("http://share.weixin.lottery-app.example")) {
                            wxApi = WXAPIFactory.createWXAPI(context, MyConstants.WeChat_APP_ID);
                            if (!wxApi.isWXAppInstalled()) {
                                showToast("您没有安装微信客户端！");
                            } else {
                                // The link must split on "&" into exactly three parts: backUrl,
                                // title and content. Any other count does nothing but still
                                // consumes the link, so parameter values cannot contain "&".
                                final String[] urls = loadUrl.split("&");
                                //传递过来的String长度为3
                                if (urls.length == 3) {
                                    // Strips the fixed prefix so only the backUrl value remains;
                                    // title and content are decoded separately since they arrive
                                    // encoded.
                                    final String jumpurl = urls[0].replace("http://share.weixin.lottery-app.example/?backUrl=", "");
                                    final String shareTitle = StringUtil.decode(urls[1].replace("title=", ""));
                                    final String shareContent = StringUtil.decode(urls[2].replace("content=", ""));
                                    weixinUtil = new WeChatShare(context, wxApi);
                                    // The Handler binds to the calling thread's looper, the UI
                                    // thread here, so the capture and share run there 300 ms after
                                    // the link is intercepted.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            String path = ScreenShot.shot(CustomWebActivity.this);
                                            weixinUtil.shareWebpage(BitmapFactory.decodeFile(path), shareTitle, jumpurl, shareContent, 0);
                                        }
                                    }, 300);
                                }
                            }
                            return true;
                        } else if (loadUrl.startsWith("http://www.matchdetail.com")) {    //比赛分析详情
                            Uri uri = Uri.parse(loadUrl);
                            String playId = uri.getQueryParameter("playid");
                            String sportType = uri.getQueryParameter("type");
                            // sport type falls back to 1 when the type parameter is missing or not
                            // numeric.
                            MatchAnalysisActivity.start(CustomWebActivity.this, NumberParser.parseIntOrDefault(sportType, 1), playId);
                            return true;
                        } else if (!loadUrl.startsWith("http://") && !loadUrl.startsWith("https://")) {
                            // Any remaining non-http(s) scheme is handed to whichever external app
                            // claims it; a missing handler throws and is caught above.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadUrl));
                            startActivity(intent);
                            return true;
                        } else if (loadUrl.startsWith("http://www.zhiboindex.com")) { //比分页
                            Intent intent = BallHomeTabActivity.newIntent(CustomWebActivity.this).putExtra("tab_position", 0);
                            startActivity(intent);
                            return true;
                        } else if (loadUrl.startsWith("http://www.getgoldbean.com")) { //领取金豆回调地址
                            Intent intent = new Intent(CustomWebActivity.this, MyGoldBeanActivity.class);
                            startActivity(intent);
                            finish();
                            return true;
                        } else if (loadUrl.startsWith("http://www.changedetail.com")) {//兑换完成回调地址
                            // type 0, 3 and 4 each open a different result screen; any other type
                            // only closes this screen. Each getUrlParam call re-parses the whole
                            // link.
                            if ("0".equalsIgnoreCase(getUrlParam(loadUrl, "type"))) {
                                ConversionRecordDetailActivity.start(context, getUrlParam(loadUrl, "issue"),
                                        getUrlParam(loadUrl, "pic_url"),
                                        StringUtil.decodeWithCharset(getUrlParam(loadUrl, "name"), "utf-8"));
                            } else if ("3".equalsIgnoreCase(getUrlParam(loadUrl, "type"))) {
                                TreasureQQActivity.start(CustomWebActivity.this, getUrlParam(loadUrl, "issue"), getUrlParam(loadUrl, "product_no"));
                            }else if ("4".equalsIgnoreCase(getUrlParam(loadUrl, "type"))){
                                startActivity(ExpertCouponActivity.newIntent(CustomWebActivity.this));
                            }
                            finish();
                            return true;
                        } else if (loadUrl.startsWith("http://gocouponlist")) { //返回使用优惠券页
                            startActivity(ExpertCouponActivity.newIntent(view.getContext()));
                            finish();
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                    return false;
                }
            });

            CustomWebActivity.this.webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Hides the bar at 100 percent; below that the bar is shown only while the
                    // pull-to-refresh spinner is idle, so the two indicators never appear
                    // together.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (!swipeRefreshLayout.isRefreshing() && progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(null);
                    }
                    uploadCallback = filePath;
                    final Intent captureIntent = buildFileChooserIntent();
                    if (null != captureIntent) {
                        startActivityForResult(captureIntent, 1);
                    } else {
                        uploadCallback.onReceiveValue(null);
                        uploadCallback = null;
                    }
                    return true;
                }

                // Older single-Uri chooser form; the result comes back under request code 2. If no
                // chooser can be built the callback is stored but not started.
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    uploadMessage = uploadMsg;
                    final Intent captureIntent = buildFileChooserIntent();
                    if (null != captureIntent) {
                        startActivityForResult(captureIntent, 2);
                    }
                }

                public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                    uploadMessage = uploadMsg;
                    final Intent captureIntent = buildFileChooserIntent();
                    if (null != captureIntent) {
                        startActivityForResult(captureIntent, 2);
                    }
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                    uploadMessage = valueCallback;
                    final Intent captureIntent = buildFileChooserIntent();
                    if (null != captureIntent) {
                        startActivityForResult(captureIntent, 2);
                    }
                }

            });

            // Downloads are not handled in the WebView; the file URL is passed to an external
            // viewer app.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                            String mimetype, long contentLength) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 根据URL拿到相应的参数名对应的参数值，如果GET请求中无此参数，返回null
     */
    public String getUrlParam(String url, String param) {
        // Throws NullPointerException when url has no "=", because parseUrlParams then returns
        // null.
        Map<String, String> pars = parseUrlParams(url);
        String value = pars.get(param);
        return value;
    }

    /**
     * 解析出url参数中的键值对
     *
     * @param url url地址
     * @return 参数键值对，url中不含=时为null
     */
    public Map<String, String> parseUrlParams(String url) {
        // Takes everything after the first '?' (the whole string when there is none, since -1 + 1
        // is 0) and splits pairs on '&' and '='. For example "a?x=1&y" yields x to "1" and y to
        // "". A later duplicate key overwrites an earlier one, and for "k=a=b" only "a" is kept.
        Map<String, String> map = null;
        if (url != null && url.contains("=")) {
            map = new HashMap<String, String>();
            String[] arrTemp = url.substring(url.indexOf('?') + 1).split("&");
            for (String str : arrTemp) {
                String[] qs = str.split("=");
                map.put(qs[0], qs.length > 1 ? qs[1] : "");
            }
        }
        return map;
    }

    @NonNull
    private Intent buildFileChooserIntent() {
        Intent intentreturn = null;
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA));
        PermissionManager instance = PermissionManager.create(this);
        // The request result is not awaited; the callback methods are empty, so only the direct
        // permission check below decides the outcome.
        instance.permissions(permissionItems).request(new PermissionCallback() {
            @Override
            public void onClose() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onDeny(String permission, int position) {
            }

            @Override
            public void onGuarantee(String permission, int position) {
            }
        });
        if (PermissionManager.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionManager.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)&&
                PermissionManager.checkPermission(this, Manifest.permission.CAMERA)) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Camera capture is offered only if some app can handle it and a target file path was
            // built; otherwise the chooser lists the gallery alone.
            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                } catch (IOException ex) {
                    Log.e(TAG, "Unable to create Image File", ex);
                }
                // Continue only if the File was successfully created
                if (imageFile != null) {
                    // The "file:" prefix makes Uri.parse in onActivityResult yield a file URI for
                    // the photo.
                    cameraImagePath = "file:" + imageFile.getAbsolutePath();
                    captureIntent.putExtra("PhotoPath", cameraImagePath);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                } else {
                    captureIntent = null;
                }
            }

            final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            galleryIntent.setType("image/*");

            final Intent[] intentArray;
            if (captureIntent != null) {
                intentArray = new Intent[]{captureIntent};
            } else {
                intentArray = new Intent[0];
            }

            final Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            intentreturn = chooserIntent;
        } else {
            showToast("请允许权限");
        }
        return intentreturn;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 serves the multi-Uri callback and 2 the single-Uri one. When no data
        // Intent or data URI comes back after RESULT_OK, the camera path is assumed. A cancelled
        // pick still answers the callback with null, so the page is not left waiting.
        if (requestCode == 1) {
            if (null == uploadCallback) return;
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intent == null || intent.getData() == null) {
                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            uploadCallback.onReceiveValue(results);
            uploadCallback = null;
        } else if (requestCode == 2) {
            if (null == uploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }


    /**
     * Launches with the compact URL header rather than the title bar. url must not be null because
     * it is trimmed.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url.trim());
        bundle.putBoolean("SHOWTITLE_URL", true);
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Like start but returns the Intent and requests the regular title bar with the given title.
     */
    public static Intent buildIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url.trim());
        bundle.putBoolean("SHOWTITLE", true);
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent buildUrlIntent(Context context, String url) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url.trim());
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * backPolicy "1" makes the back key close the screen at once and turns off pull-to-refresh;
     * any other value keeps history navigation.
     */
    public static Intent buildBackIntent(Context context, String url, String backPolicy) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url.trim());
        bundle.putString("back", backPolicy);
        intent.putExtras(bundle);
        return intent;
    }

    // 转到汇款说明页
    private void openRemitTip() {
        Intent intent = new Intent(context, RemitTipActivity.class);
        startActivity(intent);
    }

    public static Intent buildExpertRecruitIntent(Context context) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        // Appends the logged-in account's userId to the prefix; when nobody is logged in the URL
        // ends with an empty clientid value.
        String url = clientUrlPrefix;
        if (CaiboApp.getInstance().isLogin()) {
            url += CaiboApp.getInstance().getCurrentAccount().userId;
        }
        bundle.putString("URL", url.trim());


        bundle.putBoolean("SHOWTITLE", true);
        bundle.putString("TITLE", "招募专家");
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent buildBankRemitIntent(Context context) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        String url = "http://m.sports-app.example/wap/csj/charge/phone/remit.jsp?type=android";
        bundle.putString("URL", url.trim());
        bundle.putBoolean("SHOWTITLE", true);
        bundle.putString("TITLE", "银行汇款");
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Public and non-final, so it can be reassigned from anywhere, and buildExpertRecruitIntent
     * uses whatever value it holds at call time.
     */
    public static String clientUrlPrefix = "http://public.football-news.example/webh5/newhtml5/thml/zmzj.html?clientid=";
    WeChatShare weixinUtil;

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customweb);
        // getExtras is assumed non-null; each builder here always puts a Bundle.
        url = getIntent().getExtras().getString("URL");
        showTitle = getIntent().getExtras().getBoolean("SHOWTITLE");
        showTitleUrl = getIntent().getExtras().getBoolean("SHOWTITLE_URL");
        refreshEnabled = getIntent().getExtras().getBoolean("refresh", true);
        keyEnabled = getIntent().getExtras().getBoolean("key_enable", true);
        titleBar.titleBarLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        backPolicy = getIntent().getExtras().getString("back", "-1");
        if (showTitleUrl) {
            // Compact header mode: grey status bar, title bar hidden and the URL shown as text.
            // Its close button first steps back in history and finishes only when there is none.
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ededed"), true);
            titleBar.titleBarLayout.setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.title_rl)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.url_title)).setText(url);
            findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }
        if (showTitle) {
            title = getIntent().getExtras().getString("TITLE");
            setTitleText(title);
            setLeftButton(R.drawable.title_btn_back, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For this one title, back reloads the start URL and clears history instead of
                    // stepping back one page.
                    if (titleBar.titleText.getText().equals("游戏娱乐")) {
                        if (webView.canGoBack()) {
                            webView.loadUrl(url);
                            webView.clearHistory();
                        } else {
                            finish();
                        }
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                }
            });
            // A right button is shown only for two fixed URLs: the remit page gets a link to the
            // remittance help screen, the other a close button.
            if (url.contains("http://m.sports-app.example/wap/csj/charge/phone/remit.jsp?type=android")) {
                setRightButton("汇款说明", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openRemitTip();
                    }
                });
            } else if (url.equals("http://news.football-news.example/h5/c/zqfx16.html")) {
                setRightButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            } else {
                setRightButtonVisible(false);
            }
        }
        webView = (CustomWebView) findViewById(R.id.custom_webview);
        progressBar = (ProgressBar) findViewById(R.id.customweb_progress);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.customweb_swiperefresh);
        if (!showTitle) {
            // Without a title bar the spinner is placed lower: it starts at half the title bar
            // height and ends 64 dp past that. For example, with a 96 px title bar and density 2
            // it runs from 48 px to 176 px.
            swipeRefreshLayout.setProgressViewOffset(true, (int) getResources().getDimension(R.dimen.titlebar_height) / 2,
                    (int) (getResources().getDimension(R.dimen.titlebar_height) / 2.0f + 64 * density));
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.black);
        // keyEnabled only turns the gesture on or off; when refreshEnabled is false a pull is
        // accepted but its spinner is stopped without reloading.
        swipeRefreshLayout.setEnabled(keyEnabled);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshEnabled) {
                    webView.reload();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        if ("1".equalsIgnoreCase(backPolicy)) {
            swipeRefreshLayout.setEnabled(false);
        }
        // Clients and settings must be attached before loadUrl so the first page already goes
        // through the link handling and progress bar.
        setupWebView(webView, url);
        webView.loadUrl(url);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only image hits open the save dialog, and the long press is always consumed.
                // Saving captures the whole WebView at its height, not the image file itself.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult != null) {
                    int type = hitTestResult.getType();
                    if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getContext());
                        String[] items = new String[]{"保存图片",};
                        alertDialog.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String path = ScreenShot.shot(CustomWebActivity.this, webView, webView.getHeight());
                                showToast("图片已保存至" + path);
                            }
                        });
                        alertDialog.show();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Only builds a path in the public Pictures directory named JPEG_ plus the stamp, an
     * underscore, the stamp again and ".jpg"; the file itself is written by the camera app.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(storageDir + File.separator + imageFileName + timeStamp + ".jpg");
    }

    @Override
    public void onRequestRetry(int taskId, Message message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released after the base teardown.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With backPolicy "1" the screen closes immediately. Otherwise back steps through WebView
        // history, except when the start URL contains one fixed address, and falls back to the
        // default key handling when there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("1".equalsIgnoreCase(backPolicy)) {
                finish();
                return true;
            } else {
                if (!url.contains("http://vipwebchat.tq.cn/pageinfo.jsp?version=vip&admiuin=YOUR_TQ_ADMIUIN&ltype=0&iscallback=0&page_templete_id=85372&is_message_sms=0&is_send_mail=0&action=acd&acd=1&type_code=3&clientname=") && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
