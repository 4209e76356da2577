/*
 * Concrete binding for a layout with a background image, an icon and a text view. It resolves
 * those views into a fixed slot array, passes the icon and the text view to its parent binding,
 * and keeps a single dirty bit. No variables or observable fields are bound, so a rebind only
 * clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class ActionBinding extends ImageTextBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray indexMap = new SparseIntArray();
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 1; zero means
     * nothing is pending.
     */
    public long dirtyFlags = -1L;

    static {
        indexMap.put(R.id.action_bg, 1);
        indexMap.put(R.id.action_icon, 2);
        indexMap.put(R.id.action_text, 3);
    }

    public ActionBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Asks for 4 slots, matching indexes 0 to 3 read in the constructor below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, indexMap));
    }

    private ActionBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        ImageView actionBg = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set without storing anything, since this binding holds
        // no variables.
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
