/*
 * One class acts as an RxJava Consumer, an RxJava Function and a Flutter WebView reply callback,
 * and kind chooses what accept and reply do. The companion holds one shared instance for each kind
 * from 0 to 8. accept logs or handles errors and reacts to room events for music playback. apply
 * maps NIM member records to ChatRoomMember objects whatever the kind. reply forwards to one of
 * two WebView client helpers.
 */
package com.drameto.companion.room.manager

import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.bean.NimMembersInfo
import com.drameto.companion.room.music.MusicPlayer
import com.drameto.companion.utils.convertThrowable
import com.drameto.companion.utils.handleThrowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView
import io.flutter.plugins.webviewflutter.WebViewClientHostApiImpl

/**
 * The kind must fit the input each call receives. accept treats any kind not listed, including 2,
 * 6, 7 and 8, as a Throwable to pass to convertThrowable.
 */
class RoomResultHandler(val kind: Int) : Consumer<Any?>, Function<Any?, Any?>,
    GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void> {
    companion object {
        val unlockMicNotice = RoomResultHandler(0)
        val musicEvent = RoomResultHandler(1)
        val memberListMapper = RoomResultHandler(2)
        val blackListUpdate = RoomResultHandler(3)
        val muteListUpdate = RoomResultHandler(4)
        val throwableHandler = RoomResultHandler(5)
        val throwableConverter = RoomResultHandler(6)
        val webViewClientCompat = RoomResultHandler(7)
        val webViewClient = RoomResultHandler(8)
    }

    override fun accept(r: Any?) {
        when (kind) {
            0 -> {
                val error = r as Throwable
                androidx.activity.result.a_2.logDebug("unlock mic notice msg send error ", error.message, "devlogger")
            }

            // Playback reacts to room event types. Types 2, 8 and 20 reset the play state and the
            // current track. Type 2604 posts message 0 to the player's handler. Types 4 and 6 stop
            // playback only when the event's account is the current user.
            1 -> {
                r as RoomEvent?
                MusicPlayer.run {
                    when (r?.type) {
                        2 -> {
                            playState = 0
                            currentMusic = null
                            currentMusicId = 0L
                        }

                        8, 20 -> {
                            playState = 0
                            currentMusic = null
                            currentMusicId = 0L
                        }

                        2604 -> {
                            handler.sendEmptyMessage(0)
                        }

                        4, 6 -> {
                            val account = r?.account

                            if (RoomManager.isSelf(account)) {
                                MusicPlayer.stop()
                            }
                        }
                    }
                }
            }

            3 -> {
                val result = r as ServiceResult<*>
            }

            4 -> {
                val result = r as ServiceResult<*>
            }

            5 -> {
                val error = r as Throwable
                handleThrowable(error)
            }

            else -> {
                val error = r as Throwable
                convertThrowable(error, "")
            }
        }
    }


    override fun apply(r: Any): Any? {
        // This cast only checks the List type; an element that is not a NimMembersInfo throws
        // ClassCastException when the loop reads it.
        val memberList = r as List<NimMembersInfo>
        val data = ArrayList<ChatRoomMember>()
        // An empty input list gives an empty result list.
        if (memberList.isNotEmpty()) {
            for (member in memberList) {
                val instance = ChatRoomMember().apply {
                    account = member.accid
                    nick = member.nick
                    avatar = member.avator
                    isOnline = member.isOnlineStat
                }
                // CREATOR maps to CREATOR, MANAGER to ADMIN and LIMITED to LIMITED. A member with
                // any other type, for example a plain one, keeps ChatRoomMember's default
                // memberType.
                if (member.type == "CREATOR" || member.type == "MANAGER") {
                    instance.memberType = if (member.type == "CREATOR") {
                        MemberType.CREATOR
                    } else {
                        MemberType.ADMIN
                    }
                } else if (member.type == "LIMITED") {
                    instance.memberType = MemberType.LIMITED
                }
                data.add(instance)
            }
        }
        return data
    }

    /**
     * Kind 7 goes to the compat client helper, and every other kind goes to the plain client
     * helper.
     */
    override fun reply(reply: Void?) {
        when (kind) {
            7 -> {
                WebViewClientHostApiImpl.WebViewClientCompatImpl.g(reply)
            }

            else -> {
                WebViewClientHostApiImpl.WebViewClientImpl.e(reply)
            }
        }
    }

}
