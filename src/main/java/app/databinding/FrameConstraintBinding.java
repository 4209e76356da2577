/*
 * Abstract binding base that keeps a FrameLayout and a ConstraintLayout as final public fields,
 * set once by the constructor from views a subclass has mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameConstraintBinding extends ViewDataBinding {

    /**
     * The Frame container.
     */
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * The Constraint container.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;

    public FrameConstraintBinding(@Nullable Object _bindingComponent, @Nullable View _root, @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout constraintContainer) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.frameContainer = frameContainer;
        this.constraintContainer = constraintContainer;
    }

}
