/*
 * Wraps one chat message for list rows. text gives the line a row shows: mediaLabel's bracketed
 * label for image, voice and video, otherwise the message content. getAudioUrl reads the file path
 * of the message's attachment. The transfer fields sit beside the message for progress display.
 */
package app.chat;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

/**
 * One row of a chat's message list: the message and its attachment transfer progress.
 */
public class ChatMessageItem {
    public final IMMessageInfo messageData;
    /**
     * Transfer state written from outside; nothing in this class reads it.
     */
    public long transferredSize;
    public float progress;

    public ChatMessageItem(IMMessageInfo messageData) {
        this.messageData = messageData;
    }

    public IMMessageInfo getMessageInfo() {
        return messageData;
    }

    /**
     * The text of the row: the message text, or what kind of media it carries.
     */
    public String text() {
        String media = mediaLabel(messageData.getMessage().getMsgType());
        // Example: an image message returns [图片] whatever its content holds, while a text message
        // returns getContent().
        return media != null ? media : messageData.getMessage().getContent();
    }

    /**
     * What an image, voice or video message shows in place of its text; null for other types.
     */
    public static String mediaLabel(MsgTypeEnum type) {
        switch (type) {
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            default:
                return null;
        }
    }

    /**
     * The file of an audio (or other file) message, or null.
     */
    public String getAudioUrl() {
        MsgAttachment attachment = messageData.getMessage().getAttachment();
        // Any FileAttachment qualifies, not only audio; another attachment type, or none, gives
        // null.
        return attachment instanceof FileAttachment ? ((FileAttachment) attachment).getPath() : null;
    }
}
