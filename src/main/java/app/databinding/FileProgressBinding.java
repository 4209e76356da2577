/*
 * Holds the views of a file row that shows progress: name and size texts, a file type icon, and a
 * circular progress indicator with an icon inside it, grouped in a frame. The fields are final and
 * set once in the constructor, which a concrete subclass calls after locating the views in the
 * inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FileProgressBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView displaySize;

  @NonNull
  public final FrameLayout fileProgressLayout;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView progressBarIcon;

  static {
    NONE = 0;
  }

  public FileProgressBinding(Object _bindingComponent, View _root,
      TextView displayName, TextView displaySize, FrameLayout fileProgressLayout,
      ImageView fileTypeIcon, CircularProgressIndicator progressBar,
      AppCompatImageView progressBarIcon) {
    // Zero observable fields are declared, so the base class sets up no field listeners for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.displayName = displayName;
    this.displaySize = displaySize;
    this.fileProgressLayout = fileProgressLayout;
    this.fileTypeIcon = fileTypeIcon;
    this.progressBar = progressBar;
    this.progressBarIcon = progressBarIcon;
  }
}
