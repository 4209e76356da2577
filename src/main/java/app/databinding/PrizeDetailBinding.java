/*
 * Declares the views of a prize detail layout, an icon and title, content and time texts, together
 * with a bindable prize value. Subclasses provide the views and implement setPrize, which fills
 * the field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PrizeDetailBinding extends ViewDataBinding {

    @Bindable
    public app.prize.PrizeInfo2 prize;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView timeView;

    public PrizeDetailBinding(Object _bindingComponent, View _root
        , ImageView iconView
        , TextView titleView
        , TextView contentView
        , TextView timeView
    ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.timeView = timeView;
    }
    /**
     * Subclasses implement this to store the prize and schedule a rebind.
     */
    public abstract void setPrize(@Nullable app.prize.PrizeInfo2 Prize);
}
