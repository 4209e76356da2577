/*
 * When invoked as a no-argument callback, opens the charge screen using the buy-key dialog's
 * context.
 */
package com.drameto.companion.game.forevermark

import com.drameto.companion.wallet.page.ChargeActivity

internal class BuyChargeAction(private val dialog:ForeverMarkBuyKeyDialog): Function0<Unit> {
    override fun invoke() {
        ChargeActivity.start(dialog.context)
    }
}
