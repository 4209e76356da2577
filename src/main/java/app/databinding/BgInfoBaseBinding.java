/*
 * Holds the views of a layout with a frame container, a divider and two text views, plus a
 * bindable BgInfo that concrete subclasses assign through setBgInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.decoration.bean.BgInfo;

public abstract class BgInfoBaseBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frameLayout;

    @Bindable
    public BgInfo mBgInfo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView labelText;

    /**
     * Parameters run frameLayout, divider, titleText, labelText, which differs from the order the fields
     * are declared in.
     */
    public BgInfoBaseBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, View divider, TextView titleText, TextView labelText) {
        // A local field count of 0 means the base class tracks no observable fields for this
        // layout.
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.labelText = labelText;
    }

    /**
     * Subclasses store the value and apply it to the views; passing null is allowed by the
     * annotation.
     */
    public abstract void setBgInfo(@Nullable BgInfo bgInfo);
}
