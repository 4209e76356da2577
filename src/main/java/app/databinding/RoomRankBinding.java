/*
 * Binds a room ranking screen made of a content area, a SlidingTabLayout and a ViewPager2, with
 * one clickable divider view. The only variable is a click listener. setClickListener stores it
 * and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings attaches the current listener
 * to the divider whenever either bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gxqz.yeban.R;

public final class RoomRankBinding extends TabLayoutBinding {

    /**
     * Ids map to slots 2 to 4. Slot 0, the root, and slot 1, the divider, are found through
     * binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.stl_room_rank, 3);
        sViewsWithIds.put(R.id.vp_room_rank, 4);
    }

    public RoomRankBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 matches slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RoomRankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 goes in as the second argument and becomes rootLayout,
        // and the divider in slot 1 becomes tabDivider.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.drameto.common.widget.tablayout.SlidingTabLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Both views were located by tag, so their tags are cleared once the mapping is done.
        this.rootLayout.setTag(null);
        this.tabDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets 0x2, which executeBindings also accepts, so the listener is
                // attached again on the first pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2: id of the clickListener variable
        if (2 == variableId) {
            // Only id 2 is handled. Any other id returns false, and a value that is not an
            // OnClickListener throws ClassCastException.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset together under the lock, so a concurrent setClickListener
        // cannot be lost between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Whatever mClickListener holds at this moment is attached. A null value leaves the
        // divider with no listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tabDivider.setOnClickListener(clickListener);
        }
    }
    // dirty flag: 0x1L clickListener changed, 0x2L invalidateAll
    public long dirtyFlags = 0xffffffffffffffffL;
}
