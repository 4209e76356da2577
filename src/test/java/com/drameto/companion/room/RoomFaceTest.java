/*
 * Checks that a face sent from the bottom bar's panel reaches the other account as a face message
 * and plays on the sender's own seat, and that a face message from the other account plays on that
 * account's seat. `seat` puts accounts on numbered seats through the chat room queue and waits
 * until `RoomManager` sees them there. `faces` collects the face attachments that reach the room.
 * `resultShown` reads the frame a seat's face animation ends on. The test compares that frame with
 * the result carried in the message.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.face2.SingleImageDrawable;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.face.FacePanelDialog;
import com.drameto.companion.face.dynamicface.FaceReceiveInfo;
import com.drameto.companion.nim.custom.attachment.FaceAttachment;
import com.drameto.companion.room.manager.RoomManager;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import java.util.List;
import okhttp3.FaceManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** J21: the face panel of the bottom bar, and a dice face's animation with its roll on the sender's seat for both accounts. */
@RunWith(AppTestRunner.class)
public class RoomFaceTest {
    static final String ROOM = "910002";

    @After
    public void leaveRoom() {
        VoiceRoomActivityTest.closeAll();
    }

    /** uid takes seat position, as the seat click of its app does. */
    static void seat(String uid, String nick, int position) {
        // The queue key is the seat position as a string, and the value is the member's JSON, so
        // seat 1 is stored under key "1".
        NimServer.updateQueue(uid, ROOM, String.valueOf(position),
                "{\"uid\":\"" + uid + "\",\"nick\":\"" + nick + "\",\"avatar\":\"\",\"gender\":1}", true);
        // Later steps read seat views by position, so this waits until the room's own mapping has
        // the uid on that seat, for up to 2000 ms.
        RoomBannerEffectTest.await(() -> RoomManager.INSTANCE.findMicKey(uid) == position, 2000);
    }

    static List<FaceAttachment> faces() {
        return MicSeatTest.attachments(ROOM, FaceAttachment.class);
    }

    /** The image the face animation on the seat of position stops on (before its closing blank frame). */
    static String resultShown(VoiceRoomActivity activity, int position) {
        // The mic list is indexed one past the seat position, so seat 0 is entry 1.
        ImageView face = activity.getMicPresenter().getMicList().get(position + 1).getIvFace();
        Drawable drawable = face.getDrawable();
        if (!(drawable instanceof AnimationDrawable)) {
            return null;
        }
        AnimationDrawable animation = (AnimationDrawable) drawable;
        // With 10 frames this reads index 8, the frame just before the last one.
        Drawable result = animation.getFrame(animation.getNumberOfFrames() - 2);
        // Before the animation is set, or when that frame is another drawable type, this gives
        // null, so the callers' await keeps polling.
        return result instanceof SingleImageDrawable ? ((SingleImageDrawable) result).imagePath : null;
    }

    @Test
    public void aDiceFromThePanelRollsOnTheSendersSeatForBothAccounts() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        NimServer.login("10002", "tok-10002");
        NimServer.enterRoom("10002", ROOM, "星河", null, null);
        seat("10001", "夜伴小白", 0);
        seat("10002", "星河", 1);
        // The panel is opened only after `FaceManager.faceList` is filled, so its list has items
        // to show.
        RoomBannerEffectTest.await(() -> FaceManager.faceList != null, 3000);

        activity.getBottomView().findViewById(R.id.iv_face).performClick();
        FacePanelDialog panel = (FacePanelDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = panel.findViewById(R.id.rv_face);
        RoomBannerEffectTest.await(() -> list.findViewHolderForAdapterPosition(0) != null, 1000);
        assertEquals("骰子", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_face_name)).getText().toString());
        // Clicking the first face, the dice, sends it as this account (10001), which sits on seat
        // 0.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // the other account gets the message with its roll; this one shows it on its own seat
        RoomBannerEffectTest.await(() -> faces().size() == 1, 2000);
        // The single message carries one receive info: the sender's uid, face id 1 and the rolled
        // result index.
        FaceReceiveInfo sent = faces().get(0).getFaceReceiveInfos().get(0);
        assertEquals("10001", sent.getUid());
        assertEquals(1, sent.getFaceId());
        int roll = sent.getResultIndexes().get(0);
        // The rolled index must fall between 3 and 8 inclusive.
        assertTrue(roll >= 3 && roll <= 8);
        RoomBannerEffectTest.await(() -> resultShown(activity, 0) != null, 3000);
        // The seat's final frame is named after the same index the message carries. For a roll of
        // 4, the path ends in face/1/4.png.
        assertTrue(resultShown(activity, 0).endsWith("face/1/" + roll + ".png"));

        // a dice from the other account rolls on its seat here
        FaceReceiveInfo info = new FaceReceiveInfo();
        info.setUid("10002");
        info.setNick("星河");
        info.setFaceId(1);
        info.setResultIndexes(List.of(5));
        // The message is built by hand with a fixed result index of 5, so the expected frame is
        // known in advance.
        FaceAttachment dice = new FaceAttachment(9, 91);
        dice.setFaceReceiveInfos(List.of(info));
        // It is sent as account 10002, which sits on seat 1, so the animation must appear on seat
        // 1 and not on the sender's seat of the first part.
        NimServer.sendMessage("10002", ChatRoomMessageBuilder.createChatRoomCustomMessage(ROOM, dice));
        RoomBannerEffectTest.await(() -> resultShown(activity, 1) != null, 3000);
        assertTrue(resultShown(activity, 1).endsWith("face/1/5.png"));
    }
}
