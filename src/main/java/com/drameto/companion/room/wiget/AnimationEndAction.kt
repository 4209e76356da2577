/*
 * Wraps a no-argument lambda as an animator listener that runs it only when an animation ends.
 */
package com.drameto.companion.room.wiget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Other animator events keep the adapter's empty defaults, so a cancelled animation still triggers
 * onEnd, because Animator reports cancel followed by end.
 */
class AnimationEndAction(
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
    }
}
