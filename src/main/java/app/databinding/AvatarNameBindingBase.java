/*
 * Abstract data-binding holder that exposes an avatar view and a name label to subclasses; it
 * registers no observable fields with ViewDataBinding (count 0) and leaves onBindingsUpdated for
 * each subclass to define.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.wiget.AvatarView;

public abstract class AvatarNameBindingBase extends ViewDataBinding {

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView nameText;

    public AvatarNameBindingBase(Object _bindingComponent, View _root,  AvatarView avatarView,  TextView nameText) {
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameText = nameText;
    }

    public abstract void onBindingsUpdated();
}
