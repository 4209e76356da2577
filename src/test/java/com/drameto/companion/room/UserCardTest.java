package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.nim.chatroom.page.RoomChatP2PActivity;
import com.drameto.companion.room.manager.RoomManager;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J13: the user card of another member and the room owner's actions on it. */
@RunWith(AppTestRunner.class)
public class UserCardTest {
    /** 10001 in its own room with 10003 on seat 2. */
    static VoiceRoomActivity ownRoomWithGuest() {
        VoiceRoomActivity activity = MicSeatTest.enterOwnRoom();
        MicSeatTest.sit("910001", "10003", 2);
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.isOnMic("10003"));
        return activity;
    }

    static Dialog card(VoiceRoomActivity activity) {
        MicSeatTest.click(MicSeatTest.seat(activity, 2), R.id.avatar);
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_attention) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        AppTestRunner.idleUntil(() -> ((com.drameto.companion.room.dialog.RoomUserInfoDialog) card).getUserInfo() != null);
        return card;
    }

    /** Picks the manage item and confirms its question. */
    static void manageAndConfirm(VoiceRoomActivity activity, int itemId) {
        MicSeatTest.manage(activity, 2, itemId);
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void followsAndUnfollowsFromTheCard() throws Exception {
        Dialog card = card(ownRoomWithGuest());
        card.findViewById(R.id.ll_attention).performClick();
        AppTestRunner.idleUntil(() -> Store.follows("10001", "10003"));
        AppTestRunner.idleUntil(() -> ((com.drameto.companion.room.dialog.RoomUserInfoDialog) card).isAttention());
        Thread.sleep(1100); // the card takes one click a second
        card.findViewById(R.id.ll_attention).performClick();
        AppTestRunner.idleUntil(() -> !Store.follows("10001", "10003"));
    }

    @Test
    public void theMessageButtonOpensTheInRoomPrivateChat() {
        VoiceRoomActivity activity = ownRoomWithGuest();
        card(activity).findViewById(R.id.ll_im).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomChatP2PActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theOwnerMutesAMemberWhoseMessagesThenFail() {
        VoiceRoomActivity activity = ownRoomWithGuest();
        manageAndConfirm(activity, 5);
        AppTestRunner.idleUntil(() -> Store.rooms.get("10001").muted.contains("10003"));
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("910001", "hi");
        NimServer.sendMessage("10003", message);
        assertFalse(RoomChatTest.sent("910001", "10003", "hi"));
    }

    @Test
    public void theOwnerKicksAMemberOut() {
        VoiceRoomActivity activity = ownRoomWithGuest();
        manageAndConfirm(activity, 6);
        AppTestRunner.idleUntil(() -> !NimServer.isInRoom("910001", "10003"));
        AppTestRunner.idleUntil(() -> !RoomManager.INSTANCE.isOnMic("10003"));
    }

    @Test
    public void theOwnerBlacklistsAMember() {
        VoiceRoomActivity activity = ownRoomWithGuest();
        manageAndConfirm(activity, 7);
        AppTestRunner.idleUntil(() -> Store.rooms.get("10001").blacklist.contains("10003"));
        AppTestRunner.idleUntil(() -> !NimServer.isInRoom("910001", "10003"));
    }

    @Test
    public void theOwnerMakesAMemberAnAdmin() {
        VoiceRoomActivity activity = ownRoomWithGuest();
        manageAndConfirm(activity, 4);
        AppTestRunner.idleUntil(() -> Store.rooms.get("10001").admins.contains("10003"));
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.isManager("10003"));
        assertTrue(RoomManager.INSTANCE.isManager("10003"));
    }
}
