/*
 * Holds the emoji code pattern and the hook that attaches the keyboard adjuster to an activity.
 */
package emoji;

import android.app.Activity;

import java.util.regex.Pattern;

import app.chat.KeyboardAdjuster;

/**
 * Emoji codes in chat text ("[name]") and the keyboard handling a chat page attaches to its
 * activity.
 */
public final class ChatSessionHelper {
    /**
     * Matches one bracketed run that contains no bracket. For example, it finds both "[a]" and
     * "[b]" in "x[a][b]", but nothing in "[]".
     */
    public static final Pattern emojiPattern = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Keeps the activity's content above the soft keyboard.
     */
    public static void attach(Activity activity) {
        new KeyboardAdjuster(activity);
    }
}
