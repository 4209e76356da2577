// Stand-in for the NetEase IM SDK's chat-room MemberType: a member's role in a room.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    CREATOR, ADMIN, NORMAL, LIMITED, GUEST
}
