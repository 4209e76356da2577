// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.n;

public class b_2 {
    public static Object d(com.netease.nimlib.session.r_2 value) {
        return value;
    }
}
