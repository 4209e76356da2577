/*
 * Abstract holder for a background image, a progress LinearLayout and a progress view, stored as
 * final fields from the constructor for subclasses to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearBaseBinding extends ViewDataBinding {
    
    @NonNull
    public final View progressView;

    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final LinearLayout progressLayout;

    public ImageLinearBaseBinding(Object bindingComponent, View root,
                                     ImageView backgroundView, LinearLayout progressLayout,
                                     View progressView) {
        // Zero observable fields, so changes to these views never trigger a rebind through field
        // observation.
        super(bindingComponent, root, 0);
        this.backgroundView = backgroundView;
        this.progressLayout = progressLayout;
        this.progressView = progressView;
    }
}
