// Stand-in for ExoPlayer's text Cue under the obfuscated name the dispatch classes use.
package v1;

import android.graphics.Bitmap;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;

public class a_2 implements Bundleable {
    public static final String s = "s";
    public static final String t = "t";
    public static final String u = "u";
    public static final String v = "v";
    public static final String w = "w";
    public static final String x = "x";
    public static final String y = "y";
    public static final String z = "z";
    public static final String A = "A";
    public static final String B = "B";
    public static final String C = "C";
    public static final String D = "D";
    public static final String E = "E";
    public static final String F = "F";
    public static final String G = "G";
    public static final String H = "H";
    public static final String I = "I";

    /**
     * Ignores the bundle and builds a cue with neither text nor bitmap, which ExoPlayer's Cue
     * rejects; the real creator reads every field back.
     */
    public static final Bundleable.Creator<a_2> J = bundle -> new a_2(null, null, null, null, 0f, 0, 0, 0f, 0, 0, 0f, 0f, 0f, false, 0, 0, 0f);
    public final CharSequence a;
    public final Bitmap d;

    /**
     * Keeps only text and bitmap and drops the other arguments.
     */
    public a_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees) {
        this.a = text;
        this.d = bitmap;
    }

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
