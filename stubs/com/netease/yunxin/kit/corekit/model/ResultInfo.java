// Stand-in for the NetEase IM UIKit's ResultInfo: a value with a success flag.
package com.netease.yunxin.kit.corekit.model;

public class ResultInfo<T> {
    private final T value;
    private final boolean success;

    public ResultInfo(T value, boolean success) {
        this.value = value;
        this.success = success;
    }

    public T getValue() {
        return value;
    }

    public boolean getSuccess() {
        return success;
    }
}
