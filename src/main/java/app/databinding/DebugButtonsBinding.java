/*
 * Binds a ConstraintLayout panel of seven buttons and one text field. mapBindings gathers nine
 * slots, and the private constructor casts eight of them and passes them to ButtonPanelBinding. It
 * then clears the root tag, registers itself via setRootTag and calls invalidateAll, which sets
 * dirtyFlags and schedules a rebind that only resets the flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class DebugButtonsBinding extends ButtonPanelBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Ids take slots 1 to 8; mapBindings is asked for 9 slots so that slot 0 holds the root
        // layout.
        viewIdMap.put(R.id.start, 1);
        viewIdMap.put(R.id.start_msg_page, 2);
        viewIdMap.put(R.id.btn_jump_room, 3);
        viewIdMap.put(R.id.btn_jump_rank, 4);
        viewIdMap.put(R.id.ed_uid, 5);
        viewIdMap.put(R.id.bt_cus_room, 6);
        viewIdMap.put(R.id.just_test, 7);
        viewIdMap.put(R.id.just_play, 8);
    }

    public DebugButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 9, null, viewIdMap));
    }

    private DebugButtonsBinding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        // Casts follow ButtonPanelBinding's parameter order (6, 4, 3, 5, 8, 7, 1, 2) rather than
        // slot order. Slot 5 is the EditText and every other slot is a Button, so a mismatched id
        // fails here with ClassCastException.
        super(bindingComponent, backingView, ((Button) bindings[6]), ((Button) bindings[4]), ((Button) bindings[3]), ((EditText) bindings[5]), ((Button) bindings[8]), ((Button) bindings[7]), ((Button) bindings[1]), ((Button) bindings[2]));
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
