/*
 * Abstract binding that holds an avatar, three icons and three text views, plus a bindable
 * UserInfo that subclasses apply through setUserInfo. The constructor stores the seven views and
 * registers no observed fields, so changes inside a UserInfo reach the views only through a new
 * setUserInfo call.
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
import com.drameto.companion.user.bean.UserInfo;

public abstract class UserInfoBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView ageView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView rightIcon;
    @Bindable
    public UserInfo userInfo;
    @NonNull
    public final ImageView vipIcon;

    public UserInfoBinding(Object obj, View view, CircleImageView avatar, ImageView leftIcon, ImageView rightIcon, ImageView vipIcon, TextView nameView, TextView ageView, TextView distanceView) {
        // Zero is the local field count, so this binding observes no fields.
        super(obj, view, 0);
        this.avatar = avatar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.vipIcon = vipIcon;
        this.nameView = nameView;
        this.ageView = ageView;
        this.distanceView = distanceView;
    }

    public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
