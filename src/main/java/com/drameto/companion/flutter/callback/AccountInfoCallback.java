/*
 * Takes the account map sent from Flutter, stores it as an AccountInfo in UserCache and as JSON in
 * preferences, clears the no_agree_privacy_policy flag, then raises the login-success event.
 */
package com.drameto.companion.flutter.callback;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.drameto.companion.user.bean.AccountInfo;
import com.drameto.companion.utils.PrefsUtils;
import app.cache.UserCache;
import bridge.FlutterCallback;

import java.util.Map;

/**
 * 缓存用户信息
 */
public final class AccountInfoCallback implements FlutterCallback {

    public static final AccountInfoCallback INSTANCE = new AccountInfoCallback();

    @Override
    public final void onCall(Map args) {
        UserCache userCache = UserCache.INSTANCE;
        Gson gson = new Gson();
        // The map is written to JSON by fastjson and read back by Gson, so its keys must match
        // AccountInfo's field names to be filled in.
        UserCache.accountInfo = gson.fromJson(JSON.toJSONString(args), AccountInfo.class);
        PrefsUtils.putValue("accountInfo", JSON.toJSONString(args));
        PrefsUtils.putValue("no_agree_privacy_policy", Boolean.FALSE);    // 存储同意隐私协议状态
        // Runs last, so listeners of the login event already find the new account in memory and in
        // preferences.
        EventCallback.Companion.loginSuccessCallback();
    }
}
