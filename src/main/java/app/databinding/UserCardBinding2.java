/*
 * Binds a layout of avatar, image, text and LinearLayout views to the fields of
 * UserCardBindingBase, and holds no variables. The public constructor has mapBindings fill twenty
 * slots, the root at 0 and the viewIdMap IDs at 1 to 19. The private constructor casts these slots
 * into the base fields in the base constructor's order. After that, executeBindings only clears
 * dirtyFlags, since no view value is set from data.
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
import com.drameto.companion.room.wiget.AvatarView;

public final class UserCardBinding2 extends UserCardBindingBase 
{
    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    public UserCardBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count 20 is one past slot 19, iv_avatar, the highest slot in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, (ViewDataBinding.IncludedLayouts)null, UserCardBinding2.viewIdMap));
    }

    private UserCardBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // 20 slots: the root ConstraintLayout at 0, plus IDs 1 to 19 from viewIdMap.
        // Order must match the base constructor. For example, tv_user_name is in slot 3 and is
        // passed last. Slots 1, 4 and 7 (cl_content, ll_id, ll_level) are cast but
        // not passed. Six LinearLayouts sit side by side here, so a swap compiles silently.
        super(bindingComponent, view, (ConstraintLayout)mapBindings[2], (ImageView)mapBindings[17], (AvatarView)mapBindings[19], (ImageView)mapBindings[9], (ImageView)mapBindings[5], (ImageView)mapBindings[8], (LinearLayout)mapBindings[16], (LinearLayout)mapBindings[11], (LinearLayout)mapBindings[14], (LinearLayout)mapBindings[13], (LinearLayout)mapBindings[15], (LinearLayout)mapBindings[12], (ConstraintLayout)mapBindings[0], (TextView)mapBindings[18], (TextView)mapBindings[10], (TextView)mapBindings[6], (TextView)mapBindings[3]);
        // These casts still throw ClassCastException during construction if cl_content, ll_id or
        // ll_level has another view type in the layout.
        final ConstraintLayout constraintLayout = (ConstraintLayout)mapBindings[1];
        final LinearLayout linearLayout4 = (LinearLayout)mapBindings[4];
        final LinearLayout linearLayout6 = (LinearLayout)mapBindings[7];
        // rootLayout is slot 0, the 13th base argument. It is the only view placed without a
        // viewIdMap entry, and its tag is cleared.
        super.rootLayout.setTag((Object)null);
        this.setRootTag(view);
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
            // Only bit 0 is used, so hasPendingBindings is true just between a rebind request and
            // the next executeBindings.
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
        (viewIdMap = new SparseIntArray()).put(R.id.cl_content, 1);
        UserCardBinding2.viewIdMap.put(R.id.cl_content_bg, 2);
        UserCardBinding2.viewIdMap.put(R.id.tv_user_name, 3);
        UserCardBinding2.viewIdMap.put(R.id.ll_id, 4);
        UserCardBinding2.viewIdMap.put(R.id.iv_gender, 5);
        UserCardBinding2.viewIdMap.put(R.id.tv_user_id, 6);
        UserCardBinding2.viewIdMap.put(R.id.ll_level, 7);
        UserCardBinding2.viewIdMap.put(R.id.iv_weath, 8);
        UserCardBinding2.viewIdMap.put(R.id.iv_charm, 9);
        UserCardBinding2.viewIdMap.put(R.id.tv_desc, 10);
        UserCardBinding2.viewIdMap.put(R.id.ll_btn, 11);
        UserCardBinding2.viewIdMap.put(R.id.ll_user_home, 12);
        UserCardBinding2.viewIdMap.put(R.id.ll_im, 13);
        UserCardBinding2.viewIdMap.put(R.id.ll_gift, 14);
        UserCardBinding2.viewIdMap.put(R.id.ll_manage, 15);
        UserCardBinding2.viewIdMap.put(R.id.ll_attention, 16);
        UserCardBinding2.viewIdMap.put(R.id.iv_attention_add, 17);
        UserCardBinding2.viewIdMap.put(R.id.tv_attention, 18);
        UserCardBinding2.viewIdMap.put(R.id.iv_avatar, 19);
    }
}
