/*
 * Covers two pages opened from a room. RoomChatP2PActivity is started through its launcher with a
 * user card's UserInfo, and RoomMsgActivity's first fragment hosts a ConversationFragment as its
 * child. Both tests log in as 10001 and wait on NimServer or adapter state rather than fixed
 * delays.
 */
package com.drameto.companion.nim.msgpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.Fragment;
import app.observer.ChatFragment;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.nim.chatroom.page.RoomChatP2PActivity;
import com.drameto.companion.nim.chatroom.page.RoomMsgActivity;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import conversation.ConversationFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J36: the in-room private chat a user card opens and the room's message list its bottom bar opens. */
@RunWith(AppTestRunner.class)
public class RoomChatPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theUserCardChatTalksToTheUser() {
        AppTestRunner.login("10001");
        // A bare Activity is enough as the launcher's context; the launch is read back as that
        // activity's next started intent.
        android.app.Activity room = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The card's UserInfo carries id 10003 and nick 清风, and the chat title must come from that
        // nick.
        RoomChatP2PActivity.launcher.start(room, 0, new UserInfo("10003", "清风", null));
        Intent intent = shadowOf(room).getNextStartedActivity();
        RoomChatP2PActivity activity = Robolectric.buildActivity(RoomChatP2PActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("清风", chat.getChatView().binding.titleBar.getTitle().toString());
        MessageBottomLayout input = chat.getChatView().getInputView();
        input.binding.inputEditText.setText("房间里见");
        // The text is sent through the editor's IME send action rather than a send button.
        input.binding.inputEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits until NimServer holds exactly one matching message between 10003 and 10001, so a
        // doubled send would keep the wait from passing.
        AppTestRunner.idleUntil(() -> NimServer.searchMessages("10003", "10001", "房间里见").size() == 1);
    }

    @Test
    public void theRoomMessageListShowsTheSessions() {
        AppTestRunner.login("10001");
        NimServer.login("10002", "tok-10002");
        // The message is sent before the page is built, so the session exists when its list first
        // loads.
        NimServer.sendMessage("10002", MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, "来房间吗"));
        RoomMsgActivity activity = Robolectric.buildActivity(RoomMsgActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Fragment contacts = activity.getSupportFragmentManager().getFragments().get(0);
        // The list is the first child of the activity's first fragment, two fragment managers
        // down.
        ConversationFragment list = (ConversationFragment) contacts.getChildFragmentManager().getFragments().get(0);
        // Waits for 10002's session to reach the adapter before checking the fragment's view.
        AppTestRunner.idleUntil(() -> list.binding.conversationView.getConversationView().getAdapter().items.stream()
                .anyMatch(i -> i.conversationInfo.getContactId().equals("10002")));
        assertNotNull(list.getView());
    }
}
