// Stand-in for the NetEase IM UIKit's FetchCallback: the result of a kit repository request.
package com.netease.yunxin.kit.corekit.im.provider;

public interface FetchCallback<T> {
    void onSuccess(T data);

    void onFailed(int code);

    void onException(Throwable exception);
}
