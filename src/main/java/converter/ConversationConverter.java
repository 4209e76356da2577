/*
 * Maps a ConversationInfo to a ConversationItem that carries an XKit router key, a number (0 for
 * P2P, 1 for team) and the contact id as its parameter. Other session types go through the
 * constructor that takes only the info.
 */
package converter;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;

import app.conversation.ConversationItem;

/**
 * Makes the list row of a conversation; a P2P row opens the private chat with its contact, a team
 * row the team's chat.
 */
public final class ConversationConverter {
    public ConversationItem convert(ConversationInfo info) {
        if (info.getSessionType() == SessionTypeEnum.P2P) {
            return new ConversationItem(info, "imkit://chat/p2pChat.page", 0, info.getContactId());
        }
        if (info.getSessionType() == SessionTypeEnum.Team) {
            return new ConversationItem(info, "imkit://chat/teamChat.page", 1, info.getContactId());
        }
        return new ConversationItem(info);
    }
}
