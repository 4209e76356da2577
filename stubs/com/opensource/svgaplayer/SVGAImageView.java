// Stand-in for SVGAPlayer's SVGAImageView: an ImageView whose start "plays" the movie of its SVGADrawable on the main
// thread, telling its callback each frame (onStep) at the movie's frame rate and then that it finished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    /** Whether the drawable is cleared when playback stops. */
    public boolean c_3 = true;
    private SVGACallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> {
        if (c_3) {
            setImageDrawable(null);
        }
        if (callback != null) {
            callback.b();
        }
    };
    /** The next frame to show. */
    private int frame;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            SVGAVideoEntity movie = getDrawable() instanceof SVGADrawable ? ((SVGADrawable) getDrawable()).getVideoItem() : null;
            if (movie == null || frame >= movie.getFrames()) {
                finish.run();
                return;
            }
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) movie.getFrames());
            }
            frame++;
            mainHandler.postDelayed(this, 1000L / Math.max(1, movie.getFPS()));
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Playback ends once whatever the loop count. */
    public void setLoops(int loops) {
    }

    public boolean getClearsAfterStop() {
        return c_3;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        c_3 = clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Starts playback from the first frame. */
    public void e() {
        mainHandler.removeCallbacks(step);
        frame = 0;
        mainHandler.post(step);
    }

    /** Stops playback. */
    public void d() {
        stopAnimation(c_3);
    }

    public void stopAnimation(boolean clear) {
        mainHandler.removeCallbacks(step);
        if (clear) {
            setImageDrawable(null);
        }
    }
}
