/*
 * Wraps a Context in a ContextThemeWrapper for the overlay named by materialThemeOverlay, resolved
 * from the attrs and default styles. It then reapplies any theme set via android:theme or the
 * app's theme attribute, so that theme overrides the overlay. When no overlay is found, or the
 * context already wraps that exact overlay, the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.gxqz.yeban.R;

public final class ThemeOverlayHelper {
  public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

  @NonNull
  public static Context wrapWithOverlay(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    TypedArray ta = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    // 0 means no overlay was resolved, which ends in the original context being returned.
    int themeResource = ta.getResourceId(0, 0);
    ta.recycle();

    // Matching theme ids prevent a second identical wrapper around a context already themed with
    // this overlay.
    boolean sameTheme =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeResource;

    if (themeResource != 0 && !sameTheme) {
      ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeResource);

      // No default style is passed here, so only a theme given in attrs (or in the context's
      // theme) is read.
      ta = context.obtainStyledAttributes(attrs, themeAttrs);
      int localThemeResId = ta.getResourceId(0, 0);
      int appThemeResId = ta.getResourceId(1, 0);
      ta.recycle();

      // A local android:theme wins over the app theme attribute. applyStyle with force true lets
      // its values replace the overlay's.
      int styleId = localThemeResId != 0 ? localThemeResId : appThemeResId;
      if (styleId != 0) {
        wrappedContext.getTheme().applyStyle(styleId, true);
      }
      return wrappedContext;
    }
    return context;
  }
}
