/*
 * Animator listener for one BottomAppBar that null-checks the bar at animation start and sets its
 * field b to null when the animation ends, whether it finished or was cancelled.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BottomAppBarEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(this.bar);
    }

    public BottomAppBarEndListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    public void onAnimationEnd(Animator animation) {
        this.bar.b = null;
    }
}
