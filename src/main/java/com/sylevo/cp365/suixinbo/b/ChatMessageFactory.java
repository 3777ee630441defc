package com.sylevo.cp365.suixinbo.b;

import com.tencent.TIMElemType;
import com.tencent.TIMMessage;

/**
 * Makes the chat row item for a TIMMessage; messages of a kind the room does not show give null.
 */
public class ChatMessageFactory {

    public static MessageItem create(TIMMessage message) {
        if (message.getElementCount() > 0 && message.getElement(0).getType() == TIMElemType.Text) {
            return new TextChatMessage(message);
        }
        return null;
    }
}
