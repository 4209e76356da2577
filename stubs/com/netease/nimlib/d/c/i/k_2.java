// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.d.c.i;

import java.util.List;

public class k_2 {
    public static Object d(List<?> list, com.netease.nimlib.push.packet.b.c property) {
        return property;
    }

    public static Object e(String sessionId, Object sessionType, Object ackInfo) {
        return ackInfo;
    }

    public static Object f(com.netease.nimlib.push.packet.b.c property) {
        return property;
    }
}
