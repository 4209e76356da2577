/*
 * Binds a layout holding two CircleImageViews, another image and three text views to the base
 * fields, and holds no variables. The public constructor has mapBindings fill seven slots, the
 * root at 0 and the viewIdMap IDs at 1 to 6. The private constructor casts these slots into the
 * base. With nothing to bind, executeBindings only clears dirtyFlags.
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

import com.gxqz.yeban.R;
import com.drameto.common.widget.CircleImageView;

public final class JackpotItemBinding extends AvatarCardBinding 
{
    /**
     * Only bit 0 is ever set, by invalidateAll, and executeBindings clears it without touching any
     * view.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    public JackpotItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count 7 is one past slot 6, the highest slot in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts)null, JackpotItemBinding.viewIdMap));
    }

    private JackpotItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        // 7 slots: the root ConstraintLayout at 0, plus IDs 1 to 6.
        // Arguments run in reverse slot order, from 6 down to 1. Each cast throws
        // ClassCastException at construction if the layout gives that view another type. For
        // example, iv_user and iv_sex must be CircleImageViews.
        super(bindingComponent, view, (ImageView)mapBindings[6], (CircleImageView)mapBindings[2], (CircleImageView)mapBindings[1], (TextView)mapBindings[5], (TextView)mapBindings[4], (TextView)mapBindings[3]);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        // invalidateAll queues one executeBindings, which only resets the flags.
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
        (viewIdMap = new SparseIntArray()).put(R.id.iv_user, 1);
        JackpotItemBinding.viewIdMap.put(R.id.iv_sex, 2);
        JackpotItemBinding.viewIdMap.put(R.id.tv_user, 3);
        JackpotItemBinding.viewIdMap.put(R.id.tv_time, 4);
        JackpotItemBinding.viewIdMap.put(R.id.tv_count, 5);
        JackpotItemBinding.viewIdMap.put(R.id.iv_jackpot, 6);
    }
}
