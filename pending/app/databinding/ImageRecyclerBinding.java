package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for an avatar background image over a recycler view.
 */
public abstract class ImageRecyclerBinding extends ViewDataBinding {

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The Image view.
     */
    @NonNull
    public final ImageView ivAvatarBg;
    @NonNull
    public final RecyclerView recyclerView;

    public ImageRecyclerBinding(@Nullable Object _bindingComponent, @Nullable View _root, @NonNull ImageView ivAvatarBg, @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.ivAvatarBg = ivAvatarBg;
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the concrete layout binding.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
