/*
 * Abstract binding that exposes seven non-null views of an avatar layout: three image views, a
 * circular image, an SVGA player view, a name text view and a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.common.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView frameView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View dividerView;

  public SvgaAvatarBinding(Object _bindingComponent, View _root,
      ImageView iconView, ImageView badgeView, CircleImageView avatarImage, ImageView frameView,
      SVGAImageView svgaView, TextView nameView, View dividerView) {
    // There are zero observable local fields, so the constructor only stores the views that a
    // concrete binding passes in.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.avatarImage = avatarImage;
    this.frameView = frameView;
    this.svgaView = svgaView;
    this.nameView = nameView;
    this.dividerView = dividerView;
  }
}
