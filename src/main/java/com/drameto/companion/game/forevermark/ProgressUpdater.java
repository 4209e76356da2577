/*
 * Main-thread task posted by GoldBoxProgress.setProgress: it reads the container height, sets the
 * fill view's height to that height times the ratio, and tells the listener how many pixels remain
 * unfilled.
 */
package com.drameto.companion.game.forevermark;

import android.widget.LinearLayout;

public final class ProgressUpdater implements Runnable {

    /**
     * View being resized; its binding, boxHeight and listener are read and written here.
     */
    public final GoldBoxProgress owner;
    /**
     * Fraction of the container to fill, captured when the task was posted.
     */
    public final float progress;

    public ProgressUpdater(GoldBoxProgress owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // 获取进度条布局的高度
        GoldBoxProgress view = this.owner;
        float ratio = this.progress;
        // The height is read at run time, so a container not yet laid out gives 0 and the fill
        // gets 0 too.
        view.boxHeight = this.owner.binding.progressLayout.getHeight();

        // 根据进度动态调整进度条高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.owner.binding.progressView.getLayoutParams();
        // Needs progressView to sit in a LinearLayout; the float product is truncated, e.g. 200 px
        // times 0.45 gives 90.
        layoutParams.height = (int) ((float) this.owner.boxHeight * ratio);
        this.owner.binding.progressView.setLayoutParams(layoutParams);

        // 通知监听器进度更新
        float offset = (float) this.owner.boxHeight * (1.0F - ratio);
        GoldBoxProgress.OnGoldBoxProgressListener listener = this.owner.listener;
        if (listener != null) {
            listener.onProgress(offset);
        }

        view.removeCallbacks(null);
    }

}
