/*
 * Covers the room's public chat from both sides. The test user sends through the bottom bar's
 * input, other accounts send through NimServer. Results are checked in the server history (sent),
 * in the messages RoomManager keeps (shown) or in rows bound from the chat adapter (row). Gifts,
 * faces, tips and notices are sent as custom attachments, as other members or the server would
 * send them. The entry tests check the extension carried on the user's own entry, and the welcome
 * effect and line shown for another member.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.room.MessageAdapter;
import app.chat.room.NoOpClickSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import app.cache.UserCache;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.face.dynamicface.FaceReceiveInfo;
import com.drameto.companion.gift.GiftModel;
import com.drameto.companion.gift.bean.GiftInfo;
import com.drameto.companion.gift.bean.GiftReceiveInfo;
import com.drameto.companion.nim.custom.attachment.FaceAttachment;
import com.drameto.companion.nim.custom.attachment.GiftAttachment;
import com.drameto.companion.nim.custom.attachment.RoomTipAttachment;
import com.drameto.companion.room.dialog.RoomUserInfoDialog;
import com.drameto.companion.room.manager.RoomManager;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import imageloader.ChatMessageUtils;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.FaceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J12: the room's public chat: sending (with its refusals), receiving, history, the rows of gifts, faces, tips and
 * notices, and the entry welcome.
 */
@RunWith(AppTestRunner.class)
public class RoomChatTest {
    @org.junit.After
    public void leave() {
        VoiceRoomActivityTest.closeAll();
    }

    /** Opens the input from the bottom bar and sends text with the keyboard's done action. */
    static void send(VoiceRoomActivity activity, String text) {
        // The input panel appears only after the click is handled, so the text is set after the
        // wait; the done action sends it as the keyboard would.
        activity.findViewById(R.id.icon_room_send_msg).performClick();
        AppTestRunner.idleUntil(() -> activity.getMBinding().contentLayout.getVisibility() == View.VISIBLE);
        activity.getMBinding().inputEditText.setText(text);
        activity.getMBinding().inputEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    static boolean shown(String line) {
        // Gives the app half a second of looper time to take in new messages before RoomManager's
        // history is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (ChatRoomMessage message : RoomManager.INSTANCE.getMessageHistory()) {
            // A message without an extension gives a null nick, so its line starts with "null" and
            // never matches.
            String nick = message.getChatRoomMessageExtension() == null ? null : message.getChatRoomMessageExtension().getSenderNick();
            // The line is nick, a full-width colon, then the content.
            if (line.equals(nick + "：" + message.getContent())) return true;
        }
        return false;
    }

    static boolean sent(String roomId, String account, String text) {
        for (ChatRoomMessage message : MicSeatTest.roomMessages(roomId)) {
            // Counts only text messages from account with exactly this content in the server's
            // history of roomId.
            if (message.getMsgType() == MsgTypeEnum.text && text.equals(message.getContent())
                    && account.equals(message.getFromAccount())) return true;
        }
        return false;
    }

    @Test
    public void sendsAMessageAndReceivesOneFromAnotherMember() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        send(activity, "大家好");
        // Three waits: the server has the text, the input panel has closed, and the app shows the
        // text under the user's nick.
        AppTestRunner.idleUntil(() -> sent("910002", "10001", "大家好"));
        AppTestRunner.idleUntil(() -> activity.getMBinding().contentLayout.getVisibility() != View.VISIBLE);
        AppTestRunner.idleUntil(() -> shown("夜伴小白：大家好"));

        // 10003 takes seat 2, which also enters it into the room before it sends.
        MicSeatTest.sit("910002", "10003", 2);
        NimServer.sendMessage("10003", ChatRoomMessageBuilder.createChatRoomTextMessage("910002", "欢迎"));
        AppTestRunner.idleUntil(() -> shown("清风：欢迎"));
        // At least two rows: the user's own message and the one received.
        assertTrue(activity.getMessageView().getAdapter().getItemCount() >= 2);
    }

    /** The public chat's row of message i, as its list binds it. */
    static MessageAdapter.MessageHolder row(VoiceRoomActivity activity, int i) {
        MessageAdapter adapter = activity.getMessageView().getAdapter();
        // Creates and binds a holder apart from the list's own, so any index can be read without
        // scrolling; every row is made with view type 0.
        MessageAdapter.MessageHolder holder = adapter.createViewHolder(activity.getMessageView().recyclerView, 0);
        adapter.bindViewHolder(holder, i);
        return holder;
    }

    /** The row showing text, once it is there. */
    static MessageAdapter.MessageHolder row(VoiceRoomActivity activity, String text) {
        // Kept in an array so the lambda can write it; the last matching index is the one
        // returned.
        int[] found = {-1};
        RoomBannerEffectTest.await(() -> {
            for (int i = 0; i < activity.getMessageView().getAdapter().getItemCount(); i++) {
                if (text.equals(row(activity, i).getTvContent().getText().toString())) found[0] = i;
            }
            return found[0] >= 0;
        }, 3000);
        return row(activity, found[0]);
    }

    @Test
    public void aGiftAndAFaceFromAnotherMemberShowTheirRows() throws Exception {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        MicSeatTest.sit("910002", "10003", 2);
        // Waits until FaceManager has its face list before any face message is sent.
        RoomBannerEffectTest.await(() -> FaceManager.faceList != null, 3000);
        GiftInfo balloon = new GiftInfo();
        balloon.setGiftId(2);
        balloon.setGiftName("告白气球");
        GiftReceiveInfo info = new GiftReceiveInfo();
        info.uid = "10003";
        info.nick = "清风";
        info.targetUid = "10002";
        info.targetNick = "星河";
        info.giftId = 2;
        // giftNum 3 shows as x3 in the row.
        info.giftNum = 3;
        info.gift = balloon;
        GiftAttachment gift = new GiftAttachment(3, 31);
        gift.setGiftReceiveInfo(info);
        NimServer.sendMessage("10003", ChatRoomMessageBuilder.createChatRoomCustomMessage("910002", gift));
        FaceReceiveInfo dice = new FaceReceiveInfo();
        dice.setUid("10003");
        dice.setNick("清风");
        dice.setFaceId(1);
        dice.setResultIndexes(List.of(4));
        FaceAttachment face = new FaceAttachment(9, 91);
        face.setFaceReceiveInfos(List.of(dice));
        NimServer.sendMessage("10003", ChatRoomMessageBuilder.createChatRoomCustomMessage("910002", face));

        row(activity, "清风 送给 星河 告白气球 x3");
        Thread.sleep(3000); // a face's row comes once its roll has played, 3000 ms after it arrives
        row(activity, "清风 发送了表情 骰子");
        // the gift has played: no queue is left for a later test
        RoomBannerEffectTest.await(() -> GiftModel.getInstance().getPendingAttachments().isEmpty(), 3000);
    }

    @Test
    public void aTipsClickOpensTheCardOfTheMemberItNamesOnce() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        RoomTipAttachment tip = new RoomTipAttachment(2, 28);
        tip.setUid("10003");
        tip.setNick("清风");
        RoomBannerEffectTest.say("10003", tip);
        TextView row = row(activity, "清风 收藏了房间").getTvContent();
        Spanned text = (Spanned) row.getText();
        // Fires the row's first clickable span directly, as a tap on the named member would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(row);
        RoomBannerEffectTest.await(() -> ShadowDialog.getLatestDialog() instanceof RoomUserInfoDialog, 2000);
        // The card is for the member the tip names.
        assertEquals("10003", ((RoomUserInfoDialog) ShadowDialog.getLatestDialog()).getClickTargetUid());
        // the tip is taken: its row takes no more clicks
        Spanned now = (Spanned) row(activity, "清风 收藏了房间").getTvContent().getText();
        assertTrue(now.getSpans(0, now.length(), ClickableSpan.class)[0] instanceof NoOpClickSpan);
    }

    @Test
    public void aNoticeLeadingToAnotherRoomGoesThereOnceConfirmed() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        // The row for this notice reads the title, a space, then the content; skipContent is the
        // room the click leads to.
        NimServer.sendServerRoomMessage("910002", "{\"first\":104,\"second\":1041,\"data\":{\"messageTitle\":\"公告\","
                + "\"messageContent\":\"清风茶室开张了\",\"skipType\":2,\"skipContent\":\"10003\"}}");
        // The clickable part sits in the row's extra container, not in its text.
        row(activity, "公告 清风茶室开张了").getFlOtherViewContainer().getChildAt(0).performClick();
        RoomBannerEffectTest.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null, 2000);
        // Confirming starts VoiceRoomActivity for room 10003.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10003", next.getStringExtra("ROOM_UID"));
    }

    @Test
    public void anEmptyTextIsNotSent() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        // Whitespace-only text is refused with a toast and never reaches the server.
        send(activity, "   ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("910002", "10001", "   "));
    }

    @Test
    public void aMutedUserCannotOpenTheInput() {
        // 10001 is muted in Store before entering, so the room loads that state on entry.
        Store.rooms.get("10002").muted.add("10001");
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        activity.findViewById(R.id.icon_room_send_msg).performClick();
        AppTestRunner.idleUntil(() -> "当前账户已被禁言".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.getMBinding().contentLayout.getVisibility());
    }

    @Test
    public void theScreenShowsRecentHistoryOnEntering() {
        // The message is sent before the user enters, so it can only reach the screen through the
        // history loaded on entry.
        MicSeatTest.sit("910002", "10003", 2);
        NimServer.sendMessage("10003", ChatRoomMessageBuilder.createChatRoomTextMessage("910002", "早上好"));
        VoiceRoomActivityTest.enter("10002");
        AppTestRunner.idleUntil(() -> shown("清风：早上好"));
    }

    @Test
    public void theUsersEntryCarriesItsExtensionToTheOtherMembers() {
        AppTestRunner.login("10001");
        AppTestRunner.idleUntil(() -> UserCache.userCache.containsKey("10001")); // the user's info, as the app holds it
        VoiceRoomActivityTest.enter("10002");
        ChatRoomMessage entry = MicSeatTest.roomMessages("910002").stream()
                .filter(m -> m.getAttachment() instanceof ChatRoomNotificationAttachment
                        && ((ChatRoomNotificationAttachment) m.getAttachment()).getType() == NotificationType.ChatRoomMemberIn)
                .findFirst().get();
        // The entry notice carries the user's avatar under defAvatar in the extension kept for
        // 10001.
        assertEquals(Store.user("10001").avatar, ChatMessageUtils.getMessageExtension(entry, "10001").get("defAvatar"));
    }

    @Test
    public void aMemberComingInIsWelcomed() throws Exception {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        Store.User guest = Store.user("10003");
        NimServer.login("10003", guest.netEaseToken);
        Thread.sleep(1100); // an entry within a second of another (the user's own) shows no line
        // The member's extension as its own app keeps it in the chat room (ChatRoomManager.updateUserInfo).
        Map<String, Object> extension = Map.of("10003", Map.of("defAvatar", guest.avatar, "defUser", 1));
        // The extension is keyed by the member's account, as the message extension was in the test
        // above.
        NimServer.enterRoom("10003", "910002", guest.nick, guest.avatar, extension);
        // The effect shows until the player reports it finished: run the main thread a task at a time.
        View effect = activity.getWelcomeView().svgaView;
        long end = System.currentTimeMillis() + 5000;
        // Runs one task at a time and yields when idle, so the loop stops as soon as the effect
        // turns visible instead of running past the end of its play.
        while (effect.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.yield(); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, effect.getVisibility());
        // and its entry line in the chat
        androidx.recyclerview.widget.RecyclerView chat = activity.getMessageView().getRecyclerView();
        AppTestRunner.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the chat adds rows in batches
            // Measures and lays out the list by hand at a fixed size, since rows are made only
            // during layout.
            chat.measure(0, 0);
            chat.layout(0, 0, 1080, 2000);
            return RoomMoreMenuTest.withText(chat, "清风 进入房间") != null;
        });
    }
}
