/*
 * Exposes the room password dialog views over DialogPicLoginBinding: cancel and confirm texts, the
 * password EditText, a title and v1.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.DialogPicLoginBinding;

/**
 * Base of the room password dialog binding (dialog_input_pwd).
 */
public abstract class BasePicLoginBinding extends DialogPicLoginBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View v1;

    protected BasePicLoginBinding(Object bindingComponent, View root, TextView cancelButton,
            TextView confirmButton, TextView picLoginFailMsg, EditText passwordInput,
            TextView titleText, View v1) {
        // v1 and picLoginFailMsg go to the superclass in that order. v1 is also stored here, while
        // picLoginFailMsg has no field in this class.
        super(bindingComponent, root, 0, v1, picLoginFailMsg);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.v1 = v1;
    }
}
