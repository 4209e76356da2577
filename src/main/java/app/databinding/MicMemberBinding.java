/*
 * Abstract binding for a mic member entry that shows a round avatar and a name, exposing a
 * bindable MicMemberInfo that a concrete subclass sets and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameto.common.widget.CircleImageView;
import com.drameto.companion.gift.dialog.MicMemberInfo;

public abstract class MicMemberBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public MicMemberInfo mMicMemberInfo;

  public MicMemberBinding(Object _bindingComponent, View _root,
      CircleImageView avatarView, TextView nameView) {
    // Registers zero observable local fields with the base.
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }
}
