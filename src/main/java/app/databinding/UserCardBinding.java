/*
 * Binds a user card layout: an avatar with an online mark, a name, a description, gender and
 * zodiac views, and a followed button. mapBindings collects ten views, but CommonBinding receives
 * none of them, so the constructor only casts them locally before it tags the root and requests a
 * rebind. The layout has no variables, so binding passes only reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gxqz.yeban.R;
import com.drameto.companion.room.wiget.AvatarView;

public final class UserCardBinding extends CommonBinding {

    /**
     * Maps ids to slots 1 to 9. The root ConstraintLayout takes slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_avatar, 1);
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.iv_on_line, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.userderc, 5);
        sViewsWithIds.put(R.id.gender, 6);
        sViewsWithIds.put(R.id.zodiac, 7);
        sViewsWithIds.put(R.id.rl_followed, 8);
        sViewsWithIds.put(R.id.iv_followed, 9);
    }

    public UserCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private UserCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass, so none of the nine mapped views end up in
        // fields.
        super(bindingComponent, root);
        // views without bindings of their own
        AvatarView avatarView = (AvatarView) bindings[2];
        FrameLayout avatarLayout = (FrameLayout) bindings[1];
        ImageView genderView = (ImageView) bindings[6];
        TextView followedView = (TextView) bindings[9];
        ImageView onlineView = (ImageView) bindings[3];
        RelativeLayout followedLayout = (RelativeLayout) bindings[8];
        TextView descView = (TextView) bindings[5];
        TextView nameView = (TextView) bindings[4];
        TextView zodiacView = (TextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is used because 0x1 is the only bit in use.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id and returns true, keeping nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind just marks the binding as up to date.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
