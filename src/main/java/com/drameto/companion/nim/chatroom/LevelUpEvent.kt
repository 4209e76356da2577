/*
 * Mutable event payload whose two fields stay null until the poster sets them.
 */
package com.drameto.companion.nim.chatroom

/**
 * Posted on the event bus when the user's level went up: the level label and its icon.
 */
class LevelUpEvent {
    var levelText: String? = null
    var levelUrl: String? = null
}
