/*
 * Abstract binding exposing a search bar layout with a title bar, a search input and an
 * empty-state hint, and no bindable variables. The constructor takes the views in a different
 * order from the field declarations but assigns each by name.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.common.widget.TitleBar;

public abstract class SearchBarBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final EditText searchIn;

  @NonNull
  public final TitleBar titleBar;

  public SearchBarBinding(Object _bindingComponent, View _root,
      EditText searchIn, TitleBar titleBar, TextView emptyHint) {
    super(_bindingComponent, _root, 0);
    this.emptyHint = emptyHint;
    this.searchIn = searchIn;
    this.titleBar = titleBar;
  }
}
