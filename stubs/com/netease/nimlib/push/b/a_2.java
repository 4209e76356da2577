// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use (a network event listener).
package com.netease.nimlib.push.b;

public class a_2 {
    public interface a_3 {
        void onNetworkEvent(com.netease.nimlib.push.b.b_2.a_2 event);
    }
}
