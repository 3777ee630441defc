/*
 * Shows the report page for a match id and type given to newInstance. A WebView loads it when the
 * server flags a report URL as available, and an empty-state text is shown otherwise. The
 * arguments are read in onCreate and the WebView is configured in onViewCreated. The request is
 * made in onActivityCreated, so the ids and configured views are in place before the result
 * arrives.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.MatchReportData;
import com.sylevo.cp365.net.ToastErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ZhanbaoFragment0#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ZhanbaoFragment0 extends BaseFragment {
    /**
     * Read from the "param1" and "param2" arguments; null when no arguments were supplied.
     */
    private String matchId;
    private String matchType;
    /**
     * Assigned by ZhanbaoFragment0_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    /**
     * Enables JavaScript and DOM storage and fits wide pages to the screen. Pinch zoom is on with
     * its on-screen buttons hidden, and LOAD_NO_CACHE makes each load skip the HTTP cache.
     */
    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //file URL 不允许跨域访问
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is enabled only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                    (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        // Keeps the pinch zoom enabled by setBuiltInZoomControls but hides its on-screen zoom
        // buttons.
        if (android.os.Build.VERSION.SDK_INT > 11) {
            webView.getSettings().setDisplayZoomControls(false);
        }
    }

    /**
     * Stores matchId under "param1" and matchType under "param2"; onCreate reads them back.
     */
    public static ZhanbaoFragment0 newInstance(String matchId, String matchType) {
        ZhanbaoFragment0 fragment = new ZhanbaoFragment0();
        Bundle args = new Bundle();
        args.putString("param1", matchId);
        args.putString("param2", matchType);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadReport() {
        // Delivered on the main thread because the callback changes views. Errors go to
        // ToastErrorConsumer and leave the views as they were.
        dataManager.getMatchReport(matchId, matchType).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                Consumer<
                MatchReportData>() {
            @Override
            public void accept(MatchReportData matchReportData) throws Exception {
                if (matchReportData != null) {
                    if(matchReportData.getData() != null) {
                        // The report is shown only when hasFlag is "1" and reportUrl is non-empty.
                        // A null response, null data, any other flag or an empty URL all show the
                        // empty text instead.
                        if ("1".equals(matchReportData.getData().getHasFlag()) && !TextUtils.isEmpty
                                (matchReportData.getData
                                        ().getReportUrl())) {
                            mWebview.setVisibility(View.VISIBLE);
                            mEmptyTv.setVisibility(View.GONE);
                            mWebview.loadUrl(matchReportData.getData().getReportUrl());
                        }else{
                            mWebview.setVisibility(View.GONE);
                            mEmptyTv.setVisibility(View.VISIBLE);
                        }
                    }else{
                        mWebview.setVisibility(View.GONE);
                        mEmptyTv.setVisibility(View.VISIBLE);
                    }
                }else{
                    mWebview.setVisibility(View.GONE);
                    mEmptyTv.setVisibility(View.VISIBLE);
                }

            }
        }, new ToastErrorConsumer());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the WebView is already configured when the report URL is
        // loaded.
        loadReport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null and are passed to getMatchReport as null.
        if (getArguments() != null) {
            matchId = getArguments().getString("param1");
            matchType = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhanbao_fragment0, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configures the WebView before the report callback can load a URL into it.
        configureWebView(mWebview);
    }
}
