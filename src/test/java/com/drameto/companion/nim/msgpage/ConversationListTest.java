/*
 * Tests the conversation list as account 10001, having other accounts message it through say() and
 * reading ConversationListAdapter items by contact id. find() walks fragment managers depth-first
 * to reach the ConversationFragment wherever the hosting page nests it, while rows() and unread()
 * read adapter data rather than views. Several tests follow a click into the next started activity
 * and build that activity from the captured intent, to check the chat title, the group made from
 * the add menu, and the picker's result; the last checks that recreating the message page keeps a
 * single list.
 */
package com.drameto.companion.nim.msgpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.conversation.ConversationItem;
import app.databinding.BaseConversationBinding;
import app.observer.ChatFragment;
import app.ui.action.AlertActionClickListener;
import androidx.databinding.DataBindingUtil;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.flutter.page.home.HomeMainActivity;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatTeamActivity;
import com.drameto.companion.nim.msgpage.uikit.conversationkit.page.ConversationActivity;
import com.drameto.companion.nim.msgpage.uikit.conversationkit.page.ConversationSelectActivity;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.contactkit.ui.selector.ContactSelectorActivity;
import conversation.ConversationFragment;
import conversationlist.ConversationListAdapter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J34: the conversation list on the home message tab and in ConversationActivity; its rows and the chat they open
 * name the other user by nick; its add menu creates a group. */
@RunWith(AppTestRunner.class)
public class ConversationListTest {
    /**
     * Logs the sender into NimServer on each call so any account can message 10001; the text
     * arrives as a P2P message to 10001.
     */
    private static void say(String from, String text) {
        NimServer.login(from, "tok-" + from);
        NimServer.sendMessage(from, MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, text));
    }

    private static ConversationFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof ConversationFragment) return (ConversationFragment) fragment;
            // Children are searched only inside added fragments; the first match in list order
            // wins, and null means none was found at any depth.
            ConversationFragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static List<String> rows(ConversationListAdapter adapter) {
        // Contact ids in adapter order, index 0 being the top row.
        return adapter.items.stream().map(i -> i.conversationInfo.getContactId()).collect(Collectors.toList());
    }

    private static int unread(ConversationListAdapter adapter, String contact) {
        // get() throws NoSuchElementException when the contact has no row, so callers wait for the
        // row first.
        return adapter.items.stream().filter(i -> i.conversationInfo.getContactId().equals(contact))
                .findFirst().get().conversationInfo.getUnreadCount();
    }

    @Test
    public void sessionsComeInWithUnreadCountsMoveUpAndCanBeDeleted() {
        AppTestRunner.login("10001");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.ll_home_msg).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ConversationFragment fragment = find(home.getSupportFragmentManager().getFragments());
        ConversationListAdapter adapter = fragment.binding.conversationView.getConversationView().getAdapter();

        say("10002", "第一条");
        AppTestRunner.idleUntil(() -> rows(adapter).contains("10002"));
        // The starting unread count is read rather than assumed, so the later check asserts only a
        // rise of one.
        int unread = unread(adapter, "10002");
        say("10003", "第二条");
        // A newer session from 10003 moves to the top; another message from 10002 then lifts 10002
        // above it, leaving 10003 at index 1.
        AppTestRunner.idleUntil(() -> rows(adapter).indexOf("10003") == 0);
        say("10002", "第三条");
        AppTestRunner.idleUntil(() -> rows(adapter).indexOf("10002") == 0);
        assertEquals(unread + 1, unread(adapter, "10002"));
        assertEquals(1, rows(adapter).indexOf("10003"));

        RecyclerView list = fragment.binding.conversationView.getConversationView().recyclerView;
        // Lets the recycler rebind after the reorder before its holders are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        BaseConversationBinding top = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("第三条", top.conversationMessageTv.getText().toString());
        // The top row shows the latest text and the raised unread count as text.
        assertEquals(String.valueOf(unread + 1), top.conversationUnreadTv.getText().toString());

        // Long-pressing row 1, the 10003 session, asks for confirmation; the positive button must
        // remove it from the adapter and from 10001's recent contacts on the server.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!rows(adapter).contains("10003"));
        assertTrue(NimServer.recentContacts("10001").stream().noneMatch(c -> c.getContactId().equals("10003")));
    }

    @Test
    public void conversationActivityListsTheSessions() {
        AppTestRunner.login("10001");
        say("10003", "你好");
        // The message is sent before the activity exists, so the row comes from the first load,
        // and a hidden empty view shows the list registered that it has data.
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        ConversationFragment fragment = find(activity.getSupportFragmentManager().getFragments());
        ConversationListAdapter adapter = fragment.binding.conversationView.getConversationView().getAdapter();
        AppTestRunner.idleUntil(() -> rows(adapter).contains("10003"));
        assertEquals(View.GONE, fragment.binding.conversationView.binding.conversationEmptyView.getVisibility());
    }

    private static ConversationFragment openMessageTab() {
        AppTestRunner.login("10001");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.ll_home_msg).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return find(home.getSupportFragmentManager().getFragments());
    }

    @Test
    public void aRowAndTheChatItOpensShowTheNick() {
        ConversationFragment fragment = openMessageTab();
        say("10002", "你好");
        RecyclerView list = fragment.binding.conversationView.getConversationView().recyclerView;
        // Polls the top row's bound name, counting a row that isn't laid out yet as not done.
        AppTestRunner.idleUntil(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && "星河".equals(((BaseConversationBinding) DataBindingUtil.getBinding(row.itemView))
                    .conversationNameTv.getText().toString());
        });

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chat is built from the intent the row click started, so its title must show the same
        // nick as the row.
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        ChatP2PActivity chat = Robolectric.buildActivity(ChatP2PActivity.class, intent).setup().get();
        ChatFragment page = (ChatFragment) chat.getSupportFragmentManager().getFragments().get(0);
        AppTestRunner.idleUntil(() -> "星河".equals(page.getChatView().binding.titleBar.getTitle().toString()));
    }

    @Test
    public void theAddMenuCreatesAGroupWithThePickedFriendAndOpensItsChat() {
        ConversationFragment fragment = openMessageTab();
        fragment.getView().findViewById(R.id.conversation_add).performClick();
        // The add button shows a PopupWindow; children 1 and 2 of its content view are the two
        // group choices, and child 1 starts the contact selector.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) menu.getContentView();
        assertEquals("创建群聊", ((TextView) items.getChildAt(1)).getText().toString());
        assertEquals("创建高级群", ((TextView) items.getChildAt(2)).getText().toString());
        items.getChildAt(1).performClick();

        Intent selectorIntent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        ContactSelectorActivity selector = Robolectric.buildActivity(ContactSelectorActivity.class, selectorIntent).setup().get();
        ListView friends = selector.findViewById(android.R.id.list);
        assertEquals("星河", friends.getAdapter().getItem(0));
        // The first friend is picked and android.R.id.button1 confirms the choice.
        shadowOf(friends).performItemClick(0);
        selector.findViewById(android.R.id.button1).performClick();

        Intent teamIntent = shadowOf(selector).getNextStartedActivity();
        assertEquals(ChatTeamActivity.class.getName(), teamIntent.getComponent().getClassName());
        // The started team chat carries the new Team as a Serializable under chat_account; its
        // expected name is two names joined by 、, and the selector finishes after starting it.
        Team team = (Team) teamIntent.getSerializableExtra("chat_account");
        assertEquals("夜伴小白、星河", team.getName());
        assertTrue(selector.isFinishing());
    }

    @Test
    public void thePickerReturnsThePickedConversations() {
        AppTestRunner.login("10001");
        ConversationSelectActivity picker = Robolectric.buildActivity(ConversationSelectActivity.class).setup().get();
        // The page loads no rows and has no confirm button of its own: it gets a row here, and listener 12 is its confirm.
        picker.binding.conversationView.setData(List.of(new ConversationItem(new ConversationInfo("10002", SessionTypeEnum.P2P))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Clicking the row marks it as selected before the confirm listener runs.
        picker.binding.conversationView.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        new AlertActionClickListener(picker, 12).onClick(picker.binding.conversationView);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result lists the picked contact ids under conversation_select as an ArrayList of
        // strings.
        assertEquals(new ArrayList<>(List.of("10002")), shadowOf(picker).getResultIntent().getStringArrayListExtra("conversation_select"));
    }

    /**
     * Unlike find(), this recurses into every fragment's children, added or not, and counts each
     * ConversationFragment at any depth.
     */
    private static int count(List<Fragment> fragments) {
        int n = 0;
        for (Fragment fragment : fragments) {
            if (fragment instanceof ConversationFragment) n++;
            n += count(fragment.getChildFragmentManager().getFragments());
        }
        return n;
    }

    @Test
    public void theMessagePageRecreatedKeepsOneConversationList() {
        AppTestRunner.login("10001");
        org.robolectric.android.controller.ActivityController<HomeMsgTestActivity> page =
                Robolectric.buildActivity(HomeMsgTestActivity.class).setup();
        // recreate() destroys the page and builds it again; restored fragments plus any the new
        // instance adds must still total one list.
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(page.get().getSupportFragmentManager().getFragments()));
    }
}
