// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.net.trace;

public class TraceRoute {
    public static void b(TraceRoute target, String host) {
    }
}
