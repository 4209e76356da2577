/*
 * Each call opens and decodes the asset anew; nothing is cached.
 */
package utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * An emoji code "[name]" in chat text shows the app's asset "emoji/name.png"; a code without an
 * image gives null.
 */
public final class EmojiUtils {
    public static Drawable getEmojiDrawable(Context context, String code) {
        // The first and last characters are cut off without a check: "[smile]" opens
        // emoji/smile.png, and a code shorter than two characters throws.
        try (InputStream stream = context.getAssets().open("emoji/" + code.substring(1, code.length() - 1) + ".png")) {
            Drawable drawable = Drawable.createFromStream(stream, code);
            // Bounds take the image's intrinsic size. A file that cannot be decoded returns null,
            // and a missing asset throws IOException, which also returns null.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        } catch (IOException e) {
            return null;
        }
    }
}
