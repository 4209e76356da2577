/*
 * Input filter that drops an edit whose whole source is one space or one newline; longer text such
 * as "a b" passes, as returning null keeps it.
 */
package app.chat.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class WhitespaceFilter implements InputFilter {
    public static final WhitespaceFilter INSTANCE = new WhitespaceFilter();
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ") || source.toString().contentEquals("\n")) {
            return "";
        }
        return null;
    }
}
