// Stand-in for SVGAPlayer's SVGAParser: reads an asset or a URL into an entity and answers on the main thread (onError
// when it cannot be read or holds no movie). A movie is an SVGA 1.x file: a zip holding movie.spec, whose "movie" gives
// its frame rate (fps) and frame count (frames); nothing is drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    /** Cache settings the URL download task requires when no HTTP response cache is installed. */
    public static class c {
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Decodes an asset. */
    public void c(String name, ParseCompletion callback) {
        try (InputStream in = context.getAssets().open(name)) {
            answer(movie(readAll(in)), callback);
        } catch (IOException e) {
            answer(null, callback);
        }
    }

    /** Decodes a URL, read on a background thread. */
    public void e(URL url, ParseCompletion callback) {
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                answer(movie(readAll(in)), callback);
            } catch (IOException e) {
                answer(null, callback);
            }
        }).start();
    }

    private void answer(SVGAVideoEntity entity, ParseCompletion callback) {
        mainHandler.post(() -> {
            if (entity == null) {
                callback.onError();
            } else {
                callback.onComplete(entity);
            }
        });
    }

    /** The movie data holds, or null when it holds none. */
    private static SVGAVideoEntity movie(byte[] data) throws IOException {
        // Only the zip form holding movie.spec is read here. SVGAPlayer also parses 2.x files, a
        // zlib-compressed protobuf movie, and such a file gives null here and so onError.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().equals("movie.spec")) {
                    JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8)).getJSONObject("movie");
                    return new SVGAVideoEntity(data, movie.getInt("fps"), movie.getInt("frames"));
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buff = new byte[4096];
        int read;
        while ((read = in.read(buff)) != -1) {
            out.write(buff, 0, read);
        }
        return out.toByteArray();
    }
}
