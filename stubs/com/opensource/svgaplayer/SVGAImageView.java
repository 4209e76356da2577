// Stand-in for SVGAPlayer's SVGAImageView: an ImageView whose start "plays" by telling its callback it finished, posted on the main thread.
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

    /** Starts playback. */
    public void e() {
        mainHandler.removeCallbacks(finish);
        mainHandler.post(finish);
    }

    /** Stops playback. */
    public void d() {
        stopAnimation(c_3);
    }

    public void stopAnimation(boolean clear) {
        mainHandler.removeCallbacks(finish);
        if (clear) {
            setImageDrawable(null);
        }
    }
}
