package com.drameto.companion.room.music

/** Posted on the event bus when the room music starts or resumes. */
class MusicPlayEvent

/** Posted on the event bus when the room music is paused. */
class MusicPauseEvent

/** Posted on the event bus when the room music stops. */
class MusicStopEvent
