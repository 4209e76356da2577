/*
 * Holds the views of a checkable list row: a check box, an icon, a label and dividers above and
 * below, for a generated subclass to supply.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView label;

    /**
     * Both dividers are declared together and assigned separately from their own constructor
     * arguments.
     */
    @NonNull
    public final View topDivider, bottomDivider;

    public CheckItemBaseBinding(Object _bindingComponent, View _root, CheckBox checkBox, ImageView iconImage, TextView label, View topDivider, View bottomDivider) {
        // The count of 0 means no observable fields are tracked, so these views change only
        // through direct calls.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.label = label;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
