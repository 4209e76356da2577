/*
 * Abstract ViewDataBinding base that holds no views and passes zero observed fields to the parent
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {

    public PlainBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
