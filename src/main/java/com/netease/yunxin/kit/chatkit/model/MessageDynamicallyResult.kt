/*
 * Holds a mutable list of message infos plus a nullable reliability flag defaulting to true.
 */
package com.netease.yunxin.kit.chatkit.model

class MessageDynamicallyResult(
    val isReliable: Boolean? = true, val messageList: MutableList<IMMessageInfo>
)
