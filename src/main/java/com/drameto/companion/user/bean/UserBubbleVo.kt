/*
 * Serializable, immutable value made of four nullable bubble fields, compared by all four.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

data class UserBubbleVo(
    val bubbleId :Int?,
    val effect :String?,
   val name :String?,
   val pic :String?,
):Serializable
