/*
 * Exercises @-mentions in a team chat. NimServer creates team t-ait with 10001, 10002 and 10003,
 * and the chat is opened with a TestTeam in the chat_account extra. Typing "@" must show
 * AitSelectorDialog; picking a member inserts "@nick ", and the sent message carries a yxAitMsg
 * remote extension keyed by account with the mention's character range. Tapping the sent row must
 * then start ChatMessageAckActivity for that message.
 */
package com.drameto.companion.nim.msgpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.mention.AitSelectorDialog;
import app.observer.ChatHostFragment;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatMessageAckActivity;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatTeamActivity;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J39: typing "@" in a team chat offers the members; the picked one is inserted and sent in the mention
 * list, and the sent message opens its read state. */
@RunWith(AppTestRunner.class)
public class TeamMentionTest {
    /**
     * Its id must equal the team created on NimServer, because the chat page is given this object
     * rather than the server's team.
     */
    static final class TestTeam implements Team {
        public String getId() {
            return "t-ait";
        }

        public String getName() {
            return "夜聊群";
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPickedMemberIsInsertedAndSentInTheMentionList() {
        AppTestRunner.login("10001");
        NimServer.createTeam("t-ait", "10001", "10002", "10003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatTeamActivity.class).putExtra("chat_account", new TestTeam());
        ChatTeamActivity activity = Robolectric.buildActivity(ChatTeamActivity.class, intent).setup().get();
        ChatHostFragment chat = (ChatHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Waits until the chat's data holder reports two items before anything is typed.
        AppTestRunner.idleUntil(() -> chat.dataHolder.items.size() == 2);

        EditText input = chat.getChatView().getInputView().binding.inputEditText;
        // The "@" is appended to the Editable rather than typed as a key, so the input's text
        // watching is what opens the dialog.
        input.getText().append("@");
        AitSelectorDialog dialog = (AitSelectorDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView members = dialog.findViewById(R.id.contact_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The team has three accounts but two rows are expected, so the sender is not offered.
        assertEquals(2, members.getAdapter().getItemCount());
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking row 0 gives "@星河 ": the typed "@" becomes the full mention, with a trailing
        // space that ends it.
        assertEquals("@星河 ", input.getText().toString());
        input.getText().append("晚上好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // Waits for the send to reach NimServer before the stored message is read.
        AppTestRunner.idleUntil(() -> !NimServer.searchMessages("10001", "t-ait", "晚上好").isEmpty());
        IMMessage sent = NimServer.searchMessages("10001", "t-ait", "晚上好").get(0);
        assertEquals("@星河 晚上好", sent.getContent());
        Map<String, Object> mentioned = (Map<String, Object>) sent.getRemoteExtension().get("yxAitMsg");
        // Only 10002 is mentioned, so the extension map has that single key.
        assertEquals(List.of("10002"), List.copyOf(mentioned.keySet()));
        // Worked range: "@星河 晚上好" has '@', '星' and '河' at 0, 1 and 2, so the segment is [0, 2]
        // with an inclusive end, and the space at 3 is left out.
        assertEquals(List.of(List.of(0, 2)), ((Map<String, Object>) mentioned.get("10002")).get("segments"));

        RecyclerView list = chat.getMessageView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After a further layout pass, the last row is the message just sent, and clicking it
        // opens its read state.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent ack = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatMessageAckActivity.class.getName(), ack.getComponent().getClassName());
        // Uuids are compared because they identify the message whatever object the extra yields.
        assertEquals(sent.getUuid(), ((IMMessage) ack.getSerializableExtra("message_key")).getUuid());
    }
}
