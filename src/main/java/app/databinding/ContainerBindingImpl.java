/*
 * Binds a layout with a LinearLayout root and no variables, so a binding pass only tracks whether
 * one is pending. The constructor maps views by tag and by the container id, clears the root's
 * mapping tag, registers on the root and schedules a pass. That pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;

public final class ContainerBindingImpl extends PlaceholderBinding2 {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray tmp = new SparseIntArray();
        // The view with this id fills slot 1 of the two-entry bindings array; it is found but not
        // kept in a field.
        tmp.put(R.id.container, 1);
        VIEW_IDS = tmp;
    }

    public long dirtyFlags = -1L;

    public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        LinearLayout rootContainer = (LinearLayout) bindings[0];
        rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every id as handled, though no value is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
