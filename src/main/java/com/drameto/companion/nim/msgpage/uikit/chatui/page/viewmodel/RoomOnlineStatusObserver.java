/*
 * Reacts to chat room link status events. Events for a room other than RoomManager's current one
 * are ignored. When the link drops to a state the SDK will not recover by itself, the
 * RoomJoinManager in target is marked not joined and asked to check its join again.
 */
package com.drameto.companion.nim.msgpage.uikit.chatui.page.viewmodel;

import android.text.TextUtils;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import app.room.join.RoomJoinManager;
import com.drameto.companion.room.manager.RoomManager;

/**
 * Link state of a joined chat room. kind 1: the chat hall of RoomJoinManager; once the hall link
 * is lost for good, the hall is joined again.
 */
public final class RoomOnlineStatusObserver implements Observer<ChatRoomStatusChangeData> {
    public final Object target;
    public final int kind;

    public RoomOnlineStatusObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onEvent(ChatRoomStatusChangeData data) {
        // target is cast to RoomJoinManager for every event, before the room check.
        RoomJoinManager manager = (RoomJoinManager) target;
        // TextUtils.equals treats two nulls as equal, so with no current room an event with a null
        // roomId still passes.
        if (!TextUtils.equals(data.roomId, RoomManager.INSTANCE.getRoomId())) {
            return;
        }
        if (data.status == StatusCode.UNLOGIN || data.status.wontAutoLogin()) {
            // Cleared first so the check that follows sees the manager as not joined.
            manager.joined = false;
            manager.checkJoinChatRoom();
        }
    }
}
