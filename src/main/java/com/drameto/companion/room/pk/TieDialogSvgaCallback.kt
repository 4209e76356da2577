/*
 * Receives SVGA playback events for the tie dialog's animation. It logs the error, the ready
 * animation and the finished loop count under one debug tag, and does nothing else.
 */
package com.drameto.companion.room.pk

import com.drameto.common.utils.LogUtil2 as LogUtils
import com.opensource.svgaplayer.SVGAVideoEntity
import app.svga.callback.SvgaCallbackAdapter

class TieDialogSvgaCallback : SvgaCallbackAdapter() {
    override fun onError(errCode: Int, msg: String?) {
        LogUtils.logDebugTagged("jdoe", "tie dialog show svga $errCode $msg")
    }

    override fun onVideoReady(videoItem: SVGAVideoEntity?) {
        LogUtils.logDebugTagged("jdoe", "tie dialog show $videoItem")
    }

    override fun onFinished(loopCnt: Int) {
        LogUtils.logDebugTagged("jdoe", "tie dialog onFinished $loopCnt")
    }

}
