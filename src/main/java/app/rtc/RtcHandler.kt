/*
 * Handler that runs the engine work RtcEventCallback queues: message 0 after joining a channel and
 * message 1 with each volume report. It works on the shared state of RtcEngineManager. It replays
 * the cached mute flags, marks the channel joined, and rebuilds the speakers list from mic keys
 * before posting room events.
 */
package app.rtc

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.cache.UserCache
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.DocumentUtils
import io.agora.rtc.IRtcEngineEventHandler
import java.lang.ref.WeakReference

class RtcHandler(handler: RtcEngineManager) : Handler() {

    val manager = WeakReference(handler)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        if (manager.get() == null) {
            return
        }

        when (msg.what) {
            0 -> {
                LogUtil2.logDebugTagged("HandleEngineCallback", ": EVENT_JOIN_CHANNEL_SUCCESS")
                // Reapplies the mute flags set by enterChannel, so the engine's state matches the
                // cache after joining.
                RtcEngineManager.muteAllRemoteAudio(RtcEngineManager.remoteAudioMuted, "join success")
                RtcEngineManager.muteLocalAudio(RtcEngineManager.localAudioMuted, "join success")
                // Event type 1 goes out only on the first join success, while channelJoined is
                // still false.
                if (!RtcEngineManager.channelJoined) {
                    //本地成功加入直播间
                    ChatRoomManager.getEventProcessor().onNext(RoomEvent().apply {
                        type = 1
                    })
                }
                RtcEngineManager.channelJoined = true
            }
            1 -> {
                val audioObj = msg.obj
                val speakers = audioObj as? Array<IRtcEngineEventHandler.AudioVolumeInfo>

                val roomInfo = RoomManager.roomInfo

                // Without room info the report is dropped and the previous speakers list is kept.
                if(roomInfo==null) return

                //有人语音活动指示广播
                if (RtcEngineManager.speakers.isNotEmpty()) {
                    RtcEngineManager.speakers.clear()
                }

                if (speakers != null && speakers.isNotEmpty()) {
                    for (speaker in speakers) {
                        if (!TextUtils.isEmpty(speaker.channelId) && speaker.uid == 0) {
                            DocumentUtils.checkData("channelId=" + speaker.channelId + ",speaker.uid=" + speaker.uid)
                            LogUtil2.logDebugTagged("HandleEngineCallback","channelId=" + speaker.channelId + ",speaker.uid=" + speaker.uid)
                        }
                        // Volume reports give the local user uid 0, so that uid is mapped to
                        // currentUid.
                        val uid = if (speaker.uid == 0)
                            RtcEngineManager.currentUid
                        else
                            speaker.uid.toString()
                        // findMicKey returns Int.MIN_VALUE for a uid with no mic position, and
                        // such uids are left out of the list. For example, with report uids 0 and
                        // 1234 and currentUid "1001", if 1001 holds key 2 and 1234 has no key,
                        // speakers becomes [2].
                        val key = RoomManager.instance.findMicKey(uid)
                        //不在麦位上，就把角色切换成听众
                        if (key == Int.MIN_VALUE && uid == UserCache.getCurrentUid()) {
                            // If the local user is speaking while holding no mic position, the
                            // role drops to audience, which also sets the local mute flag.
                            RtcEngineManager.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE, "MIN_VALUE")
                        } else if (key == Int.MIN_VALUE && uid != UserCache.getCurrentUid()) {
                        }
                        if (key == Int.MIN_VALUE) {
                            continue
                        }
                        RtcEngineManager.speakers.add(key)
                    }

                    // The event is posted only for a non-empty report, and the list it carries may
                    // be empty when no speaker is on a mic.
                    ChatRoomManager.getEventProcessor().onNext(RoomEvent().apply {
                        type = 2601
                        this.speakers = RtcEngineManager.speakers
                    })
                }
            }
        }
    }
}
