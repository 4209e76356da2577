/*
 * Position 0 shows the rule dialog of ForeverMarkDialog; any other position opens a
 * GiftRecordDialog on its activity.
 */
package com.drameto.companion.game.forevermark

import android.view.View

class ForeverMarkRuleClickListener(private val dialog: ForeverMarkDialog, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                // The rule dialog is created on the first click and reused afterwards.
                if (dialog.ruleDialog == null) dialog.ruleDialog =
                    GoldBoxRuleDialog(dialog.context)

                dialog.ruleDialog?.show()
            }
            else -> GiftRecordDialog(dialog.activity).show()
        }
    }
}
