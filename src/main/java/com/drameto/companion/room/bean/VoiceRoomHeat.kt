/*
 * Serializable, immutable heat value for a voice room that defaults to zero.
 */
package com.drameto.companion.room.bean

import java.io.Serializable

data class VoiceRoomHeat(
    val heatVal: Long = 0,
) : Serializable
