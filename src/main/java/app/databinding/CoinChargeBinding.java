/*
 * Binds an inflated layout to views found by tag and id, and routes one click listener to two
 * layouts. The constructor has mapBindings fill ten slots, passes four of them to the base class,
 * clears the layout tags and calls invalidateAll to force a first bind. setOnClickListener, or
 * setVariable with id 2, stores the listener and sets bit 0x1, while invalidateAll sets bit 0x2.
 * After requestRebind, the library runs executeBindings, which takes and clears the flags under
 * the lock and attaches the listener to both layouts when either bit is set.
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

public final class CoinChargeBinding extends ClickHandlerBindingBase {

    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root and
     * slots 1 and 2 are the tagged layouts, so the ids start at 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_gold, 4);
        sViewsWithIds.put(R.id.tv_goldcoin, 5);
        sViewsWithIds.put(R.id.iv_gold_charge, 6);
        sViewsWithIds.put(R.id.tv_diamand, 7);
        sViewsWithIds.put(R.id.tv_diamandcoin, 8);
        sViewsWithIds.put(R.id.iv_diamand_charge, 9);
    }

    public CoinChargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private CoinChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it, so a pending 0x1 is dropped. The
                // listener is still rebound because executeBindings tests 0x3, which covers 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        // Example: after only setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1, so both
        // layouts get the listener, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topLayout.setOnClickListener(onClickListener);
            this.bottomLayout.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
