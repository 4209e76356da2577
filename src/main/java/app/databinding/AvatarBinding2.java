/*
 * Abstract binding base that exposes one avatar widget from an inflated layout and leaves the
 * refresh step to concrete subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.wiget.AvatarView;

/**
 * Holds one AvatarView. Subclasses implement updateViews, which takes no arguments.
 */
public abstract  class AvatarBinding2 extends ViewDataBinding {
    @NonNull
    public final AvatarView avatarView;

    public AvatarBinding2(Object _bindingComponent, View _root
        , AvatarView avatarView) {
        // Passes 0 as the local field count, so ViewDataBinding watches no observable fields for
        // this binding.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
    }

    public abstract void updateViews();
}
