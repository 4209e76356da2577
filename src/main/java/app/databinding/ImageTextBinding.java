/*
 * Abstract binding holding an icon ImageView and a title TextView. Subclasses supply both views,
 * and the constructor stores them with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
   public static final int INIT_MARKER;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final TextView titleText;

   static {
      INIT_MARKER = 0;
   }

   public ImageTextBinding(Object _bindingComponent, View _root, ImageView iconImage, TextView titleText) {
      super(_bindingComponent, _root, 0);
      this.iconImage = iconImage;
      this.titleText = titleText;
   }
}
