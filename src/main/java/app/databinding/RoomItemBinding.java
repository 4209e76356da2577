/*
 * Binds a room list item whose root ConstraintLayout holds a room icon, a follow container, a name
 * label and an id label. The public constructor collects five slots via mapBindings; the private
 * one hands only the component and root to RoomItemBindingBase, clears the root tag, attaches
 * itself with setRootTag and calls invalidateAll. Rebind state lives only in dirtyFlags, which
 * executeBindings resets to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class RoomItemBinding extends RoomItemBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Four ids take slots 1 to 4; with slot 0 for the root, mapBindings is asked for 5 slots.
        viewIdMap.put(R.id.iv_room_icon, 1);
        viewIdMap.put(R.id.fl_follow, 2);
        viewIdMap.put(R.id.tv_room_name, 3);
        viewIdMap.put(R.id.tv_room_id, 4);
    }

    public RoomItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 5, null, viewIdMap));
    }

    private RoomItemBinding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        super(bindingComponent, backingView);
        FrameLayout followLayout = (FrameLayout) bindings[2];
        ImageView roomIcon = (ImageView) bindings[1];
        TextView roomIdText = (TextView) bindings[4];
        TextView roomNameText = (TextView) bindings[3];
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

    /**
     * Marks the binding dirty and asks ViewDataBinding to schedule executeBindings, which here
     * only clears the flag.
     */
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

    /**
     * Returning false means a field change never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
