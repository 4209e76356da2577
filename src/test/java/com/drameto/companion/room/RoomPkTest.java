/*
 * Drives the in-room team PK end to end on the owner's room 910001: a user goes from the more menu
 * through the start and setup dialogs to the invite dialog, invites members by chat-room custom
 * messages, and the started PK shows a live bar in the room's drag frame. Helpers build the room
 * (ownRoom, join), wait for fragments and frames (shown, frames), find rows and views
 * (inviteButton, online, withText), and play the invitee's side (answer). begin() starts a PK
 * straight through the API so the ending tests skip the dialogs. The PK manager is a shared
 * singleton, so leaveRoom resets it after each test along with the room screens.
 */
package com.drameto.companion.room;

import static com.drameto.companion.AppTestRunner.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.network.ApiFactory;
import app.network.api.ApiService;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.BackendCalls;
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment;
import com.drameto.companion.room.manager.RoomManager;
import com.drameto.companion.room.pk.InvitePkDialog;
import com.drameto.companion.room.pk.PkInviteUserDialog;
import com.drameto.companion.room.pk.PkMemberRegistry;
import com.drameto.companion.room.pk.PkResultDialog;
import com.drameto.companion.room.pk.PkTeamResultTieDialog;
import com.drameto.companion.room.pk.PkTeamWindowView;
import com.drameto.companion.room.pk.StartInroomPkDialogFragment;
import com.drameto.companion.room.pk.StartNewPkDialogFragment;
import com.drameto.companion.room.pk.VoiceRoomPKManager;
import com.drameto.companion.room.pk.bean.PkChatRoomMember;
import com.drameto.companion.room.pk.bean.PkDataBean;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J19: the in-room team PK from the more menu: teams, invites through the IM stand-in, the live bar, the result. */
@RunWith(AppTestRunner.class)
public class RoomPkTest {
    static final String ROOM = "910001";

    /**
     * Runs after each test so the next one starts with no open room screen and no PK data left in
     * VoiceRoomPKManager.
     */
    @After
    public void leaveRoom() {
        VoiceRoomActivityTest.closeAll();
        // closeAll alone releases the room, not the PK state, so the PK singleton is reset here as
        // well.
        VoiceRoomPKManager.INSTANCE.reset();
    }

    /** 10001 opens its own room, as the debug panel does; others come in through the IM stand-in. */
    static ActivityController<VoiceRoomActivity> ownRoom(String... others) {
        // The store side of the room is opened before the chat room is touched, so the room exists
        // when the activity later asks for it.
        Store.open(Store.user("10001"), "小白的派对", null);
        NimServer.closeRoom(ROOM);
        // The creator role and the other members are set before the activity is built, so they are
        // already in the chat room when 10001 enters it.
        NimServer.setMemberRole(ROOM, "10001", MemberType.CREATOR);
        for (String uid : others) {
            join(uid);
        }
        // Login happens after the joins because join() logs each other uid in on the chat server,
        // and 10001 must be the account the activity runs as.
        AppTestRunner.login("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRoomActivity.class);
        intent.putExtra("ROOM_UID", "10001");
        ActivityController<VoiceRoomActivity> controller = Robolectric.buildActivity(VoiceRoomActivity.class, intent).setup();
        // Returns only once RoomManager holds the enter result, so callers can open dialogs that
        // need the room info straight away.
        idleUntil(() -> RoomManager.INSTANCE.getEnterResultData() != null);
        return controller;
    }

    static VoiceRoomActivity ownRoomWith(String... others) {
        return ownRoom(others).get();
    }

    /**
     * The nick comes from the store user when there is one and falls back to "用户" plus the uid;
     * for an unknown uid 20001 that gives "用户20001".
     */
    static void join(String uid) {
        Store.User user = Store.user(uid);
        String nick = user != null ? user.nick : "用户" + uid;
        // The same "tok-" plus uid token is used to add the account and to log in with it, so the
        // login matches the account just made.
        NimServer.addAccount(uid, "tok-" + uid);
        NimServer.login(uid, "tok-" + uid);
        NimServer.enterRoom(uid, ROOM, nick, null, null);
    }

    /**
     * Advances the main looper by 100 ms so posted work and short delays, such as a dialog's show,
     * run before the next step.
     */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Waits until the fragment with the tag exists and is resumed, then gives one more frame so
     * its views are bound and laid out before the caller reads them.
     */
    static <T extends Fragment> T shown(VoiceRoomActivity activity, String tag) {
        idleUntil(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.isResumed();
        });
        frames();
        // The cast is unchecked; a wrong T for the tag only fails with a ClassCastException where
        // the caller assigns the result.
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    /**
     * Searches depth first in child order and returns the first TextView whose whole text equals
     * the given text, or null if none does; partial matches never count.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The more menu's PK item, on its second page. */
    static void clickPkItem(VoiceRoomActivity activity) {
        // The more menu opens as a dialog, so the PK item is looked up in the latest dialog's
        // decor view after a frame.
        activity.findViewById(R.id.icon_more).performClick();
        frames();
        // If no view reads exactly "PK" this is null and the next line throws, failing the test.
        View pk = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PK");
        ((View) pk.getParent()).performClick();
    }

    /** The invite dialog's row of account: its invite button. */
    static TextView inviteButton(PkInviteUserDialog dialog, String account) {
        // The frame lets the RecyclerView lay out its rows, since findViewHolderForAdapterPosition
        // only returns holders of rows that are laid out.
        frames();
        List<PkChatRoomMember> online = dialog.getOnlineList();
        // The row index in getOnlineList is used as the adapter position, which holds as long as
        // the adapter shows that list in the same order.
        for (int i = 0; i < online.size(); i++) {
            if (account.equals(online.get(i).getChatRoomMember().getAccount())) {
                RecyclerView list = dialog.getMBinding().rvInroomOnline;
                PkInviteUserDialog.OnlineUserViewHolder holder =
                        (PkInviteUserDialog.OnlineUserViewHolder) list.findViewHolderForAdapterPosition(i);
                return holder.getBinding().tvInviteState;
            }
        }
        // A missing account fails the test here instead of returning null.
        throw new AssertionError(account + " is not in the online list");
    }

    /**
     * Unlike inviteButton this returns null for an account not in the list, and reads the member's
     * state rather than its row.
     */
    static PkChatRoomMember online(PkInviteUserDialog dialog, String account) {
        for (PkChatRoomMember member : dialog.getOnlineList()) {
            if (account.equals(member.getChatRoomMember().getAccount())) {
                return member;
            }
        }
        return null;
    }

    /** account answers the PK invite it got (7003 accept, 7002 reject), as the invite dialog on its phone does. */
    static void answer(String account, int status) {
        // The PK id is read from PkMemberRegistry, so this must run after an invite has made one;
        // the sender is always the host 10001 and the room always ROOM.
        InvitePkAttachment.DataInfo info = new InvitePkAttachment.DataInfo(
                PkMemberRegistry.Companion.getInstance().getPkId(), ROOM, "10001", account);
        // The message goes out as account, so the host's client receives it as the invitee's
        // answer.
        NimServer.sendMessage(account, ChatRoomMessageBuilder.createChatRoomCustomMessage(ROOM,
                new InvitePkAttachment(status, info)));
    }

    static List<InvitePkAttachment> invites(String roomId) {
        // The tests take index 0 as the first invite seen and index 1 as the reply after it.
        return MicSeatTest.attachments(roomId, InvitePkAttachment.class);
    }

    /** From the more menu to the team invite dialog, with red picked. */
    static PkInviteUserDialog openInvites(VoiceRoomActivity activity) {
        clickPkItem(activity);
        // Each step waits on the fragment tag of the next dialog, so a dialog that never opens
        // fails in shown's idleUntil.
        StartNewPkDialogFragment start = shown(activity, "startNewPk");
        start.getMBinding().inRoomText.performClick();
        StartInroomPkDialogFragment setup = shown(activity, "startInroom");
        // The topic set here is what the first test later expects on the invite dialog, the PK
        // data and the live bar.
        setup.getMBinding().etTitle.setText("谁是麦霸");
        setup.getMBinding().btnStart.performClick();
        PkInviteUserDialog dialog = shown(activity, "join");
        // Waits until the room's members are loaded, since inviteButton needs their rows.
        idleUntil(() -> !dialog.getOnlineList().isEmpty());
        // Red is picked last, so callers start inviting into the red team.
        dialog.getMBinding().dtvSelectTeamRed.performClick();
        return dialog;
    }

    @Test
    public void startsATeamPkFromTheMoreMenuAndShowsItsLiveBar() {
        VoiceRoomActivity activity = ownRoomWith("10003");
        PkInviteUserDialog dialog = openInvites(activity);
        // The duration was never changed in the setup dialog, so this is its default.
        assertEquals("5分钟", dialog.getPkDuration());
        assertEquals("谁是麦霸", dialog.getPkTopic());

        // the host joins red; 10003 is invited to blue and accepts through the IM
        inviteButton(dialog, "10001").performClick();
        assertTrue(dialog.getRedTeamUsers().containsKey("10001"));
        // The team switch is opened first and blue picked in it; later invites then go to blue.
        dialog.getMBinding().dtvSelectTeam.performClick();
        dialog.getMBinding().dtvSelectTeamBlue.performClick();
        inviteButton(dialog, "10003").performClick();
        assertEquals("已邀请", inviteButton(dialog, "10003").getText().toString());
        // The invite is sent through the chat room asynchronously, so the test waits for the
        // attachment before reading it.
        idleUntil(() -> !invites(ROOM).isEmpty());
        InvitePkAttachment invite = invites(ROOM).get(0);
        assertEquals(7001, invite.getSecond());
        assertEquals("10003", invite.getDataInfo().getTargetUid());
        assertEquals(2, invite.getDataInfo().getPkType());
        // The accept answer moves 10003 into blue and the row's button text changes from the
        // invited label to the release label.
        answer("10003", 7003);
        idleUntil(() -> dialog.getBlueTeamUsers().containsKey("10003"));
        assertEquals("解除", inviteButton(dialog, "10003").getText().toString());

        // Starting the PK from the dialog writes the PK data and then dismisses the dialog with
        // tag "join".
        dialog.getMBinding().dtvInroomStartNext.performClick();
        idleUntil(() -> VoiceRoomPKManager.INSTANCE.getPkData() != null);
        PkDataBean pk = VoiceRoomPKManager.INSTANCE.getPkData();
        assertTrue(pk.isStarted());
        assertEquals("谁是麦霸", pk.getTopic());
        assertEquals(5, pk.getDuration());
        // Team 0 is red and team 1 blue, matching where 10001 and 10003 were put.
        assertEquals("10001", pk.getTeams().get(0).getMembers().get(0).getUid());
        assertEquals("10003", pk.getTeams().get(1).getMembers().get(0).getUid());
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("join") == null);
        // The live bar is the drag frame's first child; its support count starts at "0" because no
        // gift has been sent.
        PkTeamWindowView live = (PkTeamWindowView) activity.getMBinding().dragFrame.getChildAt(0);
        assertTrue(live.isShown());
        assertEquals("谁是麦霸", ((TextView) live.findViewById(R.id.tv_pk_content)).getText().toString());
        assertEquals("0", ((TextView) live.findViewById(R.id.tv_red_team_support_count)).getText().toString());
    }

    /** Begins a PK as the invite dialog does: red 10001, blue 10003, five minutes. */
    static PkDataBean begin(VoiceRoomActivity activity) {
        // The teams JSON puts 10001 in team 0 and 10003 in team 1, the same split the first test
        // builds through the dialog.
        String teams = "[{\"teamId\":\"0\",\"memberUids\":[\"10001\"]},{\"teamId\":\"1\",\"memberUids\":[\"10003\"]}]";
        ApiFactory.create(ApiService.class).beginPkInRoom("5", "", "谁是麦霸", "10001", "1", teams, "10001").blockingGet();
        // Waits for both the PK data and the live bar, so callers can end the PK or read the bar
        // at once.
        idleUntil(() -> VoiceRoomPKManager.INSTANCE.getPkData() != null
                && activity.getMBinding().dragFrame.getChildCount() > 0);
        return VoiceRoomPKManager.INSTANCE.getPkData();
    }

    @Test
    public void aGiftToARedMemberDuringThePkMovesTheLiveBar() {
        // 星河 runs a PK in its room, itself red against 清风, before this user comes in
        BackendCalls.post("10002", "/room/pk/v3/beginInRoom", "duration=5&pkTopic=PK&pkType=1&uid=10002&roomUid=10002"
                + "&teamParamList=" + java.net.URLEncoder.encode("[{\"teamId\":\"0\",\"memberUids\":[\"10002\"]},"
                + "{\"teamId\":\"1\",\"memberUids\":[\"10003\"]}]", java.nio.charset.StandardCharsets.UTF_8));
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        idleUntil(() -> activity.getMBinding().dragFrame.getChildCount() > 0);
        PkTeamWindowView live = (PkTeamWindowView) activity.getMBinding().dragFrame.getChildAt(0);
        assertEquals("0", ((TextView) live.findViewById(R.id.tv_red_team_support_count)).getText().toString());

        // 月影's app sends a 幸运星 (20 gold) to 星河 in the room
        BackendCalls.post("10004", "/gift/send", "giftSource=1&giftId=4&giftNum=1&targetUids=10002&roomUid=10002");
        idleUntil(() -> "20".equals(((TextView) live.findViewById(R.id.tv_red_team_support_count)).getText().toString()));
        assertEquals("0", ((TextView) live.findViewById(R.id.tv_blue_team_support_count)).getText().toString());
    }

    /** The more menu's PK item on a running PK, then the confirm dialog's OK: the PK is settled. */
    static void endFromTheMenu(VoiceRoomActivity activity) {
        clickPkItem(activity);
        StartNewPkDialogFragment end = shown(activity, "startNewPk");
        // With a PK running, the start dialog's in-room item reads as the end action, which shows
        // this path ends and does not start.
        assertEquals("结束当前房内连线", end.getMBinding().inRoomText.getText().toString());
        end.getMBinding().inRoomText.performClick();
        frames();
        // The frame lets the confirm dialog show before its OK button is looked up in the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void endingThePkShowsTheWinnerAgainAfterTheScreenIsRecreated() {
        ActivityController<VoiceRoomActivity> controller = ownRoom("10003");
        VoiceRoomActivity activity = controller.get();
        begin(activity);
        // a gift to 10003 in the room, as the gift routes record it
        Store.record("10003", "gift_receive", "gold", 520L, "roomUid", "10001", "targetUid", "10002");

        endFromTheMenu(activity);
        PkResultDialog result = shown(activity, "pkResultDialog");
        assertEquals("蓝方获胜", result.getMBinding().tvResultTitle.getText().toString());
        assertEquals("520", result.getMBinding().tvWinScore.getText().toString());
        // After settling, the PK data stays but is no longer started, and the live bar is removed
        // from the drag frame.
        assertFalse(VoiceRoomPKManager.INSTANCE.getPkData().isStarted());
        assertEquals(0, activity.getMBinding().dragFrame.getChildCount());

        // Recreating the activity checks that the result dialog comes back on the new instance
        // with the same title and score.
        controller.recreate();
        PkResultDialog again = shown(controller.get(), "pkResultDialog");
        assertEquals("蓝方获胜", again.getMBinding().tvResultTitle.getText().toString());
        assertEquals("520", again.getMBinding().tvWinScore.getText().toString());
    }

    @Test
    public void aPkEndingEvenShowsTheTieDialog() {
        VoiceRoomActivity activity = ownRoomWith("10003");
        // No gifts are recorded, so both teams end at 0 and the PK is marked drawn, which shows
        // the tie dialog instead of the result dialog.
        begin(activity);
        endFromTheMenu(activity);
        PkTeamResultTieDialog tie = shown(activity, "pkTieDialog");
        assertEquals("0", tie.getMBinding().tvRedScore.getText().toString());
        assertEquals("0", tie.getMBinding().tvBlueScore.getText().toString());
        assertTrue(VoiceRoomPKManager.INSTANCE.getPkData().getDrawn());
    }

    @Test
    public void aTeamTakesFourPlayersAndAnAnswerPastThatIsRefused() {
        VoiceRoomActivity activity = ownRoomWith("20001", "20002", "20003", "20004", "20005");
        PkInviteUserDialog dialog = openInvites(activity);
        // Red gets the host directly and an invite to 20004 that stays unanswered for now, so it
        // counts as pending but not as a member.
        inviteButton(dialog, "10001").performClick();
        inviteButton(dialog, "20004").performClick();
        // Each of 20001 to 20003 is invited and accepts in turn, waiting for each to land in red:
        // host plus three gives the four counted below.
        for (String uid : new String[] {"20001", "20002", "20003"}) {
            inviteButton(dialog, uid).performClick();
            answer(uid, 7003);
            idleUntil(() -> dialog.getRedTeamUsers().containsKey(uid));
        }
        assertEquals(4, dialog.getRedTeamUsers().size());

        // red is full: a fifth invite is refused before it is sent
        inviteButton(dialog, "20005").performClick();
        assertEquals("红队已满4个玩家了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, online(dialog, "20005").getInviteState());
        assertTrue(invites(ROOM).stream().noneMatch(i -> "20005".equals(i.getDataInfo().getTargetUid())));

        // an earlier invitee accepting now is told the invite is void
        answer("20004", 7003);
        idleUntil(() -> invites(ROOM).stream().anyMatch(i -> i.getSecond() == 7004));
        InvitePkAttachment refused = invites(ROOM).stream().filter(i -> i.getSecond() == 7004).findFirst().get();
        assertEquals("20004", refused.getDataInfo().getTargetUid());
        assertFalse(dialog.getRedTeamUsers().containsKey("20004"));

        // blue is a team of its own
        dialog.getMBinding().dtvSelectTeam.performClick();
        dialog.getMBinding().dtvSelectTeamBlue.performClick();
        inviteButton(dialog, "20005").performClick();
        assertEquals(1, online(dialog, "20005").getInviteState());
    }

    @Test
    public void anInviteeSeesTheInviteAndItsAnswerReachesTheHost() {
        // Here 10001 is the invitee: it sits in 10002's room while 10002, logged in on the chat
        // server, sends a 7001 invite into chat room 910002.
        VoiceRoomActivity activity = VoiceRoomActivityTest.enter("10002");
        NimServer.login("10002", "tok-10002");
        NimServer.enterRoom("10002", "910002", "星河", null, null);
        InvitePkAttachment.DataInfo info = new InvitePkAttachment.DataInfo("pk-1", "910002", "10001", "10002", "星河",
                "5分钟", "谁是麦霸", 1);
        NimServer.sendMessage("10002", ChatRoomMessageBuilder.createChatRoomCustomMessage("910002",
                new InvitePkAttachment(7001, info)));

        // The incoming invite opens the dialog with tag "invitePk", showing the sender's nick, the
        // team label and the duration from the invite's data.
        InvitePkDialog invite = shown(activity, "invitePk");
        assertEquals("星河", invite.getMBinding().tvCreateNick.getText().toString());
        assertEquals("(红队)", invite.getMBinding().tvTeamLabel.getText().toString());
        assertEquals("5分钟", invite.getMBinding().tvPkDuration.getText().toString());
        invite.getMBinding().dtvInroomStartNext.performClick();

        // Two attachments are expected in 910002: the invite at index 0 and 10001's answer at
        // index 1.
        idleUntil(() -> invites("910002").size() == 2);
        InvitePkAttachment accepted = invites("910002").get(1);
        // The answer carries the same PK id and keeps the sender and target uids of the invite, so
        // the host can match it to its invite.
        assertEquals(7003, accepted.getSecond());
        assertEquals("pk-1", accepted.getDataInfo().getPkId());
        assertEquals("10002", accepted.getDataInfo().getTargetUid());
        assertEquals("10001", accepted.getDataInfo().getSendUid());
    }
}
