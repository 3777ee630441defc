/*
 * Base for one chat message row. It holds the IM message, decides whether a time header is shown,
 * and fills the shared parts of a row (time, sender name and colour, avatar, VIP badge, name
 * click) before a subclass adds its own content. bindCommon is the shared step; subclasses
 * implement bindView and fill the leftMessage container it returns. Avatar and VIP level come from
 * the sender profile's self-signature parsed as JSON, fetched asynchronously and cached in two
 * maps keyed by sender id that belong to this item. Because row views are reused, the sender id is
 * stored as the VIP layout's tag, and the async callback only updates views whose tag still
 * matches.
 */
package com.sylevo.cp365.suixinbo.b;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.sylevo.caibo.R;
import com.sylevo.cp365.event.SnsEvent;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.suixinbo.adapters.MessageListAdapter;
import com.sylevo.cp365.suixinbo.time.TimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageItem {

    protected final String type = "Message";
    TIMMessage message;
    private String chatId;
    private boolean showTime;
    /**
     * Both caches are per-instance, so each message item fetches and caches its own sender's
     * profile.
     */
    private HashMap<String, String> avatarCache = new HashMap<String, String>();
    private HashMap<String, String> vipLevelCache = new HashMap<String, String>();

    /**
     * Requests a single user profile; on error nothing happens and the placeholder avatar set by
     * bindCommon stays.
     */
    private void loadSenderAvatar(String senderId, ImageView view, TextView vipLevelView, LinearLayout vipLevelLayout) {
        List<String> identifiers = new ArrayList<String>();
        identifiers.add(senderId);
        TIMFriendshipManager.getInstance().getUsersProfile(identifiers, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                if (timUserProfiles.size() > 0) {
                    try {
                        // The self-signature must be a JSON object; otherwise the exception is
                        // printed and nothing is cached. A missing headPic becomes "", which
                        // bindCommon treats as uncached, so a later bind fetches again.
                        JSONObject jsonObject = new JSONObject(timUserProfiles.get(0).getSelfSignature());
                        String headPic = jsonObject.optString("headPic");
                        String vipLevel = jsonObject.optString("vipLevel", "0");
                        avatarCache.put(senderId, headPic);
                        vipLevelCache.put(senderId, vipLevel);
                        // Caches are filled first so the result is kept even when the row has
                        // meanwhile been reused for another sender; only the view update is
                        // skipped.
                        if (!senderId.equals(vipLevelLayout.getTag())) {
                            return;
                        }
                        ImageHelper.loadImage(view.getContext(),
                                headPic,
                                view,
                                R.drawable.user_img_bg,
                                R.drawable.user_img_bg);

                        vipLevelView.setText(vipLevel);
                        // Level "0" (also the default when vipLevel is absent) hides the badge.
                        vipLevelLayout.setVisibility("0".equals(vipLevel) ? View.GONE : View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * The time header shows for the first message or when this message is more than 300 timestamp
     * units after the previous one: 301 apart shows it, exactly 300 does not. The message field
     * must already be set.
     */
    public void updateShowTime(TIMMessage prevMessage) {
        if (prevMessage == null) {
            showTime = true;
        } else {
            if (message.timestamp() - prevMessage.timestamp() > 300) {
                showTime = true;
            } else {
                showTime = false;
            }
        }
    }

    /**
     * Only the SendFail status changes anything here, hiding the panel; other statuses leave the
     * row untouched.
     */
    public void updateStatus(MessageListAdapter.MessageViewHolder holder) {
        switch (message.status()) {
            case SendFail:
                holder.leftPanel.setVisibility(View.GONE);
                break;
        }
    }

    public abstract void bindView(MessageListAdapter.MessageViewHolder holder, Context context);

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * Returns the container subclasses put their content in; every reused row is reset here, since
     * its views may still show a previous message.
     */
    public RelativeLayout bindCommon(MessageListAdapter.MessageViewHolder holder, Context context) {
        if (showTime) {
            holder.systemMessage.setVisibility(View.VISIBLE);
        } else {
            holder.systemMessage.setVisibility(View.GONE);
        }

        // The time text is set even when hidden, so only visibility depends on showTime.
        holder.systemMessage.setText(TimeFormatter.formatRelativeTime(message.timestamp()));
        if (message.isSelf()) {
            // Own messages use one colour for name and label, everyone else's another.
            holder.sender.setTextColor(Color.parseColor("#FFA03B"));
            holder.senderLabel.setTextColor(Color.parseColor("#FFA03B"));
        } else {
            holder.sender.setTextColor(Color.parseColor("#38B8FF"));
            holder.senderLabel.setTextColor(Color.parseColor("#38B8FF"));
        }

        String sender = "";
        String senderid;
        // Names are resolved only in group conversations: group name card, then profile nickname,
        // then the raw sender id. Elsewhere sender stays "" and the name text is left as it was.
        if (message.getConversation().getType() == TIMConversationType.Group) {
            if (message.getSenderGroupMemberProfile() != null) {
                sender = message.getSenderGroupMemberProfile().getNameCard();
            }
            if (sender.equals("")) {
                if (message.getSenderProfile() != null) {
                    sender = message.getSenderProfile().getNickName();
                }
            }
            if (sender.equals("")) {
                sender = message.getSender();
            }
            holder.sender.setText(sender);
        }

        // An unresolved name yields an empty id, so non-group messages skip the avatar lookup and
        // keep the placeholder.
        senderid = TextUtils.isEmpty(sender) ? "" : getSenderId();
        // The tag is set before any load starts, so a callback for an earlier sender on this
        // reused row sees a different id and leaves the views alone.
        holder.vipLevelLayout.setTag(senderid);
        if (!TextUtils.isEmpty(senderid)) {
            holder.avatar.setImageResource(R.drawable.user_img_bg);
            holder.vipLevelLayout.setVisibility(View.GONE);
            // An absent or empty cached avatar triggers a fetch; the placeholder and hidden badge
            // set just above remain until it returns.
            if (TextUtils.isEmpty(avatarCache.get(senderid))) {
                loadSenderAvatar(senderid, holder.avatar, holder.vipLevelText, holder.vipLevelLayout);
            } else {
                ImageHelper.loadImage(context,
                        avatarCache.get(senderid),
                        holder.avatar,
                        R.drawable.user_img_bg,
                        R.drawable.user_img_bg);
                holder.vipLevelText.setText(vipLevelCache.get(senderid));
                // The badge shows only for a cached level that is non-empty and not "0".
                holder.vipLevelLayout.setVisibility(
                        ((!"0".equals(vipLevelCache.get(senderid))
                                &&
                                (!TextUtils.isEmpty(vipLevelCache.get(senderid))))) ? View.VISIBLE : View.GONE);
            }
        } else {
            holder.avatar.setImageResource(R.drawable.user_img_bg);
            holder.vipLevelLayout.setVisibility(View.GONE);
        }

        // Copied to a final local for the lambda; the posted avatar may be null if the profile has
        // not loaded yet.
        final String sendId = senderid;
        holder.sender.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(sendId)) {
                EventBus.getDefault().post(new SnsEvent(sendId, avatarCache.get(sendId)));
            }
        });
        // Re-shows the panel, undoing a hide left by updateStatus on a previous use of this row.
        holder.leftPanel.setVisibility(View.VISIBLE);
        return holder.leftMessage;
    }

    /**
     * Never returns null; a missing sender becomes "".
     */
    public String getSenderId() {
        return message.getSender() == null ? "" : message.getSender();
    }

    /**
     * Each bindCommon call reruns the full common binding, then the returned container is emptied
     * and its click listener removed.
     */
    protected void clearView(MessageListAdapter.MessageViewHolder holder, Context context) {
        bindCommon(holder, context).removeAllViews();
        bindCommon(holder, context).setOnClickListener(null);
    }
}
