/*
 * Tests the voice room's more menu and games menu as account 10001, entering either its own room
 * through MicSeatTest or room 10002 through VoiceRoomActivityTest, and leave() closes the room
 * screens after each test. clickItem() opens the more dialog, finds an item by its visible label
 * with withText() and clicks the label's container, so items are addressed by text rather than id.
 * Outcomes are read from RoomManager's shared state and from backend Store, polled with
 * AppTestRunner.idleUntil wherever a server round trip lies between click and result.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.room.manager.RoomManager;
import com.drameto.companion.room.setting.RoomFeedBackActivity;
import com.drameto.companion.room.setting.VoiceRoomSettingActivity;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J14: the room's "more" menu and its games menu. */
@RunWith(AppTestRunner.class)
public class RoomMoreMenuTest {
    @org.junit.After
    public void leave() {
        VoiceRoomActivityTest.closeAll();
    }

    /**
     * Depth-first search for the first TextView whose text equals text, or null; contentEquals
     * compares any CharSequence, styled text included.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the more menu from the bottom bar and clicks the item named name. */
    static void clickItem(VoiceRoomActivity activity, String name) {
        activity.findViewById(R.id.icon_more).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The latest dialog is the more menu just opened.
        View item = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        assertNotNull("no item " + name, item);
        ((View) item.getParent()).performClick();
    }

    @Test
    public void theLockItemSetsAPasswordAndTakesItOffAgain() {
        VoiceRoomActivity activity = MicSeatTest.enterOwnRoom();
        clickItem(activity, "房间上锁");
        // Lets the password dialog appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.pic_login_input)).setText("8888");
        input.findViewById(R.id.btn_confirm).performClick();
        // Both the stored room and RoomManager must report the password; the menu label then reads
        // 已上锁, and clicking it again removes the password in both places.
        AppTestRunner.idleUntil(() -> "8888".equals(Store.rooms.get("10001").roomPwd));
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.hasRoomPwd());

        clickItem(activity, "已上锁");
        AppTestRunner.idleUntil(() -> Store.rooms.get("10001").roomPwd == null);
        AppTestRunner.idleUntil(() -> !RoomManager.INSTANCE.hasRoomPwd());
    }

    @Test
    public void theOwnerItemsReachTheirSettings() {
        VoiceRoomActivity activity = MicSeatTest.enterOwnRoom();
        // Each owner toggle is followed by a wait on the RoomManager flag it sets.
        clickItem(activity, "关闭公屏禁言");
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getRoomInfo().isCloseScreen());
        clickItem(activity, "开启心动值");
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.isShowGiftValue());
        clickItem(activity, "关闭中奖信息");
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getRoomInfo().getCloseRoomPrizeMsgSwich());
        clickItem(activity, "清除公屏");
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getRoomInfo().getCleanScreenTime() > 0);
        clickItem(activity, "关闭礼物特效");
        // The gift-effect toggle is checked with no waiting, so it flips RoomManager's flag at
        // once and back again.
        assertFalse(RoomManager.INSTANCE.isEnabled());
        clickItem(activity, "开启礼物特效");
        assertTrue(RoomManager.INSTANCE.isEnabled());
        clickItem(activity, "房间设置");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceRoomSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMemberSeesNoOwnerItemsAndSendsFeedback() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        activity.findViewById(R.id.icon_more).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The menu a plain member opens lacks the room settings item.
        assertNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间设置"));
        clickItem(activity, "意见反馈");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomFeedBackActivity.class.getName(), next.getComponent().getClassName());

        RoomFeedBackActivity feedback = Robolectric.buildActivity(RoomFeedBackActivity.class, next).setup().get();
        feedback.getMBinding().searchIn.setText("麦克风有杂音");
        // The title bar action submits the typed feedback, after which the page finishes.
        feedback.findViewById(R.id.title_bar_action).performClick();
        AppTestRunner.idleUntil(feedback::isFinishing);
    }

    @Test
    public void aMemberMadeAdminInTheRoomGetsTheAdminItems() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        // Waits until 10001 appears in RoomManager's member list before its role changes.
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.findMember("10001") != null);
        // The role is granted both in Store's admin list for room 10002 and on NimServer's chat
        // room 910002; after that the menu must offer the settings item.
        Store.rooms.get("10002").admins.add("10001");
        NimServer.setMemberRole("910002", "10001", MemberType.ADMIN);
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.isSelfManager());
        activity.findViewById(R.id.icon_more).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房间设置"));
    }

    @Test
    public void theGamesMenuListsTheOpenGamesAndOpensOne() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        View entry = activity.findViewById(R.id.iv_activity);
        // The games entry shows only once the room has loaded, so the click waits for it.
        AppTestRunner.idleUntil(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The games menu is the DialogFragment tagged roomMore.
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("roomMore");
        View turntable = withText(menu.getDialog().getWindow().getDecorView(), "好运转盘");
        assertNotNull(turntable);
        ((View) turntable.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Picking the turntable must add a fragment whose class name starts with Turntable.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass().getSimpleName().startsWith("Turntable")));
    }

    @Test
    public void theGamesMenuComesBackWhenTheScreenIsRecreated() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        View entry = activity.findViewById(R.id.iv_activity);
        AppTestRunner.idleUntil(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // recreate() destroys this instance and builds a new one; the new screen is found among
        // resumed activities, and its restored roomMore fragment must show its dialog again.
        activity.recreate();
        AppTestRunner.idleUntil(activity::isDestroyed);
        VoiceRoomActivity again = (VoiceRoomActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).stream().filter(a -> a instanceof VoiceRoomActivity).findFirst().get();
        DialogFragment menu = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("roomMore");
        assertTrue(menu.getDialog().isShowing());
    }
}
