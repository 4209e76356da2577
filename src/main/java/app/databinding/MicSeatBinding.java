/*
 * Binds the mic seat layout, which has no bindable variables. The constructor gets a 20-slot array
 * from mapBindings, but only the root in slot 0 is used, to clear its tag. It then registers this
 * binding on the root view and schedules a rebind. executeBindings clears the dirty flag and sets
 * nothing on the views, so hasPendingBindings is true only between invalidateAll and the next
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class MicSeatBinding extends BasePlainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each of the 19 layout ids to slots 1 to 19; slot 0 is kept for the root view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.micro_layout, 1);
        sparseIntArray.put(R.id.speak_bg, 2);
        sparseIntArray.put(R.id.iv_wave, 3);
        sparseIntArray.put(R.id.iv_wave2, 4);
        sparseIntArray.put(R.id.avatar, 5);
        sparseIntArray.put(R.id.up_image, 6);
        sparseIntArray.put(R.id.svga_seat_anim, 7);
        sparseIntArray.put(R.id.lock_image, 8);
        sparseIntArray.put(R.id.iv_head_wear, 9);
        sparseIntArray.put(R.id.iv_magic_headWear_svga, 10);
        sparseIntArray.put(R.id.iv_face, 11);
        sparseIntArray.put(R.id.iv_speak, 12);
        sparseIntArray.put(R.id.iv_cap, 13);
        sparseIntArray.put(R.id.mute_image, 14);
        sparseIntArray.put(R.id.tv_position, 15);
        sparseIntArray.put(R.id.iv_manager, 16);
        sparseIntArray.put(R.id.nick, 17);
        sparseIntArray.put(R.id.ll_charm_click, 18);
        sparseIntArray.put(R.id.tv_charm_value, 19);

    }

    /**
     * 1 means a rebind is pending and 0 means it has run; it is guarded by this binding's monitor.
     */
    public long mDirtyFlags;

    public MicSeatBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    private MicSeatBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The base constructor receives only the component and root, and no child views.
        super(dataBindingComponent, view);
        // Starts with every bit set; invalidateAll below replaces this with 1.
        this.mDirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        // Slot 0 is cast to LinearLayout just before this, so the layout root must be a
        // LinearLayout or construction throws ClassCastException.
        setRootTag(view);
        // Comes last so the first rebind is requested only once the tags are settled.
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // Size 20 is slot 0 for the root plus the 19 id slots; a larger slot number in
        // sViewsWithIds would not fit this array.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 20, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does here.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base was built with zero observed fields.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value.
        return true;
    }
}
