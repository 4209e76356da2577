/*
 * Binds a prize item layout to a PrizeInfo2 variable and shows its image, count, platform value
 * and name. The constructor casts a 7-slot array from mapBindings into the base fields and
 * schedules a first bind. setPrize, or setVariable with id 10, stores the prize, sets bit 0 and
 * requests a rebind. executeBindings reads the prize once and writes all four views when bit 0 or
 * bit 1 is set.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import com.gxqz.yeban.R;
import app.prize.PrizeInfo2;

public final class GiftPrizeBinding extends PrizeDetailBinding 
{
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 2, the bit that
     * only invalidateAll sets.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    public GiftPrizeBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts)null, GiftPrizeBinding.viewIdMap));
    }

    private GiftPrizeBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // Only slots 5 and 6 have map entries. Slots 1 to 4 are the views passed to the base.
        // Order must match the base constructor. Three of the arguments are TextViews, so a swap
        // compiles.
        super(bindingComponent, view, (ImageView)mapBindings[1], (TextView)mapBindings[2], (TextView)mapBindings[4], (TextView)mapBindings[3]);
        // Slots 5 and 6 keep no field, but the casts still throw at construction if either ID is
        // not an ImageView in the layout.
        final ImageView imageView = (ImageView)mapBindings[5];
        final ImageView imageView3 = (ImageView)mapBindings[6];
        // Clears the tags on slots 0 to 4, the views placed without a viewIdMap entry.
        super.iconView.setTag((Object)null);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        super.titleView.setTag((Object)null);
        super.contentView.setTag((Object)null);
        super.timeView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void setPrize(@Nullable final PrizeInfo2 prize) {
        // The prize may be null. executeBindings then shows zeros and null text rather than
        // failing.
        super.prize = prize;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long n = 0L;
        long platformValue = 0L;
        String prizeImgUrl = null;
        String prizeName = null;
        String s = null;
        String string2 = null;
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null prize the defaults stay: platformValue 0, prizeNum 0, and a null name and
        // image URL. Example: a prize with platform value 500 gives contentView the text "500".
        final PrizeInfo2 prize = super.prize;
        int prizeNum = 0;
        final long n2 = n & 0x3L;
        if (n2 != 0L) {
            if (prize != null) {
                platformValue = prize.getPlatformValue();
                prizeNum = prize.getPrizeNum();
                prizeName = prize.getPrizeName();
                prizeImgUrl = prize.getPrizeImgUrl();
            }
            s = String.valueOf(platformValue);
            string2 = androidx.activity.d.concat("x", String.valueOf(prizeNum));
        }
        // Values go to views by this mapping: the string derived from the count to titleView, the
        // platform value to contentView, and the prize name to timeView. The image URL goes to
        // BindingAdapters.loadImageWithDefault for iconView.
        if (n2 != 0L) {
            BindingAdapters.loadImageWithDefault(super.iconView, prizeImgUrl, 0, false);
            TextViewBindingAdapter.setText(super.titleView, string2);
            TextViewBindingAdapter.setText(super.contentView, s);
            TextViewBindingAdapter.setText(super.timeView, prizeName);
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
        // Only id 10, the id setPrize notifies, is accepted; other ids return false.
        boolean b = true;
        if (10 == n) {
            this.setPrize((PrizeInfo2)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.iv_gift_bg, 5);
        GiftPrizeBinding.viewIdMap.put(R.id.iv_gold_icon, 6);
    }
}
