/*
 * Drives ChatP2PActivity under Robolectric as account 10001 chatting with 10002, feeding input
 * through the real input layout and checking the outcome on NimServer's side or in the message
 * list adapter. Each test builds the page through open(), and close() takes the controller down
 * after the test. Sending and receiving finish later on the main looper, so tests wait on a
 * condition with AppTestRunner.idleUntil rather than a fixed delay, and settle() gives a layout
 * pass before view holders or panels are looked up. The action bar is addressed by position: 0
 * opens recording, 1 the emoji panel, 2 the image picker and 3 the panel holding the camera item.
 */
package com.drameto.companion.nim.msgpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.AnimationTimeBinding;
import app.observer.ChatFragment;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.message.ChatMessageListView;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import audio.AudioPlayerManager;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J33: the private chat page sends text, emoji, voice and images (picked or taken) to the other account, shows what
 * it sends back, and plays voice messages. */
@RunWith(AppTestRunner.class)
public class ChatP2PActivityTest {
    /**
     * Kept so close() can pause, stop and destroy the page after each test; it stays null if a
     * test fails before open() builds the activity.
     */
    private ActivityController<ChatP2PActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Logs the app in as 10001 and NimServer in as 10002 before building, so the peer named by
     * chat_account_id can take part from the start. setup() runs create through resume, and the
     * extra idle lets posted loading work finish before callers read the fragment.
     */
    private ChatP2PActivity open() {
        AppTestRunner.login("10001");
        NimServer.login("10002", "tok-10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatP2PActivity.class).putExtra("chat_account_id", "10002");
        controller = Robolectric.buildActivity(ChatP2PActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ChatFragment chat(Activity activity) {
        // Relies on the chat fragment being the first fragment the activity holds; any other
        // fragment there makes this cast throw ClassCastException.
        return (ChatFragment) ((ChatP2PActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    /** What 10001 sent 10002, oldest first, as the other side receives it. */
    private static List<IMMessage> sentTo10002() {
        // Reads 10002's copy of the thread and keeps only what 10001 authored, so replies from
        // 10002 in the same thread don't move the counts tests take with size().
        return NimServer.searchMessages("10002", "10001", "").stream()
                .filter(m -> "10001".equals(m.getFromAccount())).collect(Collectors.toList());
    }

    /** Runs the main looper long enough for a layout pass. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void earlierMessagesShowWhenThePageOpens() {
        AppTestRunner.login("10001");
        NimServer.login("10002", "tok-10002");
        // Sent before the page exists, so this text can reach the list only through the history
        // load at creation, not through a live receive.
        NimServer.sendMessage("10002", MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, "早"));
        ChatMessageListView list = chat(open()).getMessageView();
        // The last adapter row holds the newest message.
        assertEquals("早", list.getAdapter().items.get(list.getAdapter().getItemCount() - 1).text());
    }

    @Test
    public void typedTextGoesToTheOtherAccountAndItsAnswerAppears() {
        ChatP2PActivity activity = open();
        MessageBottomLayout input = chat(activity).getChatView().getInputView();
        // Counted first because seeds or earlier sends may already be there; the new message is
        // expected at index before.
        int before = sentTo10002().size();
        input.binding.inputEditText.setText("你好");
        // The editor's send action must send on its own, with no separate send button pressed.
        input.binding.inputEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppTestRunner.idleUntil(() -> sentTo10002().size() == before + 1);
        assertEquals("你好", sentTo10002().get(before).getContent());
        // A successful send empties the input box.
        assertEquals("", input.binding.inputEditText.getText().toString());

        // The reply arrives while the page is open, so it must appear through the live receive
        // path.
        NimServer.sendMessage("10002", MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, "在呢"));
        ChatMessageListView list = chat(activity).getMessageView();
        AppTestRunner.idleUntil(() -> "在呢".equals(list.getAdapter().items.get(list.getAdapter().getItemCount() - 1).text()));
        // With the reply last, the second-to-last row must be the text just sent, so send order is
        // kept in the list.
        assertEquals("你好", list.getAdapter().items.get(list.getAdapter().getItemCount() - 2).text());
    }

    @Test
    public void blankTextIsNotSent() {
        ChatP2PActivity activity = open();
        MessageBottomLayout input = chat(activity).getChatView().getInputView();
        int before = sentTo10002().size();
        int rows = chat(activity).getMessageView().getAdapter().getItemCount();
        // Spaces only: whitespace-only text must count as blank.
        input.binding.inputEditText.setText("   ");
        input.binding.inputEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // There is no condition to wait for when nothing should happen, so a fixed settle runs
        // before checking that neither the server count nor the row count moved.
        settle();
        assertEquals(before, sentTo10002().size());
        assertEquals(rows, chat(activity).getMessageView().getAdapter().getItemCount());
    }

    @Test
    public void anEmojiPickedFromThePanelIsSent() {
        ChatP2PActivity activity = open();
        MessageBottomLayout input = chat(activity).getChatView().getInputView();
        int before = sentTo10002().size();
        // Position 1 opens the emoji panel; settle lets it lay out before its visibility is read.
        input.binding.chatMessageActionContainer.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        View panel = input.binding.emojiPickerView;
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(0).performClick();
        panel.findViewById(R.id.chat_emoji_send).performClick();
        AppTestRunner.idleUntil(() -> sentTo10002().size() == before + 1);
        // Emoji travel as bracketed text, so any bracketed tag passes rather than one particular
        // emoji.
        assertTrue(sentTo10002().get(before).getContent().matches("\\[.+]"));
    }

    @Test
    public void anEmojiPickedOverASelectionMadeBackwardsReplacesIt() {
        ChatP2PActivity activity = open();
        MessageBottomLayout input = chat(activity).getChatView().getInputView();
        input.binding.inputEditText.setText("你好呀");
        // setSelection(3, 1) puts start after end, a selection dragged backwards over the last two
        // of the three characters. The picked emoji must replace those two, so the text becomes
        // the first character followed by the bracketed tag.
        input.binding.inputEditText.setSelection(3, 1);
        input.binding.chatMessageActionContainer.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        input.binding.emojiPickerView.findViewById(0).performClick();
        assertTrue(input.binding.inputEditText.getText().toString().matches("你\\[.+]"));
    }

    /** The type of the last message between 10001 and 10002 as 10002's recent session shows it. */
    private static MsgTypeEnum lastTypeAt10002() {
        // Reads 10002's recent contacts and returns the message type on its entry for 10001, or
        // null while no such entry exists.
        return NimServer.recentContacts("10002").stream().filter(c -> c.getContactId().equals("10001"))
                .map(c -> c.getMsgType()).findFirst().orElse(null);
    }

    @Test
    public void aHeldRecordButtonSendsVoiceAndAPickedImageIsSent() throws Exception {
        // Recording needs RECORD_AUDIO, granted before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatP2PActivity activity = open();
        MessageBottomLayout input = chat(activity).getChatView().getInputView();
        input.binding.chatMessageActionContainer.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        View button = input.binding.chatMessageRecordView.binding.container;
        long now = SystemClock.uptimeMillis();
        // A down and an up 1500 ms later, both with the same downTime so they form one gesture,
        // hold the record container for one and a half seconds.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, 1, 1, 0));
        AppTestRunner.idleUntil(() -> lastTypeAt10002() == MsgTypeEnum.audio);

        input.binding.chatMessageActionContainer.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The image item must start a GET_CONTENT picker for a result; the test then answers that
        // request itself.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // An empty file in the cache directory serves as the picked image; its file URI comes back
        // as the result data.
        File image = new File(activity.getCacheDir(), "pick.jpg");
        image.createNewFile();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppTestRunner.idleUntil(() -> lastTypeAt10002() == MsgTypeEnum.image);
        List<String> rows = chat(activity).getMessageView().getAdapter().items.stream().map(i -> i.text()).collect(Collectors.toList());
        // The sender's own list ends with the voice row and then the image row, in send order.
        assertEquals(List.of("[语音]", "[图片]"), rows.subList(rows.size() - 2, rows.size()));
    }

    @Test
    public void aTappedVoiceRowPlaysItsMessageOneAtATime() throws Exception {
        AppTestRunner.login("10001");
        NimServer.login("10002", "tok-10002");
        // Each clip is registered with ShadowMediaPlayer as 5000 ms long with no preparation
        // delay, so the shadow player can prepare and start it, and each is sent by 10002 before
        // the page opens.
        File first = File.createTempFile("voice", ".aac");
        File second = File.createTempFile("voice", ".aac");
        for (File clip : List.of(first, second)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
            NimServer.sendMessage("10002", MessageBuilder.createAudioMessage("10001", SessionTypeEnum.P2P, clip, 5000));
        }
        ChatMessageListView list = chat(open()).getMessageView();
        settle();
        // The two clips are the last two rows, the first clip at count minus 2.
        RecyclerView.ViewHolder firstRow = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 2);
        firstRow.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // AudioPlayerManager is a singleton whose player field is the MediaPlayer in use; this
        // handle is kept to see what the second tap does to it.
        MediaPlayer playing = AudioPlayerManager.getInstance().player;
        assertEquals(DataSource.toDataSource(first.getAbsolutePath()), shadowOf(playing).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(playing).getState());
        // A drawable on the row's leftImage marks that row as playing.
        ImageView firstAnimation = ((AnimationTimeBinding) ((ChatMessageListView.MessageAdapter.Holder) firstRow).binding).leftImage;
        assertNotNull(firstAnimation.getDrawable());

        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Tapping the other row must release the first player, which leaves it in END, clear the
        // first row's animation, and play the second clip.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertNull(firstAnimation.getDrawable());
        // The player is read again because the second clip may play on a new instance.
        assertEquals(DataSource.toDataSource(second.getAbsolutePath()), shadowOf(AudioPlayerManager.getInstance().player).getDataSource());
    }

    @Test
    public void theCameraItemOffersPhotoOrVideoAndSendsTheTakenPhoto() throws Exception {
        // The device is given a camera feature and the CAMERA permission is granted so the capture
        // path can run under test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChatP2PActivity activity = open();
        MessageBottomLayout input = chat(activity).getChatView().getInputView();
        input.binding.chatMessageActionContainer.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        // Position 3 opens the actions panel, whose first action_text must be the camera item; its
        // parent is the clickable entry.
        View camera = input.binding.chatMessageActionsPanel.findViewById(R.id.action_text);
        assertEquals("拍摄", ((TextView) camera).getText().toString());
        ((View) camera.getParent()).performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        // The choice dialog's rows share the parent of the view with id text1; children 0 and 1
        // are the photo and video choices in that order.
        ViewGroup column = (ViewGroup) choices.findViewById(android.R.id.text1).getParent();
        assertEquals("拍照", ((TextView) column.getChildAt(0)).getText().toString());
        assertEquals("录像", ((TextView) column.getChildAt(1)).getText().toString());
        column.getChildAt(0).performClick();

        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is another app: it may write only through a content URI that the page grants it.
        assertEquals("content", output.getScheme());
        // Creating the file at the fragment's cameraFilePath plays the camera's part of writing
        // the photo; the result intent carries no data, so the sent image can come only from that
        // path.
        new File(chat(activity).cameraFilePath).createNewFile();
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        AppTestRunner.idleUntil(() -> lastTypeAt10002() == MsgTypeEnum.image);
    }
}
