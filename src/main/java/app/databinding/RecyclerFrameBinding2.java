/*
 * Binds a FrameLayout root holding a RecyclerView found by ID. The root comes from slot 0 of the
 * mapped array and is passed to the base class as its frame container. Rebinding only clears the
 * dirty flag, since no variables are held.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class RecyclerFrameBinding2 extends RecyclerFrameBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Holds -1 until invalidateAll in the constructor sets 1; executeBindings resets it to 0.
     */
    public long pendingBits = -1L;

    static {
        VIEW_IDS.put(R.id.recyclerView, 1);
    }

    public RecyclerFrameBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, VIEW_IDS));
    }

    // The views are resolved once; indices follow the layout's tags and VIEW_IDS.
    private RecyclerFrameBinding2(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root,
            (FrameLayout) bindings[0],
            (RecyclerView) bindings[1]);
        // Clears the root's binding tag once it has been resolved; setRootTag then stores this
        // binding on the root view.
        frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingBits != 0L;
        }
    }

    /**
     * Marks everything dirty and schedules a rebind; executeBindings clears the 1 set here.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
