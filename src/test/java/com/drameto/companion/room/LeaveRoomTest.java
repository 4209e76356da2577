/*
 * Tests the dialog behind the room title bar's more button. Each test enters room 10002 through
 * VoiceRoomActivityTest.enter, opens the dialog with leaveDialog and clicks one of its controls.
 * Minimising keeps RoomManager's room info and the NimServer chat room membership, while closing
 * drops both along with the room's route entry. The favourite toggle flips Store's favoredBy and
 * the title bar's attention icon, and a recommended room starts another VoiceRoomActivity while
 * this one finishes.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.RoomRoutesAccess;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.room.manager.RoomManager;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import java.time.Duration;
import com.drameto.companion.flutter.page.home.HomeMainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** J15: the leave dialog of the title bar: minimise, leave, favourite and the recommended rooms. */
@RunWith(AppTestRunner.class)
public class LeaveRoomTest {
    /**
     * Runs after every test, because a minimised room keeps its info in RoomManager.INSTANCE after
     * its activity finishes.
     */
    @org.junit.After
    public void leave() {
        VoiceRoomActivityTest.closeAll();
    }

    static Dialog leaveDialog(VoiceRoomActivity activity) {
        activity.getTitleBar().findViewById(R.id.room_more).performClick();
        // Lets the dialog show before the latest one is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void minimisingKeepsTheRoom() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        leaveDialog(activity).findViewById(R.id.small_image).performClick();
        assertTrue(activity.isFinishing());
        // Advances 500 ms after finishing, so delayed teardown would have run before the room is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(RoomManager.INSTANCE.getRoomInfo());
        assertTrue(NimServer.isInRoom("910002", "10001"));
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.avatar_image_layout).getVisibility());
    }

    @Test
    public void leavingExitsTheChatRoomAndTheRoom() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        leaveDialog(activity).findViewById(R.id.close_image).performClick();
        assertTrue(activity.isFinishing());
        // The room info is cleared at once, while the chat room exit and route removal finish
        // later and are waited for.
        assertNull(RoomManager.INSTANCE.getRoomInfo());
        AppTestRunner.idleUntil(() -> !NimServer.isInRoom("910002", "10001"));
        AppTestRunner.idleUntil(() -> RoomRoutesAccess.present("10002").isEmpty());
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheRoom() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        leaveDialog(activity).findViewById(R.id.follow_image).performClick();
        // Waits on Store first, then on RoomManager's cached info, which changes only after the
        // server call returns.
        AppTestRunner.idleUntil(() -> Store.rooms.get("10002").favoredBy.contains("10001"));
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getRoomInfo().isFavor());
        assertEquals(View.GONE, activity.getTitleBar().findViewById(R.id.iv_attention).getVisibility());

        // A fresh dialog is opened, and the same control now removes the favourite, showing
        // iv_attention again.
        leaveDialog(activity).findViewById(R.id.follow_image).performClick();
        AppTestRunner.idleUntil(() -> !Store.rooms.get("10002").favoredBy.contains("10001"));
        AppTestRunner.idleUntil(() -> activity.getTitleBar().findViewById(R.id.iv_attention).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theRecommendedRoomsHaveTheirTitleRow() {
        RecyclerView rooms = leaveDialog(VoiceRoomActivityTest.enter("10002")).findViewById(R.id.rcy_recommend);
        // More than one item is required, because item 0 is the title row and at least one room
        // must follow.
        AppTestRunner.idleUntil(() -> rooms.getAdapter().getItemCount() > 1);
        // Measured and laid out by hand so the adapter's rows exist as children.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 2000);
        assertEquals("房间推荐", VoiceRoomActivityTest.text(rooms.getChildAt(0), R.id.tv_recommend_user_title));
    }

    @Test
    public void aRecommendedRoomIsEnteredInsteadOfThisOne() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        Dialog dialog = leaveDialog(activity);
        RecyclerView rooms = dialog.findViewById(R.id.rcy_recommend);
        AppTestRunner.idleUntil(() -> rooms.getAdapter().getItemCount() > 1);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 2000);
        // Child 1 is the first room after the title row, expected to be room 10003.
        rooms.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10003", next.getStringExtra("ROOM_UID"));
        assertTrue(activity.isFinishing());
        // Entering the other room also takes the user out of this room's chat room.
        AppTestRunner.idleUntil(() -> !NimServer.isInRoom("910002", "10001"));
    }
}
