/*
 * Result of a room block check; by default not blocked, no reason, end date 0.
 */
package com.drameto.companion.room.bean

import java.io.Serializable

data class RoomBlockResult(
    var isBlocked: Boolean = false,
    var reason: String? = null,
    var blockEndDate: Long = 0L
) : Serializable
