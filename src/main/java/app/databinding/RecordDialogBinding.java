/*
 * Concrete binding for a record dialog: a ConstraintLayout root with a background image, a title
 * image, a close image, a record list and a tips text. It hands the close image and the list to
 * its parent binding. It keeps only one dirty bit, which executeBindings clears, since nothing is
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;

public final class RecordDialogBinding extends RecordListBinding  {

    /**
     * Slots 1 to 5 follow these ids in order; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray indexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        indexMap.put(R.id.iv_dialog_bg, 1);
        indexMap.put(R.id.iv_title, 2);
        indexMap.put(R.id.iv_close, 3);
        indexMap.put(R.id.rcy_record, 4);
        indexMap.put(R.id.tv_500_tips, 5);
    }

    public RecordDialogBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Six slots: the root plus the five id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, indexMap));
    }

    private RecordDialogBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slot 3 (iv_close), not slot 1, fills the parent's first ImageView field.
        super(component, root
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
        );
        ImageView dialogBgImage = (ImageView) bindings[1];
        ImageView titleImage = (ImageView) bindings[2];
        TextView tipsText = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
