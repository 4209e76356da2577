// Stand-in for the NetEase IM SDK's ChatRoomIndependentCallback: supplies link addresses for a room.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.List;

public interface ChatRoomIndependentCallback {
    List<String> getChatRoomLinkAddresses(String roomId, String account);
}
