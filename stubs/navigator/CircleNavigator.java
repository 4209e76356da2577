// Stand-in for MagicIndicator's CircleNavigator as the app names it (not served here): a row of page dots.
package navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int circleCount;
    private int circleColor;
    private int bgColor;
    private boolean followTouch = true;
    private int currentIndex;
    private float offset;
    private OnCircleClickListener circleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius and spacing stay fixed at 3 dp and 8 dp in this stub, while MagicIndicator's
        // CircleNavigator lets setRadius and setCircleSpacing change them.
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public OnCircleClickListener getCircleClickListener() {
        return circleClickListener;
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    public void notifyDataSetChanged() {
        if (currentIndex >= circleCount) {
            currentIndex = 0;
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    private float startX() {
        float width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing;
        return (getWidth() - width) / 2 + radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x = startX();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(bgColor);
            canvas.drawCircle(x + i * (radius * 2 + spacing), cy, radius, paint);
        }
        paint.setColor(circleColor);
        canvas.drawCircle(x + (currentIndex + offset) * (radius * 2 + spacing), cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = Math.round((event.getX() - startX()) / (radius * 2 + spacing));
            circleClickListener.onClick(Math.max(0, Math.min(circleCount - 1, index)));
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch && circleCount > 0) {
            currentIndex = position;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
