/*
 * Lists video clips for one match, paged by pageIndex, with pull-to-refresh, load-more, retry and
 * an empty text that reloads when tapped. loadVideos(true) starts again at page 1 and replaces the
 * list; loadVideos(false) appends the next page. Tapping a clip with a non-empty URL goes through
 * handleVideoJump, which picks how to open it from the clip's jump type.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityMatchCollectVideoBinding;
import com.sylevo.cp365.adapter.MatchVideoAdapter;
import com.sylevo.cp365.caibodata.MatchAnalysisBasketballData;
import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class MatchCollectVideoActivity extends BaseActivity {
    private ActivityMatchCollectVideoBinding     binding;
    private MatchVideoAdapter                    adapter;
    private ArrayList<MatchAnalysisBasketballData.LiveUrlBean.VideoJiJinUrlListBean> videos = new ArrayList<>();
    private LoadMoreHelper                       pageLoader;
    /**
     * String from the "data" extra, sent with each page request; null when the extra is absent.
     */
    private String                               matchData;
    /**
     * Next page to request: reset to 1 on a clean load and advanced only after a successful reply,
     * so a failed page is asked for again on retry.
     */
    private int                                  pageIndex;

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, MatchCollectVideoActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    private void openVideoUrl(Context context, String gameUrl) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Joins the user ID with "&", so the URL is expected to already hold a query, e.g.
        // "...?id=5" becomes "...?id=5&userId=7".
        String url = gameUrl + "&userId=" + this.getUserId();
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        context.startActivity(intent);
    }

    private void handleVideoJump(MatchAnalysisBasketballData.LiveUrlBean.VideoJiJinUrlListBean bean) {
        // Type 1 opens the URL with the user ID added; type 2 opens the raw URL in whichever app
        // handles it; any other type does nothing.
        if(1== bean.getJump_type()){
            openVideoUrl(this,bean.getVideo_url());
        }else if(2== bean.getJump_type()){
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getVideo_url()));
                startActivity(intent);
            }catch (Exception e){
                //此处表示 用户未安装客户端， app跳转失败
                showToast("请先安装客户端插件");
                // Opens the clip's download URL in its place with the same kind of ACTION_VIEW
                // intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownload_url()));
                startActivity(intent);
            }
        }
    }

    public void loadVideos( boolean clean ){
        // The loading indicator is shown at the start of each load and hidden in both the success
        // and error callbacks.
        binding.llLoading.setVisibility(View.VISIBLE);
        if(clean){
            pageIndex = 1;
        }
        apiService.getMatchLiveInfo(this, matchData, pageIndex, analysisData -> {
            binding.ptrFrameLayout.refreshComplete();
            if(clean){
                videos.clear();
                // The empty text is decided only on a clean load, from the size of the first page.
                if(analysisData.getLiveInfo().getVideoJiJinUrlList().size()>0){
                    binding.emptyText.setVisibility(View.GONE);
                }
                else{
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
            }
            pageIndex++;
            videos.addAll(analysisData.getLiveInfo().getVideoJiJinUrlList());
            adapter.notifyDataSetChanged();
            // A page shorter than 20 items counts as the last: 7 clips gives hideFooter(true),
            // while a full 20 gives false so further scrolling asks for the next page.
            pageLoader.hideFooter(analysisData.getLiveInfo().getVideoJiJinUrlList().size()<20);
            binding.llLoading.setVisibility(View.GONE);
        }, e -> {
            binding.llLoading.setVisibility(View.GONE);
            // The empty text shows only when a refresh fails with nothing listed; a failed
            // load-more keeps the list and offers retry in the footer, which calls
            // loadVideos(false) for the same page.
            binding.emptyText.setVisibility(clean && videos.isEmpty() ? View.VISIBLE : View.GONE);
            if(!clean){
                pageLoader.showRetry();
            }
            else{
                binding.ptrFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_collect_video);
        if (getIntent() != null && getIntent().getStringExtra("data") != null) {
            matchData = getIntent().getStringExtra("data");
        }
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadVideos(true);
            }
        });

        adapter = new MatchVideoAdapter(videos,getUserId2());
        pageLoader = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadVideos(false);
            }

            @Override
            public void onLoadMore() {
                loadVideos(false);
            }
        }, binding.recyclerView, adapter);

        adapter.setClickListener(bean -> {
            if(!TextUtils.isEmpty(bean.getVideo_url())){
                handleVideoJump(bean);
            }
        });

        binding.themeToolbarReturn.setOnClickListener(v -> finish());
        binding.emptyText.setOnClickListener(v -> loadVideos(true));
        loadVideos(true);
    }
}
