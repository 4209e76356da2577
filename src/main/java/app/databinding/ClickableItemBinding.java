/*
 * Abstract binding for a screen with an icon, title, name, hint, action buttons, a list, and top
 * and bottom sections, plus a bindable click listener. Each view is stored in its own field and is
 * also forwarded to ActivityDiamondExchargeBinding in that class's order. Subclasses implement
 * setClickListener, and the getter returns the stored mClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityDiamondExchargeBinding;

public abstract class ClickableItemBinding extends ActivityDiamondExchargeBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView secondaryAction;
    @NonNull
    public final TextView primaryAction;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Read by getClickListener. Writing this field directly calls neither notifyPropertyChanged
     * nor a rebind.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The parameter order differs from the field declaration order. Subclasses must pass views in
     * this parameter order, with secondaryAction last. Several TextView parameters share a type, so a
     * swap compiles silently.
     */
    public ClickableItemBinding(Object _bindingComponent, View _root
        , TextView titleView, ImageView icon, TextView nameView, ConstraintLayout topLayout, ConstraintLayout bottomLayout
        , TextView primaryAction, LinearLayout buttonsLayout, TextView hintView, RecyclerView recyclerView
        , TextView secondaryAction) {
        // The superclass takes the same views in yet another order, primaryAction first and
        // nameView last, plus 0 observable fields. Adding a view means changing this call and the
        // field assignments together.
        super(_bindingComponent, _root, 0, primaryAction, secondaryAction, buttonsLayout, topLayout,
            bottomLayout, recyclerView, hintView, nameView);
        this.titleView = titleView;
        this.icon = icon;
        this.nameView = nameView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.primaryAction = primaryAction;
        this.buttonsLayout = buttonsLayout;
        this.hintView = hintView;
        this.recyclerView = recyclerView;
        this.secondaryAction = secondaryAction;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    /**
     * Overrides the superclass accessor so that it returns this class's mClickListener field.
     */
    @Override
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
