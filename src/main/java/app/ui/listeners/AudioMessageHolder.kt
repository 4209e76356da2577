/*
 * Groups what a voice row needs: the animation view, an AudioControl that hands playback to the
 * shared AudioPlayerManager after a delay, and the row's current message and completion listener.
 * isFromSender is false when any link from the item to its sender is null, unless the cached
 * current uid is null too.
 */
package app.ui.listeners

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import app.cache.UserCache
import app.chat.ChatMessageItem
import audio.AudioPlayerManager

/**
 * A voice message row of a chat list: its play animation and the player its click starts.
 */
class AudioMessageHolder(audioAnim: ImageView) {

    /** The row's views. */
    class Views(val audioAnim: ImageView)

    /**
     * Plays a voice message after a delay, through the earpiece when earphone mode is on; the chat pages' one
     * player stops what played before.
     */
    class AudioControl {
        /**
         * Starts off, so playback uses the music stream until setEarPhoneModeEnable(true) is
         * called.
         */
        private var earPhoneMode = false

        fun setEarPhoneModeEnable(enable: Boolean) {
            earPhoneMode = enable
        }

        fun startPlayAudioDelay(delayMillis: Long, url: String?, listener: MediaPlayer.OnCompletionListener?) {
            // Posted to the main looper, so play runs on the main thread. earPhoneMode is read
            // when the post runs, so a switch during the delay applies to that playback.
            Handler(Looper.getMainLooper()).postDelayed({
                AudioPlayerManager.getInstance().play(url, earPhoneMode, listener)
            }, delayMillis)
        }
    }

    val binding = Views(audioAnim)
    val audioControl = AudioControl()
    var currentMessage: ChatMessageItem? = null
    var playListener: MediaPlayer.OnCompletionListener? = null

    /**
     * True when the current user sent the message.
     */
    fun isFromSender(item: ChatMessageItem?): Boolean =
        item?.messageData?.message?.fromAccount == UserCache.getCurrentUid()
}
