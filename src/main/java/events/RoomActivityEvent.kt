package events

/** A room activity entry chosen, by its type. */
class RoomActivityEvent(val type: Int)
