/*
 * Binds a layout whose root is a ConstraintLayout holding one FrameLayout found by its view ID,
 * and hands both views to the parent constructor. The public constructor walks the view tree once.
 * The private one casts the slots, clears the root's tag and marks the binding dirty. No variables
 * or observed fields are kept, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class ChatContainerBinding extends FrameConstraintBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    public long pendingBits = -1L;

    static {
        // Slot 1 of the mapped array receives the view with this ID; slot 0 is the tagged root.
        VIEW_IDS.put(R.id.chat_container, 1);
    }

    public ChatContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, VIEW_IDS));
    }

    // The views are resolved once; indices follow the layout's tags and VIEW_IDS.
    private ChatContainerBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root,
            (FrameLayout) bindings[1],
            (ConstraintLayout) bindings[0]);
        constraintContainer.setTag(null);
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
