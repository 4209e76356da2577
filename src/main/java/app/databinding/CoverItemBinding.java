/*
 * Exposes the cover image and name text of an item layout as final fields; the superclass is told
 * there are zero observable fields to watch.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CoverItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView nameText;

    public CoverItemBinding(Object _bindingComponent, View _root, ImageView iv_cover, TextView tv_name) {
        super(_bindingComponent, _root, 0);
        this.coverImage = iv_cover;
        this.nameText = tv_name;
    }

}
