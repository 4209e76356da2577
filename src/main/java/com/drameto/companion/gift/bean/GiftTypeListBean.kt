/*
 * Serializable holder pairing a gift type code with the mutable list of gifts of that type.
 */
package com.drameto.companion.gift.bean

import java.io.Serializable

data class GiftTypeListBean(
  val giftType: Int = 1,
  var giftList: MutableList<GiftInfo> = mutableListOf(),
) : Serializable
