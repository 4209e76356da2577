/*
 * Runnables with an empty run. The shared instances c (kind 1) and e (kind 3) let callers post one
 * object and later remove the same one.
 */
package com.netease.nimlib.session

/**
 * Shared Runnables: c is posted by the home screen 2.2 s after each resume, e is removed from the
 * banner view when a banner finishes. The code names no work for them, so they do nothing.
 */
class a0_2(@JvmField val kind: Int) : Runnable {
    override fun run() {
    }

    companion object {
        @JvmField
        val c = a0_2(1)
        @JvmField
        val e = a0_2(3)
    }
}
