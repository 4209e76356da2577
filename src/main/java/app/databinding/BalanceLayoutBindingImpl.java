/*
 * Inflates a balance layout's views into binding slots and pushes one shared click listener onto
 * three of them. The constructor maps views by tag and by id, hands four to the parent, clears
 * their mapping tags and schedules a first pass. After that, setClickListener or invalidateAll
 * sets a dirty bit and requests a rebind, and executeBindings takes and clears the bits, then
 * assigns the listener. The dirty flags are the shared state, and every method touches them under
 * the instance lock.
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

import com.gxqz.yeban.R;

public final class BalanceLayoutBindingImpl extends BalanceLayoutBinding {

    @Nullable
    public static final SparseIntArray CLICK_VIEW_IDS;

    static {
        final SparseIntArray tmp = new SparseIntArray();
        // Ids map views into slots 4 to 6 of the seven-entry bindings array; slots 4 and 5 are
        // looked up but never kept as fields, and slot 6 becomes balanceText.
        tmp.put(R.id.cl_balance, 4);
        tmp.put(R.id.balance_title, 5);
        tmp.put(R.id.balance, 6);
        CLICK_VIEW_IDS = tmp;
    }

    // Bit 0: click listener changed; bit 1: full rebind requested.
    public long dirtyFlags = -1L;

    public BalanceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, null, CLICK_VIEW_IDS));
    }

    private BalanceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the tag each view carried so that mapBindings could place it in its slot.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        ConstraintLayout mainContainer = (ConstraintLayout) bindings[0];
        mainContainer.setTag(null);
        this.actionText.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the flags to 2 and schedules the first executeBindings, so the listener, which is
        // null until set, is applied once at start.
        invalidateAll();
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The field is written before the flag is raised, so executeBindings sees the new listener
        // when it reads the field after taking the flags.
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Id 2 is the same id setVariable routes here, so observers of this binding hear of the
        // change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        View.OnClickListener listener = mClickListener;
        // Either low bit triggers the update. After setClickListener dirty is 1 and 1 & 3 = 1, so
        // all three views get the listener. balanceText is never given one.
        if ((dirty & 3) != 0) {
            this.icon.setOnClickListener(listener);
            this.titleText.setOnClickListener(listener);
            this.actionText.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped, but 2 & 3 is still
            // nonzero, so the listener is still reapplied.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled;
        switch (variableId) {
            case 2:
                // A value that is not an OnClickListener throws ClassCastException at this cast.
                setClickListener((View.OnClickListener) value);
                handled = true;
                break;
            default:
                // Unknown ids return false, so callers can tell the variable was not accepted.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }
}
