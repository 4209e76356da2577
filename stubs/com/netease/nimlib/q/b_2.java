// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.q;

public class b_2 {
    public static Object c(b_2 target, Object ackInfo) {
        return ackInfo;
    }
}
