/*
 * Carries one result as flat fields: a prize, an appended draw prize, a gift, key count and price,
 * and a headwear with days.
 */
package com.drameto.companion.game.turntable.bean

import java.io.Serializable

/**
 * Every field defaults to zero or empty, so an unset value looks like a real zero.
 */
data class TurnTableStarPackageResult(
    var drawAppendagePrizeId: Int = 0,
    var drawAppendagePrizeName: String = "",
    var drawAppendagePrizeNum: Int = 0,
    var drawAppendagePrizePic: String = "",
    var giftId: Int = 0,
    var giftName: String = "",
    var giftPicUrl: String = "",
    var keyNum: Int = 0,
    var keyPrice: Int = 0,
    var prizeId: Int = 0,
    var prizeName: String = "",
    var prizeNum: Int = 0,
    var prizePic: String = "",
    var headwearId: Int = 0,
    var days: Int = 0,
    var headwearName: String = "",
    var headwearPicUrl: String = ""
) : Serializable
