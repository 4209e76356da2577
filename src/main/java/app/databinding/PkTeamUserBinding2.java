/*
 * Binds one PK team member row: a circular avatar, a name text and a win icon laid out with two
 * guidelines. mapBindings fills six slots, with slots 0–2 taken from the views' binding tags and
 * slots 3–5 from the id table. setUserInfo stores the data, raises dirty bit 0x1 and requests a
 * rebind. executeBindings then takes a snapshot of the flags, reads the nested nick and avatar,
 * and pushes them into the name text and avatar image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;

import com.gxqz.yeban.R;
import com.drameto.common.widget.CircleImageView;
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo;
import com.drameto.companion.room.pk.bean.PkUserInfo;

public final class PkTeamUserBinding2 extends BasePkTeamUserBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Only the win icon and the two guidelines have id entries; the avatar (1), name (2) and
        // root (0) are filled from binding tags.
        viewIdMap.put(R.id.iv_pk_win, 3);
        viewIdMap.put(R.id.guideline_v, 4);
        viewIdMap.put(R.id.guideline_h, 5);
    }
    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 0x2.
     */
    public long dirtyFlags = -1;
    
    public PkTeamUserBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private PkTeamUserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Avatar from slot 1, win icon from slot 3 and name text from slot 2.
        super(bindingComponent, root, (CircleImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        Guideline guidelineH = (Guideline) bindings[5];
        Guideline guidelineV = (Guideline) bindings[4];
        // Clears binding tags on the avatar, the root and the name text before the root tag is
        // recorded.
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means the whole binding is stale, while 0x1 means userInfo changed.
                // executeBindings treats either one as a reason to rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is routed to setUserInfo. A value that is not a PkInroomTeamUserInfo throws
        // ClassCastException, and any other id returns false.
        if (6 == variableId) {
            setUserInfo((PkInroomTeamUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUserInfo(@Nullable PkInroomTeamUserInfo UserInfo) {
        // The field is stored before the bit is raised, so the pass that follows reads the new
        // value.
        this.userInfo = UserInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 6 that setVariable accepts, so observers of that property are told
        // about the change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setUserInfo call made during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userInfoPkUserInfoNick = null;
        PkUserInfo userInfoPkUserInfo = null;
        String userInfoPkUserInfoAvatar = null;
        PkInroomTeamUserInfo userInfo = this.userInfo;

        // Example: setUserInfo right after construction leaves 0x2 | 0x1 = 0x3, which passes this
        // mask, and a lone 0x1 or 0x2 passes too.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null userInfo or a null pkUserInfo leaves both nick and avatar as null.
                if (userInfo != null) {
                    // read userInfo.pkUserInfo
                    userInfoPkUserInfo = userInfo.getPkUserInfo();
                }


                if (userInfoPkUserInfo != null) {
                    // read userInfo.pkUserInfo.nick
                    userInfoPkUserInfoNick = userInfoPkUserInfo.getNick();
                    // read userInfo.pkUserInfo.avatar
                    userInfoPkUserInfoAvatar = userInfoPkUserInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters run even when the values are null, so clearing userInfo pushes nulls
            // into the avatar and the name.
            BindingAdapters.loadAvatar(this.avatarImage, userInfoPkUserInfoAvatar);
            TextViewBindingAdapter.setText(this.nameText, userInfoPkUserInfoNick);
        }
    }
}
