/*
 * Shows one game appraisal and its paged replies inside a floating layer, and lets the user praise
 * them and reply to them. onCreate reads the evaluation and game ids from the extras, then
 * initViews wraps one shared replyList in a header/footer adapter and calls loadDetail, which
 * fills the header and appends each page of replies. Tapping a reply, or the appraisal text,
 * stores a reply target in replyToId, replyToNickName and replyToContent and opens the input bar.
 * The send button then runs initComponent, which calls postComment; postComment posts against that
 * target and, when it succeeds, reloads from page 1. Praising and sending need a login, and
 * without one LoginNavigator opens the login screen.
 */
package com.sylevo.cp365.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.GameAppraisalDetailsData;
import com.sylevo.cp365.customview.FloatingLayerView;
import com.sylevo.cp365.helper.EmojiUtil;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.event.CommentEvent;
import com.sylevo.cp365.event.PraiseChangedEvent;
import com.windo.common.util.CommonHelper;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.ScreenUtil;

import io.reactivex.functions.Consumer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class GameAppraisalDetailsActivity extends BaseCompleteInfoActivity {
    /**
     * Bundle keys written by start and read back in onCreate; both screens have to use the same
     * strings.
     */
    public static String EXTRA_EVALUATION_ID = "evaluationId";
    public static String EXTRA_GAME_ID = "gameid";

    @BindView(R.id.recyclerView_reply)
    RecyclerView recyclerViewReply;
    @BindView(R.id.input_rl)
    RelativeLayout mInputRl;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;
    @BindView(R.id.floatView)
    FloatingLayerView mFloatingLayerView;
    @BindView(R.id.sub_floatview)
    RelativeLayout mSubFloatView;
    @BindView(R.id.action_bar)
    RelativeLayout mActionbar;
    @BindView(R.id.send_comment)
    TextView mSendComment;

    private LinearLayoutManager layoutManager;
    private HeaderFooterAdapter replyAdapter;
    private ArrayList<GameAppraisalDetailsData.DataBean.ReplyContentBean> replyList;
    private LoadMoreHelper loadMoreHelper;
    private View emptyView;
    /**
     * pageIndex is the 1-based page asked for next. pageSize is both the page size sent to the
     * server and the limit that decides whether the load-more footer stays.
     */
    private int pageIndex, pageSize = 10;
    /**
     * The reply target that postComment sends. When replyToId equals evaluationId, the reply goes
     * to the appraisal itself and the nickname and content are sent as empty strings.
     */
    private String replyToId, replyToNickName, replyToContent, evaluationId, gameId;
    private ImageView userImgView, likeIcon;
    private TextView userNameView, timeView, introView, eyeView;
    private LinearLayout likeLayout;
    /**
     * "0" means not praised. It is overwritten on every successful load and picks which like icon
     * the header shows.
     */
    private String praiseStatus = "0";

    /**
     * Stays null until the first successful load; both ways of replying to the appraisal do
     * nothing while it is null.
     */
    private GameAppraisalDetailsData.DataBean commentData;
    /**
     * Plain values copied from the last loaded appraisal; nickName holds no image tag, so it can
     * be used in the "回复：" hint.
     */
    private String nickName, userName, headUrl, content;


    /**
     * Sends the typed text as a reply to the current target. On success it clears the input and
     * reloads everything from page 1.
     */
    private void postComment() {
        String commentContent = mEtContent.getText().toString().trim();
        // An empty evaluationId gets the same "fill in content" toast as empty text, and no
        // request is made.
        if (TextUtils.isEmpty(commentContent) || TextUtils.isEmpty(evaluationId)) {
            showToast("请填写评论内容");
            return;
        }
        // The target's nickname and content are sent only for replies to a reply. The content is
        // passed as received, not URL-decoded.
        apiService.addComment(getUserName2(), evaluationId, commentContent, "2",
                evaluationId.equals(replyToId) ? "" : replyToNickName, evaluationId.equals(replyToId) ? "" : replyToContent, replyToId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    dismissLoading();
                    showToast(data.getMessage());
                    // Only code "0000" counts as success; for any other code the server message is
                    // shown as a toast and the input is kept.
                    if (data.getCode().equals("0000")) {
                        // Subscribers on the default EventBus get the evaluation id so they can
                        // react to the new comment.
                        EventBus.getDefault().post(new CommentEvent(evaluationId));
                        mEtContent.setText("");
                        // A refresh clears replyList, so the new reply shows up in a complete
                        // reload rather than being appended.
                        loadDetail(true);
                    }
                }, new ToastErrorConsumer(GameAppraisalDetailsActivity.this));
    }

    /**
     * Opens the screen for one appraisal. The new screen slides in from the bottom and the caller
     * gets no exit animation.
     */
    public static void start(Activity activity, String evaluationId, String gameId) {
        Intent intent = new Intent(activity, GameAppraisalDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_EVALUATION_ID, evaluationId);
        bundle.putString(EXTRA_GAME_ID, gameId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    /**
     * Renders the activity's own replyList object without copying it. Clear, addAll and notify on
     * the wrapping adapter therefore refresh these rows. Row taps and praise taps go to
     * ReplyListener.
     */
    static class ReplyAdapter extends RecyclerView.Adapter {

        private ArrayList<GameAppraisalDetailsData.DataBean.ReplyContentBean> replyList;
        private ReplyListener listener;
        private CommonHelper helper;

        public ReplyAdapter(ArrayList<GameAppraisalDetailsData.DataBean.ReplyContentBean> list) {
            replyList = list;
            helper = new CommonHelper();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ReplyViewHolder viewHolder = createItemHolder(parent, viewType);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReplyViewHolder vh = (ReplyViewHolder) holder;
            bindItem(vh, position);
        }


        /**
         * Fills one row from replyList at pos and wires its click handlers to the reply at that
         * position.
         */
        public void bindItem(ReplyViewHolder holder, int pos) {
            GameAppraisalDetailsData.DataBean.ReplyContentBean data = replyList.get(pos);
            ImageHelper.loadImage(holder.avatarView.getContext(),data.getHead(),holder.avatarView,R.drawable.user_img_bg,R.drawable.user_img_bg);
            // For the viewer's own replies ("1"), an image tag is appended to the nickname. The
            // result goes through EmojiUtil.formatImageText instead of being set as plain text.
            if ("1".equals(data.getIsOwn())) {
                String nickName = data.getNickName() +"<img src='2130837933'>";
                holder.nickNameView.setText(EmojiUtil.formatImageText(holder.nickNameView.getContext(), nickName));
            } else {
                holder.nickNameView.setText(data.getNickName());
            }
            holder.timeView.setText(data.getCreateTime());

            // Content is URL-decoded twice. With no remarks, the decoded content is shown as it
            // is.
            if (TextUtils.isEmpty(data.getRemarks())) {
                holder.contentView.setText(URLDecoder.decode(URLDecoder.decode(data.getContent())));
            } else {

                // With remarks, the row reads content, a grey "//@remarks:", then the
                // twice-decoded remarks1. For example, content "好", remarks "A" and remarks1 "b"
                // give "好//@A:b".
                holder.contentView.setText(Html.fromHtml("<font color='#333333'>"+URLDecoder.decode(URLDecoder.decode(data.getContent()))+"</font>"
                        +"<font color='#888888'>"+"//@"+data.getRemarks()+":"+"</font>"+"<font color='#333333'>"
                        +URLDecoder.decode(URLDecoder.decode(data.getRemarks1()))+"</font>")  );

            }

            // A count of "0" shows "赞" instead of a number; praiseReply reads "赞" back as 0.
            holder.praiseView.setText("0".equals(data.getPraiseNum()) ? "赞" : data.getPraiseNum());
            // Status "0" shows the unpraised icon and any other value the praised one. setBounds
            // is needed because setCompoundDrawables draws with the drawable's own bounds.
            if ("0".equals(data.getPraiseStatus())) {
                Drawable drawable = holder.praiseView.getContext().getResources().getDrawable(R.drawable.icon_news_praise_no);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.praiseView.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = holder.praiseView.getContext().getResources().getDrawable(R.drawable.icon_new_price);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.praiseView.setCompoundDrawables(drawable, null, null, null);
            }

            // Each bind installs a new listener that captures this row's reply, so a reused holder
            // reports the reply it shows now.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReplyClick(data);
                    }
                }
            });

            // Only the last row hides its divider. Because loads call notifyDataSetChanged, the
            // row that was last before gets its divider back.
            if (pos == replyList.size() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            // throttleFirst passes the first tap and drops any more taps in the next 1000 ms, so
            // quick repeated taps send one praise.
            com.jakewharton.rxbinding2.view.RxView.clicks(holder.praiseView).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) ignored -> {
                if(listener != null) {
                    listener.onPraiseClick(data);
                }
            });

        }



        /**
         * Callbacks the activity supplies; the adapter only forwards the tapped reply.
         */
        public interface ReplyListener {
            void onReplyClick(GameAppraisalDetailsData.DataBean.ReplyContentBean data);

            void onPraiseClick(GameAppraisalDetailsData.DataBean.ReplyContentBean data);
        }

        public void setReplyListener(ReplyListener listener) {
            this.listener = listener;
        }


        /**
         * Caches the row's views once per inflated item_gamedetail_comment layout.
         */
        class ReplyViewHolder extends RecyclerView.ViewHolder {

            private ImageView avatarView;
            private TextView nickNameView;
            private TextView timeView;
            private TextView contentView;
            private LinearLayout itemLayout;
            private View dividerView;
            private TextView praiseView;

            public ReplyViewHolder(View view) {
                super(view);
                avatarView = (ImageView) view.findViewById(R.id.gamedetail_comment_user_img);
                nickNameView = (TextView) view.findViewById(R.id.gamedetail_comment_user_name);
                timeView = (TextView) view.findViewById(R.id.gamedetail_comment_time);
                contentView = (TextView) view.findViewById(R.id.intro);
                itemLayout = (LinearLayout) view.findViewById(R.id.rl_item);
                dividerView = view.findViewById(R.id.view_line);
                praiseView = (TextView) view.findViewById(R.id.gamedetail_comment_eye);
                // The reply rows share the comment row, whose 举报 they don't bind.
                view.findViewById(R.id.gamedetail_comment_complain).setVisibility(View.GONE);
            }
        }




        /**
         * Counts replies only; HeaderFooterAdapter adds the header, footer and empty views around
         * them.
         */
        @Override
        public int getItemCount() {
            return replyList.size();
        }


        public ReplyViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new ReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedetail_comment, parent, false));
        }



    }

    /**
     * Updates the row before the request: it marks it praised and adds one to the count. A
     * non-numeric count parses as 0, so "0" or "赞" becomes "1". Both request callbacks are empty,
     * so the local change stays whatever the server answers. A reply praised already (status not
     * "0", as the row shows it) is left as it is.
     */
    private void praiseReply(GameAppraisalDetailsData.DataBean.ReplyContentBean data) {
        if (!"0".equals(data.getPraiseStatus())) {
            return;
        }
        data.setPraiseStatus("1");
        data.setPraiseNum(String.valueOf(NumberParser.parseIntOrDefault(data.getPraiseNum(), 0) + 1));
        replyAdapter.notifyDataSetChanged();
        apiService.praise(GameAppraisalDetailsActivity.this, getUserName2(), "1", data.getId(), "6", status -> {}, e -> {});
    }

    /**
     * Shows the input bar with the given hint and opens the keyboard. Focusability has to be
     * restored before requestFocus, because hideReplyInput turns it off and an unfocusable view
     * cannot take focus.
     */
    private void showReplyInput(String hint) {
        mInputRl.setVisibility(View.VISIBLE);
        mEtContent.setHint(hint);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        InputMethodManager manager = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(mEtContent, 0);
    }

    /**
     * Loads the appraisal and one page of replies. With refresh true it starts again at page 1
     * and, on success, replaces the list; otherwise it appends the page in pageIndex.
     */
    private void loadDetail(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }

        // Missing ids stop the request, but pageIndex has already been reset when refresh is true.
        if (TextUtils.isEmpty(evaluationId) || TextUtils.isEmpty(gameId)) {
            return;
        }
        apiService.loadEvaluationDetail(evaluationId, gameId, pageSize, pageIndex, getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameAppraisalDetailsData>() {
                    @Override
                    public void accept(GameAppraisalDetailsData data) {
                        dismissLoading();
                        if (data == null) {
                            return;
                        }
                        if (data.getCode().equals("0000")) {
                            // Only a refresh clears the list; a load-more adds the new page after
                            // the replies already there.
                            if (refresh) {
                                replyList.clear();
                            }
                            commentData = data.getData();
                            nickName = data.getData().getNickName();
                            // Own appraisals get the same nickname image tag as own replies. The
                            // local nickName here is used only for display.
                            if ("1".equals(data.getData().getIsOwn())) {
                                String nickName = data.getData().getNickName() +"<img src='2130837933'>";
                                userNameView.setText(EmojiUtil.formatImageText(userNameView.getContext(), nickName));
                            } else {
                                userNameView.setText(data.getData().getNickName());
                            }
                            userName = data.getData().getUserName();
                            headUrl = data.getData().getHead();
                            ImageHelper.loadImage(GameAppraisalDetailsActivity.this,headUrl,userImgView,R.drawable.user_img_bg,R.drawable.user_img_bg);
                            timeView.setText(data.getData().getCreateTime());
                            content = data.getData().getContent();
                            // Same double URL decoding as the reply rows.
                            introView.setText(URLDecoder.decode(URLDecoder.decode(content)));
                            eyeView.setText("0".equals(data.getData().getPraiseNum()) ? "赞" : data.getData().getPraiseNum());
                            praiseStatus = data.getData().getPraiseStatus();
                            if ("0".equals(praiseStatus)) {
                                likeIcon.setImageResource(R.drawable.icon_news_praise_no);
                            } else {
                                likeIcon.setImageResource(R.drawable.icon_new_price);
                            }

                            // The empty view shows only when this page is empty and no earlier
                            // replies are listed.
                            if (replyList.isEmpty() && data.getData().getReplyContent().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            // The list shares its ArrayList with ReplyAdapter, so notifying the
                            // wrapper is enough to redraw it.
                            replyList.addAll(data.getData().getReplyContent());
                            replyAdapter.notifyDataSetChanged();
                            // A short page means the last one. With pageSize 10, a page of 7 hides
                            // the footer; a full page of 10 keeps it, and if the next page comes
                            // back empty that hides it.
                            loadMoreHelper.hideFooter(data.getData().getReplyContent().size() < pageSize);
                        }
                    }
                }, new ToastErrorConsumer(GameAppraisalDetailsActivity.this) {
                    @Override
                    public void accept(Throwable t) {
                        super.accept(t);
                        // A failed refresh only shows the toast; a failed load-more also brings
                        // back the retry state.
                        if (!refresh) {
                            pageIndex--;
                            loadMoreHelper.showRetry();
                        }
                    }
                });
    }

    /**
     * Builds the list, header, footers and handlers, then starts the first load. replyList must
     * exist before the adapter is created, because the adapter keeps that reference.
     */
    private void initViews() {
        replyList = new ArrayList<>();
        ReplyAdapter adapter = new ReplyAdapter(replyList);
        adapter.setReplyListener(new ReplyAdapter.ReplyListener() {
            @Override
            public void onReplyClick(GameAppraisalDetailsData.DataBean.ReplyContentBean data) {
                // Sets a reply to this reply; its content is stored as received, still
                // URL-encoded.
                replyToId = data.getId();
                replyToContent = data.getContent();
                replyToNickName = data.getNickName();
                showReplyInput("回复："+data.getNickName());
            }

            @Override
            public void onPraiseClick(GameAppraisalDetailsData.DataBean.ReplyContentBean data) {
                if (!isLogin()) {
                    goLogin();
                    return;
                }
                praiseReply(data);
            }
        });
        // The header, footers and LoadMoreHelper all work on this wrapper, which is also what gets
        // notified after data changes.
        replyAdapter = new HeaderFooterAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerViewReply.setLayoutManager(layoutManager);
        View footer = getLayoutInflater().inflate(R.layout.activity_game_appraisal_details_footer, recyclerViewReply, false);
        replyAdapter.addFooterView(footer);
        // The empty view is added as a second footer; loadDetail shows or hides it.
        emptyView = getLayoutInflater().inflate(R.layout.activity_game_appraisal_details_empty, recyclerViewReply, false);
        replyAdapter.addFooterView(emptyView);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {

            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                // Incremented before loading; a failed load steps it back, so the retry asks for
                // the page that failed.
                pageIndex++;
                loadDetail(false);
            }
        }, recyclerViewReply, replyAdapter);
        // The header fields are found here, before the call to loadDetail below, whose callback
        // writes into them.
        View header = getLayoutInflater().inflate(R.layout.activity_game_appraisal_details_header, recyclerViewReply, false);
        userImgView = (ImageView) header.findViewById(R.id.comment_user_img);
        userNameView = (TextView) header.findViewById(R.id.comment_user_name);
        timeView = (TextView) header.findViewById(R.id.comment_time);
        introView = (TextView) header.findViewById(R.id.intro);
        eyeView = (TextView) header.findViewById(R.id.comment_eye);
        likeIcon = (ImageView) header.findViewById(R.id.like_icon);
        likeLayout = (LinearLayout) header.findViewById(R.id.like_ll);

        replyAdapter.addHeaderView(header);
        // Taps on the like area are throttled to one per second; without a login they open the
        // login screen.
        com.jakewharton.rxbinding2.view.RxView.clicks(likeLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) ignored -> {
            if (isLogin()) {
                praiseDetail();
            } else {
                goLogin();
            }
        });
        // Tapping the appraisal text targets the loaded appraisal itself, like the input_hint case
        // in sendComment.
        introView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentData == null) {
                    return;
                }
                showReplyInput("回复："+nickName);
                replyToId = commentData.getId();
                replyToContent = commentData.getContent();
                replyToNickName = commentData.getNickName();
            }
        });

        loadDetail(true);
        recyclerViewReply.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state closes an open input bar and hides the keyboard.
                if (mInputRl.getVisibility() == View.VISIBLE) {
                    hideReplyInput();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // The floating layer follows touches on the list and may be dismissed; when it has hidden,
        // the screen finishes with its own exit animation.
        mFloatingLayerView.setTouchRecyclerView(recyclerViewReply);
        mFloatingLayerView.setCanHide(true);
        mFloatingLayerView.setOnDismissListener(new FloatingLayerView.DismissListener() {
            @Override
            public void onHidden() {
                finish();
                overridePendingTransition(0, R.anim.push_bottom_out_0);
            }

            @Override
            public void onShown() {
                int[] location = new int[2];
                mFloatingLayerView.getLocationOnScreen(location);
                int posY = location[1];
                final float translationY = mFloatingLayerView.getTranslationY();
                LogUtil.logVerbose("location Y:" + posY + "。。。。。" + translationY);
                // Animates the layer so its top ends 20 dp below the screen top. For example, with
                // posY 500, translation 0 and dp2px(20) = 60, it goes from 0 to −440, which puts
                // the top at 60 px.
                ObjectAnimator oa = ObjectAnimator.ofFloat(mFloatingLayerView, "translationY", translationY, translationY + ScreenUtil.dp2px(20) - posY);
                oa.setDuration(500);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        LogUtil.logVerbose("notifyTotalUnreadMsgCount:" + animation.getAnimatedValue());
                    }
                });
                oa.start();
            }

            @Override
            public void onHiding() {
                int[] location = new int[2];
                mFloatingLayerView.getLocationOnScreen(location);
                int posY = location[1];
                final float translationY = mFloatingLayerView.getTranslationY();
                // Moves the layer down by screen height minus posY, so its top ends at the bottom
                // edge of the screen.
                ObjectAnimator oa = ObjectAnimator.ofFloat(mFloatingLayerView, "translationY", translationY, translationY + ScreenUtil.getScreenHeight() - posY);
                oa.setDuration(500);
                oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        LogUtil.logVerbose("notifyTotalUnreadMsgCount:" + animation.getAnimatedValue());
                    }
                });
                oa.start();
            }
        });

        // Sends are throttled to one per 2000 ms. The bar and keyboard close before postComment
        // reads the text; hiding does not clear the text.
        com.jakewharton.rxbinding2.view.RxView.clicks(mSendComment)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) ignored -> {
                    if (isLogin()) {
                        hideReplyInput();
                        initComponent();
                    } else {
                        goLogin();
                    }
                });
        // The loading dialog opens after loadDetail has started; the success callback of the
        // request dismisses it.
        showLoading(getString(R.string.str_please_wait));
    }


    private void goLogin() {
        LoginNavigator.openLogin(this);
    }


    /**
     * Turns off focusability, so only showReplyInput brings the field back. The keyboard is closed
     * using the field's window token.
     */
    private void hideReplyInput() {
        mEtContent.setFocusable(false);
        mEtContent.clearFocus();
        mInputRl.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * Praises the appraisal. Icon, count and event change only in the success callback, and errors
     * are ignored.
     */
    private void praiseDetail() {
        if (!TextUtils.isEmpty(evaluationId)) {
            apiService.praise(GameAppraisalDetailsActivity.this, getUserName2(), "1", evaluationId, "5", status -> {
                likeIcon.setImageResource(R.drawable.icon_new_price);
                // The new count is parsed from the text shown, so "赞" counts as 0 and becomes "1".
                // For example, "12" becomes "13".
                String tempStr = String.valueOf(NumberParser.parseIntOrDefault(eyeView.getText().toString(), 0) + 1);
                eyeView.setText(tempStr);
                // Subscribers get the evaluation id together with the new count as a string.
                EventBus.getDefault().post(new PraiseChangedEvent(evaluationId, tempStr));
            }, e -> {
            }) ;
        }

    }



    @Override
    protected void initComponent() {
        postComment();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_appraisal_details);
        setTitle("回复");

        // Missing extras fall back to "", and then loadDetail makes no request.
        Bundle bundle = getIntent().getExtras();
        evaluationId = bundle.getString(EXTRA_EVALUATION_ID, "");
        gameId = bundle.getString(EXTRA_GAME_ID, "");
        initViews();
    }

    @OnClick({R.id.input_hint, R.id.top_layout, R.id.close_page})
    public void sendComment(View v) {
        switch (v.getId()) {
            case R.id.input_hint:
                // Before the first successful load there is no appraisal to reply to, so the tap
                // is ignored.
                if (commentData == null) {
                    break;
                }
                replyToId = commentData.getId();
                replyToContent = commentData.getContent();
                replyToNickName = commentData.getNickName();
                showReplyInput("回复："+nickName);
                break;
            // Tapping the top area closes the input bar and the keyboard.
            case R.id.top_layout:
                hideReplyInput();
                break;


            case R.id.close_page:
                finish();
                overridePendingTransition(0, R.anim.push_bottom_out);
                break;
        }
    }
}
