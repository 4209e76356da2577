/*
 * Abstract binding holder for a contact avatar and a name label, handing defaultFlag to
 * ViewDataBinding as its count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public abstract class ContactAvatarBindingBase extends ViewDataBinding {

    /**
     * Zero means no observable field listeners are set up for this binding.
     */
    public static final int defaultFlag = 0;

    @NonNull
    public final ContactAvatarView avatarView;

    @NonNull
    public final TextView nameText;

    public ContactAvatarBindingBase(Object _bindingComponent, View _root,  ContactAvatarView avatarView,  TextView nameText) {
        super(_bindingComponent, _root, defaultFlag);
        this.avatarView = avatarView;
        this.nameText = nameText;
    }
}
