/*
 * Abstract binding that holds an avatar view and a name text view for one layout, and passes no
 * observable fields to the data binding base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public abstract class AvatarTextBinding extends ViewDataBinding {
	static final public int bindingFlag = 0;

    @NonNull
    public final ContactAvatarView avatarView;
    @NonNull
    public final TextView nameView;

    public AvatarTextBinding(Object _bindingComponent, View _root
        , ContactAvatarView avatarView, TextView nameView) {
        // The third argument is the count of observable local fields, given as the literal 0, the
        // same value as bindingFlag.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
}
