/*
 * A main-thread Handler that reacts to any message, whatever its content, by setting the view's
 * pending flag and invalidating the view so it redraws.
 */
package com.drameto.companion.game.turntable

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Told when every sector image has loaded: the wheel may then be drawn.
 */
class TurntableHandler(private val view: TurntableView) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        view.pending = true
        view.invalidate()
    }
}
