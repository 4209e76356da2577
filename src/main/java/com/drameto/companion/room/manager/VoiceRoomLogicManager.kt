/*
 * Singleton that ties screen actions to the room model and the state in RoomManager. After
 * entering, handleEnterResult loads the queue entries, turns them into seats with processEntries,
 * writes them into RoomManager.micQueueMap with updateMicQueue, then fetches the online members.
 * Seat clicks go either to ChatRoomManager or to the model, and RoomQueueCallback reports
 * failures. exitRoom leaves the chat room and the server room, then resets the room and PK state.
 */
package com.drameto.companion.room.manager

import android.annotation.SuppressLint
import app.network.api.Callback
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.net.VoiceRoomModel
import com.drameto.companion.room.pk.VoiceRoomPKManager
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.util.Entry
import io.reactivex.Single
import mic.RoomMicInfo

/**
 * Room logic between the screen and the chat room: seat clicks, loading the seats and members
 * after entering, and leaving the room.
 */
object VoiceRoomLogicManager {

    fun getRoomModel(): VoiceRoomModel {
        return VoiceRoomModel
    }

    /**
     * withdraw leaves the seat at position; otherwise uid takes it.
     */
    fun handleMicClick(position: Int, uid: String, withdraw: Boolean, room: RoomInfo, isHandup: Boolean) {
        // Leaving a seat goes through ChatRoomManager.pollMicQueue and does not use uid; taking a
        // seat goes through the model.
        if (withdraw) {
            ChatRoomManager.pollMicQueue(position, RoomQueueCallback())
        } else {
            getRoomModel().upMic(position, uid, room.roomId, false, RoomQueueCallback())
        }
    }

    /**
     * Keeps the enter result, loads the seats from the chat room queue and emits the online
     * members.
     */
    fun handleEnterResult(data: EnterChatRoomResultData): Single<List<ChatRoomMember>> {
        // Stored when the method is called, before the chain runs, so RoomManager keeps the enter
        // result even if loading the seats fails.
        RoomManager.enterResultData = data
        // On subscribe the steps run in order: the seats are built, then written into micQueueMap,
        // and only then are the online members fetched. The seat list itself is not emitted.
        return getRoomModel().getRoomPairs(data.roomId)
            .map { processEntries(it, true) }
            .map { updateMicQueue(it) }
            .flatMap { getRoomModel().fetchMembers(MemberQueryType.ONLINE_NORMAL, 0, 500) }
    }

    /**
     * Turns queue entries (key: seat position, value: member json) into seats. With initSeats the
     * host seat -1 and seats 0 to 7 are created in RoomManager.micQueueMap where missing.
     */
    fun processEntries(entries: List<*>, initSeats: Boolean): List<RoomQueueInfo> {
        val micQueueMap = RoomManager.micQueueMap
        if (initSeats) {
            // Positions -1 to 7 give nine seats; existing seats are kept, not replaced.
            for (position in -1..7) {
                if (micQueueMap[position] == null) {
                    val micInfo = RoomMicInfo()
                    micInfo.position = position
                    micQueueMap.put(position, RoomQueueInfo(micInfo, null))
                }
            }
        }
        val list = ArrayList<RoomQueueInfo>()
        for (item in entries) {
            val entry = item as Entry<*, *>
            // Keys must parse as integers: "3" gives seat 3, while a non-numeric key is skipped.
            val position = (entry.key as String).toIntOrNull() ?: continue
            // A null or empty member json means there is nothing to add for that seat.
            val content = entry.value as String? ?: continue
            if (content.isEmpty()) continue
            // Reuses the mic info of an existing seat so both share one object; an unknown
            // position gets a fresh one.
            val micInfo = micQueueMap[position]?.roomMicInfo ?: RoomMicInfo().apply { this.position = position }
            // The new RoomQueueInfo only goes into the returned list; micQueueMap is changed
            // later, by updateMicQueue.
            val queueInfo = RoomQueueInfo(micInfo, null)
            // Content that is not a JSON object throws here, which fails the whole call.
            val json = JsonParser().parse(content).asJsonObject
            val member = ChatRoomManager.parseChatRoomMember(json, queueInfo)
            queueInfo.chatRoomMember = member
            list.add(queueInfo)
        }
        return list
    }

    /**
     * Puts the members of list on their seats; every other seat is emptied.
     */
    fun updateMicQueue(list: List<RoomQueueInfo?>): List<RoomQueueInfo?> {
        val micQueueMap = RoomManager.micQueueMap
        // Only positions already in micQueueMap are updated; list entries for other positions are
        // ignored.
        for (i in 0 until micQueueMap.size()) {
            val seat = micQueueMap.valueAt(i)
            val position = micQueueMap.keyAt(i)
            // When two entries share a position, the first one wins.
            val update = list.find { it?.roomMicInfo?.position == position }
            // A seat with no match gets a null member: if the map holds seats -1 to 7 and the list
            // holds only seat 3, seat 3 is filled and all the others are emptied.
            seat.chatRoomMember = update?.chatRoomMember
            // An emptied seat keeps its old gender and headwear values; only a match overwrites
            // them.
            if (update != null) {
                seat.gender = update.gender
                seat.magicHeadwearEffect = update.magicHeadwearEffect
                seat.magicHeadwearEffectSvga = update.magicHeadwearEffectSvga
            }
        }
        return list
    }

    /**
     * Keeps list as the online members; with append the members are added to those already known.
     */
    fun handleMemberList(list: List<*>, append: Boolean): List<ChatRoomMember> {
        // Without append the known members are cleared first, so list replaces them.
        if (!append) {
            RoomManager.onlineMembers.clear()
        }
        val members = ArrayList<ChatRoomMember>()
        for (item in list) {
            // Any item that is not a ChatRoomMember throws here.
            val member = item as ChatRoomMember
            RoomManager.addMember(member)
            members.add(member)
        }
        // Returns only the members from list, not the full set kept in RoomManager.
        return members
    }

    /**
     * Leaves the chat room and the room on the server, then releases the room state. callback gets
     * the server's answer.
     */
    @SuppressLint("CheckResult")
    fun exitRoom(callback: Callback<String>?) {
        val roomInfo = RoomManager.roomInfo
        // With no room there is nothing to leave, and callback gets an empty success at once.
        if (roomInfo == null) {
            callback?.onSuccess("")
            return
        }
        NIMChatRoomSDK.getChatRoomService().exitChatRoom(roomInfo.roomId)
        // The subscription is not kept, so the request cannot be cancelled from here.
        getRoomModel().leaveRoom().subscribe(
            { callback?.onSuccess(it.data) },
            { callback?.onError(-1, it.message) }
        )
        // Runs as soon as the request starts, not after the server answers, so the state is reset
        // even if leaving fails.
        RoomManager.release()
        VoiceRoomPKManager.reset()
    }

    /**
     * Behaves exactly like exitRoom.
     */
    fun release(callback: Callback<String>?) {
        exitRoom(callback)
    }
}
