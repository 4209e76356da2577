/*
 * A plain FrameLayout with only the XML-inflation constructor; it adds no drag handling or layout
 * logic of its own.
 */
package com.drameto.companion.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container of the floating room entry on the home page. */
public class DragLayout extends FrameLayout {
    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
