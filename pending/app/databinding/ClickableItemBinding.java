package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for a clickable item layout. Subclasses supply the views and implement
 * setClickListener.
 */
public abstract class ClickableItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The parameter order differs from the field declaration order. Subclasses must pass views in
     * this parameter order, with footerView last. Several TextView parameters share a type, so a
     * swap compiles silently.
     */
    public ClickableItemBinding(Object _bindingComponent, View _root
        , TextView titleView, ImageView iconView, TextView nameView, ConstraintLayout topLayout, ConstraintLayout bottomLayout
        , TextView countView, LinearLayout buttonsLayout, TextView hintView, RecyclerView recyclerView
        , TextView footerView) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.countView = countView;
        this.buttonsLayout = buttonsLayout;
        this.hintView = hintView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
