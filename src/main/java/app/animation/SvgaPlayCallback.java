/*
 * Plays a parsed SVGA file as it is, with no dynamic images or text, and relays frame and finish
 * events to an optional SvgaCallback.
 */
package app.animation;

import android.view.View;

import app.svga.callback.SvgaCallback;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.b_2;

public final class SvgaPlayCallback implements SVGAParser.ParseCompletion {
    public final SVGAImageView view;

    public final int loops;
    public final SvgaCallback listener;

    public SvgaPlayCallback(SVGAImageView view, SvgaCallback listener) {
        this.view = view;
        // Loops is always 0 for this callback, because the constructor takes no count.
        this.loops = 0;
        this.listener = listener;
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {

        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
        view.setVisibility(View.VISIBLE);
        view.setImageDrawable(drawable);
        view.setLoops(loops);
        // Unlike the parameterised callbacks, e() is called before any listener is consulted and
        // regardless of it, and neither isEnabled nor onVideoReady is used.
        view.e();

        // Without a listener no view callback is installed at all.
        if (listener == null)
            return;
        view.setCallback(new b_2() {
                    @Override
                    public void a(int frame, double percentage) {
                        listener.onStep(frame, percentage);
                    }

                    @Override
                    public void b() {
                        listener.onFinished(0);
                    }

                    @Override
                    public void c() {

                    }
                }
        );
    }

    @Override
    public void onError() {
        if (listener != null) {
            listener.onError(0, "");
        }
    }
}
