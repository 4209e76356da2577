// Stand-in for the NetEase IM SDK's ChatRoomQueueChangeType: how a chat-room queue entry changed.
package com.netease.nimlib.sdk.msg.constant;

public enum ChatRoomQueueChangeType {
    OFFER, POLL
}
