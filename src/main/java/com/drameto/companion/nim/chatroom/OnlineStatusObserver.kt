/*
 * Tracks the chat room connection state so the current user's mic seat can be handed back after a
 * reconnect. When isCurrentRoom(roomId) returns false, UNLOGIN and NET_BROKEN store a copy of the
 * user's seat (mic info and member) in ChatRoomManager.roomQueueInfo, or null if the user is not
 * on mic. Both statuses are then recorded in connectionStatus. A later LOGINED emits event type 24
 * only if the previous status was UNLOGIN or NET_BROKEN, carrying the saved seat when there is
 * one. It then records LOGINED, so one drop yields at most one event.
 */
package com.drameto.companion.nim.chatroom

import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.DocumentUtils
import app.cache.UserCache

object OnlineStatusObserver : Observer<ChatRoomStatusChangeData>{
        override fun onEvent(chatRoomStatusChangeData: ChatRoomStatusChangeData) {
            val chatRoom=ChatRoomManager
            val roomId=chatRoomStatusChangeData.roomId
            if (!chatRoom.isCurrentRoom(roomId)) {
                    LogUtil2.logDebugTagged("RoomOnlineStatus",""+chatRoomStatusChangeData.status.name)
                DocumentUtils.checkData("RoomOnlineStatus status.name = "+chatRoomStatusChangeData.status.name)

                    val currentUid = UserCache.getCurrentUid()
                    val status = chatRoomStatusChangeData.status
                    if (status == StatusCode.CONNECTING) { //连接中...
                        LogUtil2.logInfo("IMNetEaseManager","连接中...")
                    } else if (status == StatusCode.UNLOGIN) { //聊天室在线状态变为UNLOGIN！
                        // Enter error code 13002 only adds a log line; the handling below is the
                        // same either way.
                        if (NIMChatRoomSDK.getChatRoomService().getEnterErrorCode(chatRoomStatusChangeData.roomId) == 13002) {
                            LogUtil2.logError("IMNetEaseManager","聊天室状态异常！")
                        }
                        LogUtil2.logError("IMNetEaseManager","聊天室在线状态变为UNLOGIN！")
                        if (RoomManager.isOnMic(currentUid)) {
                            val queueInfo: RoomQueueInfo? = RoomManager.getMicQueueInfoByAccount(currentUid)
                            // A seat without mic info returns from onEvent here, leaving both
                            // roomQueueInfo and connectionStatus as they were, so the next LOGINED
                            // emits only if the earlier status was already a dropped one.
                            if (queueInfo?.roomMicInfo == null) return
                            // The seat is stored as a separate RoomQueueInfo object built from the
                            // live slot's mic info and member, not as the live slot object.
                            ChatRoomManager.roomQueueInfo = RoomQueueInfo(queueInfo.roomMicInfo,
                                    queueInfo.chatRoomMember)
                        } else {
                            ChatRoomManager.roomQueueInfo=null
                        }
                        ChatRoomManager.connectionStatus = StatusCode.UNLOGIN
                    } else if (status == StatusCode.LOGINING) { //登录中...
                        LogUtil2.logInfo("IMNetEaseManager","登录中...")
                    } else if (status == StatusCode.LOGINED) { //云信聊天室已登录成功

                        LogUtil2.logInfo("IMNetEaseManager","云信聊天室已登录成功"+"==" + ChatRoomManager.roomQueueInfo +
                                ",currentStatusCode=" + ChatRoomManager.connectionStatus)
                        // NET_BROKEN also counts as a drop: NET_BROKEN then LOGINED emits type 24
                        // once, while LOGINED followed by LOGINED emits nothing.
                        if (ChatRoomManager.connectionStatus == StatusCode.UNLOGIN || ChatRoomManager.connectionStatus == StatusCode.NET_BROKEN) {
                            if (ChatRoomManager.roomQueueInfo != null) {
                                val event: RoomEvent = RoomEvent()
                                event.type = (24)
                                event.queueInfo = (ChatRoomManager.roomQueueInfo)
                                chatRoom.getEventProcessor().onNext(event)
                            } else {
                                val event: RoomEvent = RoomEvent()
                                event.type = (24)
                                chatRoom.getEventProcessor().onNext(event)
                            }
                        }
                        ChatRoomManager.connectionStatus = StatusCode.LOGINED
                    } else if (status.wontAutoLogin()) {
                        LogUtil2.logInfo("IMNetEaseManager","需要重新登录（被踢或验证信息错误）...")
                    } else if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {
                        LogUtil2.logInfo("IMNetEaseManager","网络断开...")
                        if (RoomManager.isOnMic(currentUid)) {
                            val queueInfo: RoomQueueInfo? = RoomManager.getMicQueueInfoByAccount(currentUid)
                            if (queueInfo?.roomMicInfo == null) return
                            ChatRoomManager.roomQueueInfo = RoomQueueInfo(queueInfo.roomMicInfo,
                                    queueInfo.chatRoomMember)
                            LogUtil2.logInfo("IMNetEaseManager",
                                    "网络断开..."+"==" + ChatRoomManager.roomQueueInfo)
                        } else {
                            ChatRoomManager.roomQueueInfo=null
                        }
                        ChatRoomManager.connectionStatus = StatusCode.NET_BROKEN
                    }
        }
    }
}
