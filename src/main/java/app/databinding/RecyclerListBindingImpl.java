/*
 * Concrete binding for the list layout, which binds no variables. Construction finds the
 * RecyclerView, the empty layout and the state text by id (slots 1 to 3) with the root at slot 0.
 * It then passes them to RecyclerListBinding, clears the root's tag and schedules one bind that
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecyclerListBindingImpl extends RecyclerListBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // The RecyclerView takes slot 1, the empty layout slot 2 and the state text slot 3.
        viewIds.put(com.gxqz.yeban.R.id.recyclerView, 1);
        viewIds.put(com.gxqz.yeban.R.id.llyEmpty, 2);
        viewIds.put(com.gxqz.yeban.R.id.tvAllState, 3);
    }

    public RecyclerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private RecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty layout is read from slot 2 and passed first, to match the superclass parameter
        // order.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root, then marks and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only pending flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since there are no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions to evaluate, so a bind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
