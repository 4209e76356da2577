/*
 * Concrete binding for a LinearLayout with a message text and an action text, of which only
 * tv_action (slot 2) is passed to SingleTextBinding. It has no variables or observable fields, so
 * each bind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class MessageActionBinding extends SingleTextBinding  {
    
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // messageText is mapped to slot 1, but the constructor below does not pass it on.
        viewIdMap.put(R.id.messageText, 1);
        viewIdMap.put(R.id.tv_action, 2);
    }

    public MessageActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // The views are mapped first so they can be handed to the base binding.
    private MessageActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // dirtyFlags starts at -1 and invalidateAll sets 0x1, so this returns true until the
            // first bind pass.
            if (dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) { this.dirtyFlags = 0; }
    }
}
