package app.local

/**
 * Posted on the event bus when the user's level changed and the room should sync the user.
 */
class RoomSyncEvent
