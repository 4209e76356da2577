/*
 * Binds a gift list panel with a two-button tab group, a RecyclerView, a tips container and an
 * empty-state label, collecting seven slots from the view tree and passing six of them to
 * GiftListBindingBase. The root is slot 0; after its tag is cleared, the binding registers on
 * backingView and invalidateAll schedules a first rebind, whose executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class GiftListBinding extends GiftListBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot numbers here must agree with the casts below: slot 5 is read as a LinearLayout
        // (tipsLayout) and slot 6 as a TextView (noDataText).
        viewIdMap.put(R.id.rg_tab, 1);
        viewIdMap.put(R.id.rb_one, 2);
        viewIdMap.put(R.id.rb_two, 3);
        viewIdMap.put(R.id.rv_gift_list, 4);
        viewIdMap.put(R.id.tv_tips, 5);
        viewIdMap.put(R.id.tv_nodata, 6);
    }

    public GiftListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 7, null, viewIdMap));
    }

    private GiftListBinding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        // Argument order follows GiftListBindingBase's constructor (rbOne, rbTwo, rgTab,
        // rvGiftList, noDataText, tipsLayout), so the slots are passed as 2, 3, 1, 4, 6, 5.
        super(bindingComponent, backingView, ((RadioButton) bindings[2]), ((RadioButton) bindings[3]), ((RadioGroup) bindings[1]), ((RecyclerView) bindings[4]), ((TextView) bindings[6]), ((LinearLayout) bindings[5])
            );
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
