/*
 * Wraps a TIMMessage so the chat list can show it. The text constructor builds an outgoing message
 * holding one text element. bindView fills a recycled row with the message's text, placed in the
 * row's left area.
 */
package com.sylevo.cp365.suixinbo.b;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.suixinbo.adapters.MessageListAdapter;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * A chat message of text: built from the input to be sent, or from a received TIMMessage.
 */
public class TextChatMessage extends MessageItem {

    public TextChatMessage(TIMMessage message) {
        this.message = message;
    }

    public TextChatMessage(CharSequence text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text.toString());
        message.addElement(elem);
    }

    /**
     * Joins every text element in order and skips all other elements. For example, elements "a", a
     * non-text one and "b" give "ab", and a message with no text gives an empty row.
     */
    private String getText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return text.toString();
    }

    @Override
    public void bindView(MessageListAdapter.MessageViewHolder holder, Context context) {
        // Runs first so that a reused holder loses the views an earlier item added to it.
        clearView(holder, context);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(getText());
        holder.leftMessage.addView(textView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        updateStatus(holder);
    }
}
