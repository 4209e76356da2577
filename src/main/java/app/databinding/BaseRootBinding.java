/*
 * Abstract base for bindings whose layout root is a ConstraintLayout; subclasses pass that root
 * in, and zero observed fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRootBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    public BaseRootBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.root = constraintLayout;
    }
}
