/*
 * Holds five mutable URL strings, four for rules and one for a background, each empty unless set.
 */
package com.drameto.companion.game.turntable.bean

import java.io.Serializable

data class RandomPlayRuleInfo(
    var backgroundUrl: String = "",
    var ruleUrl: String = "",
    var superTurntableRuleUrl: String = "",
    var tarotRuleUrl: String = "",
    var turntableRuleUrl: String = ""
) : Serializable
