/*
 * Parses a seat's queue JSON and compares its uid field with account.
 */
package com.drameto.companion.nim.chatroom

import com.google.gson.JsonParser
import io.reactivex.functions.Function

/**
 * Maps a seat's queue content to account when that account still holds the seat, otherwise to "".
 */
class MicInfoMapper(private val position: Int, private val account: String?) : Function<String, String> {
    override fun apply(content: String): String {
        // Empty content or a null account gives "" without any parsing.
        if (content.isEmpty() || account == null) return ""
        val json = JsonParser().parse(content).asJsonObject
        // A missing uid field counts as "".
        val uid = if (json.has("uid")) json.get("uid").asString else ""
        // For example, content {"uid":"42"} gives "42" with account "42" and "" with account "7".
        return if (uid == account) account else ""
    }
}
