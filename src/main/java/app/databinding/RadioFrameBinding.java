/*
 * Abstract binding exposing a frame container and a radio button, stored once from a subclass
 * constructor; zero observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RadioButton radioButton;

    public static final int UNUSED_FLAG = 0x0;

    public RadioFrameBinding(final Object bindingComponent, final View root
            , final FrameLayout container
            , final RadioButton radioButton
            ) {
        // A literal 0 is passed here rather than UNUSED_FLAG; both equal zero.
        super(bindingComponent, root, 0);
        this.container = container;
        this.radioButton = radioButton;
    }

}
