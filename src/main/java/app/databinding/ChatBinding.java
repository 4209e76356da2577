/*
 * Binds a chat layout whose ConstraintLayout root holds a single FrameLayout container, passing
 * both to ChatBaseBinding. With no variables to bind, the constructor only clears the root's
 * layout tag, stores the binding on the root and marks it dirty, and executeBindings resets the
 * flag so hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;

public final class ChatBinding extends ChatBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the container has an id entry; slot 0 is the root, giving the two-slot array
        // requested below.
        viewIdMap.put(R.id.chat_container, 1);
    }

    public long mDirtyFlags = -1L;

    public ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container comes from slot 1 and the root layout from slot 0, matching the superclass
        // parameter order.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // The root's layout tag is cleared after mapBindings has read it and before setRootTag
        // stores this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks a full pass as due; requestRebind schedules executeBindings to clear
            // it.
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
            // No views depend on variables, so resetting the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }

}
