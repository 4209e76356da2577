/*
 * Concrete binding for a layout whose root LinearLayout holds one frame container. It maps the two
 * views into a slot array, tags the root, and keeps one dirty bit that executeBindings only
 * clears, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class ConversationBinding extends ConversationBaseBinding  {

    /**
     * Only the container has an id-based slot (1); slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray indexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        indexMap.put(R.id.conversation_container, 1);
    }

    public ConversationBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Two slots: the root and the container.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, indexMap));
    }

    private ConversationBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root
        );
        FrameLayout conversationContainer = (FrameLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
