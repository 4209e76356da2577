/*
 * Tests the debug panel activity after logging in as 10001: it must show both the IM-login and
 * profile toasts, and its two buttons must start VoiceRoomActivity with a ROOM_UID extra. open()
 * logs in before building the activity, so the panel is created with a session. nextRoom() waits
 * for the queued intent, checks its target and hands it back. The own-room test also checks the
 * store: after the first click the room of 10001 is valid there.
 */
package com.drameto.companion;

import static com.drameto.companion.AppTestRunner.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import backend.Store;
import com.drameto.companion.room.VoiceRoomActivity;
import com.drameto.companion.room.net.VoiceRoomModel;
import com.gxqz.yeban.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J9: the debug panel logs in to IM, fetches the user, and opens a typed room or the user's own. */
@RunWith(AppTestRunner.class)
public class NTestActivityTest {
    private static NTestActivity open() {
        // Logging in must come before buildActivity, because setup() runs onCreate and the panel
        // starts its requests from there.
        AppTestRunner.login("10001");
        return Robolectric.buildActivity(NTestActivity.class).setup().get();
    }

    private static Intent nextRoom(NTestActivity panel) {
        // The start can follow asynchronous work, so this idles until an intent is queued. peek
        // leaves the intent in place, and the get below removes it, so the next call waits for a
        // new one.
        idleUntil(() -> shadowOf(panel).peekNextStartedActivity() != null);
        Intent intent = shadowOf(panel).getNextStartedActivity();
        assertEquals(VoiceRoomActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void logsInFetchesTheUserAndJumpsToTheTypedRoom() {
        NTestActivity panel = open();
        // Both toasts must have appeared before the room id is typed, so the click happens with IM
        // logged in and the user loaded.
        idleUntil(() -> ShadowToast.showedToast("login IM success")
                && ShadowToast.showedToast("\u83b7\u53d6\u4e2a\u4eba\u4fe1\u606f\u6210\u529f"));

        ((EditText) panel.findViewById(R.id.ed_uid)).setText("10002");
        panel.findViewById(R.id.bt_cus_room).performClick();
        assertEquals("10002", nextRoom(panel).getStringExtra("ROOM_UID"));
    }

    @Test
    public void emptyRoomIdGoesToTheRoomPageWhichTheServerRefuses() {
        NTestActivity panel = open();
        panel.findViewById(R.id.bt_cus_room).performClick();
        String roomUid = nextRoom(panel).getStringExtra("ROOM_UID");
        // An empty id field yields an empty-string ROOM_UID, not null.
        assertEquals("", roomUid);
        // The same empty id sent straight to the room API as 10001 must come back with a code
        // other than 200.
        assertNotEquals(200, VoiceRoomModel.INSTANCE.getApi().getRoom("10001", roomUid).blockingGet().getCode());
    }

    @Test
    public void ownRoomIsOpenedOnTheServerWhenMissingThenEntered() {
        NTestActivity panel = open();
        panel.findViewById(R.id.btn_jump_room).performClick();
        assertEquals("10001", nextRoom(panel).getStringExtra("ROOM_UID"));
        // The first click finds no room for 10001 and has the server open one, which leaves it
        // marked valid in the store.
        assertTrue(Store.rooms.get("10001").valid);

        // now the server has it: the panel enters it directly
        panel.findViewById(R.id.btn_jump_room).performClick();
        assertEquals("10001", nextRoom(panel).getStringExtra("ROOM_UID"));
    }
}
