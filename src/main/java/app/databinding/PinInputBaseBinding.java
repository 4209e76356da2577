/*
 * Abstract PIN input binding that fixes five views at construction: title, PIN entry field, tip
 * text, error text and divider. It also exposes a public clickListener field marked @Bindable. The
 * 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.wiget.PinEntryEditText;

public abstract class PinInputBaseBinding extends ViewDataBinding {
/**
 * Public and not final, so it can be assigned directly. A plain assignment by itself neither
 * notifies nor rebinds.
 */
@Bindable
public View.OnClickListener clickListener;

@NonNull
public final View divider;

@NonNull
public final TextView errorText;

@NonNull
public final PinEntryEditText pinInput;

@NonNull
public final TextView tipText;

@NonNull
public final TextView title;

public PinInputBaseBinding(Object _bindingComponent, View _root,
                           TextView title, PinEntryEditText pinInput, TextView tipText, TextView errorText, View divider) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.pinInput = pinInput;
    this.tipText = tipText;
    this.errorText = errorText;
    this.divider = divider;
}

}
