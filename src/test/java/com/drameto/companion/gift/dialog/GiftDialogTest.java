/*
 * Drives the gift panel of a voice room through Robolectric and checks balances and records in the
 * backend Store. sit seats an account through NimServer and adds it to seated, and enter logs a
 * user in, starts the room screen and adds it to rooms. openPanel waits until every seated account
 * is on mic and then taps the gift button, and leaveRooms empties both lists after each test.
 * views, collect and pick find visible views by id and tap gifts by name. Other test classes reuse
 * enter, pickGame and leaveRooms.
 */
package com.drameto.companion.gift.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.room.VoiceRoomActivity;
import com.drameto.companion.room.manager.RoomManager;
import com.gxqz.yeban.R;
import com.netease.nimlib.sdk.NimServer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import com.drameto.companion.gift.bean.GiftInfo;
import com.drameto.companion.wallet.page.ChargeActivity;

/** J23: the gift panel from the room's bottom bar, sending to the seats through the server. */
@RunWith(AppTestRunner.class)
public class GiftDialogTest {
    /** Seats account on position through the IM stand-in, as that account's own app would. */
    public static void sit(String roomId, String account, int position) {
        // The account is recorded so that openPanel(activity) later waits until it shows on mic.
        seated.add(account);
        Store.User user = Store.user(account);
        // The account logs in with its stored token, then enters the room, then claims the seat,
        // the order a member's own app would follow.
        NimServer.login(account, user.netEaseToken);
        NimServer.enterRoom(account, roomId, user.nick, user.avatar, null);
        // The seat's member JSON carries the uid, nick and avatar that the room screen shows for
        // that seat.
        NimServer.updateQueue(account, roomId, String.valueOf(position),
                "{\"uid\":\"" + account + "\",\"nick\":\"" + user.nick + "\",\"avatar\":\"" + user.avatar + "\",\"gender\":1}", true);
    }

    /** Logs uid in, enters 10002's room with 10002 on seat 0, and opens the gift panel from the bottom bar. */
    public static GiftDialog openPanel(String uid) {
        return openPanel(uid, "10002");
    }

    /**
     * These lists are static so that teardown run from another test class, through a new instance,
     * still sees what the helpers opened.
     */
    private static final List<ActivityController<VoiceRoomActivity>> rooms = new ArrayList<>();
    private static final List<String> seated = new ArrayList<>();

    /** Logs uid in and starts the room screen of roomUid as its callers do; leaveRooms closes it. */
    public static VoiceRoomActivity enter(String uid, String roomUid) {
        // the owner record an earlier test's room kept (a fresh process has none; the panel lists it off the seats)
        RoomManager.INSTANCE.setCurrentMember(null);
        AppTestRunner.login(uid);
        // The room is chosen by its owner's uid, passed in the ROOM_UID extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRoomActivity.class).putExtra("ROOM_UID", roomUid);
        // setup drives the activity through create, start and resume.
        ActivityController<VoiceRoomActivity> room = Robolectric.buildActivity(VoiceRoomActivity.class, intent).setup();
        rooms.add(room);
        // Room info becoming available marks the end of entering the room.
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.getRoomInfo() != null);
        return room.get();
    }

    /** Opens the room's games menu from its floating entry and picks the game named name. */
    public static void pickGame(VoiceRoomActivity activity, String name) {
        View entry = activity.findViewById(R.id.iv_activity);
        // the entry lists the games once the server's game switches are in
        AppTestRunner.idleUntil(() -> entry.getVisibility() == View.VISIBLE
                && !((app.room.activitybox.ActivityBoxView) entry.getParent()).getBoxes().isEmpty());
        entry.performClick();
        // The menu is a dialog fragment tagged roomMore, and its Dialog exists only once the
        // fragment has been shown, so the test waits for both.
        AppTestRunner.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("roomMore") != null
                && ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("roomMore")).getDialog() != null);
        View menu = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("roomMore"))
                .getDialog().getWindow().getDecorView();
        List<View> names = new ArrayList<>();
        // The list is cleared on each poll so that rows found by an earlier poll are not counted
        // twice; the tap below then goes to the label's parent row, not to the label itself.
        AppTestRunner.idleUntil(() -> {
            names.clear();
            collect(menu, R.id.tv_name, names);
            return names.stream().anyMatch(v -> name.contentEquals(((TextView) v).getText()));
        });
        ((View) names.stream().filter(v -> name.contentEquals(((TextView) v).getText())).findFirst().get().getParent()).performClick();
    }

    /** Leaves the room and closes the room screens a test opened, so that later tests start from no room. */
    @After
    public void leaveRooms() {
        // Leaves the room through the room logic before its screens are torn down.
        com.drameto.companion.room.manager.VoiceRoomLogicManager.INSTANCE.exitRoom(null);
        for (ActivityController<VoiceRoomActivity> room : rooms) {
            // Controllers are taken through pause, stop and destroy in that order, the reverse of
            // setup.
            room.pause().stop().destroy();
        }
        rooms.clear();
        seated.clear();
        // Answers still on their way land in this test, not in the next.
        long end = System.currentTimeMillis() + 300;
        // Idles the looper until 300 ms of wall-clock time have passed.
        AppTestRunner.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Logs uid in, enters roomUid's room with 10002 on seat 0, and opens the gift panel from the bottom bar. */
    public static GiftDialog openPanel(String uid, String roomUid) {
        // 10002 is seated before the screen starts, so the room opens with seat 0 already filled.
        sit(Store.rooms.get(roomUid).roomId, "10002", 0);
        return openPanel(enter(uid, roomUid));
    }

    /** Opens the gift panel from the bottom bar of the room screen activity once the seated members show. */
    static GiftDialog openPanel(VoiceRoomActivity activity) {
        // Requiring that no gift dialog exists yet keeps an earlier panel from being taken for the
        // new one.
        AppTestRunner.idleUntil(() -> seated.stream().allMatch(RoomManager.INSTANCE::isOnMic) && activity.getGiftDialog() == null
                && activity.findViewById(R.id.icon_room_send_gift) != null && RoomManager.INSTANCE.getRoomInfo() != null);
        activity.findViewById(R.id.icon_room_send_gift).performClick();
        GiftDialog dialog = activity.getGiftDialog();
        // Visible gift items and a gold text show that the panel has loaded both its gift list and
        // the wallet.
        AppTestRunner.idleUntil(() -> dialog.getView() != null && views(dialog, R.id.gift_item).size() > 0
                && dialog.getMBinding().textGold.getText().length() > 0);
        return dialog;
    }

    static List<View> views(GiftDialog dialog, int id) {
        List<View> found = new ArrayList<>();
        collect(dialog.getDialog().getWindow().getDecorView(), id, found);
        return found;
    }

    static void collect(View view, int id, List<View> into) {
        // isShown is false when the view or any of its ancestors is hidden, so views on hidden
        // tabs or pages are skipped along with their whole subtree.
        if (!view.isShown()) return;
        if (view.getId() == id) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, into);
        }
    }

    /** Taps the gift named name on the shown page. */
    public static void pick(GiftDialog dialog, String name) {
        for (View item : views(dialog, R.id.gift_item)) {
            // Matches on the item's name label, and the first match wins.
            if (name.contentEquals(((android.widget.TextView) item.findViewById(R.id.tv_gift_name)).getText())) {
                item.performClick();
                // Waits until the panel reports that gift as selected before returning.
                AppTestRunner.idleUntil(() -> dialog.getGift() != null && name.equals(dialog.getGift().getGiftName()));
                return;
            }
        }
        // Thrown when no visible item on the current page has that name.
        throw new AssertionError("no gift " + name);
    }

    @Test
    public void sendsAPickedGiftToTheSeatedMemberAndShowsTheServersBalance() {
        // Records added by the send start at index seeded.
        int seeded = Store.records.size();
        GiftDialog dialog = openPanel("10001");
        assertEquals("5000", dialog.getMBinding().textGold.getText().toString());
        RecyclerView members = (RecyclerView) dialog.getMBinding().rvMicUser;
        AppTestRunner.idleUntil(() -> members.getChildCount() > 0);
        // Taps the first seated member, 10002, as the target.
        members.getChildAt(0).performClick();
        pick(dialog, "告白气球");
        dialog.getMBinding().giftNumberLayout.performClick();
        // Ten of the gift take 10001 from 5000 to 4000, which is 100 gold each, and 10002 gains
        // the same 1000, going from 20000 to 21000.
        dialog.getNumberPopup().e(R.id.number_10).performClick();
        dialog.getDialog().findViewById(R.id.btn_send).performClick();

        AppTestRunner.idleUntil(() -> "4000".contentEquals(dialog.getMBinding().textGold.getText()));
        assertEquals(4000.0, Store.user("10001").gold, 0);
        assertEquals(21000.0, Store.user("10002").gold, 0);
        Map<String, Object> expense = Store.records.get(seeded);
        assertEquals("gift_send", expense.get("type"));
        assertEquals(1000L, expense.get("gold"));
        assertEquals("10002", expense.get("targetUid"));
    }

    /** Turns the panel's tabs one at a time to the backpack (the last tab). */
    static void openBackpack(GiftDialog dialog) {
        // The tab layout's first child holds the tab views; tab 0 is already selected, so clicking
        // starts from 1.
        ViewGroup tabs = (ViewGroup) dialog.getMBinding().tabLayout.getChildAt(0);
        for (int i = 1; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            // One second of looper time per tab lets each page switch settle before the next
            // click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The backpack has been reached when the send mode is 2 and two stock counts show.
        AppTestRunner.idleUntil(() -> dialog.getSendMode() == 2 && views(dialog, R.id.tv_gift_count).size() == 2);
    }

    @Test
    public void aLuckyGiftIsSentFromItsTab() {
        GiftDialog dialog = openPanel("10001");
        ((RecyclerView) dialog.getMBinding().rvMicUser).getChildAt(0).performClick();
        ((ViewGroup) dialog.getMBinding().tabLayout.getChildAt(0)).getChildAt(1).performClick();
        // Tab 1, opened just above, holds the lucky gift.
        pick(dialog, "幸运星");
        AppTestRunner.tap(dialog.getDialog().findViewById(R.id.btn_send));
        // The lucky gift costs 20: 10001 goes from 5000 to 4980, and 10002 gains 20.
        AppTestRunner.idleUntil(() -> "4980".contentEquals(dialog.getMBinding().textGold.getText()));
        assertEquals(20020.0, Store.user("10002").gold, 0);
    }

    @Test
    public void backpackSendsNeedTheStockAndSendAllEmptiesItToOneMember() {
        int seeded = Store.records.size();
        GiftDialog dialog = openPanel("10001");
        openBackpack(dialog);
        RecyclerView members = (RecyclerView) dialog.getMBinding().rvMicUser;
        members.getChildAt(0).performClick();
        pick(dialog, "梦幻城堡");
        dialog.getMBinding().giftNumberLayout.performClick();
        dialog.getNumberPopup().e(R.id.number_10).performClick();
        // Sending 10 from the backpack is refused because the stock is too low.
        dialog.getDialog().findViewById(R.id.btn_send).performClick();
        AppTestRunner.idleUntil(() -> true);
        assertEquals("礼物数量不足", ShadowToast.getTextOfLatestToast());
        // No record was added, so the refused send logged nothing.
        assertEquals(seeded, Store.records.size());

        // Send-all first asks for confirmation, showing the total value of the stock.
        dialog.getDialog().findViewById(R.id.tv_all_in).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("总价值：1050金豆", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        // 10002 gains 1050, going from 20000 to 21050, while 10001's gold stays at 5000 because
        // only backpack stock is spent.
        AppTestRunner.idleUntil(() -> Store.user("10002").gold == 21050);
        // The stock counts disappear once the backpack is empty.
        AppTestRunner.idleUntil(() -> views(dialog, R.id.tv_gift_count).isEmpty());
        assertEquals(5000.0, Store.user("10001").gold, 0);
    }

    @Test
    public void allInTheNumberPickerWithNoGiftPickedKeepsTheNumber() {
        GiftDialog dialog = openPanel("10001");
        dialog.getMBinding().giftNumberLayout.performClick();
        dialog.getNumberPopup().e(R.id.number_10).performClick();
        // the panel opens with no gift picked
        assertNull(dialog.getGift());
        dialog.getMBinding().giftNumberLayout.performClick();
        // With no gift picked to take a count from, choosing all leaves 10 in place.
        dialog.getNumberPopup().e(R.id.tv_all).performClick();
        assertEquals("10", dialog.getMBinding().tvGiftNumber.getText().toString());
    }

    @Test
    public void aFailedBackpackReloadHidesTheLoadingLayout() {
        GiftDialog dialog = openPanel("10001");
        // the server no longer knows the user when the panel reloads the backpack half a second after opening
        Store.users.remove("10001");
        // One second of looper time covers the reload made half a second after opening, which now
        // fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The loading layout must hide even though the reload failed.
        AppTestRunner.idleUntil(() -> dialog.getMBinding().loadingLayout.getVisibility() == View.GONE);
    }

    @Test
    public void tooLittleGoldOpensRechargeAndMovesNothing() {
        int seeded = Store.records.size();
        // Three hundred gold is not enough for the castle gift here, so the send opens the charge
        // screen instead.
        Store.user("10001").gold = 300;
        GiftDialog dialog = openPanel("10001");
        ((RecyclerView) dialog.getMBinding().rvMicUser).getChildAt(0).performClick();
        pick(dialog, "梦幻城堡");
        dialog.getDialog().findViewById(R.id.btn_send).performClick();
        // The charge screen appears as a started activity on the application's shadow.
        AppTestRunner.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ChargeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(300.0, Store.user("10001").gold, 0);
        assertEquals(20000.0, Store.user("10002").gold, 0);
        assertEquals(seeded, Store.records.size());
    }

    @Test
    public void anExpiredGiftIsRefusedWithItsToast() {
        GiftDialog dialog = openPanel("10001");
        GiftInfo expired = new GiftInfo();
        expired.setGiftId(9);
        // Calls the panel's send listener directly with a bare gift of id 9, skipping the picker,
        // and expects the refusal toast.
        dialog.getListener().onSendSingleGift(expired, "10002", 1, false);
        AppTestRunner.idleUntil(() -> "该礼物已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The recipient's gold stays at its 20000 baseline.
        assertEquals(20000.0, Store.user("10002").gold, 0);
    }

    @Test
    public void allMicSendsTheGiftToEverySeatedMember() {
        // 10002 is seated before the screen opens and 10003 after it, so the panel must also list
        // a member who sat while the room was already open.
        sit("910002", "10002", 0);
        VoiceRoomActivity activity = enter("10001", "10002");
        AppTestRunner.idleUntil(() -> RoomManager.INSTANCE.isOnMic("10002"));
        sit("910002", "10003", 1);
        GiftDialog dialog = openPanel(activity);
        // Both seated members must be listed before all-mic is turned on.
        AppTestRunner.idleUntil(() -> ((RecyclerView) dialog.getMBinding().rvMicUser).getChildCount() == 2);
        dialog.getMBinding().tvAllMic.performClick();
        // The button's text changes once all-mic is on.
        assertEquals("取消", dialog.getMBinding().tvAllMic.getText().toString());
        pick(dialog, "玫瑰");
        dialog.getDialog().findViewById(R.id.btn_send).performClick();
        // One rose goes to each of the two members, so 10001 pays 20, going from 5000 to 4980, and
        // 10002 goes from 20000 to 20010.
        AppTestRunner.idleUntil(() -> Store.user("10001").gold == 4980);
        assertEquals(20010.0, Store.user("10002").gold, 0);
        assertEquals(310.0, Store.user("10003").gold, 0);
    }
}
