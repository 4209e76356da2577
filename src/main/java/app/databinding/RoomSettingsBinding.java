/*
 * Binds the room settings layout, which has no bindable variables. The constructor gets a 20-slot
 * array from mapBindings, casts fourteen slots for AbstractRoomSettingsBinding, clears the
 * LinearLayout root's tag and registers this binding on the root. invalidateAll sets the dirty
 * flag and schedules a rebind, and executeBindings clears it without touching any view. The row
 * views are therefore only reached through the base class fields.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class RoomSettingsBinding extends AbstractRoomSettingsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the 19 ids to slots 1 to 19; slot 0 is the root, and each number must match the
        // index cast in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v_status, 1);
        sparseIntArray.put(R.id.title_bar, 2);
        sparseIntArray.put(R.id.iv_back, 3);
        sparseIntArray.put(R.id.tv_title, 4);
        sparseIntArray.put(R.id.iv_icon, 5);
        sparseIntArray.put(R.id.tv_change, 6);
        sparseIntArray.put(R.id.rl_room_name, 7);
        sparseIntArray.put(R.id.tv_room_name, 8);
        sparseIntArray.put(R.id.iv_arrow_1, 9);
        sparseIntArray.put(R.id.rl_room_bg, 10);
        sparseIntArray.put(R.id.rl_room_admin, 11);
        sparseIntArray.put(R.id.rl_room_black_list, 12);
        sparseIntArray.put(R.id.rl_room_mute_list, 13);
        sparseIntArray.put(R.id.rl_leave_mode, 14);
        sparseIntArray.put(R.id.tv_title_1, 15);
        sparseIntArray.put(R.id.cb_leave_mode, 16);
        sparseIntArray.put(R.id.rl_interact, 17);
        sparseIntArray.put(R.id.tv_title_2, 18);
        sparseIntArray.put(R.id.cb_close_interact, 19);

    }

    /**
     * Holds 1 while a rebind is pending and 0 after it runs; every access is synchronized on this
     * binding.
     */
    public long mDirtyFlags;

    public RoomSettingsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    private RoomSettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments follow the base constructor's order: for example R.id.cb_close_interact is
        // slot 19 and becomes the first AppCompatCheckBox, and R.id.v_status is slot 1 and becomes
        // the final View. Slots 2, 6, 9, 15 and 18 are located but not passed on. A type mismatch
        // with the layout throws ClassCastException.
        super(dataBindingComponent, view, (AppCompatCheckBox) objArr[19], (AppCompatCheckBox) objArr[16],
                (ImageView) objArr[3], (ImageView) objArr[5], (RelativeLayout) objArr[17],
                (RelativeLayout) objArr[14], (RelativeLayout) objArr[11], (RelativeLayout) objArr[10],
                (RelativeLayout) objArr[12], (RelativeLayout) objArr[13], (RelativeLayout) objArr[7],
                (TextView) objArr[8], (TextView) objArr[4], (View) objArr[1]);
        // -1 marks everything dirty until invalidateAll below sets the flag to 1.
        this.mDirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        // Slot 0 was cast to LinearLayout just before this, so the layout root must be one;
        // setRootTag then stores this binding on that root.
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // Size 20 is the root slot plus the 19 id slots; null means no included layouts.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 20, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A rebind only clears the flag, because nothing in the layout is bound to a variable.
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
        // Called after the lock is released, so scheduling the rebind does not happen while this
        // monitor is held.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero observed fields were registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and discards the value.
        return true;
    }
}
