// Stand-in for the NetEase IM UIKit's ConversationInfo: one conversation of the recent list.
package com.netease.yunxin.kit.conversationkit.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.io.Serializable;

public class ConversationInfo implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private UserInfo userInfo;
    private boolean mute;

    public ConversationInfo(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
