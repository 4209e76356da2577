// Stand-in for the NetEase IM UIKit's ChatRepo: pinned sessions and notification switches, kept in memory, and the
// IM stand-in's users.
package com.netease.yunxin.kit.chatkit.repo;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NimServer;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

import java.util.HashSet;
import java.util.Set;

public class ChatRepo {
    private static final Set<String> stickTop = new HashSet<>();
    private static final Set<String> notifyOff = new HashSet<>();

    public static void addStickTop(String sessionId, FetchCallback<Void> callback) {
        stickTop.add(sessionId);
        done(callback);
    }

    public static void removeStickTop(String sessionId, FetchCallback<Void> callback) {
        stickTop.remove(sessionId);
        done(callback);
    }

    public static void setNotify(String account, boolean notify, FetchCallback<Void> callback) {
        if (notify) {
            notifyOff.remove(account);
        } else {
            notifyOff.add(account);
        }
        done(callback);
    }

    /** account's user with its name on the IM service, answered on the main thread. */
    public static void fetchUserInfo(String account, FetchCallback<UserInfo> callback) {
        UserInfo user = new UserInfo(account, NimServer.name(account), null);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(user));
    }

    private static void done(FetchCallback<Void> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
        }
    }
}
