/*
 * Callback for a floating action button's hide: the move happens between hiding and showing, so
 * the button takes its new horizontal place while it is out of sight and the show animation starts
 * from there.
 */
package app.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * On onHidden, sets the FAB's translationX from bar.d(offset), then hands fab.show a listener that
 * only null-checks the bar.
 */
public final class FabTranslateListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    /**
     * Passed unchanged to bar.d each time the button is hidden.
     */
    public final int offset;

    public FabTranslateListener(BottomAppBar bottomAppBar, int i) {
        this.bar = bottomAppBar;
        this.offset = i;
    }

    @Override
    public void onHidden(@NonNull FloatingActionButton fab) {
        // The order matters: setting the translation after show would shift the button while it is
        // visible.
        fab.setTranslationX(this.bar.d(this.offset));
        FloatingActionButton.OnVisibilityChangedListener shownListener = new FloatingActionButton.OnVisibilityChangedListener() {

            @Override
            public void onShown(FloatingActionButton shownFab) {
                Objects.requireNonNull(FabTranslateListener.this.bar);
            }
        };
        fab.show(shownListener);
    }
}
