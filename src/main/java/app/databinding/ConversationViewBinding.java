/*
 * Binds a screen whose root ConstraintLayout hosts one ConversationLayout. The public constructor
 * maps the view tree into two slots, and the private one hands slot 1 to
 * ConversationViewBindingBase as conversationView. After that the root tag is cleared, the binding
 * is attached to backingView, and invalidateAll marks it dirty so a first rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.drameto.companion.nim.msgpage.uikit.conversationkit.view.ConversationLayout;

public final class ConversationViewBinding extends ConversationViewBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.conversation_view_layout, 1);
    }

    public ConversationViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 2, null, viewIdMap));
    }

    private ConversationViewBinding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        super(bindingComponent, backingView, ((ConversationLayout) bindings[1])
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    /**
     * Reports true for every variable id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        {
            return variableSet;
        }
    }

    /**
     * Returning false tells ViewDataBinding not to rebind on a field change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
