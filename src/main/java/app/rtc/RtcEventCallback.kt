/*
 * Receives the Agora engine's events and turns them into app reactions. Some events become
 * RoomEvent objects, posted by numeric type to the ChatRoomManager event processor. Join success
 * and volume reports are instead sent as messages 0 and 1 to RtcEngineManager.handler, so
 * RtcHandler processes them on that handler's thread. Other events reapply RtcEngineManager's
 * cached mute state or are only logged. The weak reference to the manager is checked before work
 * is handed to the handler.
 */
package app.rtc

import app.cache.UserCache
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.isValidValue
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.DocumentUtils
import io.agora.rtc.IRtcEngineEventHandler
import java.lang.ref.WeakReference

class RtcEventCallback(handler: RtcEngineManager) : IRtcEngineEventHandler() {

    val manager = WeakReference(handler)
    /**
     * Starts true and is cleared on the first join success, so only that first success of this
     * callback instance sends message 0. The callback is created once, together with the engine.
     */
    var joinPending = true

    override fun onAudioMixingFinished() {
        super.onAudioMixingFinished()
        ChatRoomManager.getEventProcessor().onNext(RoomEvent().apply {
            type = 2604
        })
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {
        super.onAudioVolumeIndication(speakers, totalVolume)
        // Reports with a total volume of 15 or less are dropped; for example, totalVolume 10 sends
        // nothing and the speakers list keeps its previous contents.
        if (manager.get() != null && totalVolume > 15) {
            val msg = RtcEngineManager.handler.obtainMessage()
            msg.what = 1
            msg.obj = speakers
            RtcEngineManager.handler.sendMessage(msg)
        }
    }

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int)
    {
        super.onChannelMediaRelayStateChanged(state, code)
        // Only states 1 and 3 are logged; other states are ignored.
        when (state)
        {
            3 -> {
                val msg = String.format("channel media relay failed at error code: %d", code)
                LogUtil2.logDebugTagged("tanzy", msg)
            }
            1 -> {
                LogUtil2.logDebug("channel media relay connected.")
            }
        }
    }
    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        super.onClientRoleChanged(oldRole, newRole)

        // On becoming broadcaster, the cached local mute flag is pushed to the engine, so a role
        // switch does not unmute on its own.
        if (newRole == io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER) {
            RtcEngineManager.muteLocalAudio(RtcEngineManager.localAudioMuted, "onClientRoleChanged")
        }
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
        ChatRoomManager.getEventProcessor().onNext(RoomEvent().apply {
            type = 2603
        })
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)

        LogUtil2.logDebugTagged("EngineEventCallback", ": onJoinChannelSuccess uid=$uid,channel=$channel")
        if (manager.get() != null && joinPending) {
            joinPending = false
            if (manager.get() != null) {
                RtcEngineManager.handler.sendEmptyMessage(0)
            }
        }
    }

    override fun onLastmileQuality(quality: Int) {
        super.onLastmileQuality(quality)
        // Qualities worse than QUALITY_POOR raise event type 2602; QUALITY_POOR itself and better
        // values do not.
        if (quality > io.agora.rtc.Constants.QUALITY_POOR) {
            ChatRoomManager.getEventProcessor().onNext(RoomEvent().apply {
                type = 2602
            })
        }
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats) {
        super.onLeaveChannel(stats)
    }


    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        super.onLocalAudioStateChanged(state, error)
        LogUtil2.logDebugTagged("EngineEventCallback", ": state=$state,error=$error")
        // Error 0 means there is nothing to handle; only the state is logged.
        if (error == 0) {
            return
        }
        val roomInfo = RoomManager.roomInfo
        val myUid = UserCache.getCurrentUid()

        DocumentUtils.checkData("onLocalAudioStateChanged: state=$state,error=$error,roomInfo==null?" + (roomInfo == null) + ",myUid=" + myUid)

        // Recovery needs the current room and a valid own uid; without them the error is only
        // logged.
        if (roomInfo == null || !myUid.isValidValue()) {
            return
        }
        when (error) {
            // Error 1 rejoins the current room through enterChannel, which also resets the cached
            // mute flags to their defaults.
            1 -> {
                RtcEngineManager.enterChannel(roomInfo.roomId, myUid)
            }
            // Error 3 mutes the microphone and raises type 2605; error 8 raises 2606; any other
            // error code is only logged.
            3 -> {
                RtcEngineManager.muteLocalAudio(true, "onLocalAudioStateChanged")
                ChatRoomManager.getEventProcessor().onNext(RoomEvent().apply {
                    type = 2605
                })
            }
            8 -> ChatRoomManager.getEventProcessor().onNext(
                RoomEvent().apply {
                    type = 2606
                })
        }
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        super.onRejoinChannelSuccess(channel, uid, elapsed)
        LogUtil2.logDebugTagged("EngineEventCallback", ": onRejoinChannelSuccess uid=$uid,channel=$channel")
        DocumentUtils.checkData("onRejoinChannelSuccess uid=$uid,channel=$channel")
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)

        // Each newly joined user gets the global remote mute state, so users who arrive after a
        // speaker mute stay muted.
        RtcEngineManager.muteRemoteAudio(uid, RtcEngineManager.remoteAudioMuted, "onUserJoined")
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        LogUtil2.logDebugTagged("EngineEventCallback", ": onUserOffline uid=$uid,currentUid="+UserCache.getCurrentUid()+",reason=$reason")
        DocumentUtils.checkData("onUserOffline uid=$uid,currentUid="+UserCache.getCurrentUid()+",reason=$reason")
    }

    override fun onActiveSpeaker(uid: Int) {
        super.onActiveSpeaker(uid)
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)
    }
}
