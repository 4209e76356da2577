/*
 * Abstract binding for a layout with three ImageViews that share one bindable click listener.
 * setClickListener is left to subclasses, and TitleImageBinding applies the stored listener to all
 * three images when its bindings execute.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTripleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    /**
     * Holds the listener last passed to setClickListener, and a subclass's executeBindings reads
     * it from here.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    public BaseImageTripleBinding(final Object _bindingComponent, final View _root
        , final ImageView imageFirst
        , final ImageView imageSecond
        , final ImageView imageThird
    ) { super(_bindingComponent, _root, 0); this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird; }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
