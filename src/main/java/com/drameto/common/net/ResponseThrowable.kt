/*
 * Exception that carries a response code and an optional message. toastTips renders the message
 * "busy" with code 5 as "busy(5)".
 */
package com.drameto.common.net

class ResponseThrowable : Throwable {
    val respMessage: String?
    val respCode: Int

    constructor(code: Int, msg: String? = null, throwable: Throwable? = null) : super(msg, throwable) {
        this.respCode = code
        this.respMessage = msg
    }

    fun toastTips(): String {
        return respMessage + "(" + respCode + ")"
    }
}
