package com.drameto.companion.nim.msgpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.databinding.CheckItemBaseBinding;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSearchActivity;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import java.time.Duration;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J37: the chat settings blacklist the other account through the IM service; the search finds messages by keyword. */
@RunWith(AppTestRunner.class)
public class ChatSettingAndSearchTest {
    static final class TestTeam implements Team {
        public String getId() {
            return "t-search";
        }

        public String getName() {
            return "夜谈";
        }
    }

    private static IMMessage say(String from, String to, SessionTypeEnum type, String text) {
        NimServer.login(from, "tok-" + from);
        IMMessage message = MessageBuilder.createTextMessage(to, type, text);
        NimServer.sendMessage(from, message);
        return message;
    }

    @Test
    public void theSettingsPageBlacklistsAndReleasesTheOtherAccount() {
        AppTestRunner.login("10001");
        Intent chatIntent = new Intent(RuntimeEnvironment.getApplication(), ChatP2PActivity.class).putExtra("chat_account_id", "10002");
        ChatP2PActivity chat = Robolectric.buildActivity(ChatP2PActivity.class, chatIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.chat_title_action).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals("10002", started.getStringExtra("uid"));
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class, started).setup().get();
        CheckItemBaseBinding binding = settings.getMBinding();
        assertFalse(binding.checkBox.isChecked());

        binding.checkBox.performClick();
        AppTestRunner.idleUntil(() -> NimServer.isInBlackList("10001", "10002"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.checkBox.isChecked());
        assertEquals(MsgStatusEnum.fail, say("10002", "10001", SessionTypeEnum.P2P, "在吗").getStatus());

        binding.checkBox.performClick();
        AppTestRunner.idleUntil(() -> !NimServer.isInBlackList("10001", "10002"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.checkBox.isChecked());
        assertEquals(MsgStatusEnum.success, say("10002", "10001", SessionTypeEnum.P2P, "在吗").getStatus());
    }

    @Test
    public void searchFindsTheTeamMessagesWithTheKeyword() {
        AppTestRunner.login("10001");
        say("10002", "t-search", SessionTypeEnum.Team, "今晚开黑吗");
        say("10003", "t-search", SessionTypeEnum.Team, "明天见");
        say("10002", "t-search", SessionTypeEnum.Team, "开黑走起");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSearchActivity.class).putExtra("chat_account", new TestTeam());
        ChatSearchActivity search = Robolectric.buildActivity(ChatSearchActivity.class, intent).setup().get();
        search.binding.searchInput.setText("开黑");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(java.util.List.of("今晚开黑吗", "开黑走起"),
                search.searchAdapter.items.stream().map(i -> i.text()).collect(Collectors.toList()));
        assertEquals(View.VISIBLE, search.binding.recyclerView.getVisibility());

        search.binding.searchInput.setText("没有的话");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.binding.rootLayout.getVisibility());
    }
}
