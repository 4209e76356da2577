// Stand-in for the NetEase IM SDK's MessageBuilder: builds P2P messages to send.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

public class MessageBuilder {
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        NIMMessage forward = new NIMMessage(null, sessionId, sessionType, message.getMsgType());
        forward.setSubtype(message.getSubtype());
        forward.setContent(message.getContent());
        forward.setAttachment(message.getAttachment());
        forward.setRemoteExtension(message.getRemoteExtension());
        return forward;
    }
}
