/*
 * Runnable whose run always refreshes the FriendListFragment in target; kind is stored but not
 * read.
 */
package androidx.appcompat.widget

import com.drameto.companion.nim.msgpage.contacts.FriendListFragment

/**
 * Delayed task; kind 5 reloads the friend list from its first page.
 */
class d(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as FriendListFragment).refresh()
    }
}
