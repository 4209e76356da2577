/*
 * Collects twenty views of a payment screen, passes eight of them to the base class, and binds no
 * data. mapBindings fills slots 0 to 19, with the root ConstraintLayout at 0 and the ids at 1 to
 * 19. The constructor picks the slots it needs in the base's parameter order. invalidateAll sets
 * bit 0x1 and requests a rebind. executeBindings clears the flags, so hasPendingBindings is false
 * after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.drameto.common.widget.TitleBar;

public final class PayPageBinding extends ListScreenBindingBase {

    /**
     * Each id gets its own slot from 1 to 19. The array size passed to mapBindings, 20, must be
     * one more than the highest slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rl_goldcoin, 2);
        sViewsWithIds.put(R.id.tv_gold, 3);
        sViewsWithIds.put(R.id.tv_goldcoin, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
        sViewsWithIds.put(R.id.textView22, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.ll_agreement_protect, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.textView9, 10);
        sViewsWithIds.put(R.id.textView14, 11);
        sViewsWithIds.put(R.id.tv_agreement_protect, 12);
        sViewsWithIds.put(R.id.tv_2, 13);
        sViewsWithIds.put(R.id.tv_3, 14);
        sViewsWithIds.put(R.id.iv_select_agreement, 15);
        sViewsWithIds.put(R.id.textView21, 16);
        sViewsWithIds.put(R.id.tv_agreement, 17);
        sViewsWithIds.put(R.id.relativeLayout2, 18);
        sViewsWithIds.put(R.id.bt_pay_now, 19);
    }

    public PayPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private PayPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 19 is bt_pay_now cast to Button, slot 1 is title_bar cast to TitleBar, and
        // slot 4 is tv_goldcoin cast to TextView.
        super(bindingComponent, root, (Button) bindings[19], (ConstraintLayout) bindings[0], (ImageView) bindings[15], (RecyclerView) bindings[7], (TitleBar) bindings[1], (TextView) bindings[17], (TextView) bindings[12], (TextView) bindings[4]);
        // rootLayout is the base field filled from slot 0, so this clears the root's binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and stores nothing.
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
