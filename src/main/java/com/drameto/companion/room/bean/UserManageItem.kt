/*
 * Mutable holder whose id and name can be set one by one or together through setIdAndName.
 */
package com.drameto.companion.room.bean

/**
 * One entry of the user management menu: id picks the action, name is the label.
 */
class UserManageItem {
    var id: Int = 0
    var name: String = ""

    fun setIdAndName(id: Int, name: String) {
        this.id = id
        this.name = name
    }
}
