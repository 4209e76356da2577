/*
 * Concrete binding for a message row: a FrameLayout root wrapping one text view, which it hands to
 * its parent binding. With no variables or observable fields, its dirty flag only tracks whether a
 * rebind has been requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class MessageItemBinding extends ChatMessageTextBinding  {

    /**
     * messageText occupies slot 1; the root FrameLayout is slot 0.
     */
    @Nullable
    public static final SparseIntArray indexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        indexMap.put(R.id.messageText, 1);
    }

    public MessageItemBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Two slots cover the root and the text view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, indexMap));
    }

    private MessageItemBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root
                , (TextView) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves dirtyFlags from -1 to 1 and requests a rebind, so hasPendingBindings is true until
        // the first pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as handled, though nothing is stored.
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
