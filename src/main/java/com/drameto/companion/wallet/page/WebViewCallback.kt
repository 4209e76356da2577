/*
 * Combines one Rx error Consumer and two web view reply callbacks in a single class, with
 * channelType choosing the reply target. The three shared instances cover types 0, 1 and 2.
 */
package com.drameto.companion.wallet.page

import com.drameto.companion.utils.convertThrowable
import io.reactivex.functions.Consumer
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import io.flutter.plugins.webviewflutter.WebChromeClientHostApiImpl
import io.flutter.plugins.webviewflutter.WebViewClientHostApiImpl

class WebViewCallback(val channelType: Int) :
        Consumer<Any?>, GeneratedAndroidWebView.WebChromeClientFlutterApi.Reply<Void?>,
        GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void?> {
    override fun accept(result: Any?) {
        // An input that is not a Throwable fails this cast with a ClassCastException.
        val throwable = result as Throwable
        convertThrowable(throwable, "")
    }

    override fun reply(alwaysNull: Void?) {
        // Type 1 goes to the chrome-client implementation. Types 0 and 2, and any other value, go
        // to the web-view-client implementation.
        when (channelType) {
            1 -> WebChromeClientHostApiImpl.WebChromeClientImpl.a(alwaysNull)
            else -> WebViewClientHostApiImpl.WebViewClientImpl.a(alwaysNull)
        }
    }

    companion object {
        @JvmField
        val WEB_VIEW_CLIENT = WebViewCallback(0)
        @JvmField
        val WEB_CHROME_CLIENT = WebViewCallback(1)
        @JvmField
        val FLUTTER_CALLBACK = WebViewCallback(2)
    }
}
