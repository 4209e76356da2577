/*
 * A second index-selected shared callback, acting as an RxJava Consumer and as reply handler for
 * three Flutter WebView APIs: download listener, JavaScript channel and WebView client. The eight
 * companion instances, indices 0 to 7, give callers ready-made handlers. accept and reply read the
 * index independently, so each instance behaves in a defined way in both roles.
 */
package com.drameto.companion.room.setting

import cache.WalletCache
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.handleThrowable
import com.drameto.companion.wallet.bean.WalletInfo
import io.flutter.plugins.webviewflutter.DownloadListenerHostApiImpl
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import io.flutter.plugins.webviewflutter.WebViewClientHostApiImpl
import io.reactivex.functions.Consumer

/**
 * 以 index 区分行为的共享回调实例
 */
class RoomSettingCallbackDispatcher(private val index: Int) : Consumer<Any?>,
    GeneratedAndroidWebView.DownloadListenerFlutterApi.Reply<Void>,
    GeneratedAndroidWebView.JavaScriptChannelFlutterApi.Reply<Void>,
    GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void> {
    /**
     * Index 0 casts to a non-null String and shows a toast, 1 passes a Throwable to
     * handleThrowable and 2 ignores the value. Index 3 and every higher index store the value as
     * the cached WalletInfo, so a null clears that cache.
     */
    override fun accept(value: Any?) {
        when (index) {
            0 -> {
                ToastUtils2.showToastSafe(value as String)
                return
            }
            1 -> {
                handleThrowable(value as Throwable)
                return
            }
            2 -> {
                return
            }
            else -> {
                WalletCache.walletInfo = value as WalletInfo?
                return
            }
        }
    }

    override fun reply(value: Void?) {
        // Indices 4, 5 and 6 each reach a different handler, while 0 to 3, 7 and any other index
        // fall through to WebViewClientImpl.c.
        when (index) {
            4 -> DownloadListenerHostApiImpl.DownloadListenerImpl.b(value)
            5 -> JavaScriptChannel.c(value)
            6 -> WebViewClientHostApiImpl.WebViewClientCompatImpl.f(value)
            else -> WebViewClientHostApiImpl.WebViewClientImpl.c(value)
        }
    }

    companion object {
        val LOG_STRING_RESULT: RoomSettingCallbackDispatcher = RoomSettingCallbackDispatcher(0)
        val SHOW_ERROR_TOAST: RoomSettingCallbackDispatcher = RoomSettingCallbackDispatcher(1)
        val IGNORE_ERROR: RoomSettingCallbackDispatcher = RoomSettingCallbackDispatcher(2)
        val IGNORE_ERROR_SILENTLY: RoomSettingCallbackDispatcher = RoomSettingCallbackDispatcher(3)
        val DOWNLOAD_LISTENER_REPLY: RoomSettingCallbackDispatcher = RoomSettingCallbackDispatcher(4)
        val JAVASCRIPT_CHANNEL_REPLY: RoomSettingCallbackDispatcher = RoomSettingCallbackDispatcher(5)
        val WEBVIEW_COMPAT_REPLY: RoomSettingCallbackDispatcher = RoomSettingCallbackDispatcher(6)
        val WEBVIEW_REPLY: RoomSettingCallbackDispatcher = RoomSettingCallbackDispatcher(7)
    }
}
