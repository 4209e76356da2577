// Stand-in for the NetEase IM SDK's ChatRoomService: chat-room operations of this app's account.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.util.Entry;

import java.util.List;
import java.util.Map;

public class ChatRoomService {
    /**
     * retryCount is ignored in this stub, so entry is tried once, whereas the SDK retries entering
     * the room up to that many times.
     */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        return NimServer.enterRoom(NimServer.currentAccount(), data.getRoomId(), data.getNick(), data.getAvatar(), data.getExtension());
    }

    public void exitChatRoom(String roomId) {
        NimServer.exitRoom(NimServer.currentAccount(), roomId);
    }

    public int getEnterErrorCode(String roomId) {
        return NimServer.getEnterErrorCode(roomId);
    }

    /**
     * resend is ignored in this stub, whereas the SDK uses it to mark a message as a resend of one
     * that failed to send.
     */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return NimServer.sendMessage(NimServer.currentAccount(), message);
    }

    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long startTime, int limit,
                                                                           QueryDirectionEnum direction,
                                                                           MsgTypeEnum[] types) {
        return NimServer.pullRoomHistory(roomId, startTime, limit, direction, types);
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time,
                                                                  int limit) {
        return NimServer.fetchRoomMembers(roomId, type, time, limit);
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        return NimServer.fetchRoomMembersByIds(roomId, accounts);
    }

    public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
        return NimServer.kickMember(NimServer.currentAccount(), roomId, account, notifyExtension);
    }

    public InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean isAdd, MemberOption option) {
        return NimServer.markBlackList(NimServer.currentAccount(), isAdd, option.getRoomId(), option.getAccount());
    }

    public InvocationFuture<Void> updateMyRoomRole(String roomId, ChatRoomMemberUpdate update, boolean needNotify,
                                                   Map<String, Object> notifyExtension) {
        return NimServer.updateMyRoomRole(NimServer.currentAccount(), roomId, update, needNotify, notifyExtension);
    }

    public InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient) {
        return NimServer.updateQueue(NimServer.currentAccount(), roomId, key, value, isTransient);
    }

    public InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key) {
        return NimServer.pollQueue(NimServer.currentAccount(), roomId, key);
    }

    public InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
        return NimServer.fetchQueue(NimServer.currentAccount(), roomId);
    }
}
