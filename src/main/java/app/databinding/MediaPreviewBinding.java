/*
 * Holds a media preview screen's close and download buttons and the frame that shows the media,
 * each stored once by a constructor that a concrete subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MediaPreviewBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView downloadButton;

  static {
    NONE = 0;
  }

  public MediaPreviewBinding(Object _bindingComponent, View _root,
      ImageView closeButton, FrameLayout container, ImageView downloadButton) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.container = container;
    this.downloadButton = downloadButton;
  }
}
