/*
 * Abstract binding base for a stacked-image layout: a background, a scalable image, an icon, a
 * badge, a shadow and a close button. The constructor stores the views that a concrete subclass
 * finds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.wiget.ScaleImageView;

public abstract class ImageScaleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final ScaleImageView scaleImage;

  /**
   * The parameter order (background, scale, icon, badge, shadow, close) differs from the field
   * order, so callers must follow this signature, not the field list.
   */
  public ImageScaleBinding(Object _bindingComponent, View _root,
      ImageView backgroundImage, ScaleImageView scaleImage, ImageView iconImage,
      ImageView badgeImage, ImageView shadowImage, ImageView closeImage) {
    super(_bindingComponent, _root, 0);
    this.backgroundImage = backgroundImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.shadowImage = shadowImage;
    this.scaleImage = scaleImage;
  }
}
