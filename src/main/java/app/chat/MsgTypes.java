/*
 * Exposes the SDK's integer codes for several MsgTypeEnum members as interface constants, each
 * evaluated once when the interface is initialized.
 */
package app.chat;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface MsgTypes {
    /**
     * Supplies only the image constant and returns the image code.
     */
    static int initImage() {
        MsgTypeEnum.text.getValue();
        int imageValue = MsgTypeEnum.image.getValue();
        return imageValue;
    }

    int image = initImage();
    int audio = MsgTypeEnum.audio.getValue();
    int video = MsgTypeEnum.video.getValue();
    int file = MsgTypeEnum.file.getValue();
    int notification = MsgTypeEnum.notification.getValue();
    int tip = MsgTypeEnum.tip.getValue();
    int location = MsgTypeEnum.location.getValue();
}
