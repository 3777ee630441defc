/*
 * Shows one post: a header holding a WebView of the post page with praise and share controls, a
 * paged comment list below it, and a bottom bar for writing comments. onCreate builds the views
 * and then requests the post record. Its reply loads the post's show URL into the WebView, and
 * each finished page load refreshes the comments from page 1 and dismisses the loading dialog.
 * Comments come 20 per page through LoadMoreHelper, with pageIndex and the shared comments list as
 * state. Praise replies, posted comments and event-bus handlers update that same list and the
 * header views in place, and the share actions read fields filled by the post reply.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.ShareNewsUtil;
import com.sylevo.cp365.adapter.CommentGroupAdapter;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.GameAppraisalComplaintsData;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.event.CommentEvent;
import com.sylevo.cp365.event.PraiseChangedEvent;
import com.sylevo.cp365.event.RefreshEvent;
import com.sylevo.cp365.helper.AppUtil;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.net.ThrowingConsumer;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CrazyInfoDetailsActivity extends BaseCompleteInfoActivity {
    @BindView(R.id.toolbar_actionbar)
    Toolbar mToolbar;
    @BindView(R.id.crazy_info_details_recyclerView)
    RecyclerView commentRecyclerView;
    @BindView(R.id.crazy_info_details_share)
    ImageView lowShareIv;
    @BindView(R.id.iv_praise)
    ImageView mIvPraise;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;
    @BindView(R.id.send_comment)
    TextView mSendComment;

    @BindView(R.id.comment_count)
    TextView mCommentCount;
    @BindView(R.id.input_hint)
    TextView mInputHint;
    @BindView(R.id.input_rl)
    RelativeLayout mInputRl;
    WebSettings webSettings;
    /**
     * Handed to CommentGroupAdapter in initViews, so every change made here must be followed by a
     * notify call on commentAdapter for the rows to match.
     */
    List<GameCommentListData.DataBean.EvaluationBean> comments = new ArrayList<>();
    CommentGroupAdapter commentAdapter;
    private LoadMoreHelper loadMoreHelper;
    /**
     * Inflated header that carries the WebView, the praise icon and count, and the two share rows;
     * it is added as the first view of headerFooterAdapter.
     */
    private ViewGroup headerView;
    private LinearLayout headerLayout;
    private TextView commentAllHintView;
    /**
     * emptyTextView, emptyImageView and commentAllHintView belong to the footer that loadComments
     * inflates on the first short page, and stay null until then.
     */
    private TextView emptyTextView;
    private ImageView emptyImageView;
    /**
     * One-based page to request next. A refresh resets it to 1 and each successful reply adds one,
     * so after a refresh page 1 is fetched and the next load-more asks for page 2.
     */
    private int pageIndex;
    private HeaderFooterAdapter headerFooterAdapter;
    private WebView webView;
    private ImageView praiseIconView;
    private TextView praiseCountView;
    private LinearLayoutManager layoutManager;
    /**
     * The share fields are filled by loadDetailInfo and loadShareBitmap; a share tapped before
     * they arrive passes whatever they hold, null at first.
     */
    private Bitmap shareBitmap;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

    /**
     * Compared with the request code in onActivityResult.
     */
    public static int loginRequestCode = 0x0034;
    private String blankText = "";
    private String postId = "";
    private String postType = "";
    private String title = "";
    private String nickName = "";
    private String userName = "";
    private String evaluationCount = "";
    private String coverPicUrl = "";

    /**
     * praiseNum and evaluationCount hold the last values from a successful comment reply.
     */
    private String praiseNum = "";

    private void goLogin() {
        LoginNavigator.openLogin(this);
    }

    /**
     * Needs webView, which initViews sets just before calling this, and headerLayout, which
     * onPageFinished shows.
     */
    private void initWebView() {
        webView.setFocusable(false);
        webSettings = webView.getSettings();

        //如果访问的页面中要加载Javascript相关，必须开启Javascript
        webSettings.setJavaScriptEnabled(true);

        //设置缓存策略
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置可以访问文件
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());

        //设置自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        // The page load drives the comment list: the comments are only requested once the post
        // page has finished loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // refresh is true, so every finished page load restarts the comment list at page
                // 1.
                loadComments(true, "");
                headerLayout.setVisibility(View.VISIBLE);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only this link prefix is acted on; the target screen opens only when both
                // expertname and classcode are present and non-empty, and isSupportedLottery on
                // the class code picks figure detail or ball-betting detail.
                if (url.startsWith("http://app.example/expert")) {
                    Uri uri = Uri.parse(url);
                    String expertName = uri.getQueryParameter("expertname");
                    String classCode = uri.getQueryParameter("classcode");
                    if (!TextUtils.isEmpty(expertName) && !TextUtils.isEmpty(classCode)) {
                        if (AppUtils.isSupportedLottery(classCode)) {
                            AppUtils.startFigureDetail(CrazyInfoDetailsActivity.this, expertName, "", classCode);
                        } else {
                            AppUtils.startBallBettingDetail(CrazyInfoDetailsActivity.this, expertName, "", classCode);
                        }
                    }
                }
                // True is returned for every URL, so the WebView never navigates away from the
                // loaded post page itself.
                return true; //返回true
            }
        });
    }

    /**
     * Cleared by onActivityResult after a successful login result.
     */
    private String resultText = "";

    /**
     * Sends a praise for the post itself; nothing changes unless the reply code is "0000".
     */
    private void praisePost() {
        apiService.praise(this, getUserName2(), "1", postId, "4", baseStatus -> {
            if (!"0000".equals(baseStatus.getCode())) {
                return;
            }
            // The bottom-bar icon and the header icon are switched together so both show the
            // praised state.
            mIvPraise.setImageResource(R.drawable.icon_new_price);
            praiseIconView.setImageResource(R.drawable.icon_new_price);
            // The header count is bumped from its current text, with 0 passed as the default for
            // text that is not a number, such as the 赞 label shown for a zero count.
            praiseCountView.setText(String.valueOf(NumberParser.parseIntOrDefault(praiseCountView.getText().toString(), 0) + 1));
        }, throwable -> {
            showToast("网络异常，请稍后重试");
        });
    }

    /**
     * The panel is made visible and the field focusable before requestFocus, then the soft
     * keyboard is asked to show for that field.
     */
    private void showInput() {
        mInputRl.setVisibility(View.VISIBLE);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        ((InputMethodManager) mEtContent.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(mEtContent, 0);
    }

    /**
     * Called on any scroll-state change, on a top_layout tap and after a successful post;
     * focusability is dropped first so the field cannot regain focus while the panel is gone.
     */
    private void hideInput() {
        mEtContent.setFocusable(false);
        mEtContent.clearFocus();
        mInputRl.setVisibility(View.GONE);
        ((InputMethodManager) mEtContent.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
    }

    /**
     * The subscription is bound to the activity lifecycle; a failed request is reported through
     * ToastErrorConsumer.
     */
    private void loadCrazyState() {
        apiService.getCrazyState(postId, getUserName2())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyState) {
                        // the state is requested but not used here
                    }
                }, new ToastErrorConsumer());
    }

    /**
     * The "POSTID" key must match the key initViews reads back.
     */
    public static Intent createIntent(Context context, String postId) {
        Intent intent = new Intent(context, CrazyInfoDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("POSTID", postId);// 帖子ID
        intent.putExtras(b);
        return intent;
    }

    /**
     * Asks for a page size of 1 at page position + 1, so the single item returned is the comment
     * at that index; for position 4 it requests page 5 and gets the fifth comment.
     */
    private void refreshCommentAt(final int position) {
        apiService.getCommentList(this, getUserName2(), 1, position + 1, postId, "", "",
                new ThrowingConsumer<GameCommentListData>() {
                    @Override
                    public void accept(@NonNull GameCommentListData gameCommentListData) throws Exception {
                        if ("0000".equals(gameCommentListData.getCode())) {
                            // get(0) expects the reply to hold at least one evaluation; the old
                            // entry is replaced at the same index so the list order is kept.
                            comments.remove(position);
                            comments.add(position, gameCommentListData.getData().getEvaluation().get(0));
                            commentAdapter.notifyDataSetChanged();
                        }

                    }
                }, new ThrowingConsumer<Throwable>() {
                    // A failed request leaves the list unchanged.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Praises a single comment; on code "0000" the bean is updated in place, and
     * notifyDataSetChanged is used because the bean's row position is not known here.
     */
    private void praiseComment(final GameCommentListData.DataBean.EvaluationBean evaluationBean) {

        apiService.praise(this, getUserName2(), "1", evaluationBean.getId(), "5", baseStatus -> {
            if ("0000".equals(baseStatus.getCode())) {
                evaluationBean.getPraiseStatus();
                evaluationBean.setPraiseStatus(1);
                // The count is raised from its current string, with 0 as the default passed for
                // text that is not a number.
                evaluationBean.setPraiseNum(String.valueOf(NumberParser.parseIntOrDefault(evaluationBean.getPraiseNum(), 0) + 1));
                commentAdapter.notifyDataSetChanged();
            }
        }, throwable -> {
            showToast("网络异常，请稍后重试");
        });
    }

    /**
     * Glide's future blocks the background thread until a 120 by 120 center-cropped bitmap is
     * ready; any exception swaps in the launcher icon, so shareBitmap is set once the task
     * completes.
     */
    private void loadShareBitmap(final String url) {
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    shareBitmap = Glide.with(CrazyInfoDetailsActivity.this).load(url).asBitmap().centerCrop()
                            .into(120, 120).get();
                } catch (Exception e) {
                    shareBitmap = BitmapFactory.decodeResource(getResources(), AppUtil.getLauncherIconResId());
                }
                return shareBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap s) {
                super.onPostExecute(s);
            }
        };
        task.execute();
    }


    /**
     * Fetches one page of 20 comments into the shared list; refresh starts again from page 1 and
     * replaces the old rows.
     */
    private void loadComments(final boolean refresh, String hint) {
        if (refresh)
            pageIndex = 1;
        apiService.getCommentList(this, getUserName2(), 20, pageIndex, postId, "", "", new ThrowingConsumer<GameCommentListData>() {
            @Override
            public void accept(@NonNull GameCommentListData result) throws Exception {
                // A RefreshEvent is posted for every reply that arrives, before the code is
                // checked.
                EventBus.getDefault().post(new RefreshEvent());

                if ("0000".equals(result.getCode())) {
                    final GameCommentListData.DataBean dataBean = result.getData();
                    praiseNum = result.getPraiseNum();
                    evaluationCount = result.getEvaluationCount();
                    // The count badge is shown only for a count above zero; text that is not a
                    // number counts as 0 through the default passed.
                    if (!TextUtils.isEmpty(evaluationCount) && NumberParser.parseIntOrDefault(evaluationCount, 0) > 0) {
                        mCommentCount.setVisibility(View.VISIBLE);
                        mCommentCount.setText(evaluationCount);
                    }
                    // A zero praise count is shown as the 赞 label instead of the digit.
                    praiseCountView.setText("0".equals(praiseNum) ? "赞" : praiseNum);
                    // A praise status of 1 selects the praised icon; any other value selects the
                    // unpraised one, on both views.
                    if (1 == result.getPraiseStatus()) {
                        mIvPraise.setImageResource(R.drawable.icon_new_price);
                        praiseIconView.setImageResource(R.drawable.icon_new_price);
                    } else {
                        mIvPraise.setImageResource(R.drawable.icon_news_praise_no);
                        praiseIconView.setImageResource(R.drawable.icon_news_praise_no);
                    }
                    // Old rows are cleared before the new page is appended, and a removal is
                    // announced only when rows existed.
                    if (refresh) {
                        int removeCount = comments.size();
                        comments.clear();
                        if (removeCount > 0)
                            commentAdapter.notifyItemRangeRemoved(0, removeCount);
                    }
                    // The index only moves on success, so a failed page is requested again with
                    // the same number.
                    ++pageIndex;
                    comments.addAll(dataBean.getEvaluation());
                    // Posted to the RecyclerView so the notify runs after the current layout pass.
                    commentRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // A layout may run before this (the footer added below announces
                            // the whole list), so a range insert here would count the rows twice.
                            if (dataBean.getEvaluation().size() > 0) {
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                    // A page shorter than 20 is treated as the last one: with 37 comments, page 1
                    // returns 20 and the footer stays, page 2 returns 17 and the footer is hidden.
                    loadMoreHelper.hideFooter(dataBean.getEvaluation().size() < 20);

                    if (dataBean.getEvaluation().size() < 20) {
                        loadMoreHelper.setLoading(false);
                        // A count of 2 means only the header and the load-more footer are
                        // attached, so the footer is inflated and added only once. Later short
                        // pages reuse the same footer views.
                        if (headerFooterAdapter.getHeaderFooterCount() == 2) {
                            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.footer_crazy_info_details, commentRecyclerView, false);
                            commentAllHintView = view.findViewById(R.id.comment_all_hint);
                            emptyImageView = view.findViewById(R.id.iv_empty);
                            emptyTextView = view.findViewById(R.id.tv_empty);
                            headerFooterAdapter.addFooterView(view);
                        }
                        // The empty image and text appear only when a refresh returns no comments;
                        // any other short page shows the all-comments hint instead.
                        if (refresh && dataBean.getEvaluation().size() == 0) {
                            emptyImageView.setVisibility(View.VISIBLE);
                            emptyTextView.setVisibility(View.VISIBLE);
                            commentAllHintView.setVisibility(View.GONE);
                        } else {
                            emptyImageView.setVisibility(View.GONE);
                            emptyTextView.setVisibility(View.GONE);
                            commentAllHintView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showToast(result.getMessage());
                }
            }
        }, new ThrowingConsumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // A failed load-more shows the retry footer; a failed refresh leaves the list as
                // it was.
                if (!refresh)
                    loadMoreHelper.showRetry();
            }
        });
    }

    /**
     * Called once the post record has been stored, so showUrl is set before the page is loaded.
     */
    private void onDetailInfoReady() {
        loadDetailUrl();
    }

    /**
     * Set from the post reply and loaded into the WebView by loadDetailUrl.
     */
    private String showUrl = "";

    /**
     * The loading dialog shown here is dismissed by the error handler below, by an unsuccessful
     * reply, or by onPageFinished once the page loads.
     */
    private void loadDetailInfo() {
        showLoading(getResources().getString(R.string.str_please_wait));
        apiService.getSportsHomeInfo("", "1", 1, 1, postId)

                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo sportsHomeInfo) {
                        // The reply is used only when it is non-null, has code "0000" and holds at
                        // least one entry; only the first entry is read.
                        if (sportsHomeInfo != null && "0000".equals(sportsHomeInfo.getCode())
                                && sportsHomeInfo.getData().size() > 0) {
                            SportsHomeInfo.DataEntity data = sportsHomeInfo.getData().get(0);
                            postType = data.getPost_type();
                            title = data.getTitle();
                            nickName = data.getNick_name();
                            userName = data.getUser_name();
                            showUrl = data.getShow_url();
                            shareUrl = data.getRedict_zf_url_hongdan();
                            shareTitle = data.getTitle();
                            shareContent = data.getContent();
                            // The page load starts before the cover picture is handled, so
                            // comments and the page do not wait on the share bitmap.
                            onDetailInfoReady();
                            // Without a picture the cover URL stays empty and shareBitmap is never
                            // loaded.
                            if (data.getPic().size() > 0) {
                                coverPicUrl = data.getPic().get(0);
                                loadShareBitmap(coverPicUrl);
                            }
                        } else {
                            dismissLoading();
                        }

                    }
                }, new ToastErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // Dismissing here keeps the dialog from staying up when the request fails,
                        // because onPageFinished is never reached.
                        dismissLoading();
                    }
                });
    }

    private void loadDetailUrl() {

        webView.loadUrl(showUrl);
    }

    /**
     * Reads the post id first, since every request made afterwards uses postId; it then builds the
     * adapters, the header, the WebView and the click handlers.
     */
    private void initViews() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            postId = b.getString("POSTID");// 帖子ID
        }
        commentAdapter = new CommentGroupAdapter(this, comments);
        layoutManager = new LinearLayoutManager(commentRecyclerView.getContext());
        commentRecyclerView.setLayoutManager(layoutManager);
        commentAdapter.setListener(new CommentGroupAdapter.CommentActionListener() {
            @Override
            public void onItemClick(GameCommentListData.DataBean.EvaluationBean item) {
                // A tapped comment opens its detail screen with the comment id as a string and the
                // post id.
                GameAppraisalDetailsActivity.start(CrazyInfoDetailsActivity.this, String.valueOf(item.getId()), postId);
            }

            @Override
            public void onUserClick(GameCommentListData.DataBean.EvaluationBean item) {

            }

            @Override
            public void onPraiseClick(GameCommentListData.DataBean.EvaluationBean item) {
                // Praising a comment needs a logged-in user; otherwise the login screen opens and
                // nothing is sent.
                if (!isLogin()) {
                    goLogin();
                } else {
                    praiseComment(item);

                }
            }

            @Override
            public void onComplainClick(GameCommentListData.DataBean.EvaluationBean item) {
                if (!isLogin()) {
                    goLogin();
                } else {
                    // A complaint sends the comment id and content, and the reply message is shown
                    // as a toast whatever its code.
                    apiService.reportMessage(getUserName2(), item.getId(), item.getContent()).compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(status -> showToast(status.getMessage()), new ToastErrorConsumer(CrazyInfoDetailsActivity.this));
                }
            }
        });

        // Wraps commentAdapter so the header and footers can sit around the comment rows.
        headerFooterAdapter = new HeaderFooterAdapter(commentAdapter);

        headerView = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.header_crazy_info_details, commentRecyclerView, false);
        headerLayout = headerView.findViewById(R.id.header_ll);
        RelativeLayout shareFriendLayout = headerView.findViewById(R.id.info_share_friend);
        RelativeLayout shareCircleLayout = headerView.findViewById(R.id.info_share_circle);
        // When AppUtils.isSupported is true the two header share rows are hidden, and onCreate
        // applies the same test to the bottom share icon.
        if (AppUtils.isSupported(this)) {
            shareFriendLayout.setVisibility(View.GONE);
            shareCircleLayout.setVisibility(View.GONE);
        } else {
            shareFriendLayout.setVisibility(View.VISIBLE);
            shareCircleLayout.setVisibility(View.VISIBLE);
        }
        headerFooterAdapter.addHeaderView(headerView);
        // Reaching the list end calls loadComments with refresh false, which appends the page at
        // pageIndex.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                loadComments(false, "");
            }
        }, commentRecyclerView, headerFooterAdapter);

        // Any change in scroll state closes the comment panel if it is open.
        commentRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mInputRl != null && mInputRl.getVisibility() == View.VISIBLE)
                    hideInput();
            }
        });
        // Must be found before initWebView, which configures this WebView.
        webView = (WebView) headerView.findViewById(R.id.crazy_info_details_webView);


        initWebView();

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches return false, so the editor action always falls through to the
                // default handling.
                if (TextUtils.isEmpty(v.getText().toString().trim())) {
                    return false;
                }
                return false;
            }
        });

        // throttleFirst passes the first click in each one-second window and drops the rest,
        // limiting repeat praise requests; the header and bottom praise buttons both call
        // praisePost.
        RxView.clicks(headerView.findViewById(R.id.info_praise)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                praisePost();
            }
        });

        RxView.clicks(mIvPraise).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                praisePost();
            }
        });
        // Send uses a two-second throttle; a logged-in user reaches initComponent, which posts the
        // typed text.
        RxView.clicks(mSendComment).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (isLogin()) {
                    initComponent();
                } else {
                    goLogin();
                }
            }
        });

        // Assigned here, after the handlers are set up but before onCreate starts any request
        // whose reply writes to these views.
        praiseIconView = headerView.findViewById(R.id.info_praise_icon);
        praiseCountView = headerView.findViewById(R.id.info_praise_count);

        // Both header share rows build the same share content from the fields filled by the post
        // reply and differ only in the final share call.
        headerView.findViewById(R.id.info_share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareNewsUtil.Builder(CrazyInfoDetailsActivity.this)
                        .setContent(shareContent)
                        .setShareUrl(shareUrl)
                        .setTitle(shareTitle)
                        .setShareBitMap(shareBitmap)
                        .setQQCover(coverPicUrl)
                        .setQQVisible(View.VISIBLE)
                        .create()
                        .shareFriend();
            }
        });
        headerView.findViewById(R.id.info_share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareNewsUtil.Builder(CrazyInfoDetailsActivity.this)
                        .setContent(shareContent)
                        .setShareUrl(shareUrl)
                        .setTitle(shareTitle)
                        .setShareBitMap(shareBitmap)
                        .setQQCover(coverPicUrl)
                        .setQQVisible(View.VISIBLE)
                        .create()
                        .shareCircle();
            }
        });
    }

    /**
     * Posts the trimmed text as a comment; blank text only shows a prompt toast and sends nothing.
     */
    @Override
    protected void initComponent() {
        if (!TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            apiService.addComment(getUserName2(), postId, mEtContent.getText().toString().trim(), "1", "", "", "")
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GameAppraisalComplaintsData>() {
                        @Override
                        public void accept(GameAppraisalComplaintsData gameAppraisalComplaintsData) {
                            // A null reply is ignored; on code "0000" the panel closes, the field
                            // is emptied and the list reloads from page 1 so the new comment
                            // shows.
                            if (gameAppraisalComplaintsData != null) {
                                if ("0000".equals(gameAppraisalComplaintsData.getCode())) {
                                    showToast(gameAppraisalComplaintsData.getMessage());
                                    hideInput();
                                    mEtContent.setText("");
                                    loadComments(true, "");
                                } else {
                                    showToast(gameAppraisalComplaintsData.getMessage());
                                }
                            }
                        }
                    }, new ToastErrorConsumer(this));
        } else {
            showToast("请填写评论内容");
        }
    }

    /**
     * The bottom share icon opens the share panel anchored to itself with the same fields as the
     * header share rows.
     */
    @OnClick(R.id.crazy_info_details_share)
    void goShare() {
        new ShareNewsUtil.Builder(this)
                .setContent(shareContent)
                .setShareUrl(shareUrl)
                .setTitle(shareTitle)
                .setShareBitMap(shareBitmap)
                .setQQCover(coverPicUrl)
                .setQQVisible(View.VISIBLE)
                .create()
                .show(lowShareIv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultText is cleared only for a successful result of the login request code; other
        // results only reach the superclass.
        if (resultCode == RESULT_OK) {
            if (loginRequestCode == requestCode) {
                resultText = "";
            }
        }
    }

    /**
     * Finds the first comment whose id matches the event and refetches just that row; no match
     * leaves the list untouched.
     */
    @Subscribe
    public void onCommentEvent(CommentEvent event) {
        for (int i = 0; i < comments.size(); i++) {
            if (event.getCommentId().equals(comments.get(i).getId())) {
                refreshCommentAt(i);
                break;
            }
        }
    }
    /**
     * Views are set up before loadDetailInfo because its reply writes into the WebView and header
     * views that initViews creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and higher the window is hardware accelerated.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.activity_crazy_info_details);
        setTitle(R.string.app_name);
        // Same isSupported test as the header share rows, here for the bottom share icon.
        if (AppUtils.isSupported(this)) {
            lowShareIv.setVisibility(View.GONE);
        } else {
            lowShareIv.setVisibility(View.VISIBLE);
        }

        initViews();
        loadDetailInfo();
        loadCrazyState();
    }

    /**
     * The WebView is taken out of its parent before destroy and the field is nulled, so any later
     * use must check for null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Marks the matching comment praised and takes its count from the event rather than adding one
     * locally; only the first match is changed.
     */
    @Subscribe
    public void onEvent(PraiseChangedEvent event) {

        for (int i = 0; i < comments.size(); i++) {
            if (event.getCommentId().equals(comments.get(i).getId())) {
                comments.get(i).setPraiseStatus(1);
                comments.get(i).setPraiseNum(event.getPraiseNum());
                commentAdapter.notifyDataSetChanged();
                break;
            }

        }

    }

    /**
     * onPause and onResume are forwarded so the page's WebView pauses and resumes with the
     * activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * The input hint opens the comment panel, comment_rl scrolls to position 1 just past the
     * header with a 40dp offset, and top_layout closes the panel.
     */
    @OnClick({R.id.input_hint, R.id.comment_rl, R.id.top_layout})
    public void sendComment(View v) {
        switch (v.getId()) {
            case R.id.input_hint:
                showInput();
                break;
            case R.id.comment_rl:
                commentRecyclerView.scrollToPosition(1);
                layoutManager.scrollToPositionWithOffset(1, ScreenUtil.dp2px(40));
                break;
            case R.id.top_layout:
                hideInput();
                break;
        }
    }
}
