/*
 * Serializable drawable id plus type code; Java callers may construct it with type alone.
 */
package com.drameto.companion.room.bean

import java.io.Serializable

data class ActivityBoxInfo @JvmOverloads constructor(
    var drawableId: Int = 0,
    var type: Int
) : Serializable
