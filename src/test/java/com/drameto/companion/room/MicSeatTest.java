/*
 * Drives the voice room's mic seats from the screen through to the chat room's queue. Each test
 * enters a room with VoiceRoomActivityTest.enter or enterOwnRoom and then acts on a seat view or
 * on the member card's manage menu. It then polls with AppTestRunner.idleUntil until NimServer's
 * queue or RoomManager's mic state shows the result. The helpers seat other accounts (sit), read
 * the room's history (roomMessages, attachments) and walk the card-then-menu dialogs (manage),
 * which other test classes here reuse.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.BackendCalls;
import com.drameto.companion.room.manager.RoomManager;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import java.util.ArrayList;
import java.util.List;
import com.drameto.companion.nim.custom.attachment.RoomQueueMsgAttachment;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** J11: mic seats, taken and left by the user, locked and muted by the room owner, and invitations. */
@RunWith(AppTestRunner.class)
public class MicSeatTest {
    @org.junit.After
    public void leave() {
        // JUnit runs this after every test, passed or failed, so each test starts from the rooms
        // closed by VoiceRoomActivityTest.closeAll.
        VoiceRoomActivityTest.closeAll();
    }

    /** The seat view of position (-1 the host seat). */
    static View seat(VoiceRoomActivity activity, int position) {
        // The mic list keeps the host seat at index 0, so position p is index p + 1: position -1
        // gives index 0 and position 3 gives index 4.
        return activity.getMicPresenter().getMicList().get(position + 1);
    }

    static void click(View seat, int id) {
        // Clicks the child with this id, not the seat itself; an id the seat lacks makes
        // findViewById return null and the click throw NullPointerException.
        seat.findViewById(id).performClick();
    }

    /** Seats account on position through the IM stand-in, as that account's own app would. */
    static void sit(String roomId, String account, int position) {
        Store.User user = Store.user(account);
        // Logs in and enters with the account's stored token, nick and avatar, so the queue write
        // that follows comes from a member of the room.
        NimServer.login(account, user.netEaseToken);
        NimServer.enterRoom(account, roomId, user.nick, user.avatar, null);
        // The queue key is the position as a string ("2" for seat 2) and the value a JSON object
        // with uid, nick, avatar and gender; the tests later check an occupant with
        // queue(roomId).get(key).contains(account).
        NimServer.updateQueue(account, roomId, String.valueOf(position),
                "{\"uid\":\"" + account + "\",\"nick\":\"" + user.nick + "\",\"avatar\":\"" + user.avatar + "\",\"gender\":1}", true);
    }

    /** Opens the card of the member on position, then its manage menu, and picks the row of item id. */
    static void manage(VoiceRoomActivity activity, int position, int itemId) {
        click(seat(activity, position), R.id.avatar);
        // The card opens asynchronously; waiting for a showing dialog that has the user-name view
        // avoids acting on an older dialog.
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_name) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        card.findViewById(R.id.ll_manage).performClick();
        // The manage menu replaces the card as the latest dialog, so comparing with card tells
        // when it has opened.
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != card);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_manage);
        // Rows exist only once the adapter has bound and laid them out; before that getChildAt
        // would return null.
        AppTestRunner.idleUntil(() -> rows.getChildCount() > 0);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Finds the item by UserManageItem id, not by position, then clicks the child at the same
        // index, which takes every data item to have a laid-out row.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((com.drameto.companion.room.bean.UserManageItem) adapter.getData().get(i)).getId() == itemId) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // An id the menu does not offer fails the test instead of passing without a click.
        throw new AssertionError("no item " + itemId);
    }

    /** The messages of roomId's chat room, oldest last. */
    public static List<ChatRoomMessage> roomMessages(String roomId) {
        // The callback may arrive on a later pass of the looper, so the result is collected into a
        // list; onFailed and onException add nothing, so only a success ends the wait.
        List<List<ChatRoomMessage>> got = new ArrayList<>();
        // Asks for at most 500 messages; a room with more history would return only part of it.
        NimServer.pullRoomHistory(roomId, 0, 500, QueryDirectionEnum.QUERY_OLD, null).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
            @Override public void onSuccess(List<ChatRoomMessage> messages) { got.add(messages); }
            @Override public void onFailed(int code) { }
            @Override public void onException(Throwable exception) { }
        });
        AppTestRunner.idleUntil(() -> !got.isEmpty());
        return got.get(0);
    }

    /** The attachments of type in roomId's chat room, oldest first. */
    static <T> List<T> attachments(String roomId, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (ChatRoomMessage message : roomMessages(roomId)) {
            if (type.isInstance(message.getAttachment())) {
                // Inserting at index 0 reverses the order: roomMessages gives the newest first, so
                // the result lists the oldest first.
                found.add(0, type.cast(message.getAttachment()));
            }
        }
        return found;
    }

    /** Gives 10001 a room of its own and enters it. */
    static VoiceRoomActivity enterOwnRoom() {
        Store.Room room = Store.open(Store.user("10001"), "小白的房间", null);
        // Making 10001 the chat room's CREATOR gives the test user the owner's actions, such as
        // locking and muting seats and inviting members.
        NimServer.setMemberRole(room.roomId, "10001", MemberType.CREATOR);
        return VoiceRoomActivityTest.enter("10001");
    }

    @Test
    public void takesAFreeSeatMovesToAnotherAndLeavesItFromItsCard() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        click(seat(activity, 0), R.id.up_image);
        // The queue changes on the server first and the seat's nick only after the app hears of
        // it, hence two waits.
        AppTestRunner.idleUntil(() -> NimServer.queue("910002").containsKey("0"));
        AppTestRunner.idleUntil(() -> VoiceRoomActivityTest.text(seat(activity, 0), R.id.nick).equals("夜伴小白"));

        // Tapping a second free seat moves the user: once seat 3 is held, seat 0 must be free.
        click(seat(activity, 3), R.id.up_image);
        AppTestRunner.idleUntil(() -> NimServer.queue("910002").containsKey("3"));
        assertFalse(NimServer.queue("910002").containsKey("0"));

        // Item 3 of the manage menu leaves the seat; after it the queue is empty and seat 3 shows
        // its up image again.
        manage(activity, 3, 3);
        AppTestRunner.idleUntil(() -> NimServer.queue("910002").isEmpty());
        AppTestRunner.idleUntil(() -> seat(activity, 3).findViewById(R.id.up_image).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTakenSeatCannotBeTakenAgain() {
        sit("910002", "10003", 1);
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        // Waits until the app has seen 10003 on seat 1, so the request below is judged against
        // that state.
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.isOnMic("10003"));
        activity.getViewModel().requestMicAction(1, "10001", false, false);
        // Gives pending tasks a turn before the checks that nothing changed.
        AppTestRunner.idleUntil(() -> true);
        // Still one entry and still 10003's: the request for 10001 on seat 1 did not replace the
        // occupant.
        assertEquals(1, NimServer.queue("910002").size());
        assertTrue(NimServer.queue("910002").get("1").contains("10003"));
    }

    @Test
    public void theOwnerMutesAndLocksAnOccupiedSeat() {
        VoiceRoomActivity activity = enterOwnRoom();
        sit("910001", "10003", 2);
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.isOnMic("10003"));

        // Item 1 of the manage menu mutes seat 2 and item 2 locks it; each is checked in
        // RoomManager's mic queue for position 2.
        manage(activity, 2, 1);
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getMicQueueMap().get(2).getRoomMicInfo().isMicMute());
        AppTestRunner.idleUntil(() -> seat(activity, 2).findViewById(R.id.mute_image).getVisibility() == View.VISIBLE);

        manage(activity, 2, 2);
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getMicQueueMap().get(2).getRoomMicInfo().isMicLock());
    }

    @Test
    public void aSeatLockedBeforeTheUserEntersShowsLockedAndRefusesThem() {
        // The lock is set through the backend before the activity exists, so the seat must show it
        // from the state loaded on entry.
        BackendCalls.post("10002", "/room/admin/pos/lock", "roomUid=10002&position=2&state=1");
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        AppTestRunner.idleUntil(() -> seat(activity, 2).findViewById(R.id.lock_image).getVisibility() == View.VISIBLE);
        // A locked seat shows its lock image where the up image would be; tapping it must leave
        // key "2" out of the queue.
        click(seat(activity, 2), R.id.lock_image);
        AppTestRunner.idleUntil(() -> true);
        assertFalse(NimServer.queue("910002").containsKey("2"));
    }

    @Test
    public void theSeatsShowTheirGiftValuesOnceTheOwnerTurnsThemOn() {
        VoiceRoomActivity activity = enterOwnRoom();
        sit("910001", "10003", 2);
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.isOnMic("10003"));
        View charm = seat(activity, 2).findViewById(R.id.tv_charm_value);
        // Turns the value display on through the more menu; with no gift sent yet, the seat's
        // charm view must show and read 0.
        RoomMoreMenuTest.clickItem(activity, "开启心动值");
        AppTestRunner.idleUntil(() -> charm.isShown() && "0".contentEquals(((android.widget.TextView) charm).getText()));
    }

    @Test
    public void theOwnerPicksWhoTakesAnEmptySeatAndTheInvitedMemberTakesIt() {
        VoiceRoomActivity activity = enterOwnRoom();
        click(seat(activity, 4), R.id.up_image);
        // As owner, tapping an empty seat starts RoomInviteActivity for a result instead of taking
        // the seat, with the seat in the "position" extra.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoomInviteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("position", 0));

        // A result with code 100 naming another account does not seat it; the app posts a
        // RoomQueueMsgAttachment to the room, which the loop finds in the history.
        shadowOf(activity).receiveResult(started, 100, new Intent().putExtra("account", "10003").putExtra("position", 4));
        List<RoomQueueMsgAttachment> invites = new ArrayList<>();
        AppTestRunner.idleUntil(() -> {
            for (ChatRoomMessage m : roomMessages("910001")) {
                if (m.getAttachment() instanceof RoomQueueMsgAttachment) invites.add((RoomQueueMsgAttachment) m.getAttachment());
            }
            return !invites.isEmpty();
        });
        assertEquals("10003", invites.get(0).uid);
        assertEquals(4, invites.get(0).micPosition);

        // Picking oneself takes the seat at once.
        shadowOf(activity).receiveResult(started, 100, new Intent().putExtra("account", "10001").putExtra("position", 4));
        AppTestRunner.idleUntil(() -> NimServer.queue("910001").containsKey("4"));
    }

    @Test
    public void anInvitedUserTakesTheSeatItIsInvitedTo() {
        // Position -1 is the host seat, so 10002 sits as host of its own room before the test user
        // enters.
        sit("910002", "10002", -1);
        VoiceRoomActivityTest.enter("10002");
        // Builds the invitation as the host's app would: 10001 to seat 5, with 10002 as handleUid,
        // sent from 10002; the test user's app must answer by taking seat 5.
        RoomQueueMsgAttachment invite = new RoomQueueMsgAttachment(8, 81);
        invite.uid = "10001";
        invite.micPosition = 5;
        invite.handleUid = "10002";
        NimServer.sendMessage("10002", ChatRoomMessageBuilder.createChatRoomCustomMessage("910002", invite));
        // String.valueOf turns a missing entry into "null", so the check stays false, not
        // throwing, until seat 5 is taken.
        AppTestRunner.idleUntil(() -> String.valueOf(NimServer.queue("910002").get("5")).contains("10001"));
    }
}
