/*
 * Completes a menu swap on a BottomAppBar once an animator ends. Unless the animation was
 * cancelled, it inflates the menu resource pending in the bar's field g. It then places the
 * ActionMenuView through a TranslateRunnable, posting that step when a new menu was inflated and
 * running it at once otherwise.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuReplaceListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    /**
     * Set by onAnimationCancel; Android also calls onAnimationEnd after a cancel, and this flag
     * stops that call from swapping the menu.
     */
    public boolean cancelled;
    public final boolean animated;
    public final int offset;
    public final ActionMenuView menuView;

    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            int pendingMenuResId = this.bar.g;
            boolean shouldAnimateOnFinish = pendingMenuResId != 0;
            if (pendingMenuResId != 0) {
                // g is reset before inflating, so the pending resource is used only once.
                this.bar.g = 0;
                // The old items are removed first so they are not mixed with the inflated ones.
                this.bar.getMenu().clear();
                this.bar.inflateMenu(pendingMenuResId);
            }
            TranslateRunnable translate = new TranslateRunnable(this.bar, this.menuView, this.offset, this.animated);
            // After a menu swap the translation waits for the next layout pass
            if (shouldAnimateOnFinish) {
                this.menuView.post(translate);
            } else {
                translate.run();
            }
        }
    }

    public MenuReplaceListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.animated = z;
    }
}
