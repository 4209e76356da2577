// Stand-in for the NetEase IM UIKit's IMKitClient: keeps the application context and logs in when given a LoginInfo.
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.common.utils.XKitUtils;

public class IMKitClient {
    public static void config(Context context, LoginInfo loginInfo, SDKOptions options) {
        XKitUtils.init(context);
        if (loginInfo != null) {
            NIMClient.getService(AuthService.class).login(loginInfo);
        }
    }

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        config(context, loginInfo, options);
        initSDK();
    }

    public static void initSDK() {
    }
}
