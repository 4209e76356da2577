/*
 * Runs when the normal box animation fails. It clears prizeShowing and re-sends messageWhat, so
 * the handler's switch loads that animation again.
 */
package com.drameto.companion.game.forevermark

import app.svga.callback.SvgaCallbackAdapter
import com.drameto.common.utils.LogUtil2

class BoxAnimFailCallback(val dialog: ForeverMarkDialog) :SvgaCallbackAdapter(){
    override fun onError(errorType: Int, str: String?) {
        LogUtil2.logDebugTagged("TAG", "ivBoxBg: str=$str")
        LogUtil2.logDebugTagged(dialog.TAG, "binding.ivBoxBg2 anim play onFailure")
        dialog.prizeShowing = false
        dialog.handler.sendEmptyMessage(dialog.messageWhat)
    }
}
