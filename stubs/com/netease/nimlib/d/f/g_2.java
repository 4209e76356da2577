// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.d.f;

public class g_2 {
    public static Object d(Object recentContact) {
        return recentContact;
    }
}
