/*
 * Concrete binding for a layout whose root LinearLayout wraps one ChatView. The public constructor
 * asks ViewDataBinding.mapBindings for two slots, with the root at slot 0 and the chat view at
 * slot 1 found by id. It then hands the chat view to the base class. No variables are stored, so a
 * bind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.drameto.companion.nim.msgpage.uikit.chatui.view.ChatView;

public final class ChatViewBinding2 extends BaseChatViewBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Resource id to slot index; slot 1 becomes the ChatView passed to the base constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.chatView, 1);
    }
    /**
     * Starts with all bits set (-1); the constructor narrows it to 0x1 through invalidateAll.
     */
    public long dirtyFlags = -1;
    
    public ChatViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ChatViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ChatView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Written under the same monitor that executeBindings uses to clear it, so a rebind
        // request made during a pass is not lost.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
