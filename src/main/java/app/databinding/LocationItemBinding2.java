/*
 * Binds a location item with a title, an address, a map container and a click area to
 * ItemCardBinding. The root RoundFrameLayout is cast only to clear its tag. There are no
 * variables, so setVariable returns true for every id and executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class LocationItemBinding2 extends ItemCardBinding {
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The IDs get slots 1 to 4; slot 0 is the root, which gives the array size 5 below.
        viewIndexes.put(R.id.location_item_title, 1);
        viewIndexes.put(R.id.location_item_address, 2);
        viewIndexes.put(R.id.location_item_map_view, 3);
        viewIndexes.put(R.id.location_click, 4);
    }

    public LocationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private LocationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the click area first (slot 4), then address (2), map (3) and title
        // (1). Title and address are both TextView, so swapping them compiles but shows each text
        // in the other view.
        super(bindingComponent, root, (View) bindings[4]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[1]
        );
        ((RoundFrameLayout) bindings[0]).setTag(null);
        // Stores this binding on root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
