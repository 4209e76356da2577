/*
 * Binds a FrameLayout-rooted layout holding a TitleBar and six groups, each a RelativeLayout with
 * two TextViews, and passes the eighteen group views to TitleGridBase. The public constructor maps
 * twenty slots through viewIdMap. The private one casts and forwards them, clears the root tag,
 * stores itself on the root and calls invalidateAll. executeBindings sets no view, so the flags
 * only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;
import com.drameto.common.widget.TitleBar;

public final class TitleGridBinding extends TitleGridBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public TitleGridBinding(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, bindViews(pBindingComponent, pRoot));
    }

    // The views are mapped once and handed on to the base binding
    private TitleGridBinding(DataBindingComponent pBindingComponent, View pRoot, Object[] bindings) {
        // The arguments run rl1 to rl6, then tv1 to tv6, then tv_t1 to tv_t6. For example, rl1 is
        // slot 17 and tv_t6 is slot 4, so each index must match viewIdMap, not the argument
        // position.
        super(pBindingComponent, pRoot, ((RelativeLayout) bindings[17]),
                ((RelativeLayout) bindings[5]),
                ((RelativeLayout) bindings[11]),
                ((RelativeLayout) bindings[8]),
                ((RelativeLayout) bindings[14]),
                ((RelativeLayout) bindings[2]),
                ((TextView) bindings[18]),
                ((TextView) bindings[6]),
                ((TextView) bindings[12]),
                ((TextView) bindings[9]),
                ((TextView) bindings[15]),
                ((TextView) bindings[3]),
                ((TextView) bindings[19]),
                ((TextView) bindings[7]),
                ((TextView) bindings[13]),
                ((TextView) bindings[10]),
                ((TextView) bindings[16]),
                ((TextView) bindings[4]));
        // Slot 1 holds the TitleBar; the cast checks its type, but the base class does not receive
        // it.
        final TitleBar titleBar = (TitleBar) bindings[1];
        final FrameLayout view0 = (FrameLayout) bindings[0];
        view0.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    static {
        // Each group takes three consecutive slots in the order rl, tv, tv_t: rl6 at 2-4, rl2 at
        // 5-7, rl4 at 8-10, rl3 at 11-13, rl5 at 14-16 and rl1 at 17-19.
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.rl6, 2);
        viewIdMap.put(R.id.tv6, 3);
        viewIdMap.put(R.id.tv_t6, 4);
        viewIdMap.put(R.id.rl2, 5);
        viewIdMap.put(R.id.tv2, 6);
        viewIdMap.put(R.id.tv_t2, 7);
        viewIdMap.put(R.id.rl4, 8);
        viewIdMap.put(R.id.tv4, 9);
        viewIdMap.put(R.id.tv_t4, 10);
        viewIdMap.put(R.id.rl3, 11);
        viewIdMap.put(R.id.tv3, 12);
        viewIdMap.put(R.id.tv_t3, 13);
        viewIdMap.put(R.id.rl5, 14);
        viewIdMap.put(R.id.tv5, 15);
        viewIdMap.put(R.id.tv_t5, 16);
        viewIdMap.put(R.id.rl1, 17);
        viewIdMap.put(R.id.tv1, 18);
        viewIdMap.put(R.id.tv_t1, 19);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is 2 here; any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 returns true, and a value that is not an OnClickListener throws
            // ClassCastException; other ids return false.
            case 2 :
                View.OnClickListener clickListener = (View.OnClickListener) variable;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    private static Object[] bindViews(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root at 0 and the nineteen id entries at 1-19.
        return mapBindings(bindingComponent, root, 20, null, viewIdMap);
    }

    /**
     * -1 until the constructor's invalidateAll writes 2.
     */
    public long mDirtyFlags = -1L;

}
