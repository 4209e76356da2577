/*
 * Carries two Long counts, gold and keys, each zero unless set.
 */
package com.drameto.companion.game.turntable.bean

import java.io.Serializable

data class TurnTableBuyStarResult(
    val goldNum: Long = 0L,
    val keyNum: Long = 0L
) : Serializable
