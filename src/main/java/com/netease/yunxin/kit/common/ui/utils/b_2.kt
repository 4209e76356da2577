/*
 * A callback that fills a VAP text slot with the nick from the GiftReceiveInfo in target; other
 * slots and empty or null nicks get null.
 */
package com.netease.yunxin.kit.common.ui.utils

import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.tencent.qgame.animplayer.mix.Resource

/**
 * Text source of a VAP effect; kind 1 serves the noble-upgrade effect: the sender's nick for the
 * "text_1" slot, cut to eight characters as the gift effects do, and null for any other slot.
 */
class b_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Resource, (String?) -> Unit) -> Unit {
    override fun invoke(resource: Resource, result: (String?) -> Unit) {
        val nick = (target as GiftReceiveInfo).nick
        if ("text_1" == resource.tag && !nick.isNullOrEmpty()) {
            // Example: a 10-character nick becomes its first 8 characters followed by "..."; nicks
            // of 8 characters or fewer pass unchanged.
            result(if (nick.length > 8) nick.substring(0, 8) + "..." else nick)
        } else {
            result(null)
        }
    }
}
