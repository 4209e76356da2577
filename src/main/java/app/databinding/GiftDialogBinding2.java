/*
 * Binds the gift dialog layout to typed view fields and keeps one variable, a click listener,
 * which it copies onto eight views. The public constructor has ViewDataBinding.mapBindings fill a
 * 23-slot array. The private constructor casts those slots into the base fields, and both
 * constructors end by scheduling a first bind. Setters mark bits in dirtyFlags and request a
 * rebind; executeBindings takes and clears those bits under the lock and applies the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gxqz.yeban.R;
import com.drameto.common.widget.tablayout.SlidingTabLayout;
import com.drameto.companion.gift.dialog.FadingEdgeRecyclerView;

public final class GiftDialogBinding2 extends GiftDialogBinding
{
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2. After
     * that, every access is inside synchronized (this).
     */
    public long dirtyFlags = -1L;
    /**
     * Maps view IDs to their slots in the mapBindings array, and is filled once at class load.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    /**
     * The count 23 is one more than 22, the highest slot in viewIdMap. A map entry above 22 would
     * not fit the array.
     */
    public GiftDialogBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, (ViewDataBinding.IncludedLayouts)null, GiftDialogBinding2.viewIdMap));
    }

    private GiftDialogBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // 23 slots. viewIdMap covers slots 8 to 22, so slots 0 to 7 have no map entry.
        // Order must match the base constructor. Many arguments share a type, so a swap still
        // compiles.
        super(bindingComponent, view, (TextView)mapBindings[6], (EditText)mapBindings[15], (ConstraintLayout)mapBindings[5], (TextView)mapBindings[21], (ImageView)mapBindings[22], (ImageView)mapBindings[11], (LinearLayout)mapBindings[1], (RelativeLayout)mapBindings[10], (FrameLayout)mapBindings[0], (FadingEdgeRecyclerView)mapBindings[13], (SlidingTabLayout)mapBindings[8], (TextView)mapBindings[4], (TextView)mapBindings[7], (TextView)mapBindings[3], (TextView)mapBindings[2], (TextView)mapBindings[12], (ViewPager2)mapBindings[14]);
        // These six views get no field, but each cast still throws ClassCastException at
        // construction if the layout gives that ID another view type.
        final FrameLayout frameLayout = (FrameLayout)mapBindings[17];
        final RelativeLayout relativeLayout = (RelativeLayout)mapBindings[20];
        final RelativeLayout relativeLayout2 = (RelativeLayout)mapBindings[16];
        final LinearLayout linearLayout = (LinearLayout)mapBindings[9];
        final ImageView imageView = (ImageView)mapBindings[18];
        final ImageView imageView4 = (ImageView)mapBindings[19];
        // The eight tags cleared here belong to slots 0 to 7, the views mapBindings placed without
        // a viewIdMap entry. The same eight views take the click listener.
        super.tagSixText.setTag((Object)null);
        super.tagFiveLayout.setTag((Object)null);
        super.tagOneLayout.setTag((Object)null);
        super.rootLayout.setTag((Object)null);
        super.tagFourText.setTag((Object)null);
        super.tagSevenText.setTag((Object)null);
        super.tagThreeText.setTag((Object)null);
        super.tagTwoText.setTag((Object)null);
        // Lets DataBindingUtil.getBinding find this binding from the root. invalidateAll then
        // queues the first executeBindings with bit 1 set.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = super.clickListener;
        // Bit 0: listener changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0x0L) {
            super.tagSixText.setOnClickListener(clickListener);
            super.tagFiveLayout.setOnClickListener(clickListener);
            super.tagOneLayout.setOnClickListener(clickListener);
            super.rootLayout.setOnClickListener(clickListener);
            super.tagFourText.setOnClickListener(clickListener);
            super.tagSevenText.setOnClickListener(clickListener);
            super.tagThreeText.setOnClickListener(clickListener);
            super.tagTwoText.setOnClickListener(clickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so bit 1 replaces any pending bit 0. The 0x3 mask still passes,
        // and the listener is reapplied.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (2 == n) {
            this.setClickListener((View.OnClickListener)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.tab_layout, 8);
        GiftDialogBinding2.viewIdMap.put(R.id.gift_dialog_header, 9);
        GiftDialogBinding2.viewIdMap.put(R.id.rl_single_target, 10);
        GiftDialogBinding2.viewIdMap.put(R.id.iv_single_target_icon, 11);
        GiftDialogBinding2.viewIdMap.put(R.id.tv_single_target_nick, 12);
        GiftDialogBinding2.viewIdMap.put(R.id.rv_mic_user, 13);
        GiftDialogBinding2.viewIdMap.put(R.id.viewpager, 14);
        GiftDialogBinding2.viewIdMap.put(R.id.et_gift_message, 15);
        GiftDialogBinding2.viewIdMap.put(R.id.gift_dialog_footer, 16);
        GiftDialogBinding2.viewIdMap.put(R.id.fl_my_gold, 17);
        GiftDialogBinding2.viewIdMap.put(R.id.ic_gold_icon, 18);
        GiftDialogBinding2.viewIdMap.put(R.id.iv_charge_arrow, 19);
        GiftDialogBinding2.viewIdMap.put(R.id.gift_dialog_amount_layout, 20);
        GiftDialogBinding2.viewIdMap.put(R.id.gift_number_text, 21);
        GiftDialogBinding2.viewIdMap.put(R.id.iv_count_arrow, 22);
    }
}
