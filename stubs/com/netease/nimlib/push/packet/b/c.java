// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use (a packet property bag).
package com.netease.nimlib.push.packet.b;

import java.util.HashMap;
import java.util.Map;

public class c {
    public final Map<Integer, String> a = new HashMap<>();
}
