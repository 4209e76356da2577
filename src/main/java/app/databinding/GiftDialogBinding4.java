/*
 * Binds a dialog layout to BaseGiftDialogBinding. The layout holds images, gold and star count
 * texts, left and right gift items, four number texts and a buy row. Twenty-two ids are mapped to
 * slots 1 to 22 and the root ConstraintLayout fills slot 0. The private constructor then casts
 * each slot and passes it in the base's parameter order. With no variables, a bind pass applies
 * nothing and only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class GiftDialogBinding4 extends BaseGiftDialogBinding  {
    
    /**
     * All bits are set until invalidateAll in the constructor narrows this to 0x1.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_dialog_bg, 1);
        viewIdMap.put(R.id.iv_title, 2);
        viewIdMap.put(R.id.iv_close, 3);
        viewIdMap.put(R.id.iv_gold_icon, 4);
        viewIdMap.put(R.id.tv_gold_count, 5);
        viewIdMap.put(R.id.tv_charge_gold, 6);
        viewIdMap.put(R.id.iv_star_icon, 7);
        viewIdMap.put(R.id.tv_star_count, 8);
        viewIdMap.put(R.id.tv_sub_title, 9);
        viewIdMap.put(R.id.iv_pluse, 10);
        viewIdMap.put(R.id.cl_gift_left, 11);
        viewIdMap.put(R.id.iv_left_gift_icon, 12);
        viewIdMap.put(R.id.tv_left_gift_name, 13);
        viewIdMap.put(R.id.cl_gift_right, 14);
        viewIdMap.put(R.id.iv_right_gift_icon, 15);
        viewIdMap.put(R.id.tv_right_gift_name, 16);
        viewIdMap.put(R.id.tv_num_1, 17);
        viewIdMap.put(R.id.tv_num_50, 18);
        viewIdMap.put(R.id.tv_num_100, 19);
        viewIdMap.put(R.id.tv_num_500, 20);
        viewIdMap.put(R.id.ll_buy, 21);
        viewIdMap.put(R.id.tv_cost_gold_count, 22);
    }

    public GiftDialogBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // 23 slots: the root at 0 plus the 22 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }

    // The views are mapped first so they can be handed to the base binding.
    private GiftDialogBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The slots are not passed in id order. After the root come close (3), the two gift icons
        // (12, 15), the star icon (7) and the title (2), then the buy row (21) and the texts,
        // where tv_num_100 (19) comes before tv_num_50 (18). Most neighbouring parameters share a
        // type, so any change to the base parameter order must be matched here, because a swap
        // still compiles.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
                (ImageView) bindings[12], (ImageView) bindings[15], (ImageView) bindings[7], (ImageView) bindings[2],
                (LinearLayout) bindings[21], (TextView) bindings[6], (TextView) bindings[22], (TextView) bindings[5],
                (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[18],
                (TextView) bindings[20], (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[9]);
        // Clears the layout tag on rootLayout before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the pending flag.
        synchronized(this) { this.dirtyFlags = 0; }
    }
}
