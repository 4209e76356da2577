/*
 * Abstract binding that holds a list, left and right images, and title and subtitle text for one
 * layout, passing no observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoImageListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView rightImage;

    /**
     * The two ImageViews share a type, and so do the two TextViews, so callers must keep this
     * parameter order or the views swap without any compile error.
     */
    public TwoImageListBinding(Object _bindingComponent, View _root
        , ImageView leftImage, ImageView rightImage, RecyclerView listView
        , TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
