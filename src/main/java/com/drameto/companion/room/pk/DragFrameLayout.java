/*
 * FrameLayout that the user drags around its parent by changing its top and left margins.
 * onMeasure caches the view's own size and the screen size minus the status bar.
 * onInterceptTouchEvent takes a gesture from children only after the finger moves more than 100
 * px. onTouchEvent then moves the view once the finger moves more than 10 px, keeping it between
 * topLimit and the screen edges. Both touch methods share downX and downY, and the optional
 * listener hears each move.
 */
package com.drameto.companion.room.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class DragFrameLayout extends FrameLayout {
    /**
     * Press position in view coordinates, written on ACTION_DOWN by either touch method and kept
     * for the whole gesture.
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

    public DragFrameLayout(Context context, AttributeSet attrs) {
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
                // Children keep taps and small moves; once the finger strays more than 100 px on
                // either axis, the gesture is taken over and routed to onTouchEvent.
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
        // The bottom bound is the display height less the status bar height, refreshed on every
        // measure pass.
        screenHeight = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - getStatusBarHeight();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // Checked after super.onTouchEvent, so a disabled view still lets the base class see the
        // event but returns false and is never dragged.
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
                // getX and getY are relative to this view, and the view is moved after each step,
                // so the delta is roughly the finger travel since the last move rather than since
                // the press.
                float moveY = event.getY() - downY;

                // 位移的绝对值判断
                if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                    // Switched to TOP once per instance, so the top margin set below places the
                    // view from the parent's top edge.
                    if (!gravitySet) {
                        layoutParams.gravity = Gravity.TOP;
                        gravitySet = true;
                    }
                    // Example: left 900 and moveX 30 with width 200 on a 1080 px screen give right
                    // 1130, which is held to right 1080 and left 880.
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
                    // Notified on every move past the threshold, before the new margins are
                    // applied, even if the bounds left the position unchanged.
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
        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture coming to this
        // view.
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
