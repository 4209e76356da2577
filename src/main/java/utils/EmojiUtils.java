package utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Emoji images are the app's assets "emoji/&lt;code&gt;.png"; a code without an image gives null.
 */
public final class EmojiUtils {
    public static Drawable getEmojiDrawable(Context context, String code) {
        try (InputStream stream = context.getAssets().open("emoji/" + code + ".png")) {
            Drawable drawable = Drawable.createFromStream(stream, code);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        } catch (IOException e) {
            return null;
        }
    }
}
