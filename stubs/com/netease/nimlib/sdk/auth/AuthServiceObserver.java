// Stand-in for the NetEase IM SDK's AuthServiceObserver: login status changes (LOGINED, UNLOGIN, KICKOUT).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimServer.observe(NimServer.LOGIN_STATUS, observer, register);
    }
}
