// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.d.d.i;

import android.util.Pair;

public class a_2 {
    public static Object d(a_2 target, Pair<?, ?> pair) {
        return pair;
    }
}
