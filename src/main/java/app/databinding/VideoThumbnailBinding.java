/*
 * Binds a video thumbnail tile made of a thumbnail image, a circular progress indicator with an
 * inner icon, a play icon and a duration label. mapBindings collects six slots, and the private
 * constructor casts five of them for ProgressBinding before clearing the root tag, attaching to
 * backingView and calling invalidateAll. The only state is dirtyFlags, which invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.gxqz.yeban.R;

public final class VideoThumbnailBinding extends ProgressBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Five ids use slots 1 to 5, so six slots are requested, with slot 0 for the root.
        viewIdMap.put(R.id.thumbnail, 1);
        viewIdMap.put(R.id.progress_bar, 2);
        viewIdMap.put(R.id.progress_bar_inside_icon, 3);
        viewIdMap.put(R.id.play_icon, 4);
        viewIdMap.put(R.id.duration, 5);
    }

    public VideoThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View backingView) {
        this(bindingComponent, backingView, ViewDataBinding.mapBindings(bindingComponent, backingView, 6, null, viewIdMap));
    }

    private VideoThumbnailBinding(DataBindingComponent bindingComponent, View backingView, Object[] bindings) {
        // Slots are passed in ProgressBinding's parameter order (5, 4, 2, 3, 1). Slots 1, 3 and 4
        // are all AppCompatImageView, so mixing them up compiles and runs but wires the wrong
        // image.
        super(bindingComponent, backingView, ((TextView) bindings[5]), ((AppCompatImageView) bindings[4]), ((CircularProgressIndicator) bindings[2]), ((AppCompatImageView) bindings[3]), ((AppCompatImageView) bindings[1])
            );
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
