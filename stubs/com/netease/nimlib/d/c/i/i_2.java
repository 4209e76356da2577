// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.d.c.i;

public class i_2 {
    public static Object d(com.netease.nimlib.push.packet.b.c property) {
        return property;
    }
}
