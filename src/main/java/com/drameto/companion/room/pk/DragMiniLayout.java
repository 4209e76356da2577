/*
 * Small FrameLayout that the user drags by rewriting its top and left margins. onMeasure records
 * the view size and the usable screen size, which is the display less the status bar.
 * onInterceptTouchEvent claims a gesture from children only past 100 px of travel. onTouchEvent
 * moves the view in steps larger than 10 px, held between topLimit, the left edge and the right
 * and bottom screen edges. The press point in downX and downY is shared by both touch paths, and
 * an optional listener is told about each move.
 */
package com.drameto.companion.room.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class DragMiniLayout extends FrameLayout {
    /**
     * Finger position at the last ACTION_DOWN, in view coordinates; either touch method may set
     * it, and later moves are measured from it.
     */
    public float downX, downY;
    public int viewWidth;
    public int viewHeight;
    public int topLimit = 0;

    public int screenWidth;
    public int screenHeight;
    public FrameLayout.LayoutParams layoutParams;
    public LocationListener locationListener;
    public Context context;
    public boolean gravitySet = false;

    public DragMiniLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public int getStatusBarHeight() {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                result = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - downX;
                float moveY = ev.getY() - downY;
                // Below 100 px on both axes the child views keep the events; beyond that, this
                // layout intercepts and handles the drag in onTouchEvent.
                result = Math.abs(moveX) > 100 || Math.abs(moveY) > 100;
                break;
            default:
                result = super.onInterceptTouchEvent(ev);
                break;
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Recomputed on each measure; subtracting the status bar height lowers the bottom limit
        // used when dragging.
        screenHeight = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - getStatusBarHeight();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // Runs after super.onTouchEvent; a disabled view returns false, so no later events of the
        // gesture arrive and no drag happens.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - downX;
                // Because coordinates are view-relative and the view moves with the finger, this
                // delta tracks travel since the last relocation, not since the press.
                float moveY = event.getY() - downY;

                // 位移的绝对值判断
                if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                    // Done only on the first qualifying move, so from then on the top margin
                    // counts from the parent's top.
                    if (!gravitySet) {
                        layoutParams.gravity = Gravity.TOP;
                        gravitySet = true;
                    }
                    // Example: top 20 and moveY -40 give newTop -20; with topLimit 100 the top
                    // becomes 100 and the bottom becomes 100 plus the view height.
                    int newLeft = (int) (getLeft() + moveX);
                    int newRight = newLeft + viewWidth;
                    int newTop = (int) (getTop() + moveY);
                    int newBottom = newTop + viewHeight;
                    // 左右边界处理
                    if (newLeft < 0) {
                        newLeft = 0;
                        newRight = newLeft + viewWidth;
                    } else if (newRight > screenWidth) {
                        newRight = screenWidth;
                        newLeft = newRight - viewWidth;
                    }
                    // 上下边界处理
                    if (newTop < topLimit) {
                        newTop = topLimit;
                        newBottom = newTop + viewHeight;
                    } else if (newBottom > screenHeight) {
                        newBottom = screenHeight;
                        newTop = newBottom - viewHeight;
                    }
                    // Called on every step past 10 px, before the margins change, whether or not
                    // the position was held at a bound.
                    if (null != locationListener) {
                        locationListener.onLocationChanged();
                    }
                    layoutParams.setMargins(newLeft, newTop, 0, 0);
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                break;
            default:
                break;
        }
        // Always true, so this view owns the gesture from ACTION_DOWN onward.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setChange(boolean can) {
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public interface LocationListener {
        void onLocationChanged();
    }

    public void setTopLimit(int topLimit) {
        this.topLimit = topLimit;
    }
}
