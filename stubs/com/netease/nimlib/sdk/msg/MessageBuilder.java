// Stand-in for the NetEase IM SDK's MessageBuilder: builds P2P messages to send (text, image, audio, video, forward).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import java.io.File;

public class MessageBuilder {
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        NIMMessage forward = new NIMMessage(null, sessionId, sessionType, message.getMsgType());
        forward.setSubtype(message.getSubtype());
        forward.setContent(message.getContent());
        forward.setAttachment(message.getAttachment());
        forward.setRemoteExtension(message.getRemoteExtension());
        return forward;
    }

    /** An empty message of a session, the anchor of a history query. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NIMMessage message = new NIMMessage(null, sessionId, sessionType, MsgTypeEnum.text);
        message.setTime(time);
        return message;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        NIMMessage message = new NIMMessage(null, sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        NIMMessage message = new NIMMessage(null, sessionId, sessionType, MsgTypeEnum.image);
        // displayName is ignored here and the attachment keeps only the path, while the SDK's
        // image message carries that name.
        message.setAttachment(new FileAttachment(file.getAbsolutePath(), 0));
        return message;
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        NIMMessage message = new NIMMessage(null, sessionId, sessionType, MsgTypeEnum.audio);
        message.setAttachment(new FileAttachment(file.getAbsolutePath(), duration));
        return message;
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        NIMMessage message = new NIMMessage(null, sessionId, sessionType, MsgTypeEnum.video);
        message.setAttachment(new FileAttachment(file.getAbsolutePath(), duration));
        return message;
    }
}
