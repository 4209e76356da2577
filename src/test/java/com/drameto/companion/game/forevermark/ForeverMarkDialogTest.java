/*
 * Drives the crystal box dialog inside a voice room through Robolectric and checks its effects on
 * the backend Store. open enters 10002's room through GiftDialogTest.enter, picks the game from
 * the room menu and waits until the dialog's crystal count reads 0. buy then opens the purchase
 * dialog, waits for the wallet and unit price, and taps a count and the buy button. shows and
 * contains search a dialog's view tree for text, so tests can check message dialogs. Rooms opened
 * here are closed after each test by GiftDialogTest's teardown.
 */
package com.drameto.companion.game.forevermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.game.forevermark.bean.BoxGiftBeanV2;
import com.drameto.companion.gift.GiftMessageTest;
import com.drameto.companion.room.VoiceRoomActivity;
import com.drameto.companion.room.manager.RoomManager;
import com.gxqz.yeban.R;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import com.drameto.companion.gift.dialog.GiftDialogTest;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J25: the crystal box from the room's games menu: crystals bought with gold, boxes opened, auto mode. */
@RunWith(AppTestRunner.class)
public class ForeverMarkDialogTest {
    /** Enters 10002's room as uid and picks the crystal box in the games menu. */
    static ForeverMarkDialog open(String uid) {
        VoiceRoomActivity activity = GiftDialogTest.enter(uid, "10002");
        GiftDialogTest.pickGame(activity, "永恒印记");
        // Checking the type alone is not enough, because the latest dialog could be a
        // ForeverMarkDialog left from another activity, so its activity must also be the room just
        // entered.
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ForeverMarkDialog
                && ((ForeverMarkDialog) ShadowDialog.getLatestDialog()).getActivity() == activity);
        ForeverMarkDialog dialog = (ForeverMarkDialog) ShadowDialog.getLatestDialog();
        // The title shows the crystal count, and waiting for "0" makes sure that count has loaded
        // before a test taps anything.
        AppTestRunner.idleUntil(() -> "0".contentEquals(dialog.getBinding().titleText.getText()));
        return dialog;
    }

    /** Opens the buy dialog from the crystal count and buys count crystals with gold. */
    static ForeverMarkBuyKeyDialog buy(ForeverMarkDialog dialog, int countViewId) {
        dialog.getBinding().buttonRow.performClick();
        ForeverMarkBuyKeyDialog buy = dialog.getRechargeDialog();
        // Tapping a count before the wallet and unit price arrive would price the purchase against
        // missing values, so the test waits for both.
        AppTestRunner.idleUntil(() -> buy.getWalletInfo() != null && buy.getUnitPrice() > 0);
        buy.findViewById(countViewId).performClick();
        buy.findViewById(R.id.ll_buy).performClick();
        return buy;
    }

    static boolean shows(Dialog dialog, String text) {
        // The dialog must be showing as well as holding the text somewhere in its window.
        return dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth-first and stops at the first TextView whose text contains the given text;
     * views that are neither text nor groups add nothing.
     */
    static boolean contains(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @After
    public void leaveRooms() {
        // A fresh GiftDialogTest instance can close these rooms because the rooms and seated lists
        // it clears are static.
        new GiftDialogTest().leaveRooms();
    }

    @Test
    public void buysCrystalsWithGoldAndOpensBoxesFromTheServersPrizeTable() {
        // Records added by this test start at index seeded.
        int seeded = Store.records.size();
        ForeverMarkDialog dialog = open("10001");
        // With 0 crystals, opening a box is refused with a toast, and the purchase dialog opens
        // instead.
        dialog.getBinding().subtitleText.performClick();
        assertEquals("永恒水晶不足~", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getRechargeDialog().isShowing());
        dialog.getRechargeDialog().dismiss();

        buy(dialog, R.id.tv_count50);
        AppTestRunner.idleUntil(() -> "50".contentEquals(dialog.getBinding().titleText.getText()));
        // Fifty crystals cost 1000 gold, which takes 10001 from 5000 to 4000, or 20 gold each.
        assertEquals(4000.0, Store.user("10001").gold, 0);
        assertEquals("crystal_buy", Store.records.get(seeded).get("type"));
        assertEquals(1000L, Store.records.get(seeded).get("gold"));
        dialog.getRechargeDialog().dismiss();

        // This opens ten boxes at once: the count drops from 50 to 40, and the prize numbers shown
        // must add up to 10.
        dialog.getBinding().inputField.setText("10");
        dialog.getBinding().subtitleText.performClick();
        GiftMessageTest.runUntil(() -> "40".contentEquals(dialog.getBinding().titleText.getText())
                && dialog.getBinding().prizeView.getAdapter().getData().size() > 0);
        int won = 0;
        for (Object prize : dialog.getBinding().prizeView.getAdapter().getData()) {
            won += ((BoxGiftBeanV2.PrizeItemListDTO) prize).getPrizeNum();
        }
        assertEquals(10, won);
    }

    @Test
    public void autoModeOpensUntilTheCrystalsRunShortThenStops() {
        ForeverMarkDialog dialog = open("10001");
        buy(dialog, R.id.tv_count50);
        AppTestRunner.idleUntil(() -> "50".contentEquals(dialog.getBinding().titleText.getText()));
        dialog.getRechargeDialog().dismiss();
        dialog.getBinding().inputField.setText("20");
        // Auto mode opens 20 boxes at a time: 50 goes to 30 and then to 10. Ten is short of 20, so
        // it stops and shows a stopped message.
        dialog.getBinding().imageTop.performClick();
        GiftMessageTest.runUntil(() -> "10".contentEquals(dialog.getBinding().titleText.getText()) && !dialog.isAutomatic());
        assertTrue(shows(ShadowDialog.getLatestDialog(), "已停止"));
    }

    @Test
    public void tooLittleGoldForCrystalsShowsTheShortfallAndBuysNothing() {
        int seeded = Store.records.size();
        // Three hundred gold is below the 1000 that 50 crystals cost.
        Store.user("10001").gold = 300;
        ForeverMarkDialog dialog = open("10001");
        ForeverMarkBuyKeyDialog buy = buy(dialog, R.id.tv_count50);
        // The shortfall message comes up as a new dialog, so the test waits until the latest
        // dialog is no longer the purchase one.
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != buy);
        assertTrue(shows(ShadowDialog.getLatestDialog(), "金币余额不足"));
        assertEquals(300.0, Store.user("10001").gold, 0);
        // An unchanged record count and gold balance mean nothing was spent or logged.
        assertEquals(seeded, Store.records.size());
    }

    @Test
    public void countsTooLongForANumberFallBackInsteadOfCrashing() {
        ForeverMarkDialog dialog = open("10001");
        // Eleven digits exceed the largest int, 2147483647, which has ten digits, so the field
        // falls back to 1 instead of throwing.
        dialog.getBinding().inputField.setText("12345678901");
        assertEquals("1", dialog.getBinding().inputField.getText().toString());
        dialog.getBinding().buttonRow.performClick();
        ForeverMarkBuyKeyDialog buy = dialog.getRechargeDialog();
        AppTestRunner.idleUntil(() -> buy.getWalletInfo() != null && buy.getUnitPrice() > 0);
        buy.findViewById(R.id.tv_countCustom).performClick();
        EditText custom = buy.findViewById(R.id.et_countCustom);
        custom.setText("12");
        // For a count that parses, the total is the count times the unit price, here 12 times that
        // price.
        assertEquals(String.valueOf(12 * buy.getUnitPrice()), buy.getBinding().totalPriceText.getText().toString());
        custom.setText("12345678901");
        // A custom count too long to parse blanks the total instead of crashing.
        assertEquals("", buy.getBinding().totalPriceText.getText().toString());
    }

    @Test
    public void recordsListTheBoxesOpenedAndTheMenuOpensRulesAndRank() {
        ForeverMarkDialog dialog = open("10001");
        buy(dialog, R.id.tv_count1);
        // One crystal bought and one box opened leave the count at 0 and one row in the records
        // list.
        AppTestRunner.idleUntil(() -> "1".contentEquals(dialog.getBinding().titleText.getText()));
        dialog.getRechargeDialog().dismiss();
        dialog.getBinding().subtitleText.performClick();
        GiftMessageTest.runUntil(() -> "0".contentEquals(dialog.getBinding().titleText.getText()));

        dialog.getBinding().boxIcon.performClick();
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftRecordDialog);
        Dialog records = ShadowDialog.getLatestDialog();
        RecyclerView list = records.findViewById(R.id.rv_gift_list);
        GiftMessageTest.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        records.dismiss();

        // The shine icon opens a popup menu, and its rules entry leads to the rules dialog.
        dialog.getBinding().shineIcon.performClick();
        dialog.getEasyPopup().e(R.id.tv_rule).performClick();
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GoldBoxRuleDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // The coin icon opens the rank dialog directly, without the menu.
        dialog.getBinding().coinIcon.performClick();
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GoldBoxRankDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBackpackItemOpensTheGiftPanelOnItsBackpackTab() {
        ForeverMarkDialog dialog = open("10001");
        VoiceRoomActivity activity = (VoiceRoomActivity) dialog.getActivity();
        dialog.getBinding().shineIcon.performClick();
        dialog.getEasyPopup().e(R.id.tv_knapsack).performClick();
        // Choosing the backpack entry closes the box dialog before the gift panel comes up.
        assertFalse(dialog.isShowing());
        AppTestRunner.idleUntil(() -> activity.getGiftDialog() != null && activity.getGiftDialog().isResumed());
        // Send mode 2 is the backpack, the same mode that GiftDialogTest.openBackpack waits for.
        assertEquals(2, activity.getGiftDialog().getSendMode());
    }
}
