/*
 * Binds a contact-style row. The public constructor maps five ID'd views into a six-slot array,
 * and the private one casts them into the base class's fields and clears the root's tag. It holds
 * no variables, so rebinding only resets the dirty flag that invalidateAll sets.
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

public final class ContactItemBinding3 extends ContactItemBaseBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Holds -1 until the constructor calls invalidateAll, which sets 1. executeBindings sets 0,
     * which hasPendingBindings reports as clean.
     */
    public long pendingBits = -1L;

    static {
        VIEW_IDS.put(R.id.tv_no, 1);
        VIEW_IDS.put(R.id.iv_user_icon, 2);
        VIEW_IDS.put(R.id.tv_user_name, 3);
        VIEW_IDS.put(R.id.tv_to_last_title, 4);
        VIEW_IDS.put(R.id.tv_to_last_count, 5);
    }

    public ContactItemBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        // Array length 6 is the highest mapped slot, 5, plus one; slot 0 is the root
        // ConstraintLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, VIEW_IDS));
    }

    // The views are resolved once; indices follow the layout's tags and VIEW_IDS.
    private ContactItemBinding3(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout gives that ID a different view type.
        super(component, root,
            (ImageView) bindings[2],
            (TextView) bindings[1],
            (TextView) bindings[5],
            (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingBits != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingBits = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
