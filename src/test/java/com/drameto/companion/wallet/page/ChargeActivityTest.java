/*
 * Runs Robolectric tests of the recharge screen against the test backend. Each test logs in as
 * user 10001, opens the screen, waits for the products and the gold balance, then drives the
 * agreement dialog and the channel picker. Test hooks on PayTask and WXAPIFactory switch the
 * Alipay and WeChat answers between cancelled and paid. Each test checks the user's gold in Store,
 * the number of new charge records and the balance on screen.
 */
package com.drameto.companion.wallet.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import backend.Store;
import com.alipay.sdk.app.PayTask;
import com.drameto.companion.AppTestRunner;
import com.gxqz.yeban.R;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ChargeActivityTest {
    private ActivityController<ChargeActivity> controller;
    private long seededCharges;

    @After
    public void unpaidAgain() {
        PayTask.setResultStatusForTest(null);
        WXAPIFactory.setPaidForTest(false);
    }

    /** Logs in, opens the recharge screen and waits for the products and the gold balance. */
    private ChargeActivity open() {
        AppTestRunner.login("10001");
        // seededCharges is still 0 here, since JUnit builds a fresh instance for each test, so
        // this stores the full count of charge records so far.
        seededCharges = charges();
        controller = Robolectric.buildActivity(ChargeActivity.class).setup();
        ChargeActivity activity = controller.get();
        // The condition needs at least one product and a non-empty gold text, that is, both
        // backend answers bound to the screen.
        AppTestRunner.idleUntil(() -> activity.getAdapter().getData().size() > 0 && gold(activity).length() > 0);
        return activity;
    }

    private static String gold(ChargeActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_goldcoin)).getText().toString();
    }

    /** Taps pay, agrees in the agreement dialog and picks the channel at index. */
    private static void payWith(ChargeActivity activity, int channel) {
        activity.findViewById(R.id.bt_pay_now).performClick();
        // Assumes the agreement box is unticked, so pay shows the agreement dialog, and its OK
        // button agrees and lets the channel picker open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppTestRunner.idleUntil(() -> picker() != null);
        shadowOf(picker().getListView()).performItemClick(channel);
    }

    /** The shown channel picker, or null. */
    private static AlertDialog picker() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // A dialog without a list view, or one already dismissed, yields null, so callers can poll
        // for the picker.
        return latest instanceof AlertDialog && latest.isShowing() && ((AlertDialog) latest).getListView() != null
                ? (AlertDialog) latest : null;
    }

    /** The recharges recorded since the screen opened (the seeded history has one). */
    private long charges() {
        // Example: with one seeded record stored in seededCharges, one new recharge gives 2 - 1 =
        // 1.
        return Store.records.stream().filter(r -> "charge".equals(r.get("type"))).count() - seededCharges;
    }

    @Test
    public void alipayRechargeEndsUnpaidAndCreditsNothing() {
        ChargeActivity activity = open();
        assertEquals(6, activity.getAdapter().getData().size());
        assertEquals("支付6", ((TextView) activity.findViewById(R.id.bt_pay_now)).getText().toString());
        assertEquals("5000", gold(activity));

        payWith(activity, 0);
        // With the hooks unset, the Alipay answer is cancelled: the toast reads 充值取消 and the gold
        // stays 5000 in the store and on screen.
        AppTestRunner.idleUntil(() -> "充值取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, Store.user("10001").gold, 0);
        assertEquals(0, charges());
        assertEquals("5000", gold(activity));
    }

    @Test
    public void noOrderUntilTheAgreementIsTicked() {
        ChargeActivity activity = open();
        activity.findViewById(R.id.bt_pay_now).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.btn_cancel).performClick();
        assertFalse(agreement.isShowing());
        AppTestRunner.idleUntil(() -> true);
        assertEquals(null, picker());

        activity.findViewById(R.id.iv_select_agreement).performClick();
        activity.findViewById(R.id.bt_pay_now).performClick();
        AppTestRunner.idleUntil(() -> picker() != null);
        assertEquals(2, picker().getListView().getAdapter().getCount());
    }

    @Test
    public void paidAlipayAnswerIsConfirmedAndTheBalanceComesFromTheServer() {
        // This status makes the Alipay answer count as paid, so the screen confirms with the
        // backend and shows its balance.
        PayTask.setResultStatusForTest("9000");
        ChargeActivity activity = open();
        payWith(activity, 0);
        // The flow ends when the gold text reads 5060 (5000 plus 60); the store must then hold the
        // same balance and exactly one new charge record.
        AppTestRunner.idleUntil(() -> "5060".equals(gold(activity)));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5060, Store.user("10001").gold, 0);
        assertEquals(1, charges());
    }

    /** Pays by WeChat: the entry activity takes the order, WeChat answers through it, then the screen resumes. */
    private void payByWeChat(ChargeActivity activity) {
        payWith(activity, 1);
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), entry.getComponent().getClassName());
        // The recharge screen is paused and stopped as when the entry activity covers it, and
        // resumed at the end, so its resume-time handling runs after the answer.
        controller.pause().stop();
        ActivityController<WXPayEntryActivity> wx = Robolectric.buildActivity(WXPayEntryActivity.class, entry).setup();
        Intent[] answer = new Intent[1];
        // getNextStartedActivity consumes each intent, so the one-element array keeps the intent
        // from the first non-null poll for the lines below.
        AppTestRunner.idleUntil(() -> (answer[0] = shadowOf(wx.get()).getNextStartedActivity()) != null);
        assertEquals("com.gxqz.yeban.wxapi.WXPayEntryActivity", answer[0].getComponent().getClassName());
        wx.newIntent(answer[0]);
        assertTrue(wx.get().isFinishing());
        wx.pause().stop().destroy();
        controller.restart().start().resume();
    }

    @Test
    public void weChatCancelledAnswerCreditsNothing() {
        ChargeActivity activity = open();
        payByWeChat(activity);
        AppTestRunner.idleUntil(() -> true);
        assertEquals(5000, Store.user("10001").gold, 0);
        assertEquals(0, charges());
        assertEquals("5000", gold(activity));
    }

    @Test
    public void weChatPaidAnswerShowsTheServersNewBalance() {
        WXAPIFactory.setPaidForTest(true);
        ChargeActivity activity = open();
        payByWeChat(activity);
        AppTestRunner.idleUntil(() -> "5060".equals(gold(activity)));
        Map<String, Object> charge = Store.records.get(Store.records.size() - 1);
        // The newest record is the charge this payment created, and its stored channel must be
        // wx_native.
        assertEquals("wx_native", charge.get("payChannel"));
    }
}
