/*
 * Shrinks an activity's content frame to the space left above the soft keyboard. The constructor
 * computes the status-bar offset, takes the android.R.id.content FrameLayout with its layout
 * params, and registers a KeyboardLayoutListener. That listener reads and rewrites these public
 * fields on every global layout pass. statusBarHeight is subtracted from the resized height, and
 * previousBottom lets the listener skip passes where the visible frame did not move.
 */
package app.chat;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.common.utils.BarUtils;

public final class KeyboardAdjuster {
    public FrameLayout contentView;
    public LinearLayout.LayoutParams contentParams;
    public int statusBarHeight;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible bottom is handled as a change.
     */
    public int previousBottom;
    public KeyboardCallback callback;
    public boolean fullScreen = true;

    public interface KeyboardCallback {
    }

    public KeyboardAdjuster(Activity activity) {
        updateStatusBarHeight(activity);
        contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, activity));
            if (contentView.getLayoutParams() != null) {
                contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            } else {
                // Used when the frame has no params yet, so the listener still has an object to
                // resize.
                contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public final void updateStatusBarHeight(Activity context) {
        statusBarHeight = BarUtils.getStatusBarHeight(context);
        // fullScreen is true by default, so the offset stays 0 unless the flag is cleared before
        // this runs; otherwise a window with FLAG_FULLSCREEN set also gives 0.
        if (fullScreen) {
            statusBarHeight = 0;
        } else if (context != null && context.getWindow() != null && context.getWindow().getAttributes() != null &&
                (context.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            statusBarHeight = 0;
        }
    }
}
