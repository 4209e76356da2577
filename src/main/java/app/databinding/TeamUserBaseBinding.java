/*
 * Abstract binding that exposes an avatar view and a name text view and has no observable fields.
 * Subclasses must implement onBindViews.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.wiget.AvatarView;

public abstract class TeamUserBaseBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView nameView;

  public TeamUserBaseBinding(Object _bindingComponent, View _root,
      AvatarView avatarView, TextView nameView) {
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  /**
   * Nothing here fixes when this is called or what it does. Each concrete subclass defines it.
   */
  public abstract void onBindViews();
}
