// Stand-in for the NetEase IM SDK's SessionTypeEnum: kinds of session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, ChatRoom
}
