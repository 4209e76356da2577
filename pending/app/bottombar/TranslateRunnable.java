/*
 * Deferred step that moves an ActionMenuView sideways: run asks bar.c for a translation from the
 * view, offset and flag, then applies it. Holding the inputs as fields lets it be posted and run
 * later.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class TranslateRunnable implements Runnable {
    public final BottomAppBar bar;
    public final boolean animated;
    public final int offset;
    public final ActionMenuView menuView;

    @Override
    public void run() {
        this.menuView.setTranslationX(this.bar.c(this.menuView, this.offset, this.animated));
    }

    public TranslateRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.animated = z;
    }
}
