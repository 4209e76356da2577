/*
 * Gift banner payload parsed by BannerGiftAttachment; it is Serializable, so it can be put into an
 * Intent or Bundle.
 */
package com.drameto.companion.nim.custom.attachment

import java.io.Serializable

data class BannerGiftInfo(
    val giftId: Int? = 0,
    val giftNum: Int? = 0,//礼物个数
    val giftUrl: String? = null,
    val giftName: String? = null,
    val receiverAvatar: String? = null,
    val receiverNick: String? = null,
    val senderAvatar: String? = null,
    val senderNick: String? = null
) : Serializable
