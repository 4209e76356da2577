// Stand-in for the NetEase IM SDK's AuthService: logs this app's account in and out of the stand-in IM.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimServer;

public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return NimServer.loginLocal(info);
    }

    public void logout() {
        NimServer.logoutLocal();
    }
}
