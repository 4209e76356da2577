/*
 * Abstract binding base for a row holding a title, a subtitle and an icon, with the views stored
 * by the constructor that subclasses call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract  class TextImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is title, icon, subtitle, which differs from the field order.
     */
    public TextImageBinding(Object _bindingComponent, View _root
        , TextView titleText, ImageView iconImage, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
