package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes a single FrameLayout container; declares no variables and tracks no observable fields.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameContainer;

    public FrameLayoutBinding(Object _bindingComponent, View _root, FrameLayout frame_container) {
        super(_bindingComponent, _root, 0);
        this.frameContainer = frame_container;
    }

}
