/*
 * Singleton that owns the Agora RtcEngine and mirrors its mute and role state. enterChannel
 * creates and configures the engine once, then joins. The mute and role methods call the engine
 * and update the cached flags only when the call returns 0. RtcEventCallback and RtcHandler replay
 * these cached flags after joining, when a user joins and when the role changes, so the flags act
 * as the wanted state rather than just a record.
 */
package app.rtc

import android.annotation.SuppressLint
import android.util.Log
import com.drameto.common.utils.CollectionUtils
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.NightApplication
import com.drameto.companion.utils.DocumentUtils
import com.drameto.companion.utils.PrefsUtils
import io.agora.rtc.RtcEngine

object RtcEngineManager {

    @JvmField
    var engine: RtcEngine? = null
    /**
     * Set true by enterChannel before each join and by setClientRole when switching to audience,
     * so a fresh join starts muted.
     */
    var localAudioMuted: Boolean = false
    /**
     * Applied to each remote user as they join, and to all remote streams after join success.
     */
    var remoteAudioMuted: Boolean = false
    /**
     * Set by RtcHandler on join success; while it is false, that success is announced as a room
     * event.
     */
    var channelJoined: Boolean = false
    var eventCallback: RtcEventCallback? = null
    /**
     * Mic keys of the current speakers, cleared and refilled by RtcHandler for each volume report.
     */
    var speakers: ArrayList<Int> = arrayListOf()
    /**
     * String form of the uid passed to enterChannel; volume reports name the local user as uid 0,
     * and RtcHandler maps it back to this.
     */
    var currentUid: String=""


    var handler: RtcHandler = RtcHandler(this)

    fun muteAllRemoteAudio(mute: Boolean, from: String) {
        if(engine!=null) {
            val result = engine?.muteAllRemoteAudioStreams(mute)
        LogUtil2.logDebugTagged("RtcEngineManager",
            "喇叭：setMuteAllRemoteAudio: result=$result，mute=$mute,from=$from"
            )
            // The cached flag changes only when the engine accepts the call (result 0); a null
            // engine leaves everything unchanged.
            if (result == 0) {
                remoteAudioMuted = mute
            }
        }
    }

    @SuppressLint("CheckResult")
    fun muteLocalAudio(mute: Boolean, from: String) {
        if(engine!=null) {
            val result = engine?.muteLocalAudioStream(mute)
            LogUtil2.logDebugTagged("RtcEngineManager",
                "录音：setMuteLocalAudio: result=$result，mute=$mute,from=$from")
            DocumentUtils.checkData("录音：setMuteLocalAudio: result=$result，mute=$mute,from=$from")

            if (result == 0) {
                localAudioMuted = mute
            }
        }
    }

    fun muteRemoteAudio(uid: Int, mute: Boolean, from: String) {
        if(engine!=null) {
            // uid 0 is skipped because it is how the engine's reports refer to the local user, not
            // a remote stream. This call updates no cached state.
            if (uid == 0) {
                return
            }
            val result = engine?.muteRemoteAudioStream(uid, mute)
            LogUtil2.logDebugTagged("RtcEngineManager",
                "喇叭：setMuteRemoteAudioWithUid: result=$result，uid=$uid，mute=$mute,from=$from"
                    )
        }
    }

    fun setClientRole(role: Int, from: String) {
        if(engine!=null) {
            LogUtil2.logDebugTagged("RtcEngineManager"
                    ,  ": role=$role,from=$from")
            DocumentUtils.checkData("role=$role,from=$from")
            val result = engine?.setClientRole(role)
            if (result == 0) {
                // Any successful role switch rewrites the local mute flag: audience gives true and
                // broadcaster gives false, which onClientRoleChanged then applies to the engine.
                localAudioMuted = (role == io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE)
            }
        }
    }

    fun enterChannel(channelId: String, uid: String) {
        val highQuality = PrefsUtils.getValue("room_high_quality", false) == true

        // Only the first call's value takes effect, because the profile is set only when the
        // engine is created; later calls reuse the configured engine.
        val sampleRate = if (highQuality) 5 else 3

        currentUid = uid
        // These defaults are what RtcHandler applies after the join succeeds: microphone muted,
        // remote audio audible.
        localAudioMuted = true
        remoteAudioMuted = false
        // toInt throws on a non-numeric uid before any engine work happens.
        val intUid = uid.toInt()

        if (engine == null) {
            //初始化加入房间监听
            try {
                eventCallback=RtcEventCallback(this)
                engine = RtcEngine.create(
                    NightApplication.instance.applicationContext,
                    "YOUR_AGORA_APP_ID",
                    eventCallback
                )
            } catch (e: Exception) {
                // A creation failure is rethrown as a RuntimeException carrying the stack trace,
                // so the app stops instead of running without an engine.
                throw RuntimeException(
                    """
    NEED TO check rtc sdk init fatal error
    ${Log.getStackTraceString(e)}
    """.trimIndent()
                )
            }

            //模式为直播模式
            engine?.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            // sampleRate is passed as the audio profile. The volume indication set next reports
            // every 1000 ms, and those reports feed onAudioVolumeIndication and the speakers list.
            engine?.setAudioProfile(sampleRate, 3)
            //设置 SDK 在用户讲话时报告相关信息
            engine?.enableAudioVolumeIndication(1000, 3, false)

            if (PrefsUtils.getValue("room_high_quality", false) == true) {
                engine?.setParameters("{\"che.audio.specify.codec\":\"HEAAC_2ch\"}")
                engine?.setParameters("{\"che.audio.bitrate.force\":80000}")
            }

            // The recording gain comes from a preference with 200 as its default and is applied
            // only once, at engine creation.
            val gain = PrefsUtils.getValue(
                "ROOM_RECORDING_VOL",
                200
            ) as Int
            engine?.adjustRecordingSignalVolume(gain)
            engine?.adjustPlaybackSignalVolume(100)
            if (engine != null) {
                val logDir = CollectionUtils.getStoragePath(
                    NightApplication.instance.applicationContext
                )
                engine?.setLogFile(logDir + "/log" + "/agora-rtc.log")
            }
        }

        // Joining happens on every call, with no token and the numeric uid; the outcome arrives
        // through RtcEventCallback.
        val result = engine?.joinChannel(null, channelId, null, intUid)

        val log=StringBuilder()
        log.append("enterChannel").append(": rtc version=")
            .append(RtcEngine.getSdkVersion())
            .append("，channelId=").append(channelId)
            .append("，uid=").append(intUid)

        LogUtil2.logDebugTagged("RtcEngineManager",
            "$log,result=$result"
        )
    }


}
