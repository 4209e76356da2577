/*
 * Abstract binding with no child views and no variables; it wraps only the root view and registers
 * zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BasePlainBinding extends ViewDataBinding {
    public BasePlainBinding(final Object _bindingComponent, final View _root
    ) { super(_bindingComponent, _root, 0); }
}
