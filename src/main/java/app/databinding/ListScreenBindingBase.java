/*
 * Abstract binding holder for a titled list screen; it extends ChargeScreenBinding rather than
 * ViewDataBinding directly and adds fields for a button, a root layout, an icon, a list, a title
 * bar and three labels.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.ChargeScreenBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.common.widget.TitleBar;

public abstract class ListScreenBindingBase extends ChargeScreenBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    public ListScreenBindingBase(Object _bindingComponent, View _root,  Button actionButton,  ConstraintLayout rootLayout,  ImageView iconView,  RecyclerView listView,  TitleBar titleBar,  TextView primaryText,  TextView secondaryText,  TextView tertiaryText) {
        // tertiaryText goes to ChargeScreenBinding's constructor and is also kept in this class's
        // own field; 0 is passed as the third argument, in the position where the other bases here
        // pass their observed-field count.
        super(_bindingComponent, _root, 0, tertiaryText);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.listView = listView;
        this.titleBar = titleBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
