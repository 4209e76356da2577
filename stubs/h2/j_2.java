// Stand-in for ExoPlayer's FlagSet under the obfuscated name the dispatch classes use.
package h2;

import android.util.SparseBooleanArray;

public class j_2 {
    public final SparseBooleanArray a;

    public j_2(SparseBooleanArray flags) {
        this.a = flags;
    }
}
