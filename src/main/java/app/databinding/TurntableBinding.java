/*
 * Binds a turntable panel and wires one click listener to eleven of its views. The constructor
 * maps nineteen slots, passes sixteen typed views to TurntableBase, clears the tags of the root
 * and eleven bound views, stores itself on the root and calls invalidateAll. setVariable with id 2
 * stores the listener, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, then applies the current listener to
 * all eleven views if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gxqz.yeban.R;
import com.drameto.companion.game.turntable.TurntableView;

public final class TurntableBinding extends TurntableBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public TurntableBinding(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, bindViews(pBindingComponent, pRoot));
    }

    // The views are mapped once and handed on to the base binding
    private TurntableBinding(DataBindingComponent pBindingComponent, View pRoot, Object[] bindings) {
        super(pBindingComponent, pRoot, ((ConstraintLayout) bindings[0]),
                ((ImageView) bindings[6]),
                ((ImageView) bindings[15]),
                ((ImageView) bindings[9]),
                ((ImageView) bindings[1]),
                ((ImageView) bindings[3]),
                ((ImageView) bindings[2]),
                ((ImageView) bindings[4]),
                ((ImageView) bindings[11]),
                ((ImageView) bindings[10]),
                ((ImageView) bindings[17]),
                ((ImageView) bindings[8]),
                ((LinearLayout) bindings[5]),
                ((TextView) bindings[14]),
                ((ImageView) bindings[7]),
                ((TurntableView) bindings[18]));
        final ConstraintLayout clRoot = (ConstraintLayout) bindings[12];
        final ConstraintLayout clttTab = (ConstraintLayout) bindings[13];
        final ImageView ivTurntableClose = (ImageView) bindings[16];
        // Clears the tag of the root and of each view that mapBindings located by its binding tag
        // rather than by an id.
        this.rootLayout.setTag(null);
        this.ttBackground.setTag(null);
        this.pointerIcon.setTag(null);
        this.frameIcon.setTag(null);
        this.sectorIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.wheelIcon.setTag(null);
        this.glowIcon.setTag(null);
        this.extraIcon.setTag(null);
        this.buttonLayout.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    static {
        // Only slots 12 to 18 come from ids. Slots 1 to 11 are filled by mapBindings from the
        // views' numbered binding tags, and slot 0 from the root's layout tag.
        viewIdMap.put(R.id.cl_root, 12);
        viewIdMap.put(R.id.cl_tt_tab, 13);
        viewIdMap.put(R.id.text_gold, 14);
        viewIdMap.put(R.id.iv_tt_gold, 15);
        viewIdMap.put(R.id.iv_turntable_close, 16);
        viewIdMap.put(R.id.iv_turn_table, 17);
        viewIdMap.put(R.id.v_turn_table, 18);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setVariable call during binding sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers bit 1 (listener set) and bit 2 (invalidateAll). Example: starting from
        // clean flags, setVariable(2, l) leaves 1, 1 & 3 = 1, so all eleven views receive l; a
        // null listener is passed through as-is.
        if ((dirtyFlags & 3) != 0) {
            this.ttBackground.setOnClickListener(clickListener);
            this.pointerIcon.setOnClickListener(clickListener);
            this.frameIcon.setOnClickListener(clickListener);
            this.sectorIcon.setOnClickListener(clickListener);
            this.centerIcon.setOnClickListener(clickListener);
            this.closeIcon.setOnClickListener(clickListener);
            this.wheelIcon.setOnClickListener(clickListener);
            this.glowIcon.setOnClickListener(clickListener);
            this.extraIcon.setOnClickListener(clickListener);
            this.buttonLayout.setOnClickListener(clickListener);
            this.actionIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                // A value that is not an OnClickListener throws ClassCastException here, before
                // the flag changes.
                this.clickListener = (View.OnClickListener) variable;
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                // Observers of property 2 are notified before the rebind that applies the listener
                // is requested.
                notifyPropertyChanged(2);
                super.requestRebind();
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
        // Nineteen slots, indices 0 to 18.
        return mapBindings(bindingComponent, root, 19, null, viewIdMap);
    }

    /**
     * -1 until the constructor's invalidateAll writes 2; setVariable ORs in bit 1.
     */
    public long mDirtyFlags = -1L;

}
