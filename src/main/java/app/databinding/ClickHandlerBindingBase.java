/*
 * Abstract binding holder for two constraint containers and two labels, plus one bindable click
 * listener whose setter each subclass supplies; no observable fields are registered (count 0).
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlerBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @Bindable
    public View.OnClickListener onClickListener;

    public ClickHandlerBindingBase(Object _bindingComponent, View _root,  ConstraintLayout topLayout,  ConstraintLayout bottomLayout,  TextView firstText,  TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
