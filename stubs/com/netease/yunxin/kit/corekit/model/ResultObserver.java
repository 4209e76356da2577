// Stand-in for the NetEase IM UIKit's ResultObserver: receives a ResultInfo.
package com.netease.yunxin.kit.corekit.model;

public interface ResultObserver<T> {
    void onResult(ResultInfo<T> result);
}
