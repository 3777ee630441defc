/*
 * Shows one article from the expert API. onCreate reads the article id passed through start(),
 * configures the WebView, and then initComponent fetches the article, fills the header views and
 * keeps its HTML in content. loadCss then takes a CSS page template from settings under
 * "key_details_css", downloading and caching it when it is absent. renderContent then splices the
 * article into that template and loads it. These steps must run in that order, because
 * renderContent reads result and content, which only the fetch sets.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.helper.ImageHelper;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.KnowledgeDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class KnowledgeDetailActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.introduce_tv)
    TextView mIntroduceTv;
    @BindView(R.id.webview)
    WebView mWebview;
    /**
     * Starts as an empty string until a response is accepted.
     */
    private String content = "";
    private String articleId;

    /**
     * Set only in the fetch callback. renderContent reads it when no template is available, so it
     * must be filled before rendering.
     */
    private KnowledgeDetailBean.ResultBean result;
    /**
     * A full HTML page holding the placeholder <%=content %>. When it is empty, the article is
     * rendered bare.
     */
    private String cssTemplate;

    /**
     * Passes the id under "my_id", which is the key onCreate reads back.
     */
    public static void start(Context context, String articleId) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("my_id", articleId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initComponent() {
        showLoading(getString(R.string.str_please_wait));
        // The request runs on the io scheduler and is bound to the activity lifecycle. It delivers
        // on the main thread, where the views are touched.
        ExpertApiClient.getInstance().getKnowledgePaymentById(articleId).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<KnowledgeDetailBean>() {
            @Override
            public void accept(KnowledgeDetailBean bean) throws Exception {
                if (bean == null) {
                    dismissLoading();
                    return;
                }
                // Only code "0000" with a non-null result fills the views and goes on to load CSS.
                // Any other response shows the server's description as a toast.
                if (TextUtils.equals("0000", bean.getResultCode()) && bean.getResult() != null) {
                    result = bean.getResult();

                    mTitleTv.setText(result.getTitle());
                    mNicknameTv.setText(result.getDocFrom());
                    mDateTv.setText(result.getTime());
                    mIntroduceTv.setText(result.getAuthorintroduction());
                    ImageHelper.loadImage(mHeadIv.getContext(), result.getPhoto(), mHeadIv, R.drawable.user_img_bg, R.drawable.user_img_bg);
                    content = result.getContent();

                    loadCss();
                } else {
                    showToast(bean.getResultDesc());
                }
                // The loading dialog closes once the article response is handled, so any CSS
                // download that follows runs without it.
                dismissLoading();
            }
        }, new ErrorToastHandler(this));
    }

    private void loadCss() {
        // A cached template skips the network. The first download that returns data is stored
        // below, so later openings reuse it.
        cssTemplate = SettingsPrefs.getStringOrDefault(this, "key_details_css", "");
        if (!TextUtils.isEmpty(cssTemplate)) {
            renderContent();
        } else {
            apiService.getDetailsCss().subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CrazyState>() {
                @Override
                public void accept(CrazyState state) {
                    if (state != null && TextUtils.equals("0000", state.getCode())) {
                        // An empty data list leaves cssTemplate empty, so renderContent loads the
                        // article without a template.
                        if (state.getData().size() > 0) {
                            cssTemplate = state.getData().get(0);
                            SettingsPrefs.putString(KnowledgeDetailActivity.this, "key_details_css", cssTemplate);
                        }
                    }

                    renderContent();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed CSS request still shows the article, only without the template.
                    renderContent();
                }
            });
        }
    }

    private void renderContent() {
        if (TextUtils.isEmpty(cssTemplate)) {
            mWebview.loadDataWithBaseURL(null, result.getContent(), "text/html", "UTF-8", null);
        } else {
            // For example, the template "<body><%=content %></body>" with content "<p>Hi</p>"
            // loads "<body><p>Hi</p></body>". Every occurrence of the placeholder is replaced.
            String template = cssTemplate.replace("<%=content %>", content);
            mWebview.loadDataWithBaseURL(null, template, "text/html", "UTF-8", null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(WebView webView) {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        //设置缓冲模式
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置dom存储
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        //设置存储模式
        ws.setAppCacheEnabled(true);
        //设置文件操作
        ws.setAllowFileAccess(true);
        ws.setSavePassword(true);
        //支持缩放
        ws.setSupportZoom(true);
        //显示缩放按钮
        ws.setBuiltInZoomControls(true);

        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        //设置渲染事件
        webView.setWebChromeClient(new WebChromeClient());
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.requestFocus();
        // Returning true tells the WebView not to load the requested URL itself. Nothing else
        // opens it, so tapped links do not navigate away.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_detail);
        setTitle("大神讲堂");

        // Expects the extras put by start(). A missing "my_id" key yields an empty id.
        Bundle extras = getIntent().getExtras();
        articleId = extras.getString("my_id", "");

        // Settings are applied before initComponent, so they are in place when the fetched content
        // is loaded.
        setupWebView(mWebview);

        initComponent();
    }
}
