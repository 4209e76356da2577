/*
 * Shared entry point that hands SVGA sources to the parser field with a completion callback suited
 * to the caller: SvgaPlayCallback for plain playback, ParamSvgaCallback for URL loads with
 * type-driven slot binding, and TemplateSvgaCallback for the template variants.
 */
package app.animation;

import android.text.TextUtils;

import app.svga.callback.SvgaCallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.net.URL;

public final class SvgaLoader {
    public static final SvgaLoader instance = new SvgaLoader();
    public SVGAParser parser = null;

    public void loadFromAssets(SVGAImageView view, String url, SvgaCallback callback) {
        // An empty url or a null view returns silently, so the callback receives neither success
        // nor error.
        if (TextUtils.isEmpty(url) || view == null)
            return;
        try {
            parser.c(url, new SvgaPlayCallback(view, callback));
        } catch (Exception e) {
            // The error goes to the callback as given, for a callback of any type.
            if (callback != null) {
                callback.onError(0, e.getMessage());
            }
        }
    }

    /**
     * @param url       资源url
     * @param callback  播放的 callback
     * @param params    多个传参
     */
    public void loadFromUrl(SVGAImageView view, String url, int loops,
                            int type, SvgaCallback callback, Object... params) {
        if (TextUtils.isEmpty(url) || view == null)
            return;
        // Surrounding whitespace is trimmed before the URL is built; a malformed address throws
        // inside the try and reaches the callback as onError(0, message).
        url = url.trim();
        try {
            parser.e(new URL(url),
                    new ParamSvgaCallback(type, params, view, loops, callback));
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(0, e.getMessage());
            }
        }
    }

    /**
     * @param callback 播放的 callback
     */
    public void loadWithParams(SVGAImageView view, String url, int loops,
                               SvgaCallback callback, int type, Object... params) {
        if (TextUtils.isEmpty(url) || view == null)
            return;
        // The argument order differs from loadFromUrl: here callback comes before type.
        try {
            parser.c(url,
                    new TemplateSvgaCallback(type, params, view, loops, callback));
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(0, e.getMessage());
            }
        }
    }

}
