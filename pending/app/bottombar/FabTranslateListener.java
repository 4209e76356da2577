package app.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * On callback a, sets the FAB's translationX from bar.d(offset), then hands fab.l a listener that
 * only null-checks the bar.
 */
public final class FabTranslateListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int offset;

    public FabTranslateListener(BottomAppBar bottomAppBar, int i) {
        this.bar = bottomAppBar;
        this.offset = i;
    }

    @Override
    public void a(@NonNull FloatingActionButton fab) {
        // The offset always goes through bar.d; the raw value is never applied directly.
        fab.setTranslationX(this.bar.d(this.offset));
        FloatingActionButton.a_2 shownListener = new FloatingActionButton.a_2() {

            @Override
            public void b() {
                Objects.requireNonNull(FabTranslateListener.this.bar);
            }
        };
        fab.l(shownListener, true);
    }
}
