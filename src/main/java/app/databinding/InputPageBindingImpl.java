/*
 * Binds a page whose views are found purely by id and which has no variables to drive. The
 * constructor fills eight slots, passes six of them to the parent in the parent's parameter order,
 * clears the root's mapping tag, registers on the root and schedules a pass. That pass only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;

public final class InputPageBindingImpl extends InputPageBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray tmp = new SparseIntArray();
        tmp.put(R.id.v_status, 1);
        tmp.put(R.id.title_bar, 2);
        tmp.put(R.id.iv_back, 3);
        tmp.put(R.id.tv_title, 4);
        tmp.put(R.id.tv_save, 5);
        tmp.put(R.id.et_input, 6);
        // Slot 7 is the last of the eight slots and slot 0 is the tagged root. The view mapped to
        // slot 2 is found but not passed to the parent.
        tmp.put(R.id.tv_text_count, 7);
        VIEW_IDS = tmp;
    }

    public long dirtyFlags = -1L;

    public InputPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private InputPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example, slot
        // 6, the EditText, comes first and slot 1, a plain View, comes last.
        super(bindingComponent, root,
                (EditText) bindings[6], (ImageView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[4], (View) bindings[1]);
        ConstraintLayout rootContainer = (ConstraintLayout) bindings[0];
        rootContainer.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id and value but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
