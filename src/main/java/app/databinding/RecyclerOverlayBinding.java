/*
 * Concrete binding for a list page with a background image, an overlay view, a title area, a
 * bottom layout, a RecyclerView and three clickable images. mapBindings fills nine slots, with
 * slots 0–3 taken from binding tags and slots 4–8 from the id table. setClickHandler stores one
 * listener and raises bit 0x1. executeBindings attaches that single listener to the top, empty and
 * close images, so a handler has to tell them apart by the view it receives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final  class RecyclerOverlayBinding extends RecyclerPageBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Only slots 4–8 have id entries; the root (0), top image (1), close image (2) and empty
        // image (3) are filled from binding tags.
        viewIdMap.put(R.id.image_bg, 4);
        viewIdMap.put(R.id.transparent_view, 5);
        viewIdMap.put(R.id.title_layout, 6);
        viewIdMap.put(R.id.empty_bg, 7);
        viewIdMap.put(R.id.recycler_view, 8);
    }
    public long dirtyFlags = -1;
    
    public RecyclerOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all, indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private RecyclerOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order: top image (1), bottom layout (7), empty image (3), recycler (8),
        // close image (2), overlay view (5).
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[7],
                (ImageView) bindings[3], (RecyclerView) bindings[8], (ImageView) bindings[2], (View) bindings[5]);
        ImageView backgroundImage = (ImageView) bindings[4];
        RelativeLayout titleLayout = (RelativeLayout) bindings[6];
        // Clears binding tags on the three clickable images and the root before the root tag is
        // recorded.
        this.topImage.setTag(null);
        this.emptyImage.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.closeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole binding stale, and 0x1 marks a new click handler.
                dirtyFlags = 0x2L;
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
        // Only id 2 is handled. A non-listener value throws ClassCastException, and other ids
        // return false.
        if (2 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        // The field is written before the dirty bit, so the next pass reads this listener.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 2 matches the id accepted by setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a handler set during the pass schedules
            // another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;

        // Either bit passes this mask, for example the 0x3 left by construction followed by
        // setClickHandler.
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when the handler is null, which removes any listener from all three
            // images.
            this.closeImage.setOnClickListener(clickHandler);
            this.emptyImage.setOnClickListener(clickHandler);
            this.topImage.setOnClickListener(clickHandler);
        }
    }
}
