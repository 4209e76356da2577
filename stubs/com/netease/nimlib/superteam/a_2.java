// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.superteam;

public class a_2 {
    public static Object c(d value) {
        return value;
    }
}
