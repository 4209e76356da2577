/*
 * Abstract holder for three TextViews from one layout, stored in the order the subclass passes
 * them. All three share a type, so a swapped argument still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding 
{
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    
    public TripleTextBinding(final Object o, final View view, final TextView firstText, final TextView secondText, final TextView thirdText) {
        // The 0 means no observable fields are tracked.
        super(o, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    
    static {
        DEFAULT_VALUE = 0;
    }
}
