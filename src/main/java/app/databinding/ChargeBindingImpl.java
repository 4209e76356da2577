/*
 * Binds a dialog layout of twenty views to one click listener, which is attached to ten of those
 * views. The public constructor collects the views, and the private one passes them to
 * BuyKeyDialogBinding, clears their tags and schedules a first bind. mDirtyFlags records what
 * changed: bit 0x1 means a new listener and bit 0x2 means a full invalidation. setVariable and
 * setClickListener set a bit and request a rebind, and executeBindings later reads and clears the
 * bits under the same lock before it touches the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChargeBindingImpl extends BuyKeyDialogBinding  {

    /**
     * Maps each view id looked up by id to its slot in the bindings array (slots 10 to 19); the
     * lower slots are filled from the tags set in the layout.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.gxqz.yeban.R.id.iv_title, 10);
        viewIds.put(com.gxqz.yeban.R.id.ll_charge, 11);
        viewIds.put(com.gxqz.yeban.R.id.tv_goldcoin, 12);
        viewIds.put(com.gxqz.yeban.R.id.ll_reward, 13);
        viewIds.put(com.gxqz.yeban.R.id.iv_icon1, 14);
        viewIds.put(com.gxqz.yeban.R.id.iv_icon2, 15);
        viewIds.put(com.gxqz.yeban.R.id.tv_tips, 16);
        viewIds.put(com.gxqz.yeban.R.id.et_countCustom, 17);
        viewIds.put(com.gxqz.yeban.R.id.iv_icon, 18);
        viewIds.put(com.gxqz.yeban.R.id.tv_buycount, 19);
    }

    public ChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 20-slot array, with the root at
        // slot 0, so the private constructor can cast each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIds));
    }
    private ChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order, because a
        // slot cast to the wrong type throws ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags cannot be
        // mistaken for app data later.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.chargeLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        // Records this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Sets bit 0x2 and schedules executeBindings, so the current listener (null at first) is
        // applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits rather than OR-ing into them, because 0x2 already
                // makes executeBindings apply everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts; it is routed through setClickListener so
        // it gets the same flag and notification handling, and any other id returns false.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 alone is enough to pass the 0x3 test in executeBindings: 0x1 & 0x3 = 0x1,
            // which is nonzero.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers registered for id 2 that the listener changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Runs only when bit 0x1 or 0x2 is set. For example, flags 0x2 after invalidateAll give
        // 0x2 & 0x3 = 0x2, so all ten views receive the listener read above, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            this.icon.setOnClickListener(clickListener);
            this.chargeLayout.setOnClickListener(clickListener);
            this.frameLayout.setOnClickListener(clickListener);
            this.button4.setOnClickListener(clickListener);
            this.button5.setOnClickListener(clickListener);
            this.button6.setOnClickListener(clickListener);
            this.button7.setOnClickListener(clickListener);
            this.button8.setOnClickListener(clickListener);
            this.button9.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
