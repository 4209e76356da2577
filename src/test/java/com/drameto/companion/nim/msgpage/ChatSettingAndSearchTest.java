/*
 * Covers three chat settings flows: toggling the blacklist from a private chat, making a team from
 * a private chat with a picked friend, and searching a team's messages by keyword. Activities are
 * built one after another with Robolectric, each from the intent the previous one started, since
 * nothing launches them by itself. Results between built activities are passed back by hand with
 * receiveResult. NimServer is both set up directly, through say, addFriend and createTeam, and
 * queried afterwards to confirm what the pages did.
 */
package com.drameto.companion.nim.msgpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.observer.ChatHostFragment;
import app.databinding.CheckItemBaseBinding;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.flutter.page.home.HomeMainActivity;
import com.drameto.companion.nim.chatroom.page.RoomChatP2PActivity;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSearchActivity;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatTeamActivity;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.contactkit.ui.selector.ContactSelectorActivity;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.teamkit.ui.activity.TeamSettingActivity;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J37, J39: the chat settings blacklist the other account through the IM service, or make a team with picked friends;
 * a team's settings search its messages by keyword. */
@RunWith(AppTestRunner.class)
public class ChatSettingAndSearchTest {
    /**
     * Logs the sender in before each send, so any account can speak without earlier setup. The
     * message is returned so the caller can read the status the send left on it.
     */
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
        // The title bar action starts the settings page and passes the peer as the uid extra.
        chat.findViewById(R.id.chat_title_action).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals("10002", started.getStringExtra("uid"));
        // Built from the exact intent the chat page started, so it carries that uid.
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class, started).setup().get();
        CheckItemBaseBinding binding = settings.getMBinding();
        // 10002 starts outside the blacklist, so the box is unchecked.
        assertFalse(binding.checkBox.isChecked());

        binding.checkBox.performClick();
        // The box click goes to the service. The wait confirms the server now lists 10002 in
        // 10001's blacklist.
        AppTestRunner.idleUntil(() -> NimServer.isInBlackList("10001", "10002"));
        // Lets the page's callback update the box after the server call completes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.checkBox.isChecked());
        // While 10002 is blacklisted, its message to 10001 is refused and ends with status fail.
        assertEquals(MsgStatusEnum.fail, say("10002", "10001", SessionTypeEnum.P2P, "在吗").getStatus());

        // Clicking again releases 10002, after which the same message succeeds.
        binding.checkBox.performClick();
        AppTestRunner.idleUntil(() -> !NimServer.isInBlackList("10001", "10002"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.checkBox.isChecked());
        assertEquals(MsgStatusEnum.success, say("10002", "10001", SessionTypeEnum.P2P, "在吗").getStatus());
    }

    @Test
    public void aPrivateChatsSettingsMakeATeamOfThePickedFriendAndTheOtherUser() {
        AppTestRunner.login("10001");
        // 10003 becomes 10001's only friend, so the selector below must list it and nothing else.
        NimServer.addFriend("10001", "10003");
        android.app.Activity room = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The room launcher is started from a plain activity. The intent it starts then builds the
        // room chat page for 10002, whose nick is 星河.
        RoomChatP2PActivity.launcher.start(room, 0, new UserInfo("10002", "星河", null));
        RoomChatP2PActivity chat = Robolectric.buildActivity(RoomChatP2PActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.chat_title_action).performClick();
        com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity settings = Robolectric.buildActivity(
                com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatSettingActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // the page fetches the other user and shows the nick, not the account
        AppTestRunner.idleUntil(() -> "星河".contentEquals(settings.viewBinding.textView.getText()));

        // The icon starts the contact selector for a result.
        settings.viewBinding.iconView.performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        ContactSelectorActivity selector = Robolectric.buildActivity(ContactSelectorActivity.class, request).setup().get();
        ListView friends = selector.findViewById(android.R.id.list);
        // Exactly one friend is listed, and it is shown by nick rather than by account.
        assertEquals(1, friends.getAdapter().getCount());
        assertEquals("清风", friends.getAdapter().getItem(0));
        shadowOf(friends).performItemClick(0);
        selector.findViewById(android.R.id.button1).performClick();
        // Hands the selector's result code and intent to the settings page by hand.
        shadowOf(settings).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        // After the pick, settings starts the team chat and finishes itself.
        Intent teamChat = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChatTeamActivity.class.getName(), teamChat.getComponent().getClassName());
        Team team = (Team) teamChat.getSerializableExtra("chat_account");
        // The team name joins the three members' nicks with "、" in this order.
        assertEquals("夜伴小白、清风、星河", team.getName());
        assertTrue(settings.isFinishing());
        ChatHostFragment page = (ChatHostFragment) Robolectric.buildActivity(ChatTeamActivity.class, teamChat).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
        // The new team chat page must reach two items in its data holder. The wait allows for them
        // to arrive after posted work runs.
        AppTestRunner.idleUntil(() -> page.dataHolder.items.size() == 2);
    }

    @Test
    public void aTeamRowOpensItsChatWhoseSettingsSearchItsMessages() {
        AppTestRunner.login("10001");
        // 10001 creates the team with 10002 and 10003 as members, and each member then posts one
        // message.
        Team team = NimServer.createTeam("10001", List.of("10002", "10003"));
        say("10002", team.getId(), SessionTypeEnum.Team, "今晚开黑吗");
        say("10003", team.getId(), SessionTypeEnum.Team, "明天见");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Opens the messages tab, where the team's conversation row must appear under the team's
        // name.
        home.findViewById(R.id.ll_home_msg).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTestRunner.idleUntil(() -> team.getName().equals(((TextView) home.findViewById(R.id.conversation_name_tv)).getText().toString()));
        ((View) home.findViewById(R.id.conversation_name_tv).getParent()).performClick();

        ChatTeamActivity chat = Robolectric.buildActivity(ChatTeamActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ChatHostFragment page = (ChatHostFragment) chat.getSupportFragmentManager().getFragments().get(0);
        assertEquals(team.getName(), page.getChatView().binding.titleBar.getTitle().toString());
        EditText input = page.getChatView().getInputView().binding.inputEditText;
        input.setText("开黑走起");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Checked from 10002's side, which shows the app's team message reached another member.
        AppTestRunner.idleUntil(() -> NimServer.searchMessages("10002", team.getId(), "走起").size() == 1);

        chat.findViewById(R.id.chat_title_action).performClick();
        TeamSettingActivity teamSettings = Robolectric.buildActivity(TeamSettingActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // button1 in the team settings starts the message search page.
        teamSettings.findViewById(android.R.id.button1).performClick();
        ChatSearchActivity search = Robolectric.buildActivity(ChatSearchActivity.class, shadowOf(teamSettings).getNextStartedActivity()).setup().get();
        // Only text is entered, with no button press. The 100 ms idle lets the search run from the
        // text change alone.
        search.binding.searchInput.setText("开黑");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Matches are listed oldest first and leave out 明天见, which lacks the keyword. The app's
        // own sent message is found alongside 10002's message.
        assertEquals(List.of("今晚开黑吗", "开黑走起"),
                search.searchAdapter.items.stream().map(i -> i.text()).collect(Collectors.toList()));
        assertEquals(View.VISIBLE, search.binding.recyclerView.getVisibility());

        search.binding.searchInput.setText("没有的话");
        shadowOf(Looper.getMainLooper()).idle();
        // With no match, the result list is hidden while the root layout stays visible.
        assertEquals(View.VISIBLE, search.binding.rootLayout.getVisibility());
        assertEquals(View.GONE, search.binding.recyclerView.getVisibility());
    }
}
