/*
 * Animator listener for a BottomAppBar that handles only the animation start, where it null-checks
 * the bar and then throws; end and cancel keep the adapter's empty behavior.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BottomAppBarStubListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(this.bar);
        // Always fails with a NullPointerException.
        throw null;
    }

    public BottomAppBarStubListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }
}
