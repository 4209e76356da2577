package app.event

/**
 * The result of a face game roll in the room: who rolled and what came up.
 */
class FaceRollEvent(val nick: String?, val result: String?, val uid: String?)
