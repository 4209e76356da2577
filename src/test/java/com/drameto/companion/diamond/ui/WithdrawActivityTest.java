/*
 * Covers diamond withdrawal from picking a package to entering the pay password, with the store
 * holding the balances and records. pick() opens the screen for 10001, waits for the four packages
 * and the balance text, and lays the list out so rows exist. It then clicks a package and the
 * withdraw button. payPassword() builds the password screen directly with the cashProdId extra
 * that WithdrawActivity passes. The tests check that only a full six-digit entry submits, that a
 * refused or locked account keeps its diamonds, and that a user without real-name verification is
 * sent to the verification page.
 */
package com.drameto.companion.diamond.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.gxqz.yeban.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class WithdrawActivityTest {
    /** Logs in as 10001, opens the withdraw screen as the diamond page does and picks the package at index. */
    private static WithdrawActivity pick(int index) {
        AppTestRunner.login("10001");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        TextView balance = activity.findViewById(R.id.name);
        // Both the package list and the balance are loaded from the server, and the click compares
        // the chosen package against that balance, so both must be present.
        AppTestRunner.idleUntil(() -> list.getAdapter().getItemCount() == 4 && balance.getText().length() > 0);
        // Measured and laid out by hand so getChildAt(index) returns a bound row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(index).performClick();
        activity.findViewById(R.id.withdraw).performClick();
        return activity;
    }

    /** The pay-password screen as WithdrawActivity starts it, for cashProdId. */
    private static InputPayPwdActivity payPassword(String cashProdId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPayPwdActivity.class).putExtra("cashProdId", cashProdId);
        return Robolectric.buildActivity(InputPayPwdActivity.class, intent).setup().get();
    }

    @Test
    public void withdrawsTheChosenPackageAfterTheSixDigitPayPassword() {
        WithdrawActivity activity = pick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputPayPwdActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 carries cashProdId "2", so the extra is the package's id, not its position.
        assertEquals("2", next.getStringExtra("cashProdId"));

        InputPayPwdActivity input = Robolectric.buildActivity(InputPayPwdActivity.class, next).setup().get();
        EditText code = input.findViewById(R.id.pay_code);
        // Five digits do not submit: after idling, 10001 still holds its 800 diamonds.
        code.setText("12345");
        AppTestRunner.idleUntil(() -> true);
        assertEquals(800, Store.user("10001").diamonds, 0);
        code.setText("123456");
        AppTestRunner.idleUntil(input::isFinishing);
        // 800 - 300 = 500 diamonds are taken for this package, and the last store record is a
        // withdraw of 50.0.
        assertEquals(300, Store.user("10001").diamonds, 0);
        Map<String, Object> record = Store.records.get(Store.records.size() - 1);
        assertEquals("withdraw", record.get("type"));
        // record.get returns a boxed Double, so the expected value must be written 50.0; an
        // Integer 50 would not be equal under assertEquals(Object, Object).
        assertEquals(50.0, record.get("money"));
    }

    @Test
    public void aPackageAboveTheBalanceIsRefusedOnTheScreen() {
        WithdrawActivity activity = pick(2);
        // Package 2 costs more than the 800 diamonds of 10001, so the screen refuses with a toast
        // and starts nothing.
        assertEquals("钻石余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withdrawBeforePickingAPackageOpensNothing() {
        AppTestRunner.login("10001");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        AppTestRunner.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // With no package picked, the click starts no activity.
        activity.findViewById(R.id.withdraw).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordClearsTheInputAndTheLockedAccountKeepsItsDiamonds() {
        AppTestRunner.login("10001");
        InputPayPwdActivity input = payPassword("1");
        EditText code = input.findViewById(R.id.pay_code);
        // Five wrong entries, each cleared by the screen once the server rejects it; waiting for
        // the empty field keeps the attempts from overlapping.
        for (int i = 0; i < 5; i++) {
            code.setText("654321");
            AppTestRunner.idleUntil(() -> code.getText().length() == 0);
        }
        // After five failures the right password no longer goes through: the screen stays open,
        // keeps the digits, and the balance stays at 800.
        code.setText("123456");
        AppTestRunner.idleUntil(() -> true);
        assertFalse(input.isFinishing());
        assertEquals("123456", code.getText().toString());
        assertEquals(800, Store.user("10001").diamonds, 0);
    }

    @Test
    public void withoutRealNameTheServerAsksForItAndTheDialogOpensVerification() {
        // 10002 has no real-name verification and 0 diamonds.
        AppTestRunner.login("10002");
        InputPayPwdActivity input = payPassword("1");
        ((EditText) input.findViewById(R.id.pay_code)).setText("123456");
        AppTestRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请进行实名认证", ((TextView) dialog.findViewById(R.id.tips)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        AppTestRunner.idleUntil(() -> true);
        // The verification page is read from the application's queue of started activities, not
        // the activity's; its url extra is vertify_page.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("vertify_page", next.getStringExtra("url"));
        assertEquals(0, Store.user("10002").diamonds, 0);
    }
}
