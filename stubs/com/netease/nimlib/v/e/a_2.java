// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use (a value transform).
package com.netease.nimlib.v.e;

public interface a_2<T, R> {
    R transform(T value);
}
