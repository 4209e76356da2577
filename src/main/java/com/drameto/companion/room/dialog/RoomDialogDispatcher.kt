/*
 * Holds preset instances that serve as Rx error and message consumers, an Rx mapping function and
 * Flutter webview reply handlers. accept casts its argument by kind, then ignores it, converts or
 * handles an error, logs, or republishes a chat room message. apply refreshes RoomManager member
 * state and mic seat extensions from a fetched member list.
 */
package com.drameto.companion.room.dialog

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.convertThrowable
import com.drameto.companion.utils.handleThrowable
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import io.flutter.plugins.webviewflutter.WebViewClientHostApiImpl
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.cache.UserCache

// Shared callbacks; [kind] selects which behaviour an instance has.
class RoomDialogDispatcher constructor(val kind: Int) : Consumer<Any?>, Function<Any?, Any?>,
    GeneratedAndroidWebView.JavaScriptChannelFlutterApi.Reply<Void>,
    GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void> {

    companion object {
        val IGNORE_ERROR = RoomDialogDispatcher(0)
        val LOG_ERROR = RoomDialogDispatcher(1)
        val TITLE_EDIT = RoomDialogDispatcher(2)
        /**
         * No branch in accept matches kind 3, nor kinds 10 to 13, so those instances fall to the
         * else case.
         */
        val CHARGE_ERROR_3 = RoomDialogDispatcher(3)
        val CLOSE_MIC_NOTICE = RoomDialogDispatcher(4)
        val BLACK_LIST_ERROR = RoomDialogDispatcher(5)
        val MUTE_LIST_ERROR = RoomDialogDispatcher(6)
        val SETTING_ERROR = RoomDialogDispatcher(7)
        /**
         * Shares kind 2 with TITLE_EDIT, so both behave identically.
         */
        val ON_MOVE_MIC_SUCCESS = RoomDialogDispatcher(2)
        val SEND_ROOM_MESSAGE = RoomDialogDispatcher(8)
        val SERVICE_RESULT = RoomDialogDispatcher(9)
        val CHARGE_ERROR_10 = RoomDialogDispatcher(10)
        val JS_CHANNEL_REPLY = RoomDialogDispatcher(11)
        val WEB_CLIENT_COMPAT_REPLY = RoomDialogDispatcher(12)
        val WEB_CLIENT_REPLY = RoomDialogDispatcher(13)
    }

    override fun accept(t: Any?) {
        when (kind) {
            // Kinds 0, 2 and 9 only cast their argument, so whatever they receive is dropped.
            0 -> {
                val error = t as Throwable?
            }
            1 -> {
                // This cast is non-null, so a null argument throws here, unlike kind 0 and the
                // else branch.
                val error = t as Throwable
                convertThrowable(error, "")
            }
            2 -> {
                val it = t as ChatRoomMessage?
            }
            4 -> {
                val message = t as ChatRoomMessage?
                LogUtil2.logDebugTagged("tanzy", "close mic notice msg send success")
            }
            5 -> {
                val it = t as Throwable
                handleThrowable(it)
            }
            6 -> {
                val it = t as Throwable
                handleThrowable(it)
            }
            7 -> {
                val it = t as Throwable
                convertThrowable(it, "")
            }
            8 -> {
                val message = t as ChatRoomMessage?
                ChatRoomManager.instance.publishMessage(message)
            }
            9 -> {
                val result = t as ServiceResult<*>?
            }
            else -> {
                // A null error returns early, and an argument that is not a Throwable fails the
                // cast.
                val e = t as Throwable?
                e ?: return
                convertThrowable(e, "")
            }
        }
    }

    override fun apply(t: Any): Any {
        // The argument must be a member list, and the result is a Single wrapping the shared
        // micQueueMap rather than the map itself.
        val result = t as List<ChatRoomMember?>
        LogUtil2.logDebugTagged("tanzy", "get chat room member list success size == ${result.size}")
        result.forEach {
            val json = it?.extension
            // An account equal to roomUid becomes currentMember, and one equal to the current
            // user's uid is stored in emptyMember.chatRoomMember.
            if (it?.account == RoomManager.roomUid) {
                RoomManager.currentMember = it
            } else if (it?.account == UserCache.getCurrentUid()) {
                RoomManager.emptyMember.chatRoomMember = it
            }
            val size = RoomManager.micQueueMap.size()
            // Members with an extension and a non-empty account copy it onto every mic seat held
            // by that account, so the seats reflect the latest list.
            if (json != null && it!!.account.isNotEmpty()) {
                LogUtil2.logDebugTagged("tanzy", "mic ext == ${json}")
                for (i in 0 until size) {
                    RoomManager.micQueueMap.get(RoomManager.micQueueMap.keyAt(i))!!.apply {
                        if (chatRoomMember != null && it.account == chatRoomMember?.account) {
                            chatRoomMember?.extension = json
                        }
                    }
                }
            }
        }
        return Single.just(RoomManager.micQueueMap)
    }

    override fun reply(reply: Void?) {
        // Kind 11 goes to the JavaScript channel, 12 to the compat client, and any other kind, 13
        // included, to WebViewClientImpl.
        when (kind) {
            11 -> JavaScriptChannel.onReply(reply)
            12 -> WebViewClientHostApiImpl.WebViewClientCompatImpl.onReply(reply)
            else -> WebViewClientHostApiImpl.WebViewClientImpl.onReply(reply)
        }
    }

}
