/*
 * Binds the home screen under a RelativeLayout root. The screen has four icon-and-label entries
 * (main, party, message, me), an avatar area with a close icon and a voice icon, a rotating
 * layout, and a loading view. The public constructor maps 22 ID'd views into a 23-slot array in
 * one tree walk. The private one casts selected slots into the base class, clears the root's tag
 * and marks the binding dirty. No variables are held, so rebinding only clears the flag.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.drameto.common.widget.CircleImageView;
import com.drameto.companion.wiget.DragLayout;

public final class HomeBinding extends BaseHomeBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1. executeBindings resets it to
     * 0, after which hasPendingBindings returns false.
     */
    public long pendingBits = -1L;

    static {
        // Each ID maps to a fixed slot in the array that mapBindings returns. The private
        // constructor reads slots by these numbers, so changing one here means changing the
        // matching cast.
        VIEW_IDS.put(R.id.fragment_stub, 1);
        VIEW_IDS.put(R.id.v_loading, 2);
        VIEW_IDS.put(R.id.ll_home, 3);
        VIEW_IDS.put(R.id.ll_home_main, 4);
        VIEW_IDS.put(R.id.iv_main, 5);
        VIEW_IDS.put(R.id.tv_main, 6);
        VIEW_IDS.put(R.id.ll_home_party, 7);
        VIEW_IDS.put(R.id.iv_party, 8);
        VIEW_IDS.put(R.id.tv_party, 9);
        VIEW_IDS.put(R.id.ll_home_msg, 10);
        VIEW_IDS.put(R.id.iv_msg, 11);
        VIEW_IDS.put(R.id.tv_msg, 12);
        VIEW_IDS.put(R.id.ll_home_me, 13);
        VIEW_IDS.put(R.id.iv_me, 14);
        VIEW_IDS.put(R.id.tv_me, 15);
        VIEW_IDS.put(R.id.avatar_image_layout, 16);
        VIEW_IDS.put(R.id.ic_voice, 17);
        VIEW_IDS.put(R.id.ll_avatar, 18);
        VIEW_IDS.put(R.id.avatar_close_image, 19);
        VIEW_IDS.put(R.id.cl_tab, 20);
        VIEW_IDS.put(R.id.layout_rotate, 21);
        VIEW_IDS.put(R.id.avatar_image, 22);
    }

    /**
     * Constructs a HomeBinding for the given view and data binding component.
     *
     * @param component the data binding component to associate with
     * @param root      the root view to bind to
     */
    public HomeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 23 is the highest slot, 22, plus one; slot 0 is the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, null, VIEW_IDS));
    }

    // The views are resolved once; indices follow the layout's tags and VIEW_IDS.
    private HomeBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // The argument order must follow the base constructor's parameters. Each slot's cast type
        // must match the view the layout gives that ID, or construction throws ClassCastException.
        super(
            component, 
            root, 
            (ImageView) bindings[19],
            (CircleImageView) bindings[22],
            (DragLayout) bindings[16],
            (ImageView) bindings[17],
            (ImageView) bindings[5],
            (ImageView) bindings[14],
            (ImageView) bindings[11],
            (ImageView) bindings[8],
            (ConstraintLayout) bindings[21],
            (LinearLayout) bindings[4],
            (LinearLayout) bindings[13],
            (LinearLayout) bindings[10],
            (LinearLayout) bindings[7],
            (RelativeLayout) bindings[0],
            (TextView) bindings[6],
            (TextView) bindings[15],
            (TextView) bindings[12],
            (TextView) bindings[9],
            (View) bindings[2]
        );
        // Only the root's tag is cleared, because every other slot, 1 to 22, is located by view ID
        // rather than by a binding tag.
        this.rootLayout.setTag(null);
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
