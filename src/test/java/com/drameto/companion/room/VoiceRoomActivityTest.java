/*
 * Enters room screens from the ROOM_UID extra and holds the open()/enter()/closeAll() helpers the
 * other room tests share. open() releases any earlier room, logs in as 10001, builds the activity
 * and records its controller in a static list; enter() also waits until the title is shown and the
 * current account is in the chat room. closeAll() destroys the recorded screens and releases
 * RoomManager, so it must run after each test for the next open() to start outside any room. The
 * tests cover a plain entry, a password room, a kick from the chat room and an entry the backend
 * refuses.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.databinding.BasePicLoginBinding;
import app.rtc.RtcEngineManager;
import backend.RoomRoutesAccess;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.room.dialog.PasswordInputDialog;
import com.drameto.companion.room.manager.RoomManager;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J10: entering a room from VoiceRoomActivity's ROOM_UID, with and without its password. */
@RunWith(AppTestRunner.class)
public class VoiceRoomActivityTest {
    /** Logs in as 10001 and starts the room screen of roomUid as its callers do. */
    static VoiceRoomActivity open(String roomUid) {
        RoomManager.INSTANCE.release(); // the room of an earlier test in this JVM
        AppTestRunner.login("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRoomActivity.class);
        intent.putExtra("ROOM_UID", roomUid);
        org.robolectric.android.controller.ActivityController<VoiceRoomActivity> room =
                Robolectric.buildActivity(VoiceRoomActivity.class, intent).setup();
        // Recorded so closeAll can destroy the screen after the test; screens built any other way
        // are not in this list.
        opened.add(room);
        return room.get();
    }

    /**
     * Static and shared by every test class that calls open(), emptied only by closeAll.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<VoiceRoomActivity>> opened =
            new java.util.ArrayList<>();

    /** Closes the room screens a test opened and forgets the room, so that later tests start outside it. */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<VoiceRoomActivity> room : opened) {
            try {
                // A screen already destroyed is skipped, since running the lifecycle again on it
                // would throw.
                if (!room.get().isDestroyed()) room.pause().stop().destroy();
            } catch (IllegalStateException e) {
                // a window another screen of the test still covers; the room state goes below
            }
        }
        // The list is cleared and the room released even when destroying a screen threw, so the
        // next test starts outside the room.
        opened.clear();
        RoomManager.INSTANCE.release();
    }

    @org.junit.After
    public void leave() {
        closeAll();
    }

    /** Opens roomUid and waits until the chat room is entered and the room shown. */
    /** Opens the room and waits until the user is in it: the server let them in, and the chat room after it. */
    static VoiceRoomActivity enter(String roomUid) {
        VoiceRoomActivity activity = open(roomUid);
        // All three conditions are needed: the title bar exists, its title text is non-empty, and
        // the current account is in the chat room whose id RoomManager now holds.
        AppTestRunner.idleUntil(() -> activity.getTitleBar() != null
                && text(activity.getTitleBar(), R.id.room_title).length() > 0
                && NimServer.isInRoom(RoomManager.INSTANCE.getRoomInfo().getRoomId(), NimServer.currentAccount()));
        return activity;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void entersARoomWithoutPasswordAndShowsItsParts() {
        // Room 10002 has no password, so enter() succeeds straight away and its chat room is
        // 910002.
        VoiceRoomActivity activity = enter("10002");
        assertEquals("910002", RoomManager.INSTANCE.getRoomInfo().getRoomId());
        assertTrue(NimServer.isInRoom("910002", "10001"));
        View root = activity.getWindow().getDecorView();
        assertEquals("星河的派对", text(root, R.id.room_title));
        // The last mic seat, the send-message icon and the message view are all expected on screen
        // after a plain entry.
        assertTrue(root.findViewById(R.id.mv_mic_7).isShown());
        assertTrue(root.findViewById(R.id.icon_room_send_msg).isShown());
        assertTrue(activity.getMessageView().isShown());
    }

    @Test
    public void passwordRoomRefusesAWrongPasswordAndEntersWithTheRightOne() {
        // Room 10003 has a password, so open() rather than enter() is used: the screen stops at
        // the password dialog instead of entering.
        VoiceRoomActivity activity = open("10003");
        AppTestRunner.idleUntil(() -> activity.getPasswordDialog() != null && activity.getPasswordDialog().isResumed());
        PasswordInputDialog dialog = activity.getPasswordDialog();
        BasePicLoginBinding binding = dialog.getMBinding();
        binding.passwordInput.setText("4321");
        binding.confirmButton.performClick();
        // A wrong password shows the failure message and leaves both the enter result and the chat
        // room membership empty.
        AppTestRunner.idleUntil(() -> binding.picLoginFailMsg.getVisibility() == View.VISIBLE);
        assertNull(RoomManager.INSTANCE.getEnterResultData());
        assertFalse(NimServer.isInRoom("910003", "10001"));

        binding.passwordInput.setText("1234");
        binding.confirmButton.performClick();
        // The right password completes entry, which sets the enter result and puts 10001 in chat
        // room 910003.
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getEnterResultData() != null);
        assertEquals("910003", RoomManager.INSTANCE.getRoomInfo().getRoomId());
        assertTrue(NimServer.isInRoom("910003", "10001"));
    }

    @Test
    public void kickedOutOfTheChatRoomTheRoomScreenCloses() {
        VoiceRoomActivity activity = enter("10002");
        // A kick from the chat server alone is enough to finish the screen and clear RoomManager's
        // room info.
        NimServer.kickMember(null, "910002", "10001", new java.util.HashMap<>());
        AppTestRunner.idleUntil(() -> activity.isFinishing() && RoomManager.INSTANCE.getRoomInfo() == null);
    }

    @Test
    public void aRefusedEntryLeavesTheChatRoomTheVoiceChannelAndTheRoom() {
        // The user is kicked on the backend before entering, so the server refuses entry.
        RoomRoutesAccess.kick("10002", "10001");
        VoiceRoomActivity activity = open("10002");
        AppTestRunner.idleUntil(() -> activity.isFinishing() && RoomManager.INSTANCE.getRoomInfo() == null);
        // A refused entry shows the kick toast, finishes the screen, clears the room, and leaves
        // neither the chat room nor the voice channel joined.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("你已被踢出房间"));
        assertFalse(NimServer.isInRoom("910002", "10001"));
        assertFalse(RtcEngineManager.INSTANCE.getChannelJoined());
    }
}
