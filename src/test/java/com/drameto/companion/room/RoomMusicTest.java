/*
 * Checks the room's music playback against the RTC engine's audio mixing, the volume sheet, and
 * the mic and speaker mute states as shown in and out of the room. `track` puts temporary files
 * into Realm as play-list entries. `MusicPlayer` plays them through the engine that
 * `RtcEngineManager` holds once the channel is joined. Finishing mixing on the engine moves on to
 * the next play-list entry only when there is one. The mute test then builds the home screen so
 * its room entry shows the mute state the room left behind.
 */
package com.drameto.companion.room;

import static com.drameto.companion.AppTestRunner.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import app.rtc.RtcEngineManager;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.flutter.page.home.HomeMainActivity;
import com.drameto.companion.room.music.LocalMusicInfo;
import com.drameto.companion.room.music.MusicPlayer;
import com.drameto.companion.room.music.VoiceSeekDialog;
import com.drameto.companion.utils.PrefsUtils;
import com.gxqz.yeban.R;
import io.agora.rtc.RtcEngine;
import io.realm.Realm;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J18: the room's music through the RTC stand-in, the volume sheet, and the mute flags outside the room. */
@RunWith(AppTestRunner.class)
public class RoomMusicTest {
    @After
    public void leaveRoom() {
        // Playback is stopped before the room closes so the next test starts with no current
        // track.
        MusicPlayer.INSTANCE.stop();
        VoiceRoomActivityTest.closeAll();
    }

    private static LocalMusicInfo track(String name) throws IOException {
        // Only a real file path is needed, so the temporary file stays empty.
        File file = File.createTempFile(name, ".mp3");
        LocalMusicInfo info = new LocalMusicInfo();
        // `nanoTime` gives each track a distinct local id, so two tracks made in one test can be
        // told apart by `currentMusicId`.
        info.setLocalId(System.nanoTime());
        info.setLocalUri(file.getPath());
        info.setTitle(name);
        // Only entries flagged as in the play list are candidates for the next track.
        info.setInPlayerList(true);
        Realm.getDefaultInstance().copyToRealm(info);
        return info;
    }

    @Test
    public void playsPausesResumesSkipsAndStopsThroughTheRoomChannel() throws IOException {
        AppTestRunner.login("10001");
        LocalMusicInfo first = track("first");
        LocalMusicInfo second = track("second");
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        // Music can only mix into a joined channel, so playback waits for the join.
        idleUntil(() -> RtcEngineManager.INSTANCE.getChannelJoined());
        RtcEngine engine = RtcEngineManager.engine;

        assertEquals(0, MusicPlayer.INSTANCE.play(first));
        assertEquals(first.getLocalUri(), engine.getAudioMixingFile());
        MusicPlayer.INSTANCE.pause();
        assertTrue(engine.isAudioMixingPaused());
        // A paused player reports play state 2, and a stopped one reports 0.
        assertEquals(2, MusicPlayer.INSTANCE.getPlayState());
        // Playing null resumes the paused track instead of starting another: the mixing file is
        // still the first track's.
        assertEquals(0, MusicPlayer.INSTANCE.play(null));
        assertFalse(engine.isAudioMixingPaused());
        assertEquals(first.getLocalUri(), engine.getAudioMixingFile());

        // the track ends: the channel reports it and the next one of the play list starts
        engine.finishAudioMixing();
        idleUntil(() -> second.getLocalUri().equals(engine.getAudioMixingFile()));
        assertEquals(second.getLocalId(), MusicPlayer.currentMusicId);

        MusicPlayer.INSTANCE.stop();
        // Stopping clears the engine's mixing file as well as the player's current track.
        assertNull(engine.getAudioMixingFile());
        assertEquals(0, MusicPlayer.INSTANCE.getPlayState());
        assertNull(MusicPlayer.currentMusic);

        // the tag bar's music entry opens the volume sheet
        android.view.View music = activity.getTagListView().findViewById(R.id.ll_tags_music);
        // The tag bar's views are given time to settle before the music entry is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        music.performClick();
        VoiceSeekDialog dialog = (VoiceSeekDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.music_voice_seek)).setProgress(30);
        ((SeekBar) dialog.findViewById(R.id.voice_seek)).setProgress(70);
        // Moving each seek bar sets the player's volume at once and stores it in preferences.
        assertEquals(30, MusicPlayer.volume);
        assertEquals(70, MusicPlayer.recordingVolume);
        // The fallback of 50 differs from the values set, so a match proves each value was
        // written.
        assertEquals(30, PrefsUtils.getValue("volume", 50));
        assertEquals(70, PrefsUtils.getValue("recordingVolume", 50));
    }

    @Test
    public void aTrackPlayedWithAnEmptyPlayListEndsWithoutMovingOn() throws IOException {
        // Every existing track is taken off the play list, so no next track exists when the single
        // one ends.
        for (LocalMusicInfo info : MusicPlayer.INSTANCE.getAllMusic()) {
            info.setInPlayerList(false);
        }
        LocalMusicInfo single = track("single");
        single.setInPlayerList(false);
        VoiceRoomActivityTest.enter("10002");
        idleUntil(() -> RtcEngineManager.INSTANCE.getChannelJoined());
        RtcEngine engine = RtcEngineManager.engine;

        assertEquals(0, MusicPlayer.INSTANCE.play(single));
        engine.finishAudioMixing();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing to move on to, the current id is still the single track's after the end
        // event is handled.
        assertEquals(single.getLocalId(), MusicPlayer.currentMusicId);
    }

    @Test
    public void theMuteFlagsReachTheBottomBarAndTheHomeEntry() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        idleUntil(() -> RtcEngineManager.INSTANCE.getChannelJoined());
        RtcEngine engine = RtcEngineManager.engine;
        ImageView mic = activity.findViewById(R.id.icon_room_open_mic);
        ImageView speaker = activity.findViewById(R.id.icon_room_open_remote_mic);
        // the mic starts muted in a new channel
        assertTrue(engine.isLocalAudioMuted());
        assertEquals(R.drawable.room_icon_room_close_mic, shadowOf(mic.getDrawable()).getCreatedFromResId());

        // Each click flips the engine state and swaps the icon resource in one step, so both are
        // asserted right after it.
        mic.performClick();
        assertFalse(engine.isLocalAudioMuted());
        assertEquals(R.drawable.room_icon_room_open_mic, shadowOf(mic.getDrawable()).getCreatedFromResId());
        speaker.performClick();
        assertTrue(engine.isAllRemoteAudioMuted());
        assertEquals(R.drawable.room_icon_remote_mute_close, shadowOf(speaker.getDrawable()).getCreatedFromResId());

        // minimised: the home screen's room entry shows the room muted
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        ImageView voice = home.findViewById(R.id.ic_voice);
        assertEquals(R.mipmap.home_ic_voice_close, shadowOf(voice.getDrawable()).getCreatedFromResId());
    }
}
