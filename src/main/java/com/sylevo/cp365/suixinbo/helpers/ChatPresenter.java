package com.sylevo.cp365.suixinbo.helpers;

import com.sylevo.cp365.suixinbo.helpers.listeners.ChatMessageListener;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * Connects a chat view to one conversation: new messages of it go to onNewMessage, history pages
 * (newest first) to onNewMessages, failed sends to onSendFailed.
 */
public class ChatPresenter implements TIMMessageListener {
    private static final int PAGE_SIZE = 20;

    private final ChatMessageListener view;
    private final TIMConversation conversation;

    public ChatPresenter(ChatMessageListener view, String identify, TIMConversationType type) {
        this.view = view;
        this.conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /** Starts listening and loads the latest page of history. */
    public void start() {
        TIMManager.getInstance().addMessageListener(this);
        loadHistory(null);
    }

    public void stop() {
        TIMManager.getInstance().removeMessageListener(this);
    }

    /** Loads the page of messages older than the given one (the latest page when it is null). */
    public void loadHistory(TIMMessage last) {
        conversation.getMessage(PAGE_SIZE, last, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                if (messages.size() > 0) {
                    view.onNewMessages(messages);
                }
            }
        });
    }

    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendFailed(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                // the message itself comes back through onNewMessages of the listener
                view.onNewMessage(null);
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            TIMConversation from = message.getConversation();
            if (from != null && from.getType() == conversation.getType()
                    && from.getPeer().equals(conversation.getPeer())) {
                view.onNewMessage(message);
            }
        }
        return false;
    }
}
