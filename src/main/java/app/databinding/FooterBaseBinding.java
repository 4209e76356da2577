/*
 * Abstract footer binding that keeps four views set once in the constructor: a FrameLayout
 * container, a left view, a right view and a title text. The 0 passed to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBaseBinding extends ViewDataBinding {
public static final int DEFAULT_ID;

static {
    DEFAULT_ID = 0;
}

@NonNull
public final FrameLayout container;

@NonNull
public final View leftView;

@NonNull
public final View rightView;

@NonNull
public final TextView titleText;

public FooterBaseBinding(Object _bindingComponent, View _root,
                         FrameLayout container, View leftView, View rightView, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.leftView = leftView;
    this.rightView = rightView;
    this.titleText = titleText;
}

}
