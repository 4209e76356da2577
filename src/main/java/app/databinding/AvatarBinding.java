/*
 * Abstract holder for an avatar view and a name label, which a concrete binding supplies through
 * the constructor; no observable fields are tracked, and each subclass must define refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.wiget.AvatarView;

public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final TextView nameText;

    public AvatarBinding(final Object bindingComponent, final View root
            , final AvatarView avatar
            , final TextView nameText
            ) {
        // The final 0 tells ViewDataBinding there are no observable local fields.
        super(bindingComponent, root, 0
        );
        this.avatar = avatar;
        this.nameText = nameText;
    }

    public abstract void refresh();

}
