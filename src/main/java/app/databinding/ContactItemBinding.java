/*
 * Abstract binding exposing a contact row's avatar, name label, radio button and container layout
 * as final fields, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public abstract class ContactItemBinding extends ViewDataBinding {
    @NonNull
    public final ContactAvatarView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AppCompatRadioButton radioButton;
    @NonNull
    public final LinearLayout container;

    public static final int UNUSED_ID = 0x0;

    public ContactItemBinding(final Object bindingComponent, final View root
            , final ContactAvatarView avatarView
            , final TextView nameText
            , final AppCompatRadioButton radioButton
            , final LinearLayout container
            ) {
        // Passes 0 as the observable local field count, so ViewDataBinding watches nothing for
        // this row.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.radioButton = radioButton;
        this.container = container;
    }

}
