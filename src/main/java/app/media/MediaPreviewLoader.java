/*
 * A single MediaPreviewLoader is built lazily, on first access to LoaderHolder.instance. Its
 * imageLoader hands URIs to Glide, resized to the given width and height.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shared settings of the media preview; its image loader draws previews at a target size.
 */
public final class MediaPreviewLoader {
    public final ImageLoader imageLoader = new ImageLoader();

    public static final class LoaderHolder {
        public static final MediaPreviewLoader instance = new MediaPreviewLoader();
    }

    public static final class ImageLoader {
        public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
            Glide.with(context).load(uri).override(width, height).into(imageView);
        }

        public void loadGif(Context context, int width, int height, ImageView imageView, Uri uri) {
            // asGif makes Glide decode the URI as an animated GIF, so a URI that is not a GIF
            // fails to load instead of showing a still image.
            Glide.with(context).asGif().load(uri).override(width, height).into(imageView);
        }
    }
}
