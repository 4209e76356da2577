package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import app.cache.UserCache;
import backend.Store;
import com.drameto.companion.AppTestRunner;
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
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** J12: the room's public chat: sending (with its refusals), receiving, history and the entry welcome. */
@RunWith(AppTestRunner.class)
public class RoomChatTest {
    @org.junit.After
    public void leave() {
        VoiceRoomActivityTest.closeAll();
    }

    /** Opens the input from the bottom bar and sends text with the keyboard's done action. */
    static void send(VoiceRoomActivity activity, String text) {
        activity.findViewById(R.id.icon_room_send_msg).performClick();
        AppTestRunner.idleUntil(() -> activity.getMBinding().contentLayout.getVisibility() == View.VISIBLE);
        activity.getMBinding().inputEditText.setText(text);
        activity.getMBinding().inputEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    static boolean shown(String line) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (ChatRoomMessage message : RoomManager.INSTANCE.getMessageHistory()) {
            String nick = message.getChatRoomMessageExtension() == null ? null : message.getChatRoomMessageExtension().getSenderNick();
            if (line.equals(nick + "：" + message.getContent())) return true;
        }
        return false;
    }

    static boolean sent(String roomId, String account, String text) {
        for (ChatRoomMessage message : MicSeatTest.roomMessages(roomId)) {
            if (message.getMsgType() == MsgTypeEnum.text && text.equals(message.getContent())
                    && account.equals(message.getFromAccount())) return true;
        }
        return false;
    }

    @Test
    public void sendsAMessageAndReceivesOneFromAnotherMember() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        send(activity, "大家好");
        AppTestRunner.idleUntil(() -> sent("910002", "10001", "大家好"));
        AppTestRunner.idleUntil(() -> activity.getMBinding().contentLayout.getVisibility() != View.VISIBLE);
        AppTestRunner.idleUntil(() -> shown("夜伴小白：大家好"));

        MicSeatTest.sit("910002", "10003", 2);
        NimServer.sendMessage("10003", ChatRoomMessageBuilder.createChatRoomTextMessage("910002", "欢迎"));
        AppTestRunner.idleUntil(() -> shown("清风：欢迎"));
        assertTrue(activity.getMessageView().getAdapter().getItemCount() >= 2);
    }

    @Test
    public void anEmptyTextIsNotSent() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        send(activity, "   ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("910002", "10001", "   "));
    }

    @Test
    public void aMutedUserCannotOpenTheInput() {
        Store.rooms.get("10002").muted.add("10001");
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        activity.findViewById(R.id.icon_room_send_msg).performClick();
        AppTestRunner.idleUntil(() -> "当前账户已被禁言".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.getMBinding().contentLayout.getVisibility());
    }

    @Test
    public void theScreenShowsRecentHistoryOnEntering() {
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
        NimServer.enterRoom("10003", "910002", guest.nick, guest.avatar, extension);
        // The effect shows until the player reports it finished: run the main thread a task at a time.
        View effect = activity.getWelcomeView().svgaView;
        long end = System.currentTimeMillis() + 5000;
        while (effect.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.yield(); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, effect.getVisibility());
        // and its entry line in the chat
        androidx.recyclerview.widget.RecyclerView chat = activity.getMessageView().getRecyclerView();
        AppTestRunner.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the chat adds rows in batches
            chat.measure(0, 0);
            chat.layout(0, 0, 1080, 2000);
            return RoomMoreMenuTest.withText(chat, "清风 进入房间") != null;
        });
    }
}
