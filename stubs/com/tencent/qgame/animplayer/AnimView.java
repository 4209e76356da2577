// Stand-in for VAP's AnimView: a view whose startPlay "plays" a file by reporting start and complete (or failure for a missing file), posted on the main thread.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    private final AnimPlayer player = new AnimPlayer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private Runnable playing;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        animListener = listener;
    }

    /** No mix resources are fetched: the stand-in plays no frames. */
    public void setFetchResource(IFetchResource fetchResource) {
    }

    /**
     * Ignored in this stub; VAP's AnimView scales the video to the view by this type.
     */
    public void setScaleType(ScaleType type) {
    }

    /** Playback ends once whatever the loop count. */
    public void setLoop(int playLoop) {
    }

    public boolean isRunning() {
        return playing != null;
    }

    public void startPlay(File file) {
        stopPlay();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                playing = null;
                if (animListener == null) {
                    return;
                }
                if (file == null || !file.isFile()) {
                    animListener.onFailed(-1, "file not found: " + file);
                    return;
                }
                // No frames are decoded here, so onVideoRender and onVideoDestroy are never
                // called. VAP decodes the file and calls onVideoRender for each frame.
                animListener.onVideoStart();
                animListener.onVideoComplete();
            }
        };
        playing = run;
        mainHandler.post(run);
    }

    public void stopPlay() {
        if (playing != null) {
            mainHandler.removeCallbacks(playing);
            playing = null;
        }
    }
}
