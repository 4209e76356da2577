/*
 * Holds direct references to a layout's icon, balance, title and action views, plus a bindable
 * click listener whose setter a subclass must supply. The constructor only stores the views it is
 * given; the subclass picks which inflated view fills each slot and when the listener reaches the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BalanceLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final ImageView icon;
    @Bindable
    public View.OnClickListener mClickListener;
    @NonNull
    public final TextView titleText;

    public BalanceLayoutBinding(Object _bindingComponent, View _root
                                   , ImageView icon, TextView balanceText, TextView titleText, TextView actionText) {
        // The zero tells the base binding there are no observable fields to register.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.balanceText = balanceText;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
