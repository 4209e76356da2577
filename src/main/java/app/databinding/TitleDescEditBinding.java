/*
 * Concrete binding for an edit form with a title bar, title and description inputs, and their
 * count labels, all passed to the parent binding in parameter order rather than slot order.
 * setVariable accepts variable id 2, while executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;
import com.drameto.common.widget.TitleBar;

public final class TitleDescEditBinding extends EditTitleBinding {

    /**
     * Slots 1 to 5 follow these ids; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray indexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        indexMap.put(R.id.title_bar, 1);
        indexMap.put(R.id.et_title, 2);
        indexMap.put(R.id.tv_title_count, 3);
        indexMap.put(R.id.et_desc, 4);
        indexMap.put(R.id.tv_desc_count, 5);
    }

    public TitleDescEditBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Six slots: the root plus five id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, indexMap));
    }

    private TitleDescEditBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // The parent's order is et_desc (4), et_title (2), title_bar (1), tv_desc_count (5),
        // tv_title_count (3).
        super(component, root
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (TitleBar) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is reported as handled; a value of another type throws ClassCastException at the
        // cast.
        if (2 == variableId) {
            View.OnClickListener listener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }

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
            // Uses bit 0x2 for invalidation; no other bit is set anywhere in this class.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
