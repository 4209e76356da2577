/*
 * Serves two roles through two shared instances: a chat room message filter and an RxJava error
 * consumer that logs kick-out observer errors. The filter inspects custom attachments whose first
 * value is 21 but returns false for every message, so nothing is ignored.
 */
package com.drameto.companion.nim.chatroom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.nim.custom.CustomAttachment;

/**
 * 聊天室消息过滤器，同时处理踢出监听的错误回调
 */
public final class ClickSpan implements io.reactivex.functions.Consumer<Object>, IMMessageFilter {

    /**
     * 接收消息method，判断是否是自己需要的消息
     */
    @Override
    public final boolean shouldIgnore(IMMessage message) {
        ChatRoomManager chatRoomManager = ChatRoomManager.INSTANCE;
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
            MsgAttachment attachment = message.getAttachment();
            CustomAttachment customAttachment = attachment instanceof CustomAttachment ? (CustomAttachment) attachment : null;
            if (customAttachment != null && customAttachment.getFirst() == 21) {
                int second = customAttachment.getSecond();

            }
        }
        return false;
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes the consumer is only handed Throwables; any other object throws
        // ClassCastException.
        LogUtil2.logErrorWithThrowable("IMNetEaseManager", "kick out observer error", (Throwable) obj);
    }

    /**
     * Both fields hold separate instances with identical behaviour; the name only signals the
     * intended use.
     */
    public static final ClickSpan messageFilter = new ClickSpan();
    public static final ClickSpan errorConsumer = new ClickSpan();
}
