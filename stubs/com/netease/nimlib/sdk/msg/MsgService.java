// Stand-in for the NetEase IM SDK's MsgService: P2P messages, recent sessions and message hooks of this app.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;

public class MsgService {
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The resend flag is ignored in this stub, unlike the SDK, where it marks a retry of a
        // message that failed.
        return NimServer.sendMessage(NimServer.currentAccount(), message);
    }

    public List<RecentContact> queryRecentContactsBlock() {
        return NimServer.recentContacts(NimServer.currentAccount());
    }

    /** The messages of the anchor's session up to limit, oldest first (the anchor's time and direction are not used). */
    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        // asc is ignored as well, so the order of the result does not follow it, unlike the SDK.
        List<IMMessage> all = NimServer.history(NimServer.currentAccount(), anchor.getSessionId());
        return all.subList(Math.max(0, all.size() - limit), all.size());
    }

    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        // sessionType is ignored here, while the SDK finds the session by account and session type
        // together.
        NimServer.deleteRecent(NimServer.currentAccount(), account);
    }

    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        NimServer.clearUnread(NimServer.currentAccount(), account);
    }

    /** The chat this app shows: its session stays read while it is open (MSG_CHATTING_ACCOUNT_NONE for none). */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        NimServer.setChatting(MSG_CHATTING_ACCOUNT_NONE.equals(account) ? null : account);
    }

    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        return new LocalAntiSpamResult(0, content);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimServer.setAttachmentParser(parser);
    }

    public void registerIMMessageFilter(IMMessageFilter filter) {
        NimServer.setMessageFilter(filter);
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        NimServer.clearHistory(NimServer.currentAccount(), account);
    }

    public List<IMMessage> searchMessage(String sessionId, String keyword) {
        return NimServer.searchMessages(NimServer.currentAccount(), sessionId, keyword);
    }
}
