/*
 * An ImageView that turns on adjustViewBounds when it is built, so wrap_content sizes follow the
 * drawable's aspect ratio.
 */
package com.drameto.companion.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that keeps the image's aspect ratio when it sizes itself. */
public class ScaleImageView extends ImageView {
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}
