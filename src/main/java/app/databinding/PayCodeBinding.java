/*
 * Binds a pay-code layout to PinEntryDialogBinding: a RelativeLayout root, an ImageView, a content
 * ConstraintLayout and a PinEntryEditText. It also routes one bindable click listener to backIcon
 * and pinContainer. setClickListener stores the listener and sets bit 0x1, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags and, if either bit is set, applies the
 * current listener to both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.drameto.companion.wiget.PinEntryEditText;

public final class PayCodeBinding extends PinEntryDialogBinding {
    
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 0 and 1, read below as the root RelativeLayout and an ImageView, have no id entry
        // in this map.
        viewIdMap.put(R.id.cl_content, 2);
        viewIdMap.put(R.id.pay_code, 3);
    }

    public PayCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // The views are mapped first so they can be handed to the base binding.
    private PayCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ImageView) bindings[1],
                (PinEntryEditText) bindings[3], (RelativeLayout) bindings[0]);
        this.backIcon.setTag(null);
        this.pinContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setClickListener(@Nullable final android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 2 is the variable id that setVariable routes to this setter; observers of it are
        // notified before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
    public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value for id 2 that is not an OnClickListener makes this cast throw; null is
            // stored and set on both views at the next bind.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter call during this pass sets a
            // fresh bit and schedules another bind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers the setter's bit 0x1 and invalidateAll's bit 0x2. For example, the
        // constructor leaves 0x2, so the first pass sets the listener on both views, and it is
        // null until a setter call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIcon.setOnClickListener((View.OnClickListener)clickListener);
            this.pinContainer.setOnClickListener((View.OnClickListener)clickListener);
        }
    }
}
