// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.d.c.j;

public class e {
    public static Object d(Object message) {
        return message;
    }

    public static Object j(com.netease.nimlib.session.IMMessageImpl message) {
        return message;
    }
}
