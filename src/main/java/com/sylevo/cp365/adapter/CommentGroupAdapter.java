/*
 * Shows game comments as a sectioned list. Each comment is a section header drawn by a
 * CommentHolder, and the replies it carries become that section's items drawn by CommentSubHolder.
 * SectionAdapter obtains counts, headers, items and holders through the overridden hooks, which
 * all read the comments list given to the constructor. Binding turns comment and reply data into
 * text, stars, praise icons and styled spans. Taps on the views are routed to the single
 * CommentActionListener installed with setListener.
 */
package com.sylevo.cp365.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.customview.FolderTextView;
import com.sylevo.cp365.helper.EmojiUtil;
import com.sylevo.cp365.helper.EmojiUtil.VerticalImageSpan;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.NumberParser;
import com.valrovo.corelib.util.LogUtil;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommentGroupAdapter extends SectionAdapter {


    /**
     * The constructor replaces this empty list with the caller's list itself, so section and reply
     * indexes refer to the caller's data.
     */
    private List<GameCommentListData.DataBean.EvaluationBean> comments = new LinkedList<>();
    private Context context;

    /**
     * Pixel height of the bigstar_unenable_gamedetail_comment bitmap, used as the rating bar
     * height; it stays 0 if decoding fails.
     */
    private int starHeight;

    public CommentGroupAdapter(Context context, @NonNull List<GameCommentListData.DataBean.EvaluationBean> comments) {
        this.context = context;
        this.comments = comments;
        try {
            // BitmapFactory returns null for a resource it cannot decode, which makes getHeight
            // throw; any exception here is only logged and starHeight keeps its default 0.
            starHeight = BitmapFactory.decodeResource(this.context.getResources(),
                    R.drawable.bigstar_unenable_gamedetail_comment).getHeight();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected int getSectionCount() {
        return comments.size();
    }

    @Override
    protected int getSectionItemCount(int section) {
        // A comment whose reply list is null gets no items, only its header.
        List<GameCommentListData.DataBean.EvaluationBean.ReplyContentBean> reply = getComment(section).getReplyContent();
        return null == reply ? 0 : reply.size();
    }

    @NonNull
    protected GameCommentListData.DataBean.EvaluationBean.ReplyContentBean getReplyContent2(int section, int itemIndex) {
        // Assumes the reply list is non-null and that itemIndex is below the size reported by
        // getSectionItemCount.
        return getComment(section).getReplyContent().get(itemIndex);
    }

    @Override
    protected void bindSectionHeader(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object section) {
        // The casts match what createHeaderViewHolder and getSectionHeader return.
        CommentHolder sectionHolder = (CommentHolder) viewHolder;
        GameCommentListData.DataBean.EvaluationBean sectionTitle = (GameCommentListData.DataBean.EvaluationBean) section;
        bindCommentHolder(sectionHolder, sectionTitle);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item, int section, int itemIndex) {
        // The casts match what createItemViewHolder and getItem return.
        CommentSubHolder holder = (CommentSubHolder) viewHolder;
        GameCommentListData.DataBean.EvaluationBean.ReplyContentBean replyContentBean = (GameCommentListData.DataBean.EvaluationBean.ReplyContentBean) item;
        bindSubHolder(holder, replyContentBean, section, itemIndex);
    }

    @NonNull
    protected CommentHolder createCommentHolder() {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_gamedetail_comment, null);
        return new CommentHolder(view, context);
    }

    @NonNull
    protected GameCommentListData.DataBean.EvaluationBean getComment(int section) {
        return comments.get(section);
    }

    @NonNull
    @Override
    protected Object getItem(int section, int itemIndex) {
        return getReplyContent2(section, itemIndex);
    }

    @NonNull
    protected CommentSubHolder createSubHolder() {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_gamedetail_comment_sub, null);
        return new CommentSubHolder(view, context);
    }

    @NonNull
    @Override
    protected Object getSectionHeader(int section) {
        return getComment(section);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder() {
        return createSubHolder();
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder() {
        return createCommentHolder();
    }


    /**
     * Runs on every bind of a recycled holder, so it resets visibility and replaces the tag and
     * click listeners each time.
     */
    protected void bindCommentHolder(@NonNull CommentHolder holder, @NonNull GameCommentListData.DataBean.EvaluationBean eval) {
        holder.itemView.setTag(eval);
        holder.mLineView.setVisibility(View.GONE);
        holder.intro.setIsFold(eval.isFolder());
        // The content is URL-decoded twice, e.g. "%2520" first becomes "%20" and then a space.
        holder.intro.setText(URLDecoder.decode(URLDecoder.decode(eval.getContent())));
        // expanded starts true on each bind. A fold toggle stores the new fold state on the
        // comment, so setIsFold restores it on rebind, and the toggle also clears expanded.
        holder.expanded = true;
        holder.intro.setOnMoreClickListener(isFolder -> {
            eval.setFolder(isFolder);
            holder.expanded = false;
        });
        // While expanded is true, a tap on the text opens the comment. The next tap after a fold
        // toggle only sets expanded back to true instead of opening the comment.
        holder.intro.setOnClickListener(v -> {
            if (listener != null && holder.expanded) {
                listener.onItemClick(eval);
            } else holder.expanded = true;
        });

        ImageHelper.loadImage(context, eval.getHead(), holder.gamedetailCommentUserImg, R.drawable.user_img_bg, R.drawable.user_img_bg);
        // For the user's own comment (isOwn "1"), an img tag is appended to the nickname and
        // EmojiUtil.formatImageText builds the displayed text from it; other nicknames are shown
        // unchanged.
        if ("1".equals(eval.getIsOwn())) {
            String name = eval.getNickName() + "<img src='2130837933'>";
            holder.gamedetailCommentUserName.setText(EmojiUtil.formatImageText(holder.gamedetailCommentUserName.getContext(), name));
        } else {
            holder.gamedetailCommentUserName.setText(eval.getNickName());
        }
        // The star value is halved by integer division, e.g. 7 gives progress 3.
        holder.gamedetailCommentUserGrade.setProgress(eval.getStar() / 2);
        holder.gamedetailCommentPhone.setText(eval.getFacility());
        // A praise count of exactly "0" shows the 赞 label instead of the number.
        holder.gamedetailCommentEye.setText("0".equals(eval.getPraiseNum()) ? "赞" : eval.getPraiseNum());
        // The reply-count label is hidden by default. It is shown only when the reply field parses
        // above 0 (default 0) while no replies are loaded inline, e.g. reply "5" with an empty
        // list shows "5条回复".
        holder.gamedetailCommentCount.setVisibility(View.GONE);
        if (NumberParser.parseIntOrDefault(eval.getReply(), 0) > 0 && (eval.getReplyContent() == null || eval.getReplyContent().size() == 0)) {
            holder.gamedetailCommentCount.setVisibility(View.VISIBLE);
            holder.gamedetailCommentCount.setText(eval.getReply() + "条回复");
        }
        holder.gamedetailCommentTime.setText(eval.getCreateTime());
        // praiseStatus 1 selects icon_new_price and any other value selects icon_news_praise_no.
        // Bounds must be set because setCompoundDrawables draws with the drawable's existing
        // bounds.
        if (eval.getPraiseStatus() == 1) {
            Drawable drawableTop = context.getResources().getDrawable(R.drawable.icon_new_price);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            holder.gamedetailCommentEye.setCompoundDrawables(drawableTop, null, null, null);
        } else {
            Drawable drawableTop = context.getResources().getDrawable(R.drawable.icon_news_praise_no);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            holder.gamedetailCommentEye.setCompoundDrawables(drawableTop, null, null, null);
        }

        holder.gamedetailCommentComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onComplainClick(eval);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(eval);
                }
            }
        });

        // throttleFirst lets the first praise tap through and drops further taps for 600 ms, so a
        // quick double tap sends one onPraiseClick.
        com.jakewharton.rxbinding2.view.RxView.clicks(holder.gamedetailCommentEye).throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe((io.reactivex.functions.Consumer<Object>) o -> {
            if (listener != null) {
                listener.onPraiseClick(eval);
            }
        });
        // The avatar and the nickname both report onUserClick with the same comment.
        holder.gamedetailCommentUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUserClick(eval);
                }
            }
        });
        holder.gamedetailCommentUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUserClick(eval);
                }
            }
        });

        // The rating bar height follows the decoded star bitmap; when starHeight is 0, the bar is
        // given zero height.
        ViewGroup.LayoutParams params = holder.gamedetailCommentUserGrade.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = starHeight;
        holder.gamedetailCommentUserGrade.setLayoutParams(params);
    }

    @SuppressLint("SetTextI18n")
    protected void bindSubHolder(@NonNull CommentSubHolder holder,
                                 @NonNull GameCommentListData.DataBean.EvaluationBean.ReplyContentBean rep,
                                 int section, int itemIndex) {
        holder.itemView.setTag(rep);
        setReplyText(holder.content, rep);

        // A tap on a reply row is reported as onItemClick of its parent comment, found by section.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    LogUtil.logVerbose("click item is" + section);
                    listener.onItemClick(comments.get(section));
                }
            }
        });

        // The label is hidden first because holders are recycled. Only the last loaded reply of a
        // section shows the view-all label, and its count N comes from the comment's reply field,
        // not from the number of loaded replies.
        holder.contentMore.setVisibility(View.GONE);

        if (itemIndex == comments.get(section).getReplyContent().size() - 1) {
            holder.contentMore.setText("查看全部" + comments.get(section).getReply() + "条回复");
            holder.contentMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds "name:content". The name becomes "nickname:回复remarks" when remarks are non-empty, and
     * the name plus the colon that follows it are coloured #666666.
     */
    private void setReplyText(TextView view, GameCommentListData.DataBean.EvaluationBean.ReplyContentBean bean) {

        // Own replies put the content on a new line, decode it twice, and draw icon_comment_self
        // over the character right after the nickname. E.g. nickname "Ann" with no remarks gives
        // "Ann:\n…", the colour covers 0–4 ("Ann:"), and the icon covers the colon at index 3.
        // With remarks "Bob", i is 8, the colour covers 0–9, and the icon is still at index 3.
        if ("1".equals(bean.getIsOwn())) {
            String text;
            if (TextUtils.isEmpty(bean.getRemarks())) {
                text = bean.getNickName();
            } else {
                text = bean.getNickName() + ":回复" + bean.getRemarks();
            }
            int i = text.length();

            ImageSpan imgSpan = new ImageSpan(view.getContext(), R.drawable.icon_comment_self, DynamicDrawableSpan.ALIGN_BASELINE);
            SpannableString ss = new SpannableString(text + ":\n" + URLDecoder.decode(URLDecoder.decode(bean.getContent())));
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The ImageSpan is created only to obtain its drawable, which VerticalImageSpan then
            // draws.
            Drawable d = imgSpan.getDrawable();
            ss.setSpan(new VerticalImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE), bean.getNickName().length(), bean.getNickName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(ss);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } else {


            // Other replies keep the content on the same line and do not decode it.
            String replyName;
            if (TextUtils.isEmpty(bean.getRemarks())) {
                replyName = bean.getNickName();
            } else {
                replyName = bean.getNickName() + ":回复" + bean.getRemarks();
            }
            int i = replyName.length();
            SpannableString ss = new SpannableString(replyName + ":" + bean.getContent());
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            view.setText(ss);
            //此处设置响应超链接
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Header holder whose view fields are filled by ButterKnife.bind in the constructor.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gamedetail_comment_user_img)
        ImageView gamedetailCommentUserImg;

        @BindView(R.id.gamedetail_comment_user_name)
        TextView gamedetailCommentUserName;

        @BindView(R.id.gamedetail_comment_user_grade)
        RatingBar gamedetailCommentUserGrade;

        @BindView(R.id.gamedetail_comment_complain)
        TextView gamedetailCommentComplain;

        @BindView(R.id.gamedetail_comment_time)
        TextView gamedetailCommentTime;

        @BindView(R.id.intro)
        FolderTextView intro;

        @BindView(R.id.gamedetail_comment_phone)
        TextView gamedetailCommentPhone;

        @BindView(R.id.gamedetail_comment_count)
        TextView gamedetailCommentCount;

        @BindView(R.id.gamedetail_comment_eye)
        TextView gamedetailCommentEye;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;
        @BindView(R.id.view_line)
        View mLineView;

        /**
         * True when a tap on the comment text should open the comment; bindCommentHolder clears it
         * on a fold toggle.
         */
        boolean expanded = true;
        private Context context;

        public CommentHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reply row holder: content shows the formatted reply and contentMore the view-all label.
     */
    class CommentSubHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.content_more)
        TextView contentMore;

        public CommentSubHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Every handler checks this for null, so taps are not reported until setListener is called.
     */
    private CommentActionListener listener;

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback receives the parent comment, including taps on a reply row, which arrive as
     * onItemClick.
     */
    public interface CommentActionListener {
        void onItemClick(GameCommentListData.DataBean.EvaluationBean comment);

        void onComplainClick(GameCommentListData.DataBean.EvaluationBean comment);

        void onPraiseClick(GameCommentListData.DataBean.EvaluationBean comment);

        void onUserClick(GameCommentListData.DataBean.EvaluationBean comment);

    }
}
