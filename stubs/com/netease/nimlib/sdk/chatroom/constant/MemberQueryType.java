// Stand-in for the NetEase IM SDK's MemberQueryType: which room members a member fetch returns.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL, ONLINE_NORMAL, GUEST
}
