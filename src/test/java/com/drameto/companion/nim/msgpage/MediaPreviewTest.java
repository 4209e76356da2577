/*
 * Checks that tapping a media message in a P2P chat starts WatchBaseActivity, which shows the
 * image preview or the video player. openFromChat holds the shared path: 10002 sends a temp file
 * to 10001 as an image or a 3000 ms video, the chat with 10002 is opened by chat_account_id, and
 * its last row is clicked. The viewer is then built from the intent the chat started. The video
 * test first registers media info with ShadowMediaPlayer and fires the surface callbacks by hand,
 * since Robolectric never creates a surface.
 */
package com.drameto.companion.nim.msgpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import app.media.preview.ImagePreviewFragment;
import app.observer.ChatFragment;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.WatchBaseActivity;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.SimpleVideoPlayer;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.message.ChatMessageListView;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/** J38: an image or video message opens full screen: the image in the preview, the video in the player. */
@RunWith(AppTestRunner.class)
public class MediaPreviewTest {
    /** Opens the chat with 10002 after it sent the file as an image or video, and taps that row. */
    private WatchBaseActivity openFromChat(File file, boolean video) {
        // 10001 logs in as the viewer first, then 10002 is logged in only so it can send.
        AppTestRunner.login("10001");
        NimServer.login("10002", "tok-10002");
        // The 3000 ms duration of the video message matches the MediaInfo that the video test
        // registers for the same path.
        NimServer.sendMessage("10002", video
                ? MessageBuilder.createVideoMessage("10001", SessionTypeEnum.P2P, file, 3000)
                : MessageBuilder.createImageMessage("10001", SessionTypeEnum.P2P, file, file.getName()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatP2PActivity.class).putExtra("chat_account_id", "10002");
        ChatP2PActivity chat = Robolectric.buildActivity(ChatP2PActivity.class, intent).setup().get();
        // Lets the chat load its history before the last row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ChatMessageListView list = ((ChatFragment) chat.getSupportFragmentManager().getFragments().get(0)).getMessageView();
        // The last adapter position holds the newest message, the file just sent; its view holder
        // exists only once the list has been laid out.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        return Robolectric.buildActivity(WatchBaseActivity.class, viewer).setup().get();
    }

    @Test
    public void anImageMessageOpensInThePreview() throws Exception {
        // An empty temp file is enough, because the test only checks which views the viewer sets
        // up.
        File image = File.createTempFile("photo", ".jpg");
        WatchBaseActivity viewer = openFromChat(image, false);
        ImagePreviewFragment preview = (ImagePreviewFragment) viewer.getSupportFragmentManager().getFragments().get(0);
        // The preview's listener must be the hosting activity, which receives the preview's
        // events.
        assertEquals(viewer, preview.listener);
        // The play button stays hidden for an image.
        assertEquals(View.GONE, preview.getView().findViewById(com.gxqz.yeban.R.id.video_play_button).getVisibility());
        viewer.binding.closeButton.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aVideoMessagePlaysAndPausesInThePlayer() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        // ShadowMediaPlayer fails on a data source it has no info for. Registering a 3000 ms
        // duration with zero preparation delay lets prepare finish at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        WatchBaseActivity viewer = openFromChat(video, true);
        // The player is expected as the first child of the viewer's container.
        SimpleVideoPlayer player = (SimpleVideoPlayer) viewer.binding.container.getChildAt(0);
        assertEquals(video.getAbsolutePath(), player.videoPath);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(player.viewHolder.videoContainer).getFakeSurfaceHolder();
        // The fake surface holder never creates a surface itself. Calling surfaceCreated on every
        // registered callback is what lets the player start.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Runs the posted prepare and start callbacks before the play state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SimpleVideoPlayer.PlayState.playing, player.playState);
        // The action icon toggles between playing and pause, so two clicks return to playing.
        player.viewHolder.actionIcon.performClick();
        assertEquals(SimpleVideoPlayer.PlayState.pause, player.playState);
        player.viewHolder.actionIcon.performClick();
        assertEquals(SimpleVideoPlayer.PlayState.playing, player.playState);
    }
}
