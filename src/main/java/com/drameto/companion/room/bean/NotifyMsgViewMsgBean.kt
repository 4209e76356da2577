/*
 * Notification message with a skip type; skipContent has no default, so every caller must supply
 * it.
 */
package com.drameto.companion.room.bean

import java.io.Serializable

data class NotifyMsgViewMsgBean(
    val messageTitle: String = "",
    val messageContent: String = "",
    val skipType: Int = 0,
    val skipContent: String
) : Serializable
