/*
 * Binds one inflated item layout made of a radio button inside a frame. The public constructor has
 * mapBindings walk the view tree into a slot array, and the private one casts the slots to their
 * widget types for RadioFrameBinding and attaches itself to the root. Binding state is a single
 * dirtyFlags word: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class ChatActionItemBinding extends RadioFrameBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is left for the root, so one
     * id gives a 2-slot array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.chat_message_action_item_btn, 1);
    }

    public ChatActionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 2, null, viewIdMap));
    }

    private ChatActionItemBinding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        super(bindingComponent, backingView, ((FrameLayout) bindings[0])
, ((RadioButton) bindings[1])
            );
        container.setTag(null);
        setRootTag(backingView);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        {
            return variableSet;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
