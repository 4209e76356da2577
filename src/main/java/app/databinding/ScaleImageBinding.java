/*
 * Abstract binding holding an image view, a ScaleImageView and a bindable click listener.
 * Subclasses assign the views through the constructor and decide in setClickListener how the
 * listener reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.wiget.ScaleImageView;

public abstract class ScaleImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ScaleImageView scaleImage;
    /**
     * Public and mutable: RuleTitleBinding writes it in setClickListener and reads it in
     * executeBindings.
     */
    @Bindable
    public View.OnClickListener clickListener;

    public ScaleImageBinding(final Object bindingComponent, final View root
            , final ImageView imageView
            , final ScaleImageView scaleImage
            ) {
        super(bindingComponent, root, 0
        );
        this.imageView = imageView;
        this.scaleImage = scaleImage;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /** The rule image (iv_rule). */
    public ScaleImageView getIvRule() {
        return scaleImage;
    }


}
