// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.d.c.i;

public class c {
    public static Object e(c target, Object option) {
        return option;
    }
}
