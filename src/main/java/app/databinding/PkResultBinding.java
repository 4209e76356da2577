/*
 * Binds a team PK result dialog that shows red and blue team lists, progress bars and scores, and
 * routes clicks on one image and one text view to a single listener. mapBindings fills a 15-slot
 * array, and the constructor passes eleven of those views to DialogPkTeamResultTieBinding.
 * setVariable with id 2 or a direct setClickListener call stores the listener, sets dirty bit 0x1
 * and schedules a rebind. executeBindings then copies and clears the flags under a lock and
 * reattaches the listener to both views when bit 0x1 or the invalidate bit 0x2 is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gxqz.yeban.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class PkResultBinding extends DialogPkTeamResultTieBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids start at slot 3; slots 0 to 2 come from views that mapBindings finds by their
        // binding tags, not by id, giving 15 slots in all.
        viewIdMap.put(R.id.iv_result_bg, 3);
        viewIdMap.put(R.id.tv_pk_content, 4);
        viewIdMap.put(R.id.tv_win_team_red, 5);
        viewIdMap.put(R.id.rv_result_team_red, 6);
        viewIdMap.put(R.id.pk_result_pb_red, 7);
        viewIdMap.put(R.id.tv_pk_score_red, 8);
        viewIdMap.put(R.id.tv_win_team_blue, 9);
        viewIdMap.put(R.id.rv_result_team_blue, 10);
        viewIdMap.put(R.id.pk_result_pb_blue, 11);
        viewIdMap.put(R.id.tv_pk_score_blue, 12);
        viewIdMap.put(R.id.v_line_bottom, 13);
        viewIdMap.put(R.id.ic_result_state, 14);
    }

    public long mDirtyFlags = -1L;

    public PkResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private PkResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the result state animation (14), the slot-2 image, the blue and
        // red progress bars (11, 7), the blue and red lists (10, 6), four text views (4, 1, 12, 8)
        // and the bottom line view (13).
        super(bindingComponent, root, (SVGAImageView) bindings[14], (ImageView) bindings[2],
                (ProgressBar) bindings[11], (ProgressBar) bindings[7],
                (RecyclerView) bindings[10], (RecyclerView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[8],
                (View) bindings[13]);
        // The background and the two winning-team labels are cast for type checking but not kept.
        final ImageView ivResultBg = ((ImageView) bindings[3]);
        final TextView tvWinTeamBlue = ((TextView) bindings[9]);
        final TextView tvWinTeamRed = ((TextView) bindings[5]);
        // Clears binding tags from the two click targets and the root, then setRootTag attaches
        // this binding to the root.
        this.clickImage.setTag(null);
        final ConstraintLayout rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        this.clickText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Here bit 0x2 means bind everything and bit 0x1 means the listener changed;
            // executeBindings tests both with 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; any other id leaves it unchanged and returns false.
        // A non-listener value throws ClassCastException from the cast.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written before the flag, so the pass that sees bit 0x1 also reads the new
        // listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then asks the base class to schedule executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock so a concurrent setClickListener
            // either lands in this pass or sets a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // For example, setClickListener on a clean binding raises the flags from 0 to 1, and 1 & 3
        // is nonzero, so both views get the listener. After invalidateAll the flags are 2, which
        // also passes, so a full pass reapplies the held listener even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clickImage.setOnClickListener(clickListener);
            this.clickText.setOnClickListener(clickListener);
        }
    }

}
