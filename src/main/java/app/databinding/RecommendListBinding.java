/*
 * Abstract binding exposing a recommendation list layout: a top view, a RecyclerView, three text
 * views and a bottom view, each stored as a final field assigned once in the constructor. It
 * declares no bindable variables and registers zero observable fields with the base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecommendListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final View topView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final View bottomView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecommendListBinding(Object _bindingComponent, View _root, View topView,
      RecyclerView recyclerView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, View bottomView) {
    super(_bindingComponent, _root, 0);
    this.topView = topView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.bottomView = bottomView;
  }
}
