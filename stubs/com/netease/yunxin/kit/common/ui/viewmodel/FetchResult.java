// Stand-in for the NetEase IM UIKit's FetchResult: data with its load status and change type.
package com.netease.yunxin.kit.common.ui.viewmodel;

public class FetchResult<T> {
    public enum FetchType {
        Remove
    }

    private LoadStatus loadStatus;
    private T data;
    private FetchType type;

    public FetchResult(LoadStatus loadStatus) {
        this.loadStatus = loadStatus;
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(LoadStatus loadStatus) {
        this.loadStatus = loadStatus;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public FetchType getType() {
        return type;
    }

    public void setType(FetchType type) {
        this.type = type;
    }
}
