/*
 * Abstract binding for a settings screen that exposes its avatar, icon, two row layouts, two
 * switches, back title bar and a text view as final fields. It holds no bindable variables and
 * passes zero observable fields to the base, so nothing here updates the views after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public abstract class SettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout firstItemLayout;

  @NonNull
  public final RelativeLayout secondItemLayout;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public SettingsBinding(Object _bindingComponent, View _root, ContactAvatarView avatarView,
      ImageView iconView, RelativeLayout firstItemLayout, RelativeLayout secondItemLayout,
      SwitchCompat firstSwitch, SwitchCompat secondSwitch, BackTitleBar titleBar,
      TextView textView) {
    // The third argument is the count of observable local fields; zero means no field changes are
    // tracked.
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.firstItemLayout = firstItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.titleBar = titleBar;
    this.textView = textView;
  }
}
