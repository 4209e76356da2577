// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use.
package com.netease.nimlib.l.a;

public class a_2 {
    public Object a() {
        return null;
    }
}
