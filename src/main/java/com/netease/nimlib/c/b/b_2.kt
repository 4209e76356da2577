/*
 * A Runnable that casts target to ForeverMarkDialog and calls upBalance, whatever kind holds; any
 * other target throws ClassCastException.
 */
package com.netease.nimlib.c.b

import com.drameto.companion.game.forevermark.ForeverMarkDialog

/**
 * Delayed task; kind 2 runs after a critical-hit period ends and reloads the key balance and the
 * critical-hit state.
 */
class b_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as ForeverMarkDialog).upBalance()
    }
}
