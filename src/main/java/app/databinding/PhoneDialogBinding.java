/*
 * Binds a phone number dialog: an input row with a clear icon, a number label, and cancel and
 * confirm texts. mapBindings fills seven slots. CommonBinding receives none of them, so the
 * constructor only casts them locally before it tags the root and asks for a rebind. With no
 * variables, the bindings never change the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gxqz.yeban.R;

public final class PhoneDialogBinding extends CommonBinding {

    /**
     * Maps ids to slots 1 to 6. The root LinearLayout takes slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_phone, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.iv_clear_phone, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_sure, 6);
    }

    public PhoneDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PhoneDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no view references, so nothing from the slot array is kept in
        // fields.
        super(bindingComponent, root);
        // views without bindings of their own
        ConstraintLayout phoneLayout = (ConstraintLayout) bindings[1];
        // These casts throw ClassCastException if the layout holds a different view type under
        // these ids.
        EditText phoneEdit = (EditText) bindings[2];
        ImageView clearPhoneView = (ImageView) bindings[3];
        TextView cancelView = (TextView) bindings[5];
        TextView numView = (TextView) bindings[4];
        TextView sureView = (TextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, so it is assigned rather than combined.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
