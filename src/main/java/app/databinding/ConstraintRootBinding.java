/*
 * Binds a layout that consists of a lone ConstraintLayout root with no child views or variables,
 * so EmptyBaseBinding receives only the component and root. The constructor clears the root's
 * layout tag, attaches this binding to the root and marks it dirty, and executeBindings clears the
 * flag without any view work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ConstraintRootBinding extends EmptyBaseBinding {

    public long mDirtyFlags = -1L;

    public ConstraintRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing a slot count of 1 and no id map makes mapBindings collect only the root into
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ConstraintRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no view arguments, so the root is read from the array separately
        // below.
        super(bindingComponent, root);
        final ConstraintLayout rootLayout = ((ConstraintLayout) bindings[0]);
        // Drops the layout tag from the root once mapBindings has used it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are the only state here, so clearing them completes the pass.
            mDirtyFlags = 0;
        }
    }

}
