/*
 * Binds a layout whose root ConstraintLayout is the only view handed to RootLayoutBinding; it has
 * no variables or observable fields. The two views with IDs still get array slots, and the
 * dirty-flag methods only record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class DiamondExchangeBinding extends RootLayoutBinding {
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // These take slots 1 and 2; with the root at slot 0 the array needs 3 entries, the size
        // passed to mapBindings.
        viewIndexes.put(R.id.cost_diamond, 1);
        viewIndexes.put(R.id.excharge_count, 2);
    }

    public DiamondExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private DiamondExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
        );
        // Clears the root view's tag once mapping is done; setRootTag then stores this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only resets dirtyFlags to 0, so hasPendingBindings
        // turns false.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
