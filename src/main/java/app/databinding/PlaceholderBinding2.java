/*
 * Abstract binding with no view fields; it only hands the root view to ViewDataBinding with zero
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding2 extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    
    public PlaceholderBinding2(final Object o, final View view) {
        super(o, view, 0);
    }
    
    static {
        DEFAULT_VALUE = 0;
    }
}
