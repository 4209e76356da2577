/*
 * Exposes the PK invite dialog's close ImageView as a final field set once by the constructor. The
 * root view and the binding component go to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_inroom_pk_invite_user_dialog under the names the dialog key listener reads.
 */
public abstract class DialogPkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;

    protected DialogPkBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeView) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
    }
}
