// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.d.d.i;

public class m_2 {
    public static Object d(Object msgType) {
        return msgType;
    }
}
