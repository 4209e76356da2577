/*
 * Wraps a layout whose only exposed view is one TextView, label, with no observable fields;
 * INIT_STATE is a zero constant set in a static block.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int INIT_STATE;
    static {
        INIT_STATE = 0;
    }
    @NonNull
    public final android.widget.TextView label;

    public SingleTextBinding(Object _bindingComponent, View _root, TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

}
