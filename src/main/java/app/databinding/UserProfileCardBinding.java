/*
 * Binds a layout of mostly ImageViews, plus a few text views and a ConstraintLayout container, to
 * the fields of UserProfileCardBindingBase, and holds no variables. mapBindings fills eighteen
 * slots, the root LinearLayout at 0 and the viewIdMap IDs at 1 to 17. The private constructor
 * casts nine of them into the base and eight into locals. Binding work is limited to resetting
 * dirtyFlags.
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

import com.coorchice.library.SuperTextView;
import com.gxqz.yeban.R;

public final class UserProfileCardBinding extends UserProfileCardBindingBase 
{
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    public UserProfileCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, (ViewDataBinding.IncludedLayouts)null, UserProfileCardBinding.viewIdMap));
    }

    private UserProfileCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // The count is the highest slot plus one: slots 1 to 17 plus the root at 0 give 18. Adding
        // an entry to viewIdMap means raising this count.
        // Views without a binding field are still cast to their layout types
        // Arguments must follow the base constructor's order. Most are ImageViews, so a swap still
        // compiles and binds the wrong view. The last one is slot 2, tv_user_name.
        super(bindingComponent, view, (ConstraintLayout)mapBindings[15], (ImageView)mapBindings[8], (ImageView)mapBindings[3], (ImageView)mapBindings[11], (ImageView)mapBindings[4], (ImageView)mapBindings[16], (ImageView)mapBindings[7], (TextView)mapBindings[17], (TextView)mapBindings[2]);
        // Slots 1, 5, 6, 9, 10, 12, 13 and 14 are cast here. tv_gender in slot 14 must be a
        // SuperTextView, and any other layout type throws ClassCastException at construction.
        final ImageView imageView = (ImageView)mapBindings[10];
        final ImageView imageView3 = (ImageView)mapBindings[12];
        final ImageView imageView4 = (ImageView)mapBindings[1];
        final ImageView imageView6 = (ImageView)mapBindings[5];
        final ImageView imageView8 = (ImageView)mapBindings[6];
        final ImageView imageView11 = (ImageView)mapBindings[9];
        final SuperTextView superTextView = (SuperTextView)mapBindings[14];
        final TextView textView2 = (TextView)mapBindings[13];
        ((LinearLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        // Queues the first executeBindings, which only resets the single bit that invalidateAll
        // sets.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.iv_first, 1);
        UserProfileCardBinding.viewIdMap.put(R.id.tv_user_name, 2);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_gender, 3);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_official, 4);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_group, 5);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_nameplate_level, 6);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_wealth_level, 7);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_charm_level, 8);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_wealth_Large, 9);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_charm_Large, 10);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_guest_card_level, 11);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_expert_level, 12);
        UserProfileCardBinding.viewIdMap.put(R.id.tv_user_id, 13);
        UserProfileCardBinding.viewIdMap.put(R.id.tv_gender, 14);
        UserProfileCardBinding.viewIdMap.put(R.id.cl_user_nameplate_container, 15);
        UserProfileCardBinding.viewIdMap.put(R.id.iv_user_nameplate, 16);
        UserProfileCardBinding.viewIdMap.put(R.id.tv_iv_user_nameplate_nick, 17);
    }
}
