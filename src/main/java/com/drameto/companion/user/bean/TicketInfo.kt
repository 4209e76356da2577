/*
 * Serializable holder of an optional Ticket list.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

class TicketInfo : Serializable {
    var tickets: List<Ticket>? = null

    /**
     * Because Ticket is inner, each instance needs an enclosing TicketInfo to be created.
     */
    inner class Ticket : Serializable {
        var ticket: String? = null
    }
}
