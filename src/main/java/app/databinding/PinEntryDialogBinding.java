/*
 * Holds a PIN entry dialog's root layout, back icon, PIN container and PinEntryEditText as final
 * fields, and declares a bindable click listener. Subclasses implement setClickListener to store
 * the listener and apply it to views during a bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.wiget.PinEntryEditText;

public abstract class PinEntryDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout pinContainer;
    @NonNull
    public final PinEntryEditText pinInput;
    /**
     * Implementations are expected to store the listener in clickListener and schedule a rebind.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Note the order: root, back icon, PIN input, then container.
     */
    public PinEntryDialogBinding(Object _bindingComponent, View _root, ConstraintLayout cl_root, ImageView iv_back, PinEntryEditText pin_input, RelativeLayout pinContainer) {
        super(_bindingComponent, _root, 0);
        this.backIcon = iv_back;
        this.rootLayout = cl_root;
        this.pinContainer = pinContainer;
        this.pinInput = pin_input;
    }

}
