/*
 * Covers the owner's room settings page: settings() enters 10001's own room and builds the
 * settings activity, and open() clicks one of its rows, checks which screen that row starts and
 * builds that screen from the same intent. Each test changes one setting or list through that
 * screen and then waits for the change in three places: the backend Store, the screen's views and
 * RoomManager's room info. confirm() and layout() cover the two things Robolectric does not do on
 * its own: showing a pending dialog and laying out a RecyclerView so its rows exist.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ThemeCardBinding;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.room.manager.RoomManager;
import com.drameto.companion.room.setting.RoomBlackListActivity;
import com.drameto.companion.room.setting.RoomInfoEditActivity;
import com.drameto.companion.room.setting.RoomManagerListActivity;
import com.drameto.companion.room.setting.RoomMuteUserListActivity;
import com.drameto.companion.room.setting.VoiceRoomChangeBgActivity;
import com.drameto.companion.room.setting.VoiceRoomSettingActivity;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16: the room settings page of the owner and each screen it opens. */
@RunWith(AppTestRunner.class)
public class RoomSettingsTest {
    @org.junit.After
    public void leave() {
        VoiceRoomActivityTest.closeAll();
    }

    static VoiceRoomSettingActivity settings() {
        MicSeatTest.enterOwnRoom();
        // The owner's room must be entered first, since the settings page reads the current room
        // from RoomManager.
        return Robolectric.buildActivity(VoiceRoomSettingActivity.class).setup().get();
    }

    /** Clicks the row id of the settings page and starts the screen it asks for. */
    static <T extends Activity> T open(VoiceRoomSettingActivity settings, int id, Class<T> screen) {
        settings.findViewById(id).performClick();
        // The row's click only records the start request; the test checks its class and then
        // builds the screen from that intent so its extras reach it.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void confirm() {
        // Idling the main looper lets the dialog the last action posted show before its OK button
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    static void layout(RecyclerView list) {
        // Measures and lays out the list at a fixed 1080 by 1920 so the RecyclerView creates its
        // child views and getChildAt(0) returns a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theTitleIsEditedAndAnEmptyOneRefused() {
        VoiceRoomSettingActivity settings = settings();
        Intent edit = open(settings, R.id.rl_room_name, RoomInfoEditActivity.class).getIntent();
        // The edit screen gets the current title as its default content.
        assertEquals("小白的房间", edit.getStringExtra("defContent"));
        // The edit screen's result is fed back to the settings page directly, as if it had
        // finished with the new title.
        shadowOf(settings).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("title", "夜聊"));
        AppTestRunner.idleUntil(() -> "夜聊".equals(Store.rooms.get("10001").title));
        AppTestRunner.idleUntil(() -> "夜聊".equals(((TextView) settings.findViewById(R.id.tv_room_name)).getText().toString()));
        // The new title must reach the store, the settings row and RoomManager's room info, each
        // waited on separately because they update asynchronously.
        AppTestRunner.idleUntil(() -> "夜聊".equals(RoomManager.INSTANCE.getRoomInfo().getTitle()));

        // An empty title is refused with a toast and the store keeps the earlier title.
        shadowOf(settings).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("title", ""));
        AppTestRunner.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("夜聊", Store.rooms.get("10001").title);
    }

    @Test
    public void anAdminIsListedAndRemoved() {
        VoiceRoomSettingActivity settings = settings();
        // The admin is set in both the store and the chat room role, so the admin list finds the
        // member wherever it loads from.
        Store.rooms.get("10001").admins.add("10003");
        NimServer.setMemberRole("910001", "10003", MemberType.ADMIN);
        RoomManagerListActivity admins = open(settings, R.id.rl_room_admin, RoomManagerListActivity.class);
        RecyclerView list = admins.findViewById(R.id.recycler_view);
        AppTestRunner.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        // The row must be laid out before its text can be found, which is why layout() comes
        // first.
        assertTrue(RoomMoreMenuTest.withText(list, "清风") != null);
        list.getChildAt(0).findViewById(R.id.remove_operation).performClick();
        confirm();
        // Removing the admin empties both the store's admin list and the list's adapter.
        AppTestRunner.idleUntil(() -> Store.rooms.get("10001").admins.isEmpty());
        AppTestRunner.idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aBlacklistedMemberIsListedAndLetBackIn() {
        VoiceRoomSettingActivity settings = settings();
        Store.rooms.get("10001").blacklist.add("10003");
        // As with admins, the member is blacklisted in both the store and the chat room before the
        // list screen opens.
        NimServer.markBlackList(null, true, "910001", "10003");
        RoomBlackListActivity blacklist = open(settings, R.id.rl_room_black_list, RoomBlackListActivity.class);
        AppTestRunner.idleUntil(() -> blacklist.getMemberList().size() == 1);
        RecyclerView list = blacklist.findViewById(R.id.recycler_view);
        layout(list);
        // The remove button: the icon laid over its label.
        ((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.remove_operation).getParent()).getChildAt(1).performClick();
        confirm();
        AppTestRunner.idleUntil(() -> Store.rooms.get("10001").blacklist.isEmpty());
        // Once the last member is let back in, the list itself is hidden rather than shown empty.
        AppTestRunner.idleUntil(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void theMutedMembersAreListed() {
        VoiceRoomSettingActivity settings = settings();
        // Only the store is changed here, so the mute list is loaded from the backend.
        Store.rooms.get("10001").muted.add("10003");
        RoomMuteUserListActivity muted = open(settings, R.id.rl_room_mute_list, RoomMuteUserListActivity.class);
        AppTestRunner.idleUntil(() -> muted.getMemberList().size() == 1);
        assertEquals("10003", muted.getMemberList().get(0).getAccount());
    }

    @Test
    public void aBackgroundIsUsedAndCancelled() {
        VoiceRoomSettingActivity settings = settings();
        VoiceRoomChangeBgActivity bg = open(settings, R.id.rl_room_bg, VoiceRoomChangeBgActivity.class);
        // The screen is expected to list three backgrounds, and the RecyclerView to lay out all
        // three rows, before a row is tapped.
        AppTestRunner.idleUntil(() -> bg.getBgList().size() == 3);
        RecyclerView list = bg.findViewById(R.id.rcy_list);
        AppTestRunner.idleUntil(() -> list.getChildCount() == 3);
        // a tap on the second background's cover
        AppTestRunner.tap(((ThemeCardBinding) DataBindingUtil.getBinding(list.getChildAt(1))).coverImage);
        // Tapping the second cover marks it used, shows the success toast, and sets the room
        // background to the one with id 2.
        AppTestRunner.idleUntil(() -> bg.getBgList().get(1).isUsed());
        assertEquals("使用背景成功！", ShadowToast.getTextOfLatestToast());
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getRoomInfo().getBackground() != null
                && RoomManager.INSTANCE.getRoomInfo().getBackground().getId() == 2);
        // Selecting the background already in use through the listener cancels it, and the room
        // has no background again.
        bg.getSelectListener().onBgSelected(bg.getBgList().get(1));
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getRoomInfo().getBackground() == null);
    }

    @Test
    public void theLeaveModeAndGiftSwitchesReachTheServer() throws Exception {
        VoiceRoomSettingActivity settings = settings();
        // Checking leave mode asks for confirmation first; only after OK does it reach the store
        // and RoomManager.
        settings.getMBinding().cbLeaveMode.setChecked(true);
        confirm();
        AppTestRunner.idleUntil(() -> Store.rooms.get("10001").leaveMode);
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.isLeaveMode());
        Thread.sleep(1100);
        // The switch reads as closing interaction, so unchecking it turns the store's interactive
        // panel on.
        settings.getMBinding().cbCloseInteract.setChecked(false);
        AppTestRunner.idleUntil(() -> Store.rooms.get("10001").interactivePanel);
    }
}
