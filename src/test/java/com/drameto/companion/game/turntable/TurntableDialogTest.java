/*
 * Drives both turntable games from the room's games menu through the server: buying crystals,
 * spinning, reading the rules and surviving a screen rebuild. open, child and buy are the shared
 * steps, and each test builds on them. open enters 10002's room through GiftDialogTest and waits
 * for the wheel dialog to settle. child waits for a dialog that the wheel dialog hosts. buy pays
 * for a crystal count in the buy dialog. Each test reads the records the server wrote after the
 * count it noted at its start.
 */
package com.drameto.companion.game.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.room.VoiceRoomActivity;
import com.drameto.companion.room.manager.RoomManager;
import com.gxqz.yeban.R;
import app.prize.PrizeInfo2;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import com.drameto.companion.gift.dialog.GiftDialogTest;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J26: the turntables from the room's games menu: crystals for both wheels, the rules, the wheel's turn. */
@RunWith(AppTestRunner.class)
public class TurntableDialogTest {
    /** Enters 10002's room as uid and picks both turntables (menu type 2) in the games menu. */
    static TurntableDialog open(String uid) {
        VoiceRoomActivity activity = GiftDialogTest.enter(uid, "10002");
        GiftDialogTest.pickGame(activity, "好运转盘");
        AppTestRunner.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TurntableDialog));
        TurntableDialog dialog = (TurntableDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TurntableDialog).findFirst().get();
        // The wheel must show no lucky person and a crystal count of "0" before open returns, so
        // every test starts from a loaded, unspun wheel with no crystals.
        AppTestRunner.idleUntil(() -> dialog.getView() != null && dialog.getBinding().vTurnTable.getMLuckyPerson() == null
                && "0".contentEquals(dialog.getBinding().keyText.getText()));
        return dialog;
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // The wait covers both the fragment being added and its view being created, because
        // callers touch its binding and views at once.
        AppTestRunner.idleUntil(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance)
                && parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView() != null);
        return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Buys through the dialog's buy button the count on the amount view amountId. */
    static TurntableBuyDialog buy(TurntableDialog dialog, int amountId) {
        dialog.getBinding().ivTtGold.performClick();
        TurntableBuyDialog buy = child(dialog, TurntableBuyDialog.class);
        // Without this wait the amount and buy taps could act before the unit price and balance
        // arrive, and the purchase would be priced at 0.
        AppTestRunner.idleUntil(() -> buy.getUnitPrice() > 0 && buy.getBinding().goldText.length() > 0);
        buy.getView().findViewById(amountId).performClick();
        buy.getBinding().llBuy.performClick();
        return buy;
    }

    @After
    public void leaveRooms() {
        // The shared room lists are static, so a fresh instance of GiftDialogTest is enough to
        // close the rooms this test opened.
        new GiftDialogTest().leaveRooms();
    }

    @Test
    public void buysCrystalsAndTheWheelTurnsToThePrizeTheServerDrew() {
        // seeded is the number of records before the test, so records.get(seeded) is the first
        // record this test caused.
        int seeded = Store.records.size();
        TurntableDialog dialog = open("10001");
        TurntableBuyDialog buy = buy(dialog, R.id.tv_num_50);
        AppTestRunner.idleUntil(() -> "50".contentEquals(dialog.getBinding().keyText.getText()));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // Going by the 5000 that 10001 starts with in the gift panel test, 50 crystals cost 1000
        // gold, which is 20 gold each.
        assertEquals(4000.0, Store.user("10001").gold, 0);
        assertEquals("turntable", Store.records.get(seeded).get("game"));
        buy.dismiss();

        dialog.getBinding().ivTurnTable.performClick();
        // A spin uses one crystal, taking the count from 50 to 49.
        AppTestRunner.idleUntil(() -> "49".contentEquals(dialog.getBinding().keyText.getText()));
        // Advancing the clock by 8 seconds lets the spin run to its end, after which the result
        // dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        TurnTableResultDialogFragment result = child(dialog, TurnTableResultDialogFragment.class);
        PrizeInfo2 drawn = (PrizeInfo2) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                result.getMBinding().rcyGiftList.getAdapter()).getData().get(0);
        // The prize at the head of the result list must be the one the wheel stopped on.
        assertEquals(drawn.getPrizeId(), dialog.getBinding().vTurnTable.getMLuckyPerson().getId());
    }

    @Test
    public void theTabSwitchesToTheSuperWheelWhoseCrystalsCostMore() {
        int seeded = Store.records.size();
        TurntableDialog dialog = open("10001");
        dialog.getView().findViewById(R.id.cl_tt_tab).performClick();
        TurntableBuyDialog buy = buy(dialog, R.id.tv_num_1);
        AppTestRunner.idleUntil(() -> "1".contentEquals(dialog.getBinding().keyText.getText()));
        assertEquals("超级水晶", buy.getBinding().tvStarName.getText().toString());
        // One crystal of the other wheel takes 5000 down to 4900, so it costs 100 against 20 on
        // the first wheel.
        assertEquals(4900.0, Store.user("10001").gold, 0);
        assertEquals("superTurntable", Store.records.get(seeded).get("game"));
    }

    @Test
    public void tooLittleGoldIsRefusedByTheServer() {
        int seeded = Store.records.size();
        Store.user("10001").gold = 300;
        TurntableDialog dialog = open("10001");
        // At 20 gold each, 50 crystals need 1000 gold against the 300 set above, so the server
        // refuses the purchase.
        buy(dialog, R.id.tv_num_50);
        AppTestRunner.idleUntil(() -> "金币余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(300.0, Store.user("10001").gold, 0);
        // No new record and an unchanged balance show that the refusal moved nothing.
        assertEquals(seeded, Store.records.size());
    }

    @Test
    public void theRulesShowTheServersRulePageOfTheWheel() {
        TurntableDialog dialog = open("10001");
        dialog.getBinding().extraIcon.performClick();
        TurntableMoreDialog rules = child(dialog, TurntableMoreDialog.class);
        AppTestRunner.idleUntil(() -> rules.getSelectedRuleUrl().endsWith("/rule/turntable.png"));
        // The first wheel's page is the selected URL, while the other wheel's page sits in
        // getNormalRuleUrl.
        assertTrue(rules.getNormalRuleUrl().endsWith("/rule/superTurntable.png"));
        assertTrue(rules.getMBinding().shadowImage.isShown());
    }

    @Test
    public void theWheelAndItsRulesComeBackWhenTheScreenIsRecreated() {
        TurntableDialog dialog = open("10001");
        dialog.getBinding().extraIcon.performClick();
        child(dialog, TurntableMoreDialog.class);
        VoiceRoomActivity before = (VoiceRoomActivity) dialog.requireActivity();
        before.recreate();
        // The resumed room is looked up again, since recreate builds a new activity instance and
        // before stays the old one.
        AppTestRunner.idleUntil(() -> resumedRoom() != null && resumedRoom() != before);
        TurntableDialog again = (TurntableDialog) resumedRoom().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TurntableDialog).findFirst().get();
        // child times out unless the rebuilt wheel dialog has restored its rules dialog as well.
        child(again, TurntableMoreDialog.class);
    }

    static VoiceRoomActivity resumedRoom() {
        // Returns null while no VoiceRoomActivity is resumed, which is why the wait checks for
        // null before comparing.
        return (VoiceRoomActivity) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream()
                .filter(a -> a instanceof VoiceRoomActivity).findFirst().orElse(null);
    }
}
