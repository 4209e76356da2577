/*
 * Checks the rank sheet's online tab, which lists the room's members in groups: owner, seats,
 * admins, members, then guests. `comeIn` logs accounts into the room with an optional chat room
 * role, and `seat` places some of them on seats. `onlineList` opens the sheet from the tag bar,
 * switches to the online tab and waits until the list holds the expected count. The tests then
 * read the accounts in order, the owner and seat badges, and what a tap on a row opens.
 */
package com.drameto.companion.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.room.dialog.RoomUserInfoDialog;
import com.drameto.companion.room.rank.OnlineUserAdapter;
import com.drameto.companion.room.rank.RoomOnlineFragment;
import com.drameto.companion.room.rank.RoomRankDialog;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import java.util.ArrayList;
import java.util.List;
import members.MemberItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** J22: the online members from the tag bar's rank entry, grouped owner, seats, admins, members, guests. */
@RunWith(AppTestRunner.class)
public class RoomOnlineListTest {
    static final String ROOM = "910002";

    @After
    public void leaveRoom() {
        VoiceRoomActivityTest.closeAll();
    }

    static void comeIn(String uid, MemberType type) {
        // The account is created with a token derived from its uid before logging in with that
        // same token.
        NimServer.addAccount(uid, "tok-" + uid);
        NimServer.login(uid, "tok-" + uid);
        if (type != null) {
            // The role is set before entering, so the member arrives with it. A null type leaves
            // the account a guest.
            NimServer.setMemberRole(ROOM, uid, type);
        }
        NimServer.enterRoom(uid, ROOM, "用户" + uid, null, null);
    }

    /** The tag bar's rank entry, then the sheet's online tab: its list once loaded. */
    static RecyclerView onlineList(VoiceRoomActivity activity, int size) {
        RoomBannerEffectTest.await(() -> activity.getTagListView() != null, 1000);
        activity.getTagListView().findViewById(R.id.fl_rank_tags).performClick();
        // The sheet is a `DialogFragment` under the tag "roomRank". Tab 1 is the online tab.
        RoomRankDialog sheet = RoomPkTest.shown(activity, "roomRank");
        sheet.getMBinding().tabLayout.setCurrentTab(1);
        // The online fragment is created lazily, so this waits both for its view and for the
        // adapter to hold exactly size members before returning.
        RoomBannerEffectTest.await(() -> online(sheet) != null && adapter(online(sheet)).getData().size() == size, 2000);
        return online(sheet).getView().findViewById(R.id.recycler_view);
    }

    static RoomOnlineFragment online(RoomRankDialog sheet) {
        for (Fragment fragment : sheet.getChildFragmentManager().getFragments()) {
            // Only a fragment whose view exists counts, so a not-yet-created online fragment gives
            // null.
            if (fragment instanceof RoomOnlineFragment && fragment.getView() != null) {
                return (RoomOnlineFragment) fragment;
            }
        }
        return null;
    }

    static OnlineUserAdapter adapter(RoomOnlineFragment fragment) {
        return (OnlineUserAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.recycler_view)).getAdapter();
    }

    static List<String> accounts(RecyclerView list) {
        List<String> accounts = new ArrayList<>();
        for (MemberItem item : ((OnlineUserAdapter) list.getAdapter()).getData()) {
            accounts.add(item.member.getAccount());
        }
        return accounts;
    }

    @Test
    public void theOnlineListGroupsTheMembersAndATapOpensTheCard() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        comeIn("10002", null);
        comeIn("10003", MemberType.NORMAL);
        comeIn("20001", MemberType.ADMIN);
        comeIn("20002", MemberType.NORMAL);
        comeIn("20003", null);
        RoomFaceTest.seat("10003", "清风", 0);

        RecyclerView list = onlineList(activity, 6);
        // the owner (online, off the seats), the seats, admins, members and guests, the latest comer first
        assertEquals(List.of("10002", "10003", "20001", "20002", "20003", "10001"), accounts(list));
        RoomBannerEffectTest.await(() -> list.findViewHolderForAdapterPosition(1) != null, 1000);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.owner_logo).getVisibility());
        // Seat position 0 is labelled with seat number 1.
        assertEquals("1号麦", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mic_logo))
                .getText().toString());

        // Row 3 is member 20002. Tapping it opens that member's card and dismisses the rank sheet.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        RoomBannerEffectTest.await(() -> ShadowDialog.getLatestDialog() instanceof RoomUserInfoDialog, 2000);
        assertEquals("20002", ((RoomUserInfoDialog) ShadowDialog.getLatestDialog()).getChatRoomMember().getAccount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("roomRank") == null);
    }

    @Test
    public void theOwnerOnASeatLeadsTheSeatsAndListsOnce() {
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        comeIn("10002", null);
        comeIn("10003", MemberType.NORMAL);
        RoomFaceTest.seat("10003", "清风", 0);
        RoomFaceTest.seat("10002", "星河", 2);

        RecyclerView list = onlineList(activity, 3);
        // The owner on seat 2 leads the seated members and appears once, not again in the owner
        // group.
        assertEquals(List.of("10002", "10003", "10001"), accounts(list));
        RoomBannerEffectTest.await(() -> list.findViewHolderForAdapterPosition(0) != null, 1000);
        // Seat position 2 is labelled with seat number 3.
        assertEquals("3号麦", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mic_logo))
                .getText().toString());
    }
}
