/*
 * Mutable, serializable holder of one turn's result, whose fields all default to zero, an empty
 * string or an empty list.
 */
package com.drameto.companion.game.turntable.bean

import java.io.Serializable
import java.util.ArrayList
import app.prize.PrizeInfo2

data class TurnTableTurnResult(
    var spendGold:Long = 0L, var remainKeyNum:Int = 0, var goldNum: Long = 0L, var totalPrizeValue : String="",
    var prizeItemList : MutableList<PrizeInfo2> = ArrayList()
) : Serializable
