/*
 * Holds the avatar and the name, subtitle and time text views of a contact row for a generated
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public abstract class ContactItemBinding4 extends ViewDataBinding {

    @NonNull
    public final ContactAvatarView avatarView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    /**
     * A static int constant of 0 declared on the base class.
     */
    public static final int defaultState = 0;

    public ContactItemBinding4(Object _bindingComponent, View _root, ContactAvatarView avatarView, TextView nameText, TextView subtitleText, TextView timeText) {
        // Zero observable fields, so the row's views are filled by direct calls, not by binding
        // expressions.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
}
