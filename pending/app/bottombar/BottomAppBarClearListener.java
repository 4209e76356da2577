/*
 * Animator listener tied to one BottomAppBar that only null-checks the bar when the animation
 * starts, and sets the bar's field c to null once the animation ends, so that reference is
 * released after each run.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BottomAppBarClearListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(this.bar);
    }

    public BottomAppBarClearListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    public void onAnimationEnd(Animator animation) {
        Objects.requireNonNull(this.bar);
        Objects.requireNonNull(this.bar);
        this.bar.c = null;
    }
}
