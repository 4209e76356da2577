/*
 * Exposes the charge layout's gold TextView as a final field set once by the constructor. The root
 * view and the binding component go on to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_charge under the names the charge callbacks read.
 */
public abstract class ChargeScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView goldText;

    protected ChargeScreenBinding(Object bindingComponent, View root, int localFieldCount,
            TextView goldText) {
        super(bindingComponent, root, localFieldCount);
        this.goldText = goldText;
    }
}
