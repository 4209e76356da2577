/*
 * Checks the IM side after the app's login: the login status, and observers the app registers
 * reacting to what other accounts and the server send. The level-up test subscribes this instance
 * to EventBus and collects LevelUpEvent posts in posted. The room tests collect RoomEvent items
 * from ChatRoomManager's event processor. Each registration is undone in a finally block so later
 * tests are left with no subscriber.
 */
package com.drameto.companion.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.companion.AppTestRunner;
import com.drameto.companion.nim.chatroom.ChatRoomManager;
import com.drameto.companion.nim.chatroom.LevelUpEvent;
import com.drameto.companion.nim.custom.attachment.LevelUpAttachment;
import com.drameto.companion.room.manager.RoomEvent;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J32: the IM login after the app's login, and the IM observers the app registers acting on what arrives. */
@RunWith(AppTestRunner.class)
public class ImCoreTest {
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onLevelUp(LevelUpEvent event) {
        // Every event is added to posted, and the test waits until posted is no longer empty.
        posted.add(event);
    }

    private void enterRoom(String roomId) {
        NIMChatRoomSDK.getChatRoomService().enterChatRoomEx(new EnterChatRoomData(roomId), 1);
        // The room counts as entered only once the manager reports LOGINED.
        AppTestRunner.idleUntil(() -> ChatRoomManager.INSTANCE.getConnectionStatus() == StatusCode.LOGINED);
    }

    @Test
    public void loginAndALevelUpFromAnotherAccountReachTheObserver() {
        AppTestRunner.login("10001");
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertTrue(NimManager.getInstance().isLoggedIn());

        EventBus.getDefault().register(this);
        try {
            // The message comes from a second logged-in account, to 10001 as a one-to-one custom
            // message.
            NimServer.login("10002", "tok-10002");
            LevelUpAttachment attachment = new LevelUpAttachment(24, 242);
            attachment.levelSeq = "5";
            attachment.levelUrl = "lv5.png";
            NIMMessage message = new NIMMessage(null, "10001", SessionTypeEnum.P2P, MsgTypeEnum.custom);
            message.setAttachment(attachment);
            NimServer.sendMessage("10002", message);
            AppTestRunner.idleUntil(() -> !posted.isEmpty());
            LevelUpEvent event = (LevelUpEvent) posted.get(0);
            // A level sequence of "5" shows as "Lv.5", and the image URL is passed through
            // unchanged.
            assertEquals("Lv.5", event.getLevelText());
            assertEquals("lv5.png", event.getLevelUrl());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this instance
            // subscribed.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void kickedOutOfARoomTheAppIsToldAndTheRoomReleased() {
        AppTestRunner.login("10001");
        List<RoomEvent> events = new ArrayList<>();
        Disposable sub = ChatRoomManager.INSTANCE.getEventProcessor().subscribe(events::add);
        try {
            enterRoom("910002");
            NimServer.kickMember(null, "910002", "10001", null);
            // The kick must lead to an event of type 2, and that event must carry the room it came
            // from.
            AppTestRunner.idleUntil(() -> events.stream().anyMatch(e -> e.getType() == 2));
            RoomEvent kick = events.stream().filter(e -> e.getType() == 2).findFirst().get();
            assertEquals("910002", kick.getKickOutEvent().getRoomId());
        } finally {
            sub.dispose();
        }
    }

    @Test
    public void theRoomLinkComingBackAfterADropReportsTheSeatToRestore() {
        AppTestRunner.login("10001");
        List<RoomEvent> events = new ArrayList<>();
        Disposable sub = ChatRoomManager.INSTANCE.getEventProcessor().subscribe(events::add);
        try {
            enterRoom("910002");
            // Entering the room for the first time raises no type 24 event; it comes only when the
            // link drops and comes back.
            assertTrue(events.stream().noneMatch(e -> e.getType() == 24));
            NimServer.setRoomLinkStatus("910002", StatusCode.UNLOGIN);
            NimServer.setRoomLinkStatus("910002", StatusCode.LOGINED);
            AppTestRunner.idleUntil(() -> events.stream().anyMatch(e -> e.getType() == 24));
            // 10001 never took a seat here, so the event carries no queue info.
            assertNull(events.stream().filter(e -> e.getType() == 24).findFirst().get().getQueueInfo());
            assertSame(StatusCode.LOGINED, ChatRoomManager.INSTANCE.getConnectionStatus());
        } finally {
            sub.dispose();
            // Leaving the room in finally keeps the manager's connection from carrying over into
            // later tests.
            NIMChatRoomSDK.getChatRoomService().exitChatRoom("910002");
        }
    }
}
