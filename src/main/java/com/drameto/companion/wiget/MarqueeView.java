/*
 * Draws one string that scrolls left from the right edge. The view redraws itself every animation
 * frame and moves the text one dp further left each time. setText and reset both zero the offset,
 * so the text starts again just past the right edge.
 */
package com.drameto.companion.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One line of text that runs from the right edge to the left and starts over.
 */
public class MarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float step;
    private String text = "";
    /**
     * Pixels the text has moved left of the right edge; it grows by step on each draw and wraps
     * back to 0.
     */
    private float offset;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                getResources().getDisplayMetrics()));
        step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        offset = 0;
        invalidate();
    }

    /** Back to the starting position at the right edge. */
    public void reset() {
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the text vertically: ascent is negative, so subtracting both descent and ascent
        // and halving the result puts the baseline where the glyph box sits mid-height.
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2f;
        canvas.drawText(text, getWidth() - offset, y, paint);
        offset += step;
        // Example: on a 300 px view with 200 px of text, the offset wraps once it passes 500, when
        // the text's right end has cleared the left edge.
        if (offset > getWidth() + paint.measureText(text)) {
            offset = 0;
        }
        // Schedules the next frame, so the view keeps animating for as long as it is being drawn.
        postInvalidateOnAnimation();
    }
}
