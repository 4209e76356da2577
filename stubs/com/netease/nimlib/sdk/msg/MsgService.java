// Stand-in for the NetEase IM SDK's MsgService: P2P messages, recent sessions and message hooks of this app.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;

public class MsgService {
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimServer.sendMessage(NimServer.currentAccount(), message);
    }

    public List<RecentContact> queryRecentContactsBlock() {
        return NimServer.recentContacts(NimServer.currentAccount());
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
