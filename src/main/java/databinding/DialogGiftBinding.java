/*
 * Holds the gift dialog's target nick TextView and avatar ImageView as final fields set once by
 * the constructor. DialogBottomGiftBinding extends this class, so code that only touches the
 * target can take this narrower type.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of dialog_bottom_gift under the names the gift target callbacks read.
 */
public abstract class DialogGiftBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTargetNick;
    @NonNull
    public final ImageView ivTargetAvatar;

    protected DialogGiftBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvTargetNick, ImageView ivTargetAvatar) {
        super(bindingComponent, root, localFieldCount);
        this.tvTargetNick = tvTargetNick;
        this.ivTargetAvatar = ivTargetAvatar;
    }
}
