/*
 * A count callback that ignores the count it receives and does nothing.
 */
package com.drameto.companion.game.forevermark

internal object OnCountSelected:Function1<Int, Unit> {
    override fun invoke(p1: Int) {}
}
