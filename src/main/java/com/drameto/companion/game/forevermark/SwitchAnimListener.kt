/*
 * When the hint switch animation ends, this clears the hint text's animation, resets
 * progressAnimating and calls animateScale with the inverse of isHit.
 */
package com.drameto.companion.game.forevermark

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SwitchAnimListener(val dialog: ForeverMarkDialog, val isHit: Boolean) :AnimatorListenerAdapter(){
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        dialog.binding.hintText.clearAnimation()
        dialog.progressAnimating = false
        dialog.animateScale(!isHit)
    }
}
