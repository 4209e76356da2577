/*
 * Adds the linear indicator's own style attributes, the indeterminate animation type and the
 * direction, on top of the base spec. It then checks that the chosen type fits the inherited
 * corner radius and colors. The reversed flag is derived only after that check passes.
 */
package indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.gxqz.yeban.R;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

public final class LinearIndicatorSpec extends BaseProgressIndicatorSpec {
    public int indeterminateType;
    public int direction;
    public boolean reversed;

    public LinearIndicatorSpec(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator);
        int defaultStyle = LinearProgressIndicator.DEF_STYLE_RES;
        TypedArray array = com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(context, attrs, com.google.android.material.R.styleable.LinearProgressIndicator, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator);
        // Index 0 holds the indeterminate type, defaulting to 1, and index 1 the direction,
        // defaulting to 0. The array is recycled before validation.
        this.indeterminateType = array.getInt(0, 1);
        this.direction = array.getInt(1, 0);
        array.recycle();
        this.validateSpec();
        // Only direction 1 reverses.
        this.reversed = this.direction == 1;
    }

    public final void validateSpec() {
        // Type 0, the contiguous animation per the messages, needs a corner radius of at most 0
        // and at least three colors; other types are not checked.
        if (this.indeterminateType == 0) {
            if (this.trackCornerRadius > 0) {
                throw new IllegalArgumentException("Rounded corners are not supported in contiguous indeterminate animation.");
            }

            if (this.indicatorColors.length < 3) {
                throw new IllegalArgumentException("Contiguous indeterminate animation must be used with 3 or more indicator colors.");
            }
        }

    }
}
