/*
 * Binds a contact settings screen. The static id table lets mapBindings gather ten views into an
 * array, and the private constructor hands eight of them to SettingsBinding. The remaining members
 * track a single dirty flag. The layout declares no variables, so a rebind only clears that flag
 * and never touches the views. Construction ends with invalidateAll, so a rebind is requested as
 * soon as the object exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gxqz.yeban.R;

public final class ContactSettingsBinding extends SettingsBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings. No id maps to slot 0, which
     * holds the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.gxqz.yeban.R.id.avatar, 2);
        sViewsWithIds.put(com.gxqz.yeban.R.id.tvName, 3);
        sViewsWithIds.put(com.gxqz.yeban.R.id.ivAdd, 4);
        sViewsWithIds.put(com.gxqz.yeban.R.id.rly_signal, 5);
        sViewsWithIds.put(com.gxqz.yeban.R.id.rly_message_notice, 6);
        sViewsWithIds.put(com.gxqz.yeban.R.id.sc_message_notice, 7);
        sViewsWithIds.put(com.gxqz.yeban.R.id.rly_session_top, 8);
        sViewsWithIds.put(com.gxqz.yeban.R.id.sc_session_top, 9);
    }

    public ContactSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 covers slots 0 to 9, and null means the layout has no include layouts to
        // resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ContactSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (com.netease.yunxin.kit.common.ui.widgets.BackTitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // the signal row has no binding of its own
        RelativeLayout signalLayout = (RelativeLayout) bindings[5];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // After its binding tag is cleared, the root is tagged with this binding, so the binding
        // can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts as all ones and invalidateAll replaces it with 0x1, so a new
            // binding reports pending work until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this layout uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored and the id is never checked, so every call returns true whatever id is
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flag under the lock.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
