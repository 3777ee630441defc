package com.sylevo.cp365.suixinbo.helpers.listeners;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

public interface ChatMessageListener {
	
	/**
	 * 收到新消息
	 *
	 * @param message 最新的一条消息
	 */
	void onNewMessage(TIMMessage message);


	/**
	 * Receives several new messages at once, unlike onNewMessage.
	 */
	void onNewMessages(List<TIMMessage> messages);

	/**
	 * 消息发送失败
	 *
	 * @param code 错误码
	 * @param desc 错误描述
	 * @param msg  消息
	 */
	void onSendFailed(int code, String desc, TIMMessage msg);
	
	
	/**
	 * 草稿改变
	 *
	 * @param draft 草稿
	 */
	void onDraftChanged(TIMMessageDraft draft);
	
	
	/**
	 * SnsChatInput calls this when its send button is clicked.
	 */
	void onMessageCleared();

	void onRefresh();
}
