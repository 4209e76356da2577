/*
 * Abstract ViewDataBinding base with no view fields, registering zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RoomItemBindingBase extends ViewDataBinding {

    public RoomItemBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
