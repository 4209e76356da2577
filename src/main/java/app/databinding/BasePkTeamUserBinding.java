/*
 * Abstract binding for a PK team member row with an avatar, an icon and a name view, plus a
 * bindable PkInroomTeamUserInfo variable. The abstract setUserInfo is left to a subclass.
 * getUserInfo returns the protected field, which stays null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.common.widget.CircleImageView;
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo;

public abstract class BasePkTeamUserBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    /**
     * Protected, so a subclass setter can assign it directly.
     */
    @Bindable
    protected PkInroomTeamUserInfo userInfo;
    public BasePkTeamUserBinding(final Object _bindingComponent, final View _root
        , final CircleImageView avatarImage
        , final ImageView iconImage
        , final TextView nameText
    ) { super(_bindingComponent, _root, 0); this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.nameText = nameText; }
    public abstract void setUserInfo(@Nullable PkInroomTeamUserInfo userInfo);

    @Nullable
    public PkInroomTeamUserInfo getUserInfo() {
        return userInfo;
    }
}
