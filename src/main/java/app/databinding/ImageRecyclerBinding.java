/*
 * Abstract binding base exposing an ImageView, a RecyclerView and a bindable click listener.
 * Subclasses supply the setter, and getClickListener returns whatever they stored, which is null
 * until one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The Image view.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    public ImageRecyclerBinding(@Nullable Object _bindingComponent, @Nullable View _root, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
        // The 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

}
