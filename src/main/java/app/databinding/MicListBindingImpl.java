/*
 * Concrete binding for the mic list layout, which binds no variables. Construction puts the root
 * at slot 0 and the nine seat views, found by id, at slots 1 to 9. It then passes them to
 * MicListBinding, clears the root's tag, links the binding to the root and schedules one bind that
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MicListBindingImpl extends MicListBinding  {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // The host seat takes slot 1, ahead of the normal seats, which fill slots 2 to 9 in order.
        viewIds.put(com.gxqz.yeban.R.id.mv_mic_m_1, 1);
        viewIds.put(com.gxqz.yeban.R.id.mv_mic_0, 2);
        viewIds.put(com.gxqz.yeban.R.id.mv_mic_1, 3);
        viewIds.put(com.gxqz.yeban.R.id.mv_mic_2, 4);
        viewIds.put(com.gxqz.yeban.R.id.mv_mic_3, 5);
        viewIds.put(com.gxqz.yeban.R.id.mv_mic_4, 6);
        viewIds.put(com.gxqz.yeban.R.id.mv_mic_5, 7);
        viewIds.put(com.gxqz.yeban.R.id.mv_mic_6, 8);
        viewIds.put(com.gxqz.yeban.R.id.mv_mic_7, 9);
    }

    public MicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    private MicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The normal seats map to slots 2 to 9, so seat n comes from slot n + 2; the host seat is
        // read from slot 1 and passed last.
        super(bindingComponent, root
            , (com.drameto.companion.room.wiget.miclist.mic.NormalMicView) bindings[2]
            , (com.drameto.companion.room.wiget.miclist.mic.NormalMicView) bindings[3]
            , (com.drameto.companion.room.wiget.miclist.mic.NormalMicView) bindings[4]
            , (com.drameto.companion.room.wiget.miclist.mic.NormalMicView) bindings[5]
            , (com.drameto.companion.room.wiget.miclist.mic.NormalMicView) bindings[6]
            , (com.drameto.companion.room.wiget.miclist.mic.NormalMicView) bindings[7]
            , (com.drameto.companion.room.wiget.miclist.mic.NormalMicView) bindings[8]
            , (com.drameto.companion.room.wiget.miclist.mic.NormalMicView) bindings[9]
            , (com.drameto.companion.room.wiget.miclist.mic.HostMicView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the single pending bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, but nothing is stored because there are no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The bind has no expressions, so it only clears the flag that hasPendingBindings
            // reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
