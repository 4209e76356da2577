/*
 * Binds a user info object to a row showing an avatar, a name, a gender icon and two level badge
 * images. Setting the user through setVariable or setUserInfo stores it, sets bit 0x1 and requests
 * a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under
 * the lock, then, if either bit was set, reads the user's avatar, gender, nick and level URLs and
 * pushes them into the views, using the gender to choose a male or female drawable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;
import app.data.ImageUtils;

import com.gxqz.yeban.R;

public final class UserInfoItemBindingImpl extends UserInfoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the user id text and the remove control are found by id, at slots 6 and 7; slots 1
        // to 5 are filled from the tags of the views that carry bound values, which is why those
        // tags are cleared below.
        sViewsWithIds.put(R.id.tv_uid, 6);
        sViewsWithIds.put(R.id.remove_operation, 7);
    }

    public UserInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private UserInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.drameto.common.widget.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared after mapping, so it no longer carries the marker used
        // to find it.
        this.avatar.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.vipIcon.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; it differs from the 0x1 set by setUserInfo, but
                // executeBindings tests both together with the mask 0x3.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 13 is the same id passed to notifyPropertyChanged in setUserInfo; a value of another
        // type under this id fails the cast with a ClassCastException.
        if (13 == variableId) {
            setUserInfo((com.drameto.companion.user.bean.UserInfo) variable);
        }
        else {
            // Any other id is left unhandled and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUserInfo(@Nullable com.drameto.companion.user.bean.UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // ORed so that a pending full-refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 13 changed before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int userInfoGender = 0;
        java.lang.String avatarUrl = null;
        java.lang.String charmUrl = null;
        android.graphics.drawable.Drawable userGenderImage = null;
        com.drameto.companion.user.bean.UserLevelVo userInfoUserLevelVo = null;
        boolean userInfoGenderEqualsINTGENDERMALE = false;
        java.lang.String experUrl = null;
        java.lang.String userInfoNick = null;

        synchronized(this) {
            // Copying and zeroing under the lock means a setUserInfo arriving during the rest of
            // this method sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value below comes from the same object, even if the
        // field is replaced meanwhile.
        com.drameto.companion.user.bean.UserInfo userInfo = this.userInfo;
        // True after either setUserInfo or invalidateAll, since the mask 0x3 covers both bits.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user every value keeps its default: gender 0 and null URLs and nick,
                // so the name view is given null and the female icon is chosen.
                if (userInfo != null) {
                    // read userInfo.avatar
                    avatarUrl = userInfo.getAvatar();
                    // read userInfo.gender
                    userInfoGender = userInfo.getGender();
                    // read userInfo.userLevelVo
                    userInfoUserLevelVo = userInfo.getUserLevelVo();
                    // read userInfo.nick
                    userInfoNick = userInfo.getNick();
                }


                // gender 1 is male
                userInfoGenderEqualsINTGENDERMALE = (userInfoGender) == (1);
            // Bits 0x4 and 0x8 mark the gender branch in the local copy only, as the field was
            // already cleared; for example gender 1 sets 0x8 and gender 2 sets 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(userInfoGenderEqualsINTGENDERMALE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A null level object leaves both badge URLs null, and they are still passed on to
                // the loaders below.
                if (userInfoUserLevelVo != null) {
                    // read userInfo.userLevelVo.experUrl
                    experUrl = userInfoUserLevelVo.getExperUrl();
                    // read userInfo.userLevelVo.charmUrl
                    charmUrl = userInfoUserLevelVo.getCharmUrl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The drawable comes from the ternary: gender 1 gives ic_male, and any other
                // value, including 0 for a null user, gives ic_female.
                if(userInfoGenderEqualsINTGENDERMALE) {
                    // male or female icon by gender
                    userGenderImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(rightIcon.getContext(), userInfoGenderEqualsINTGENDERMALE ? R.drawable.ic_male : R.drawable.ic_female);
                }
                else {
                    // male or female icon by gender
                    userGenderImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(rightIcon.getContext(), userInfoGenderEqualsINTGENDERMALE ? R.drawable.ic_male : R.drawable.ic_female);
                }
            }
        }
        // All five views are updated together whenever either bit was set, even if only one
        // property of the user changed.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadAvatar(this.avatar, avatarUrl);
            android.widget.ImageView leftIcon = this.leftIcon;
            // The cover is loaded only when the view and its context are present.
            if (leftIcon != null && leftIcon.getContext() != null) {
                ImageUtils.loadCover(leftIcon.getContext(), charmUrl, leftIcon);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, userGenderImage);
            android.widget.ImageView vipIcon = this.vipIcon;
            if (vipIcon != null && vipIcon.getContext() != null) {
                ImageUtils.loadCover(vipIcon.getContext(), experUrl, vipIcon);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userInfoNick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
