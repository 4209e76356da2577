/*
 * Wraps a no-argument lambda as an animator listener that runs it only when an animation ends.
 */
package com.drameto.companion.room.wiget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Other animator events keep the adapter's empty defaults, so only onAnimationEnd reaches the
 * lambda.
 */
class AnimationEndRunner(
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
    }
}
