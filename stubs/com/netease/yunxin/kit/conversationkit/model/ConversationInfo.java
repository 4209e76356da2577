// Stand-in for the NetEase IM UIKit's ConversationInfo: one conversation of the recent list (a team's with the team).
package com.netease.yunxin.kit.conversationkit.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;

public class ConversationInfo implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private UserInfo userInfo;
    private Team teamInfo;
    private boolean mute;
    private MsgTypeEnum msgType;
    private String content;
    private long time;
    private int unreadCount;

    public ConversationInfo(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    /** The conversation of a recent session: its last message and unread count. */
    public ConversationInfo(RecentContact contact) {
        this(contact.getContactId(), contact.getSessionType());
        msgType = contact.getMsgType();
        content = contact.getContent();
        time = contact.getTime();
        unreadCount = contact.getUnreadCount();
        if (sessionType == SessionTypeEnum.Team) {
            teamInfo = NimServer.team(contactId);
        }
    }

    public Team getTeamInfo() {
        return teamInfo;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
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
