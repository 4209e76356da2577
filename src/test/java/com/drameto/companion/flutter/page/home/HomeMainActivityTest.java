/*
 * Checks the home screen's bottom tabs and the floating entry for the room the user is in.
 * shownFragment gives the class of the first added, non-hidden fragment, and each tab click is
 * checked against it. The room test sets up room state by hand in the three places that entering a
 * room would. It then pauses and resumes the activity so the entry picks that state up.
 * RoomManager is released before and after every test so that no room carries over.
 */
package com.drameto.companion.flutter.page.home;

import static com.drameto.companion.AppTestRunner.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import app.flutter.fragment.BoostFragmentOne;
import app.flutter.fragment.BoostFragmentThree;
import app.flutter.fragment.BoostFragmentTwo;
import app.rtc.RtcEngineManager;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.nim.msgpage.ContactFragment;
import com.drameto.companion.room.VoiceRoomActivity;
import com.drameto.companion.room.manager.RoomManager;
import com.drameto.companion.room.net.VoiceRoomModel;
import com.drameto.companion.room.bean.RoomInfo;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J4: the home tabs and the floating entry of the room the user is in. */
@RunWith(AppTestRunner.class)
public class HomeMainActivityTest {
    /**
     * Both annotations on one method, so room state is released at the start and at the end of
     * each test.
     */
    @Before
    @After
    public void leaveRoom() {
        RoomManager.INSTANCE.release();
    }

    private static Class<?> shownFragment(HomeMainActivity home) {
        // If several fragments are visible, the first in getFragments wins; null means none is
        // shown.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsFragment() {
        AppTestRunner.login("10001");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        assertEquals(BoostFragmentOne.class, shownFragment(home));
        home.findViewById(R.id.ll_home_party).performClick();
        idleUntil(() -> shownFragment(home) == BoostFragmentThree.class);
        home.findViewById(R.id.ll_home_msg).performClick();
        idleUntil(() -> shownFragment(home) == ContactFragment.class);
        home.findViewById(R.id.ll_home_me).performClick();
        idleUntil(() -> shownFragment(home) == BoostFragmentTwo.class);
        home.findViewById(R.id.ll_home_main).performClick();
        idleUntil(() -> shownFragment(home) == BoostFragmentOne.class);
    }

    @Test
    public void roomEntryOpensMutesAndLeavesTheRoom() {
        AppTestRunner.login("10001");
        ActivityController<HomeMainActivity> controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
        HomeMainActivity home = controller.get();
        View entry = home.findViewById(R.id.avatar_image_layout);
        assertEquals(View.INVISIBLE, entry.getVisibility());

        // in a room, as entering one leaves the app: its info, its chat room and its voice channel
        RoomInfo room = VoiceRoomModel.INSTANCE.getApi().getRoom("10001", "10002").blockingGet().getData();
        RoomManager.INSTANCE.setRoomInfo(room);
        NIMChatRoomSDK.getChatRoomService().enterChatRoomEx(new EnterChatRoomData(room.getRoomId()), 1);
        RtcEngineManager.INSTANCE.enterChannel(room.getRoomId(), "10001");
        // Before the pause/resume cycle the entry stays INVISIBLE; the resume makes the activity
        // read the room state set above.
        controller.pause().resume();
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        // The entry opens the room of 10002, the room fetched above, not the logged-in user's own.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(VoiceRoomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10002", opened.getStringExtra("ROOM_UID"));

        ImageView voice = home.findViewById(R.id.ic_voice);
        // Each click toggles the remote audio mute and swaps the icon: the closed icon while
        // muted, the open one again after the second click.
        voice.performClick();
        assertTrue(RtcEngineManager.INSTANCE.getRemoteAudioMuted());
        assertEquals(R.mipmap.home_ic_voice_close, shadowOf(voice.getDrawable()).getCreatedFromResId());
        voice.performClick();
        assertFalse(RtcEngineManager.INSTANCE.getRemoteAudioMuted());
        assertEquals(R.mipmap.home_ic_voice, shadowOf(voice.getDrawable()).getCreatedFromResId());

        // Closing the entry hides it and clears RoomManager's room info.
        home.findViewById(R.id.avatar_close_image).performClick();
        assertEquals(View.INVISIBLE, entry.getVisibility());
        assertNull(RoomManager.INSTANCE.getRoomInfo());
    }
}
