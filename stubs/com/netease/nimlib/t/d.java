// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.t;

public class d {
    public static Object a(com.netease.nimlib.push.packet.b.c property) {
        return property;
    }
}
