/*
 * Callbacks a seat view uses to report seat taps, avatar taps and seat events.
 */
package app.room.mic

import com.drameto.companion.room.bean.RoomQueueInfo

interface MicSeatListener {
    fun onSeatClick(micPos: Int, userInfo: RoomQueueInfo?)
    fun onAvatarClick(micPos: Int, userInfo: RoomQueueInfo?)
    fun onSeatEvent(eventType: String, op_account: String)
}
