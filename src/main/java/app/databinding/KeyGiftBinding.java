/*
 * Passes seven views of a gift layout to the base class and binds no data. mapBindings fills eight
 * slots, with the root at 0 and ids at 1 to 7. The constructor clears the root's tag, then
 * invalidateAll sets bit 0x2 and requests a rebind. executeBindings only clears the flags.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class KeyGiftBinding extends BaseKeyGiftBinding {

    /**
     * Slot numbers for mapBindings, starting at 1 because the root takes slot 0. The casts in the
     * constructor depend on these numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_keyIcon, 3);
        sViewsWithIds.put(R.id.tv_keyNum, 4);
        sViewsWithIds.put(R.id.tv_total_price, 5);
        sViewsWithIds.put(R.id.rcy_gift_list, 6);
        sViewsWithIds.put(R.id.iv_one_more, 7);
    }

    public KeyGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private KeyGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for
        // example, slot 7 comes before slot 6.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for id 2, and that value is not stored here. Any other id gives false.
        boolean variableSet = true;
        if (2 == variableId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
