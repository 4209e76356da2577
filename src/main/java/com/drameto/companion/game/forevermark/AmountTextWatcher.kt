/*
 * Turns the dialog's amount field into a purchase count, so that each edit either updates the
 * total price or resets it.
 */
package com.drameto.companion.game.forevermark

import android.text.Editable
import android.text.TextWatcher
import kotlin.math.abs

class AmountTextWatcher(private val dialog: ForeverMarkBuyKeyDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // toIntOrNull gives null for empty text, non-digits and values beyond the Int range, and
        // each of these resets the price.
        val count = s.toString().toIntOrNull()
        if (count != null) {
            // abs keeps the count non-negative, so typing -3 selects 3.
            dialog.selectedCount = abs(count)
            dialog.updateTotalPrice()
        } else {
            dialog.resetPrice()
        }
    }
}
