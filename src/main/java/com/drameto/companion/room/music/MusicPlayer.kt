/*
 * Plays local audio files by mixing them into the RTC engine's outgoing audio, as a process-wide
 * singleton holding the current track, a play state and two stored volume levels. The play list is
 * read from Realm (records with isInPlayerList set) when the object first loads and again on each
 * init() call, which also starts a one-time local file scan. play() is the one path that starts or
 * resumes a track, and playNext() and the handler's message 0 cycle through the play list by
 * calling it. pause, play and stop each post an EventBus event after changing state.
 */
package com.drameto.companion.room.music

import android.os.Handler
import android.os.Message
import com.drameto.companion.NightApplication
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomResultHandler
import com.drameto.companion.utils.PrefsUtils
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.realm.Realm
import java.io.File
import java.lang.ref.WeakReference
import app.rtc.RtcEngineManager
import org.greenrobot.eventbus.EventBus

object MusicPlayer {
    private var loaded = false

    @JvmField
    var currentMusic: LocalMusicInfo? = null

    var musicList: List<LocalMusicInfo>? = null
        private set

    @JvmField
    var currentMusicId: Long = 0

    @JvmField
    val handler = PlayerHandler(this)

    // 歌单
    private var playerList: List<LocalMusicInfo>? = getPlayerList()

    // 播放状态 0:停止 1:播放 2:暂停
    var playState = 0

    /**
     * Read from the "volume" preference, 50 if unset; setVolume() keeps the field and the
     * preference in step, and play() applies it before every new start.
     */
    @JvmField
    var volume: Int = PrefsUtils.getValue("volume", 50) as Int

    /**
     * Applied as the recording signal volume on each new start; nothing in this file changes it
     * after load.
     */
    @JvmField
    var recordingVolume: Int = PrefsUtils.getValue("recordingVolume", 50) as Int

    /**
     * Runs as part of object initialization, so the music event subscription is made the first
     * time anything touches MusicPlayer.
     */
    private val busSubscription = ChatRoomManager.getEventProcessor().subscribe(RoomResultHandler.musicEvent) as LambdaSubscriber<*>

    @JvmStatic
    fun init() {
        // The flag keeps the local music scan to once per process; every call reloads the play
        // list, so tracks put in it since are played.
        if (!loaded) {
            loaded = true

            // 查找本地音乐文件
            val scanner = LocalMusicScanner(NightApplication.getInstance().applicationContext, null, null)
            scanner.execute(NightApplication.getInstance().applicationContext)
        }
        playerList = getPlayerList()
    }

    /**
     * 暂停队列中的音乐文件
     */
    fun pause() {
        // Acts only while playing; when stopped or already paused it neither calls the engine nor
        // posts MusicPauseEvent.
        if (playState == 1) {
            RtcEngineManager.engine?.pauseAudioMixing()
            playState = 2
            EventBus.getDefault().post(MusicPauseEvent())
        }
    }

    /**
     * 播放指定的音乐
     */
    fun play(info: LocalMusicInfo?): Int {
        // A null argument means the current track, so play(null) resumes a paused track or
        // restarts the last one.
        var musicInfo: LocalMusicInfo? = info ?: currentMusic

        // Resume path: paused on a track with localId 7, play(track 7) only resumes the mix,
        // skipping the file check and volume setup; play(track 8) falls through to a full start.
        if (currentMusic != null && playState == 2 && musicInfo != null && musicInfo.localId == currentMusic!!.localId) {
            playState = 1
            RtcEngineManager.engine?.resumeAudioMixing()
            EventBus.getDefault().post(MusicPlayEvent())
            return 0
        }

	    // Results: 0 started or resumed, -2 nothing to play, -1 missing file or failed start.
	    if (musicInfo == null) {
            return -2
	    }

        // 当前文件不存在
        if (!File(musicInfo.localUri
            ).exists()
        ) {
            return -1
        }

        RtcEngineManager.engine?.adjustAudioMixingVolume(volume)
        RtcEngineManager.engine?.adjustRecordingSignalVolume(recordingVolume)

        val path = musicInfo.localUri

        // The old mix is stopped before the new one starts; a null engine or a thrown exception
        // both map to -1, and only -1 counts as failure below.
        var ret = RtcEngineManager.engine?.run { 
            stopAudioMixing()
            try {
                RtcEngineManager.engine?.startAudioMixing(path, false, false, 1) ?: -1
            } catch (e: Exception) {
                -1
            }
        } ?: -1

        if (ret == -1) {
            return -1
        }

        // State changes only after a successful start, so a failed play leaves currentMusic and
        // playState as they were.
        currentMusic = musicInfo
        currentMusicId = currentMusic!!.localId
        playState = 1

        EventBus.getDefault().post(MusicPlayEvent())
        return 0
    }

    /**
     * 播放下一首
     */
    fun playNext(): Int {
        if (currentMusic == null) {
            if (!playerList.isNullOrEmpty()) {
                return play(playerList!![0])
            }
        } else if (!playerList.isNullOrEmpty()) {
            // indexOf goes by equals; the last index wraps to 0, and a track not in the list gives
            // -1, which also plays the first entry. Example: size 3, index 2 gives 0, index 0
            // gives 1.
            val index = playerList!!.indexOf(currentMusic)
            val playIndex = if (index == playerList!!.size - 1) 0 else index + 1
            return play(playerList!![playIndex])
        }

        // Reached only when the list is null or empty.
        return -3
    }

    /**
     * 获取全部文件
     */
    fun getAllMusic(): List<LocalMusicInfo> {
        // Copies the Realm results into a plain list, dropping null entries; getPlayerList uses
        // the same loop with the isInPlayerList filter added.
        val realm = Realm.getDefaultInstance()
        val results = realm.where(LocalMusicInfo::class.java)
            .findAll()
        val list = ArrayList<LocalMusicInfo>()
        if (results.size > 0) {
            for (i in 0 until results.size) {
                val info = results[i]
                if (info != null) {
                    list.add(info)
                }
            }
        }
        return list
    }

    /**
     * 获取播放列表
     */
    fun getPlayerList(): List<LocalMusicInfo> {
        val realm = Realm.getDefaultInstance()
        val results = realm.where(LocalMusicInfo::class.java)
            .equalTo("isInPlayerList", true)
            .findAll()
        val list = ArrayList<LocalMusicInfo>()
        if (results.size > 0) {
            for (i in 0 until results.size) {
                val info = results[i]
                if (info != null) {
                    list.add(info)
                }
            }
        }
        return list
    }

    fun setVolume(volume: Int) {
        MusicPlayer.volume = volume
        PrefsUtils.putValue("volume", volume)
        RtcEngineManager.engine?.adjustAudioMixingVolume(volume)
    }

    /**
     * Does nothing when already stopped; because the track is cleared, a later play(null) returns
     * -2.
     */
    fun stop() {
        if (playState != 0) {
            RtcEngineManager.engine?.stopAudioMixing()
            playState = 0
            currentMusic = null
            currentMusicId = 0
            EventBus.getDefault().post(MusicStopEvent())
        }
    }

    /**
     * Holds the player weakly and handles only what == 0, by calling playNext() and discarding its
     * result; other messages are ignored.
     */
    class PlayerHandler(player: MusicPlayer?) : Handler() {
        val player: WeakReference<MusicPlayer?> = WeakReference<MusicPlayer?>(player)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                0 -> player.get()?.playNext()
            }
        }
    }
}
