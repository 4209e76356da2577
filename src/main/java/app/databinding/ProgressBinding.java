/*
 * Abstract binding for a progress panel: a title label, an icon, a circular progress indicator and
 * left and right icons, each stored once from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;

    public static final int ROOT_FLAG = 0x0;

    public ProgressBinding(final Object bindingComponent, final View root
            , final TextView titleText
            , final AppCompatImageView iconView
            , final CircularProgressIndicator progressBar
            , final AppCompatImageView leftIcon
            , final AppCompatImageView rightIcon
            ) {
        // Passes a literal 0 as the observable field count, the same value as ROOT_FLAG.
        super(bindingComponent, root, 0);
        // Views are assigned in parameter order, so the caller's order alone tells the three image
        // views apart.
        this.titleText = titleText;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

}
