/*
 * Abstract binding exposing a single ViewPager2 as a final field, set once by a subclass
 * constructor, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager2;

    public PagerBinding(final Object bindingComponent, final View root
            , final ViewPager2 viewPager2
            ) {
        super(bindingComponent, root, 0
        );
        this.viewPager2 = viewPager2;
    }

}
