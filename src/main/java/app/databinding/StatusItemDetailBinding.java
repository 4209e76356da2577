/*
 * Binds a status list item with a ConstraintLayout root and three text views, passing all four to
 * StatusItemBaseBinding. The root is also the status layout, so its tag is cleared through that
 * field before the binding is attached to the root. With no variables, the dirty flag only marks
 * the first pass as pending, and executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;

public final class StatusItemDetailBinding extends StatusItemBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The content, date and status texts take slots 1 to 3; slot 0 is the root, hence four
        // slots below.
        viewIdMap.put(R.id.content, 1);
        viewIdMap.put(R.id.date, 2);
        viewIdMap.put(R.id.statu, 3);
    }

    public long mDirtyFlags = -1L;

    public StatusItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 must stay one above the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private StatusItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes statusLayout, placed third to match the superclass's
        // parameter order.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        // statusLayout is the root view, so this clears the root's layout tag before setRootTag
        // runs.
        this.statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Starting at 1 makes the binding report pending work until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The views hold no bound expressions, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

}
