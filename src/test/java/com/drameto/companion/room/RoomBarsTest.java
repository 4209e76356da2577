/*
 * Exercises the three bars around the voice room. The title bar shows the title and id and lets
 * the user favour the room. The tag bar shows top-sender rank icons, opens the rank dialog and the
 * notice popup with its editor. The bottom bar switches mic and speaker and opens the gift panel
 * and more menu. Gift records are written to Store before entering, so the rank data is in place
 * when the room loads it, and popups are searched across every window because they sit outside the
 * activity's view tree.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.callback.CallbackDispatcher2;
import app.rtc.RtcEngineManager;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.gift.dialog.GiftDialog;
import com.drameto.companion.room.dialog.RoomMoreDialog;
import com.drameto.companion.room.dialog.illustrate.RoomTitleEditActivity;
import com.drameto.companion.room.rank.RoomRankDialog;
import com.drameto.companion.room.rank.RoomRankFragment;
import com.gxqz.yeban.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17: the room's title bar, tag bar (rank top three, notice) and bottom bar. */
@RunWith(AppTestRunner.class)
public class RoomBarsTest {
    @org.junit.After
    public void leave() {
        VoiceRoomActivityTest.closeAll();
    }

    static void idle() {
        // Moves the looper clock 200 ms so posted work, such as fragment transactions, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The view showing text in any window shown (the notice is a popup). */
    static View inWindows(String text) {
        // Reads WindowManagerGlobal's mViews list by reflection to get every window's root view,
        // popups and dialogs included.
        java.util.List<View> roots = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance"), "mViews");
        for (View root : roots) {
            // Returns the first match in window order, or null when no window shows text.
            View found = RoomMoreMenuTest.withText(root, text);
            if (found != null) return found;
        }
        return null;
    }

    static void gift(String sender, long gold) {
        // Records a gift_send event of gold from sender in room 10002, the data the rank views
        // read.
        Store.record(sender, "gift_send", "gold", gold, "roomUid", "10002");
    }

    @Test
    public void theTitleBarShowsTheRoomAndFavoursIt() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        View bar = activity.getTitleBar();
        assertEquals("星河的派对", VoiceRoomActivityTest.text(bar, R.id.room_title));
        // The id line fills in later than the title, hence the wait.
        AppTestRunner.idleUntil(() -> "ID:8010002".equals(VoiceRoomActivityTest.text(bar, R.id.room_id)));
        View favour = bar.findViewById(R.id.iv_attention);
        assertEquals(View.VISIBLE, favour.getVisibility());
        // Favouring adds 10001 to the room's favoredBy set in Store, and only then does the button
        // hide.
        favour.performClick();
        AppTestRunner.idleUntil(() -> Store.rooms.get("10002").favoredBy.contains("10001"));
        AppTestRunner.idleUntil(() -> favour.getVisibility() == View.GONE);
    }

    @Test
    public void theTagBarShowsTheTopThreeSenders() {
        // Two senders: 10003 with 600 in all and 10002 with 300, so icons 1 and 2 show and icon 3
        // stays gone.
        gift("10003", 500);
        gift("10002", 300);
        gift("10003", 100);
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        View tags = activity.getTagListView();
        AppTestRunner.idleUntil(() -> tags.findViewById(R.id.iv_rank_2).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tags.findViewById(R.id.iv_rank_1).getVisibility());
        assertEquals(View.GONE, tags.findViewById(R.id.iv_rank_3).getVisibility());
    }

    @Test
    public void theRankEntryOpensTheRoomRanking() {
        gift("10003", 500);
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        activity.getTagListView().findViewById(R.id.fl_rank_tags).performClick();
        idle();
        RoomRankDialog dialog = (RoomRankDialog) activity.getSupportFragmentManager().findFragmentByTag("roomRank");
        assertNotNull(dialog);
        RoomRankFragment rank = (RoomRankFragment) dialog.getChildFragmentManager().getFragments().get(0);
        RecyclerView ranks = rank.getView().findViewById(R.id.recycler_room_rank_list);
        // Only 10003 has sent gifts, so the ranking has exactly one row.
        AppTestRunner.idleUntil(() -> ranks.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theNoticeShowsTheIntroductionAndTheOwnerEditsIt() {
        VoiceRoomActivity activity = MicSeatTest.enterOwnRoom();
        activity.getTagListView().findViewById(R.id.ll_tags_notice).performClick();
        // The popup lives in its own window, which is why it is found through inWindows.
        assertNotNull(inWindows("夜伴小白 的房间"));
        inWindows("编辑").performClick();
        // The edit button starts RoomTitleEditActivity for a result; the test builds that activity
        // itself from the captured intent.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        RoomTitleEditActivity editor = Robolectric.buildActivity(RoomTitleEditActivity.class, edit).setup().get();

        EditText text = editor.getMBinding().etKeyword;
        // Whitespace alone is refused with a toast and nothing is saved.
        text.setText("  ");
        editor.findViewById(R.id.title_bar_action).performClick();
        assertEquals("介绍不能为空", ShadowToast.getTextOfLatestToast());

        text.setText("周五晚上唱歌");
        editor.findViewById(R.id.title_bar_action).performClick();
        // A proper text is stored as room 10001's introduction, then the editor finishes.
        AppTestRunner.idleUntil(() -> "周五晚上唱歌".equals(Store.rooms.get("10001").introduction));
        AppTestRunner.idleUntil(editor::isFinishing);
    }

    @Test
    public void aNoticeSaveThatFailsShowsTheErrorAndKeepsTheEditor() {
        RoomTitleEditActivity editor = Robolectric.buildActivity(RoomTitleEditActivity.class).setup().get();
        // The save request failed without an answer: no result, only the error.
        new CallbackDispatcher2(editor, 20).accept(null, new java.io.IOException("网络连接失败"));
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void theBottomBarReachesMicSpeakerGiftAndMore() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        // Reads each state first and expects the click to flip it, so the test holds whatever the
        // starting state is.
        boolean muted = RtcEngineManager.INSTANCE.getLocalAudioMuted();
        activity.findViewById(R.id.icon_room_open_mic).performClick();
        assertEquals(!muted, RtcEngineManager.INSTANCE.getLocalAudioMuted());
        boolean speaker = RtcEngineManager.INSTANCE.getRemoteAudioMuted();
        activity.findViewById(R.id.icon_room_open_remote_mic).performClick();
        assertEquals(!speaker, RtcEngineManager.INSTANCE.getRemoteAudioMuted());

        activity.findViewById(R.id.icon_room_send_gift).performClick();
        idle();
        // The gift panel is a fragment tagged giftDialog, while the more menu is a plain Dialog.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("giftDialog") instanceof GiftDialog);
        activity.findViewById(R.id.icon_more).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RoomMoreDialog);
    }
}
