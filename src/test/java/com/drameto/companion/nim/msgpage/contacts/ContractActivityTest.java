/*
 * Checks ContractActivity's friend, follow and fan tabs for account 10001 against server-side
 * data, entering it either from the home message tab or by building it directly. The lists load
 * asynchronously, so tests wait on adapter sizes or tab titles, and row() idles 100 ms before
 * fetching a view holder so the recycler has bound it. Follow changes made through row buttons are
 * confirmed in backend Store, and a posted AttentionEvent must update the open screen's tab
 * titles.
 */
package com.drameto.companion.nim.msgpage.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.flutter.page.home.HomeMainActivity;
import com.drameto.companion.nim.msgpage.ChatP2PActivity;
import com.drameto.companion.user.bean.UserInfo;
import com.flyco.tablayout.SegmentTabLayout;
import com.gxqz.yeban.R;
import event.AttentionEvent;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J35: friends, follows and fans from the server, with follow back, unfollow and message. */
@RunWith(AppTestRunner.class)
public class ContractActivityTest {
    /**
     * Its shadow records the activities that the fans entry and row buttons start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> nicks(List<UserInfo> users) {
        return users.stream().map(UserInfo::getNick).collect(Collectors.toList());
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theThreeListsComeFromTheServerAndTheirButtonsAct() {
        AppTestRunner.login("10001");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        home.findViewById(R.id.ll_home_msg).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        home.findViewById(R.id.contact_entry_fans).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The fans entry opens ContractActivity on tab index 2 through the currentItem extra; -1
        // marks the extra as missing.
        assertEquals(2, started.getIntExtra("currentItem", -1));
        ContractActivity contacts = Robolectric.buildActivity(ContractActivity.class, started).setup().get();

        // Waits until every list has loaded: two fans, one friend and one follow, with the fan
        // count matching.
        AppTestRunner.idleUntil(() -> contacts.getFansCount() == 2 && contacts.fansListFragment.adapter.getData().size() == 2
                && contacts.friendListFragment.friendAdapter.getData().size() == 1 && contacts.attentionFragment.adapter.getData().size() == 1);
        assertEquals("星河", ((UserInfo) contacts.friendListFragment.friendAdapter.getData().get(0)).getNick());
        assertEquals(List.of("星河"), nicks(contacts.attentionFragment.adapter.getData()));
        assertEquals(List.of("星河", "清风"), nicks(contacts.fansListFragment.adapter.getData()));
        SegmentTabLayout tabs = contacts.findViewById(R.id.tab_layout);
        // Tab titles carry each list's size in parentheses.
        assertEquals("粉丝(2)", tabs.getTitleView(2).getText().toString());
        assertEquals("好友(1)", tabs.getTitleView(0).getText().toString());

        RecyclerView fans = contacts.fansListFragment.recyclerView;
        // Following back fan row 1 must set that fan's focusStatus to 2 and record that 10001
        // follows 10003.
        row(fans, 1).itemView.findViewById(R.id.tv_attention).performClick();
        AppTestRunner.idleUntil(() -> contacts.fansListFragment.adapter.getData().get(1).getFocusStatus() == 2);
        assertTrue(Store.follows("10001", "10003"));

        // The followed icon on the follows tab's first row unfollows 10002.
        row(contacts.attentionFragment.recyclerView, 0).itemView.findViewById(R.id.iv_followed).performClick();
        AppTestRunner.idleUntil(() -> !Store.follows("10001", "10002"));

        // The message button opens ChatP2PActivity with that fan's account under chat_account_id.
        row(fans, 1).itemView.findViewById(R.id.btn_messages).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatP2PActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003", chat.getStringExtra("chat_account_id"));
    }

    @Test
    public void aNewFollowRaisesTheFriendAndFollowTitles() {
        AppTestRunner.login("10001");
        ContractActivity contacts = Robolectric.buildActivity(ContractActivity.class).setup().get();
        SegmentTabLayout tabs = contacts.findViewById(R.id.tab_layout);
        AppTestRunner.idleUntil(() -> "好友(1)".equals(tabs.getTitleView(0).getText().toString()));
        assertEquals("关注(1)", tabs.getTitleView(1).getText().toString());

        // Follow changes reach the open screen as an AttentionEvent; type 3 is a new follow.
        EventBus.getDefault().post(new AttentionEvent(3));
        // The titles are checked with no idling, so the subscriber must update both counts, each
        // raised by one, as soon as the event is delivered.
        assertEquals("好友(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("关注(2)", tabs.getTitleView(1).getText().toString());
    }
}
