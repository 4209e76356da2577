/*
 * Runs when the critical loop animation fails. It logs, reports through DocumentUtils.checkData,
 * clears prizeShowing and re-sends messageWhat, so the handler runs its switch again.
 */
package com.drameto.companion.game.forevermark

import app.svga.callback.SvgaCallbackAdapter
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.utils.DocumentUtils

class HitAnimFailCallback(val dialog: ForeverMarkDialog) : SvgaCallbackAdapter() {
    override fun onError(errorType: Int, str: String?) {
        LogUtil2.logDebugTagged("TAG", "ivStateHit1: str=$str")
        LogUtil2.logDebugTagged(dialog.TAG, "binding.ivStateHit1 anim play onFailure")
        DocumentUtils.checkData("switchUI ivStateHit1 fatal str=$str")
        dialog.prizeShowing = false
        dialog.handler.sendEmptyMessage(dialog.messageWhat)
    }
}
