// Stand-in for the NetEase IM SDK's Observer: an event listener the stand-in services call on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
