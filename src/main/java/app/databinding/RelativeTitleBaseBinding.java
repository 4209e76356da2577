/*
 * Abstract holder for a title area: a left image, a RelativeLayout and a title text, each set once
 * from the constructor for subclasses to supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeTitleBaseBinding extends ViewDataBinding {
    
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_FLAGS;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final RelativeLayout contentRelativeLayout;

    @NonNull
    public final TextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RelativeTitleBaseBinding(Object bindingComponent, View root,
                                  ImageView leftImage, RelativeLayout contentRelativeLayout,
                                  TextView titleText) {
        // The 0 means the base class observes no fields for this binding.
        super(bindingComponent, root, 0);
        this.leftImage = leftImage;
        this.contentRelativeLayout = contentRelativeLayout;
        this.titleText = titleText;
    }
}
