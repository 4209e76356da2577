/*
 * Holds the ConstraintLayout that forms the root of a microphone seat layout for a generated
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MicSeatBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout seatLayout;

    public MicSeatBaseBinding(Object _bindingComponent, View _root, ConstraintLayout seatLayout) {
        // No observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.seatLayout = seatLayout;
    }
}
