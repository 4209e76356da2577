/*
 * Abstract holder for a media area under a ConstraintLayout: two images, a RecyclerView, an SVGA
 * animation view and an AnimView, all set once from the constructor. Subclasses resolve the views;
 * this class adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public abstract class MediaBaseBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final AnimView animView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final RecyclerView recyclerView;

    public MediaBaseBinding(Object bindingComponent, View root,
                               ConstraintLayout rootLayout, ImageView firstImage,
                               ImageView secondImage, RecyclerView recyclerView,
                               SVGAImageView svgaView, AnimView animView) {
        // Passing 0 means no observable fields, so no field change schedules a rebind through this
        // class.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.svgaView = svgaView;
        this.animView = animView;
    }
}
