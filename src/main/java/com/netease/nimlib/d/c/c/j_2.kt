/*
 * A Runnable whose run is empty; its shared companion instance c carries kind 1.
 */
package com.netease.nimlib.d.c.c

/**
 * Shared Runnable that the home screen posts 2.2 s after it is created. The code names no work for
 * it, so it does nothing.
 */
class j_2(@JvmField val kind: Int) : Runnable {
    override fun run() {
    }

    companion object {
        @JvmField
        val c = j_2(1)
    }
}
