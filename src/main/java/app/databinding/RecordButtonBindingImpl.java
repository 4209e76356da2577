/*
 * Concrete binding for a record-button layout that extends FooterBaseBinding and binds no
 * variables. Construction finds four views by id (slots 1 to 4) with the root at slot 0, passes
 * four of them to the superclass, clears the root's tag and schedules one bind. That bind only
 * clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecordButtonBindingImpl extends FooterBaseBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // The wave view is mapped first, to slot 1, but the superclass receives it third.
        viewIds.put(com.gxqz.yeban.R.id.record_button_wave, 1);
        viewIds.put(com.gxqz.yeban.R.id.record_button, 2);
        viewIds.put(com.gxqz.yeban.R.id.record_button_icon, 3);
        viewIds.put(com.gxqz.yeban.R.id.record_pressed_to_speak, 4);
    }

    public RecordButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private RecordButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is button frame (slot 2), icon (slot 3), wave (slot 1), then text (slot
        // 4); the types must match the casts.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the binding to its root, then flags and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Accepts any id and stores nothing; there are no variables to bind.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // A bind only clears the flag, because no view values are computed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
