/*
 * Binds an in-room screen built on a ConstraintLayout root. The screen has two RecyclerViews, two
 * constraint Groups, a back image, eight text views and three plain views. One tree walk fills a
 * 23-slot array from 22 view IDs. The private constructor casts sixteen of the slots into the base
 * class, clears the root's tag and marks the binding dirty. No variables or observed fields exist,
 * so rebinding only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class InRoomBinding extends BaseInRoomBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Holds -1 before the constructor's invalidateAll, 1 while a rebind is pending, and 0 after
     * executeBindings.
     */
    public long pendingBits = -1L;

    static {
        // The slot numbers here are the indices the private constructor reads; keep the two in
        // step when the layout changes.
        VIEW_IDS.put(R.id.cl_root_top, 1);
        VIEW_IDS.put(R.id.cl_root, 2);
        VIEW_IDS.put(R.id.iv_inroom_start_back, 3);
        VIEW_IDS.put(R.id.iv_inroom_pk_faq, 4);
        VIEW_IDS.put(R.id.rv_inroom_on_mic, 5);
        VIEW_IDS.put(R.id.dtv_inroom_invite, 6);
        VIEW_IDS.put(R.id.tv_mic_tips, 7);
        VIEW_IDS.put(R.id.imageView24, 8);
        VIEW_IDS.put(R.id.imageView19, 9);
        VIEW_IDS.put(R.id.tv_inroom_online_bg, 10);
        VIEW_IDS.put(R.id.rv_inroom_online, 11);
        VIEW_IDS.put(R.id.dtv_inroom_start_cancel, 12);
        VIEW_IDS.put(R.id.dtv_inroom_start_next, 13);
        VIEW_IDS.put(R.id.dtv_inroom_start_online_cancel, 14);
        VIEW_IDS.put(R.id.dtv_inroom_start_online_next, 15);
        VIEW_IDS.put(R.id.view6, 16);
        VIEW_IDS.put(R.id.view10, 17);
        VIEW_IDS.put(R.id.group_online_list, 18);
        VIEW_IDS.put(R.id.group_only_onmic_list, 19);
        VIEW_IDS.put(R.id.dtv_select_team_red, 20);
        VIEW_IDS.put(R.id.dtv_select_team_blue, 21);
        VIEW_IDS.put(R.id.dtv_select_team, 22);
    }

    public InRoomBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 23 slots: indices 1 to 22 come from these IDs, plus slot 0 for the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, null, VIEW_IDS));
    }

    // The views are resolved once; indices follow the layout's tags and VIEW_IDS.
    private InRoomBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slot 1 (a plain View) and the Group slots 18 and 19 must keep those types in the layout,
        // or the casts throw ClassCastException. Group comes from the ConstraintLayout library.
        super(component, root,
            (View) bindings[1],
            (TextView) bindings[6],
            (TextView) bindings[12],
            (TextView) bindings[13],
            (TextView) bindings[14],
            (TextView) bindings[15],
            (TextView) bindings[22],
            (TextView) bindings[21],
            (TextView) bindings[20],
            (Group) bindings[18],
            (Group) bindings[19],
            (ImageView) bindings[3],
            (RecyclerView) bindings[5],
            (RecyclerView) bindings[11],
            (View) bindings[17],
            (View) bindings[16]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingBits = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingBits != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingBits = 1L;
        }
        // Schedules executeBindings rather than running it now; hasPendingBindings stays true
        // until it runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
