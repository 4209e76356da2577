/*
 * Abstract binding with no child views or variables; it only wraps the root view and registers
 * zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

  public PlaceholderBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
