/*
 * Abstract binding that exposes a layout's ContactAvatarView and nickname TextView as final
 * fields; a concrete class such as ContactNicknameBinding finds both views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public abstract class BaseContactAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ContactAvatarView avatar;
    @NonNull
    public final TextView nickname;
    /**
     * The 0 passed up tells ViewDataBinding there are no observable local fields to listen to.
     */
    public BaseContactAvatarBinding(final Object _bindingComponent, final View _root
        , final ContactAvatarView avatar
        , final TextView nickname
    ) { super(_bindingComponent, _root, 0); this.avatar = avatar;
        this.nickname = nickname; }
    
    public static final int UNUSED_FLAG = 0;
}
