/*
 * Thin wrapper over EventBus.getDefault().post. Subscribers registered for the event's type
 * receive it, on the thread their subscription mode selects.
 */
package com.drameto.companion.nim

import com.drameto.companion.room.manager.RoomEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts room events (seat changes, seat info updates) on the app event bus for views outside the
 * room screen.
 */
object RoomEventBus {
    fun postEvent(event: RoomEvent) {
        EventBus.getDefault().post(event)
    }
}
