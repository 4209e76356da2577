/*
 * Checks gift messages in a room end to end. They cover a gift sent from the panel reaching the
 * room's IM, playing its effect and raising the seat's gift value, plus a gift message from
 * another account. An owner clearing a seat's value is tested along with the refusal when someone
 * else tries. The tests wait with runUntil, which also runs the main looper's clock, because the
 * gift queue drains on a timer. seatValue reads the value the room manager holds for a seat.
 */
package com.drameto.companion.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.gift.dialog.GiftDialog;
import com.drameto.companion.gift.dialog.GiftDialogTest;
import com.drameto.companion.nim.custom.attachment.GiftAttachment;
import com.drameto.companion.nim.custom.attachment.RoomGiftValueAttachment;
import com.drameto.companion.room.VoiceRoomActivity;
import com.drameto.companion.room.giftValue.bean.IndexGiftValue;
import com.drameto.companion.room.manager.RoomManager;
import com.drameto.companion.room.wiget.gift.GiftEffectView;
import com.gxqz.yeban.R;
import app.svga.callback.SvgaCallbackAdapter;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** J24: gift messages in the room, their effect, and the seats' gift values. */
@RunWith(AppTestRunner.class)
public class GiftMessageTest {
    /**
     * The gift queue and the gift value time are static while each test starts a new main looper and clock (the
     * stand-in server's too): a queue left by an earlier test would wait for a drain the old looper took away, and
     * values older than the last applied are dropped. Each test starts from neither.
     */
    @org.junit.After
    public void leaveRooms() {
        new GiftDialogTest().leaveRooms();
    }

    @org.junit.Before
    public void forgetEarlierRooms() {
        // Clearing the pending queue and zeroing the timestamp resets the static state described
        // above.
        GiftModel.getInstance().getPendingAttachments().clear();
        com.drameto.companion.room.giftValue.GiftValueRepository.getInstance().setTimestamp(0);
    }

    /** Like AppTestRunner.idleUntil, with the main looper's clock running (the gift queue drains every 150 ms). */
    public static void runUntil(java.util.function.BooleanSupplier done) {
        // The 5 second deadline is measured in wall-clock time, so a condition that never holds
        // fails the test rather than hanging it.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Each pass moves the looper clock on by 50 ms, so a 150 ms drain fires about every
            // third pass.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // The brief real sleep gives work running off the main thread time to move between
            // looper steps.
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    static long seatValue(int position) {
        Long value = RoomManager.INSTANCE.getMicQueueInfo(position).getGiftValueData().getValueData().getValue();
        // A seat with no value reads as -1, so a wait for a given number, 0 included, never
        // matches an absent value.
        return value == null ? -1 : value;
    }

    @Test
    public void aSentGiftGoesToTheRoomPlaysAndCountsOnTheSeatAndAnotherAccountsGiftToo() {
        Store.rooms.get("10002").showGiftValue = true;
        GiftDialog dialog = GiftDialogTest.openPanel("10001");
        VoiceRoomActivity activity = (VoiceRoomActivity) dialog.getActivity();
        ((RecyclerView) dialog.getMBinding().rvMicUser).getChildAt(0).performClick();
        GiftDialogTest.pick(dialog, "梦幻城堡");
        GiftEffectView effect = activity.getGiftOverlay().getGiftEffectView();
        // The effect's own callback is wrapped, not replaced, so the effect still finishes
        // normally while the test records that it played.
        SvgaCallbackAdapter effectCallback = effect.animCallback;
        boolean[] played = {false};
        effect.animCallback = new SvgaCallbackAdapter() {
            @Override public void onFinished(int finishType) { played[0] = true; effectCallback.onFinished(finishType); }
            @Override public void onError(int code, String message) { effectCallback.onError(code, message); }
        };
        dialog.getDialog().findViewById(R.id.btn_send).performClick();

        runUntil(() -> played[0]);
        // A single castle raises seat 0 from nothing to 1000.
        runUntil(() -> seatValue(0) == 1000);
        ChatRoomMessage sent = null;
        // The last gift attachment among the room's messages is taken as the one this send
        // produced.
        for (ChatRoomMessage message : com.drameto.companion.room.MicSeatTest.roomMessages("910002")) {
            if (message.getAttachment() instanceof GiftAttachment) sent = message;
        }
        GiftReceiveInfo info = ((GiftAttachment) sent.getAttachment()).getGiftReceiveInfo();
        assertEquals("10001", info.getUid());
        assertEquals("10002", info.getTargetUid());
        assertEquals(3, info.getGiftId());

        GiftReceiveInfo other = new GiftReceiveInfo();
        other.uid = "10003";
        other.nick = "清风";
        other.targetUid = "10002";
        other.targetNick = "星河";
        other.giftId = 2;
        other.giftNum = 1;
        other.gift = GiftModel.getInstance().findGiftById(2);
        IndexGiftValue value = new IndexGiftValue();
        value.setUid("10002");
        value.setGiftValue(1100);
        other.giftValueVos = List.of(value);
        // A time ahead of now keeps this value newer than the one already applied, so the
        // repository takes 1100 and does not drop it.
        other.currentTime = System.currentTimeMillis() + 1000;
        GiftAttachment attachment = new GiftAttachment(3, 31);
        attachment.setGiftReceiveInfo(other);
        Store.User user = Store.user("10003");
        // The other account logs in and enters the room itself, so the message reaches the app as
        // any room member's gift would.
        NimServer.login("10003", user.netEaseToken);
        NimServer.enterRoom("10003", "910002", user.nick, user.avatar, null);
        NimServer.sendMessage("10003", ChatRoomMessageBuilder.createChatRoomCustomMessage("910002", attachment));
        runUntil(() -> seatValue(0) == 1100);
    }

    @Test
    public void theOwnerClearsASeatsGiftValueThroughItsCardAndTellsTheRoom() {
        // A room owned by 10001 is opened so that 10001, set as creator in IM, may clear values.
        Store.Room room = Store.open(Store.user("10001"), "小白的房间", null);
        room.showGiftValue = true;
        NimServer.setMemberRole(room.roomId, "10001", MemberType.CREATOR);
        GiftDialog dialog = GiftDialogTest.openPanel("10001", "10001");
        VoiceRoomActivity activity = (VoiceRoomActivity) dialog.getActivity();
        ((RecyclerView) dialog.getMBinding().rvMicUser).getChildAt(0).performClick();
        GiftDialogTest.pick(dialog, "告白气球");
        dialog.getDialog().findViewById(R.id.btn_send).performClick();
        // A single balloon puts 100 on seat 0.
        runUntil(() -> seatValue(0) == 100);
        dialog.dismiss();

        activity.getMicPresenter().getMicList().get(1).findViewById(R.id.avatar).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_manage) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        ((com.drameto.companion.room.dialog.RoomUserInfoDialog) card).showMoreDialog();
        runUntil(() -> ShadowDialog.getLatestDialog() != card);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_manage);
        runUntil(() -> rows.getChildCount() > 0);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Only the manage row whose id is 0 is tapped; its confirm dialog is then accepted
            // below.
            if (((com.drameto.companion.room.bean.UserManageItem) adapter.getData().get(i)).getId() == 0) rows.getChildAt(i).performClick();
        }
        runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The value must reach 0 locally, and a gift value attachment must also be sent to the
        // room so other members update.
        runUntil(() -> seatValue(0) == 0);
        runUntil(() -> {
            for (ChatRoomMessage message : com.drameto.companion.room.MicSeatTest.roomMessages("910001")) {
                if (message.getAttachment() instanceof RoomGiftValueAttachment) return true;
            }
            return false;
        });
    }

    @Test
    public void onlyTheOwnerOrAnAdminMayClearGiftValues() {
        GiftDialog dialog = GiftDialogTest.openPanel("10001");
        Integer[] code = new Integer[1];
        // 10001 does not own 10002's room, so the server answers this request with code 403; the
        // error handler is left empty because the result carries the code.
        com.drameto.companion.room.giftValue.GiftValueRepository.getInstance().cleanGiftValue("10002")
                .subscribe(result -> code[0] = result.getCode(), e -> { });
        // The code box stays null until the answer arrives.
        runUntil(() -> code[0] != null);
        assertEquals(403, (int) code[0]);
    }
}
