// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use (a network event).
package com.netease.nimlib.push.b;

public class b_2 {
    public static class a_2 {
    }
}
