/*
 * Adds no views or variables to MediaPreviewBinding2; the constructor passes the loading
 * indicator, image view and PhotoView through unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base of the image preview page binding (watch_image_view_holder).
 */
public abstract class PhotoPreviewBinding extends MediaPreviewBinding2 {

    /**
     * The argument order matches the superclass exactly, so the three views reach it in the order
     * received.
     */
    protected PhotoPreviewBinding(Object bindingComponent, View root,
            CircularProgressIndicator loadingIndicator, AppCompatImageView imageView,
            PhotoView photoView) {
        super(bindingComponent, root, loadingIndicator, imageView, photoView);
    }
}
