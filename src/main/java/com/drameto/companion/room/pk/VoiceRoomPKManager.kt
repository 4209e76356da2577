/*
 * Process-wide holder for the current PK session. It keeps the PK data, the active flag and the
 * window objects that PkMiniWindowController.refresh and others read.
 */
package com.drameto.companion.room.pk

import androidx.fragment.app.FragmentManager
import com.drameto.companion.room.pk.bean.PkDataBean
import com.opensource.svgaplayer.SVGAImageView

/**
 * @Description pk 管理类
 **/
object VoiceRoomPKManager {
    var pkData:PkDataBean? = null
    var pkActive = false // PK是否激活
    var fragmentManager: FragmentManager? = null
    var windowManager: PkWindowManager? = null
    var pkController:PkMiniWindowController?= null//小窗模式
    var miniClosed = false
    var giftSvgaView: SVGAImageView? = null//礼物的svga
    var micGiftValueCallback: (() -> Unit)? = null

    private val updateMicGiftValueCallback: () -> Unit = {}

    /**
     * Clears the PK data, the active flag and both windows' contents. fragmentManager, miniClosed,
     * giftSvgaView and micGiftValueCallback keep their values.
     */
    fun reset(){
        pkActive = false
        pkData = null
        windowManager?.clearContainer()
        windowManager = null
        pkController?.clearContainer()
        pkController = null
    }
}
