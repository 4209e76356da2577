/*
 * Reacts to global layout passes of the content frame owned by a KeyboardAdjuster. Each pass
 * refreshes the status-bar offset. Only when the visible window bottom has moved does it use the
 * gap below that bottom to decide whether the soft keyboard is open. If it is, the frame is pinned
 * to the visible height and the adjuster's callback shows its panel; otherwise the frame returns
 * to full height.
 */
package app.chat;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.netease.yunxin.kit.common.utils.ScreenUtils;
import com.drameto.companion.nim.msgpage.uikit.chatui.page.LocationPageActivity;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardAdjuster adjuster;
    public final Activity activity;

    public KeyboardLayoutListener(KeyboardAdjuster adjuster, Activity activity) {
        this.adjuster = adjuster;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardAdjuster adjuster = this.adjuster;
        Activity context = this.activity;
        adjuster.updateStatusBarHeight(context);
        Rect rect = new Rect();
        adjuster.contentView.getWindowVisibleDisplayFrame(rect);
        // Bottom edge of the visible window area; it rises when the keyboard covers part of the
        // screen.
        int bottom = rect.bottom;
        if (bottom != adjuster.previousBottom) {
            int height = ScreenUtils.getDisplayHeight();
            int softKeyHeight = height - bottom;
            // A gap over a quarter of the display counts as an open keyboard. Example: a display
            // of 2000 with bottom 1200 gives a gap of 800, which is more than 500, so the height
            // becomes 1200 minus the offset.
            if (softKeyHeight > (height / 4)) {
                // height - softKeyHeight equals bottom, so the frame ends at the visible edge less
                // the status-bar offset.
                adjuster.contentParams.height = (height - softKeyHeight) - adjuster.statusBarHeight;
                adjuster.contentView.setLayoutParams(adjuster.contentParams);
                KeyboardAdjuster.KeyboardCallback callback = adjuster.callback;
                // The callback must be a LocationPageActivity.KeyboardListener. 0 makes its panel
                // VISIBLE.
                if (callback != null) {
                    int i = adjuster.contentParams.height;
                    ((LocationPageActivity.KeyboardListener) callback).activity.binding.panel.setVisibility(0);
                }
            } else {
                // -1 is MATCH_PARENT, which restores full height; for example, bottom 2000 on a
                // 2000 display gives a gap of 0 and lands here.
                adjuster.contentParams.height = -1;
                adjuster.contentView.setLayoutParams(adjuster.contentParams);
                // A task built from the adjuster is posted to run 100 ms later.
                adjuster.contentView.postDelayed(new androidx.core.widget.a_2(adjuster, 7), 100);
            }
            // Recorded after either branch; setLayoutParams requests another layout, and this
            // check stops that pass from resizing again.
            adjuster.previousBottom = bottom;
        }
    }
}
