// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.chatroom;

public class d_2 {
    public static void c(d_2 target, com.netease.nimlib.push.b.b_2.a_2 event) {
    }
}
