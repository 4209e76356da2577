/*
 * Concrete binding for a list screen with a title bar, a count text, a RecyclerView and a no-data
 * panel holding an image. mapBindings collects six slots, with slot 0 the root LinearLayout and
 * slots 1–5 found by id. Only the count, the list and the no-data panel go to the base class. The
 * binding keeps no variables and uses one dirty bit that a pass simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.drameto.common.widget.TitleBar;

public final class RecyclerEmptyBinding2 extends BaseHeaderListBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slot indexes match the array positions read in the private constructor.
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.count, 2);
        viewIdMap.put(R.id.recycler_view, 3);
        viewIdMap.put(R.id.rl_no_data, 4);
        viewIdMap.put(R.id.iv_empty, 5);
    }
    public long dirtyFlags = -1;
    
    public RecyclerEmptyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five by id plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private RecyclerEmptyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the count text (2), the RecyclerView (3) and the no-data
        // RelativeLayout (4).
        super(bindingComponent, root, (TextView) bindings[2], (RecyclerView) bindings[3],
                (RelativeLayout) bindings[4]);
        // The empty image and title bar are read from their slots and kept only as locals.
        ImageView emptyImage = (ImageView) bindings[5];
        TitleBar titleBar = (TitleBar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it is set here under the lock before a rebind is
                // requested.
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
        // Every variable id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view values depend on data, so the pass only resets the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
