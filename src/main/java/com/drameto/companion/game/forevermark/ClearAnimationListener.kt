/*
 * Clears any view animation left on the prize view once an animator ends.
 */
package com.drameto.companion.game.forevermark

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ClearAnimationListener(private val view: GoldBoxV2WinAPrizeView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.clearAnimation()
    }
}
