// Stand-in for the NetEase IM SDK's RecentContact: the latest state of one session in the recent list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class RecentContact implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String recentMessageId;
    private final String fromAccount;
    private final MsgTypeEnum msgType;
    private final String content;
    private final long time;
    private final int unreadCount;

    public RecentContact(String contactId, SessionTypeEnum sessionType, IMMessage last, int unreadCount) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.recentMessageId = last.getUuid();
        this.fromAccount = last.getFromAccount();
        this.msgType = last.getMsgType();
        this.content = last.getContent();
        this.time = last.getTime();
        this.unreadCount = unreadCount;
    }

    /** The same session with another unread count. */
    public RecentContact(RecentContact contact, int unreadCount) {
        this.contactId = contact.contactId;
        this.sessionType = contact.sessionType;
        this.recentMessageId = contact.recentMessageId;
        this.fromAccount = contact.fromAccount;
        this.msgType = contact.msgType;
        this.content = contact.content;
        this.time = contact.time;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getRecentMessageId() {
        return recentMessageId;
    }

    public String getFromAccount() {
        return fromAccount;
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
}
