/*
 * Serializable wrapper that carries exactly one GiftReceiveInfo value as a single object.
 */
package com.drameto.companion.nim.custom.attachment

import com.drameto.companion.gift.bean.GiftReceiveInfo
import java.io.Serializable

data class GiftReceiveInfoData(
    val giftReceiveInfo: GiftReceiveInfo
) : Serializable
