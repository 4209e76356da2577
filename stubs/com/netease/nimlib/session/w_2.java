// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.session;

public class w_2 {
    public static Object b(Object message) {
        return message;
    }
}
