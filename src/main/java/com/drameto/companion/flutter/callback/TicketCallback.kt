/*
 * Sets the "ticket" string from Flutter into UserCache and saves it to prefs, where
 * AccountRestoreCallback reads it back.
 */
package com.drameto.companion.flutter.callback

import bridge.FlutterCallback
import app.cache.UserCache
import com.drameto.companion.utils.PrefsUtils

object TicketCallback : FlutterCallback {
    override fun onCall(arguments: Map<*, *>) {
        val ticket = arguments["ticket"] as String
        UserCache.ticket = ticket
        PrefsUtils.putValue("ticket", ticket)
    }

}
