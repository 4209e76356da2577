// Stand-in for the NetEase IM SDK's RequestResult: what NIMClient.syncRequest returns.
package com.netease.nimlib.sdk;

public class RequestResult<T> {
    public T data;
    public int code;
    public Throwable exception;

    public RequestResult(T data, int code, Throwable exception) {
        this.data = data;
        this.code = code;
        this.exception = exception;
    }
}
