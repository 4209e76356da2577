/*
 * Binds a layout with a card, a list and a cancel button to the CardListBinding fields, with no
 * variables to bind. Construction maps the view tree into an array by the ID table, hands three of
 * the views to the superclass, attaches this binding to the root and marks everything dirty.
 * executeBindings then only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class CancelDialogBinding extends CardListBinding {
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Keys are view IDs and values are slots in the array built by mapBindings; slot 0 holds
        // the root, so numbering starts at 1.
        viewIndexes.put(R.id.cv_content, 1);
        viewIndexes.put(R.id.rv_manage, 2);
        viewIndexes.put(R.id.cv_cancel, 3);
        viewIndexes.put(R.id.btn_cancel, 4);
    }

    public CancelDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slot 0 plus the four indexed IDs; a view the layout lacks leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private CancelDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[2]
        );
        // Clears the tag on listContainer now that mapping is done, before setRootTag attaches
        // this binding to root.
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
