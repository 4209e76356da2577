/*
 * Binds the PK result dialog, whose one variable is a click listener shared by two buttons.
 * setVariable with id 2 or setClickListener stores the listener, sets dirty bit 1 and requests a
 * rebind. invalidateAll sets bit 2 instead. executeBindings takes a snapshot of the bits, clears
 * them and attaches the current listener to both buttons if either bit was set. The constructor
 * ends with invalidateAll, so the first rebind attaches whatever listener the field holds then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class PkResultDialogBinding extends AbstractPkResultBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids use slots 3 to 13; slots 1 and 2 have no id entry, so mapBindings fills them from
        // the layout's binding tags, and slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_dialog_content, 3);
        sparseIntArray.put(R.id.tv_pk_content, 4);
        sparseIntArray.put(R.id.iv_win_team, 5);
        sparseIntArray.put(R.id.tv_win_team, 6);
        sparseIntArray.put(R.id.rv_result_rank, 7);
        sparseIntArray.put(R.id.pk_result_pb, 8);
        sparseIntArray.put(R.id.tv_pk_score, 9);
        sparseIntArray.put(R.id.tv_pk_top, 10);
        sparseIntArray.put(R.id.rv_pk_devote, 11);
        sparseIntArray.put(R.id.v_line_bottom, 12);
        sparseIntArray.put(R.id.ic_result_state, 13);
    }


    /**
     * Bit 1 marks a new click listener and bit 2 marks a full invalidation; executeBindings acts
     * when either is set.
     */
    public long mDirtyFlags;

    public PkResultDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    private PkResultDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1 and 2 are the ImageView and TextView that the constructor then reaches as
        // closeButton and confirmButton; each cast must match the layout's view type.
        super(dataBindingComponent, view, (SVGAImageView) objArr[13], (ImageView) objArr[1], (ImageView) objArr[5],
                (ProgressBar) objArr[8], (RecyclerView) objArr[11], (RecyclerView) objArr[7], (TextView) objArr[4],
                (TextView) objArr[2], (TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[6],
                (View) objArr[12]);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views and the root.
        this.closeButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // 14 slots, indexes 0 to 13, covering the root, the two tagged views and the eleven id
        // entries.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, sViewsWithIds);
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is written before the dirty bit, so a rebind that sees bit 1 reads the new
        // listener.
        this.clickListener = onClickListener;
        synchronized (this) {
            // OR-ing keeps a pending bit 2; for example a pending 2 becomes 3.
            this.mDirtyFlags |= 1;
        }
        // Property id 2 is the same id setVariable routes to this method.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock; a listener set after this point sets bit
        // 1 again and requests another rebind, so that change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Example: after construction the flags are 2, and 2 & 3 is 2, so the listener is applied;
        // after only setClickListener the flags are 1, and 1 & 3 is 1, so it is applied too.
        if ((dirtyFlags & 3) != 0) {
            // The same listener serves both buttons, so it has to tell them apart by the clicked
            // view; a null listener removes it from both.
            this.closeButton.setOnClickListener(onClickListener);
            this.confirmButton.setOnClickListener(onClickListener);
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
            // Overwrites rather than ORs; this is safe because executeBindings treats bits 1 and 2
            // the same way.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero observed fields exist, so only the listener variable can
        // cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id so callers know that variable does not exist here.
        if (2 != variableId) {
            return false;
        }
        // The cast throws ClassCastException if id 2 is given anything other than a
        // View.OnClickListener.
        setClickListener((View.OnClickListener) variable);
        return true;
    }
}
