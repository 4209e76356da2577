package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a divider, two texts and a content FrameLayout; no observable fields are tracked.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

    public static final int ALPHA_LEVEL;

    static {
        ALPHA_LEVEL = 0;
    }

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are positional; titleText and subtitleText share a type, so swapping them still
     * compiles.
     */
    public ItemCardBinding(Object _bindingComponent, View _root
                              , View divider, TextView titleText, FrameLayout contentContainer, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.subtitleText = subtitleText;
    }
}
