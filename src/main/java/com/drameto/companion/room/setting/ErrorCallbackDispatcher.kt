/*
 * Bundles three callback roles into one class, with the constructor index choosing the behaviour:
 * an RxJava error Consumer, a WebView client Flutter reply and a view visitor. The companion holds
 * nine shared instances, indices 0 to 8, which callers pass straight to subscribe or to the
 * Flutter and view APIs. Only accept and reply read the index, and run behaves the same for all of
 * them.
 */
package com.drameto.companion.room.setting

import android.view.View
import com.drameto.common.utils.LogUtil2 as LogUtil
import com.drameto.companion.utils.handleThrowable
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import io.flutter.plugins.webviewflutter.WebViewClientHostApiImpl
import io.flutter.util.ViewUtils
import io.reactivex.functions.Consumer

/**
 * 以 index 区分行为的共享回调实例
 */
class ErrorCallbackDispatcher(private val index: Int) : Consumer<Any>,
    GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void>, ViewUtils.ViewVisitor {
    /**
     * Indices 0, 1, 3 and every index outside 0 to 4 pass the value to handleThrowable, 2 drops
     * it, and 4 logs its localized message under the tag "mhale" and prints the stack trace. Every
     * branch except 2 casts to a non-null Throwable, so a null or non-Throwable value throws
     * there.
     */
    override fun accept(value: Any?) {
        when (index) {
            0 -> {
                handleThrowable(value as Throwable)
                return
            }
            1 -> {
                handleThrowable(value as Throwable)
                return
            }

            2 -> {
                return
            }

            3 -> {
                handleThrowable(value as Throwable)
                return
            }
            4 -> {
                val throwable: Throwable = value as Throwable
                LogUtil.d("mhale", "error " + throwable.localizedMessage)
                throwable.printStackTrace()
                return
            }
            else -> {
                handleThrowable(value as Throwable)
                return
            }
        }
    }

    /**
     * Only index 6 goes to the compat client's handler; every other index, the error ones
     * included, goes to WebViewClientImpl.
     */
    override fun reply(value: Void?) {
        when (index) {
            6 -> WebViewClientHostApiImpl.WebViewClientCompatImpl.a(value)
            else -> WebViewClientHostApiImpl.WebViewClientImpl.g(value)
        }
    }

    override fun run(view: View): Boolean {
        return ViewUtils.a(view)
    }

    companion object {
        val LOG_ERROR: ErrorCallbackDispatcher = ErrorCallbackDispatcher(0)
        val SHOW_ERROR_TOAST: ErrorCallbackDispatcher = ErrorCallbackDispatcher(1)
        val IGNORE_ERROR_SILENTLY: ErrorCallbackDispatcher = ErrorCallbackDispatcher(2)
        val SHOW_ERROR_MESSAGE: ErrorCallbackDispatcher = ErrorCallbackDispatcher(3)
        val PRINT_ERROR_STACK: ErrorCallbackDispatcher = ErrorCallbackDispatcher(4)
        val SHOW_ERROR_MESSAGE_BY_CHARGE: ErrorCallbackDispatcher = ErrorCallbackDispatcher(5)
        val WEBVIEW_COMPAT_REPLY: ErrorCallbackDispatcher = ErrorCallbackDispatcher(6)
        val WEBVIEW_REPLY: ErrorCallbackDispatcher = ErrorCallbackDispatcher(7)
        val VIEW_VISIT: ErrorCallbackDispatcher = ErrorCallbackDispatcher(8)
    }
}
