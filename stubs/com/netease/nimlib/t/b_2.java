// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.t;

public class b_2 {
    public static Object c(g_2 value) {
        return value;
    }
}
