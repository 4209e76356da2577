/*
 * Message attachment whose parseBody only checks that the body parses to a non-null LeaveWordBody,
 * throwing NullPointerException otherwise; it discards the parsed object.
 */
package com.drameto.companion.nim.custom.attachment

import com.alibaba.fastjson.JSON
import leaveword.LeaveWordBody
import java.util.Objects

open class GiftLeaveWordAttachment(main: Int, sub: Int) : MessageBase<String?>(
    main, sub
) {
    override fun parseBody(body: String): String? {
        val leaveWordBody = JSON.parseObject(body, LeaveWordBody::class.java)
        Objects.requireNonNull(leaveWordBody)
        return "null"
    }
}
