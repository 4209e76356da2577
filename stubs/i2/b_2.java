// Stand-in for ExoPlayer's ColorInfo under the obfuscated name the dispatch classes use.
package i2;

import com.google.android.exoplayer2.Bundleable;

public class b_2 implements Bundleable {
    public static final String f_3 = "f_3";
    public static final String g = "g";
    public static final String h = "h";
    public static final String i = "i";

    /**
     * Ignores the bundle and gives -1 fields; ExoPlayer reads them back from it.
     */
    public static final Bundleable.Creator<b_2> j = bundle -> new b_2(-1, -1, -1, null);
    public final int a;
    public final int b;
    public final int c;
    public final byte[] d;

    public b_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.a = colorSpace;
        this.b = colorRange;
        this.c = colorTransfer;
        this.d = hdrStaticInfo;
    }

    @Override
    public android.os.Bundle toBundle() {
        return new android.os.Bundle();
    }

}
