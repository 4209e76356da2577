/*
 * Binds a team-start form with a ConstraintLayout root. Fifteen views are mapped by id into slots
 * 1 to 15 of a sixteen-slot array. Ten of them are handed to PkJoinBinding, among them the back
 * image, the seek bar, the topic input and the cancel and next texts. The layout has no variables,
 * so binding passes only clear the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gxqz.yeban.R;

public final class TeamStartBinding extends PkJoinBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
/**
 * Starts with every bit set. The constructor's invalidateAll lowers it to 0x1, and executeBindings
 * lowers it to 0.
 */
public long mDirtyFlags = -1L;

static {
    // The size 16 given to mapBindings must be larger than the highest slot here, 15, or there
    // would be no room for that view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_inroom_start_back, 1);
    sViewsWithIds.put(R.id.tv_inroom_team_start, 2);
    sViewsWithIds.put(R.id.tv_inroom_team_start_line, 3);
    sViewsWithIds.put(R.id.tv_inroom_start_time_tips, 4);
    sViewsWithIds.put(R.id.tv_seekbar_time, 5);
    sViewsWithIds.put(R.id.tv_time_1, 6);
    sViewsWithIds.put(R.id.sb_seekbar_time, 7);
    sViewsWithIds.put(R.id.tv_time_60, 8);
    sViewsWithIds.put(R.id.tv_inroom_start_topic_tips, 9);
    sViewsWithIds.put(R.id.et_inroom_start_topic, 10);
    sViewsWithIds.put(R.id.tv_inroom_start_topic_num, 11);
    sViewsWithIds.put(R.id.tv_inroom_start_desc_tips, 12);
    sViewsWithIds.put(R.id.tv_inroom_start_desc, 13);
    sViewsWithIds.put(R.id.dtv_inroom_start_cancel, 14);
    sViewsWithIds.put(R.id.dtv_inroom_start_next, 15);
}

public TeamStartBinding(@Nullable DataBindingComponent bindingComponent,
                        @NonNull View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
}

private TeamStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow PkJoinBinding's parameters. Slots 14 and 15 (dtv_inroom_start_cancel,
    // dtv_inroom_start_next) come first, then slot 10 (the topic input), slot 1 (the back image)
    // and slot 7 (the seek bar).
    super(bindingComponent, root, (TextView) bindings[14], (TextView) bindings[15],
            (EditText) bindings[10], (ImageView) bindings[1], (SeekBar) bindings[7],
            (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[2],
            (TextView) bindings[3], (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // Requested last, after every field and the root tag are in place.
    invalidateAll();
}

@Override
public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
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
public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for every id and stores nothing.
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
