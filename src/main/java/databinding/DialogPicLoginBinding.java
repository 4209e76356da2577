/*
 * Holds the password dialog's login view and failure message TextView as final fields. The
 * constructor sets both once, after ViewDataBinding receives the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of dialog_input_pwd under the names the password callbacks read.
 */
public abstract class DialogPicLoginBinding extends ViewDataBinding {
    @NonNull
    public final View picLoginView;
    @NonNull
    public final TextView picLoginFailMsg;

    /**
     * picLoginView is typed as a plain View, so any widget can be passed for it.
     */
    protected DialogPicLoginBinding(Object bindingComponent, View root, int localFieldCount,
            View picLoginView, TextView picLoginFailMsg) {
        super(bindingComponent, root, localFieldCount);
        this.picLoginView = picLoginView;
        this.picLoginFailMsg = picLoginFailMsg;
    }
}
