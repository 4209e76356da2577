/*
 * Handles a logout request from Flutter: it releases the voice room, raises the logged-out event,
 * then signs out of NIM if a NIM session is active.
 */
package com.drameto.companion.flutter.callback;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.nim.NimManager;
import com.drameto.companion.room.manager.VoiceRoomLogicManager;
import bridge.FlutterCallback;

import java.util.Map;
import java.util.Objects;

/**
 * 退出登录－通知原生做处理
 */
public final class LogoutCallback implements FlutterCallback {

    public static final LogoutCallback INSTANCE = new LogoutCallback();

    @Override
    public final void onCall(Map args) {
        LogUtil2.logDebugTagged("TAG", ":logout ");
        // The room is released and the logout event raised before the NIM sign-out, so room
        // teardown still runs while the NIM session exists.
        VoiceRoomLogicManager.INSTANCE.release(new SessionResultCallback());
        EventCallback.loggedOut();
        // 退出NIM
        NimManager nimManager = NimManager.instance;
        // With no shared NimManager yet, one is created and stored in NimManager.instance so later
        // calls reuse it.
        if (nimManager == null) {
            nimManager = new NimManager();
            NimManager.instance = nimManager;
        }
        Objects.requireNonNull(nimManager, "not init NimManage() error!");
        // AuthService.logout is called only while logged in, so a second logout request leaves NIM
        // alone.
        if (nimManager.isLoggedIn()) {
            NIMClient.getService(AuthService.class).logout();
        }

    }
}
