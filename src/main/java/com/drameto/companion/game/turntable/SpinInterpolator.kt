/*
 * Maps time t to 1-(1-t)^2, e.g. 0.5 gives 0.75, so the spin slows to a stop.
 */
package com.drameto.companion.game.turntable

import android.view.animation.Interpolator

/**
 * The wheel's spin: fast at first, slowing down to rest.
 */
object SpinInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return 1f - (1f - input) * (1f - input)
    }
}
