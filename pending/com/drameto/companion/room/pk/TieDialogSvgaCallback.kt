package com.drameto.companion.room.pk

import com.drameto.common.utils.LogUtils
import com.opensource.svgaplayer.SVGAVideoEntity
import svga.SvgaEventListener

/**
 * Only logs the tie dialog's SVGA load, failure and finish events; no state changes.
 */
class TieDialogSvgaCallback : SvgaEventListener() {
    override fun onSvgaFailed(errCode: Int, msg: String?) {
        LogUtils.logDebugTagged("jdoe", "tie dialog show svga $errCode $msg")
    }

    override fun onSvgaLoaded(videoItem: SVGAVideoEntity) {
        LogUtils.logDebugTagged("jdoe", "tie dialog show $videoItem")
    }

    override fun onSvgaFinished(loopCnt: Int) {
        LogUtils.logDebugTagged("jdoe", "tie dialog onFinished $loopCnt")
    }

}
