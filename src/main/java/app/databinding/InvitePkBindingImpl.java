/*
 * Builds the binding for a PK invite view: thirteen views are located by id into a fourteen-slot
 * array, ten of them, including a constraint group and a plain view, are passed to the parent, and
 * three are only cast to confirm their types. The binding keeps a single dirty flag under the
 * instance lock; invalidateAll sets it and asks for a rebind, and executeBindings clears it
 * without touching any view, as no variables or fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gxqz.yeban.R;

public final class InvitePkBindingImpl extends FragmentReceivePkInviteBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The order of the puts does not matter; what counts is that each slot number matches the
        // index read in the private constructor, for example group at 13 and view6 at 12.
        sViewsWithIds.put(R.id.tv_invite_pk_nick, 1);
        sViewsWithIds.put(R.id.tv_invite_pk_title, 2);
        sViewsWithIds.put(R.id.tv_invite_pk_team, 3);
        sViewsWithIds.put(R.id.imageView24, 4);
        sViewsWithIds.put(R.id.imageView19, 5);
        sViewsWithIds.put(R.id.tv_inroom_start_time_tips, 6);
        sViewsWithIds.put(R.id.tv_seekbar_time, 7);
        sViewsWithIds.put(R.id.tv_inroom_start_time_desc_tips, 8);
        sViewsWithIds.put(R.id.tv_inroom_start_time_desc, 9);
        sViewsWithIds.put(R.id.dtv_inroom_start_cancel, 10);
        sViewsWithIds.put(R.id.dtv_inroom_start_next, 11);
        sViewsWithIds.put(R.id.view6, 12);
        sViewsWithIds.put(R.id.group, 13);
    }

    public InvitePkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots hold the root at 0 and the thirteen ids above at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private InvitePkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            );
        // casts only check the view types
        android.widget.ImageView imageView19 = (android.widget.ImageView) bindings[5];
        android.widget.ImageView imageView24 = (android.widget.ImageView) bindings[4];
        android.widget.TextView startTimeTips = (android.widget.TextView) bindings[6];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root after its tag is cleared, so the binding can later be
        // looked up from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs, so however many invalidations come in, one rebind clears
                // them all.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The long flag is read under the lock because Java does not guarantee that unsynchronized
        // reads and writes of a long are atomic.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for any id.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were given to the base class, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole rebind, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
