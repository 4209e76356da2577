/*
 * Logs in as user 10001, opens the wallet and, once the gold text is filled, checks the backend's
 * gold and diamond balances (5000 and 800). It then checks that the gold row starts the recharge
 * screen and that the diamond row starts the diamond balance page with the shown balance as its
 * BALANCE extra.
 */
package com.drameto.companion.wallet.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.diamond.ui.DiamondBalanceActivity;
import com.gxqz.yeban.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class WalletActivityTest {
    @Test
    public void showsTheServersBalancesAndOpensRechargeAndDiamonds() {
        AppTestRunner.login("10001");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView gold = activity.findViewById(R.id.tv_goldcoin);
        TextView diamonds = activity.findViewById(R.id.tv_diamandcoin);
        // Only the gold text is waited for; the diamond text is asserted without a wait of its
        // own.
        AppTestRunner.idleUntil(() -> gold.getText().length() > 0);
        assertEquals("5000", gold.getText().toString());
        assertEquals("800", diamonds.getText().toString());

        activity.findViewById(R.id.rl_goldcoin).performClick();
        assertEquals(ChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_diamand).performClick();
        Intent diamond = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiamondBalanceActivity.class.getName(), diamond.getComponent().getClassName());
        assertEquals("800", diamond.getStringExtra("BALANCE"));
    }
}
