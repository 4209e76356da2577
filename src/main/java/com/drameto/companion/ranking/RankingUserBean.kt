/*
 * Holds one ranked user's entry as an immutable, Serializable value, covering the score, identity,
 * profile and room fields. Every property has a default, so the bean can be built with no
 * arguments: nullable headwear and level objects default to null, the rest to zero, false or
 * empty.
 */
package com.drameto.companion.ranking

import com.drameto.companion.decoration.bean.HeadWearInfo
import com.drameto.companion.user.bean.UserLevelVo
import java.io.Serializable

/**
 * Java serialization of this bean fails unless any non-null HeadWearInfo and UserLevelVo values
 * are serializable too.
 */
data class RankingUserBean(
    val amount: Int = 0,
    val avatar: String = "",
    val badge: String = "",
    val birth: Long = 0L,
    val defUser: Int = 0,
    val erbanNo: Int = 0,
    val gapAmount: Int = 0,
    val gender: Int = 0,
    val hasPrettyErbanNo: Boolean = false,
    val hide: Boolean = false,
    val isFollowInRoom: Int = 0,
    val isLastHourChampion: Int = 0,
    val isPermitRoom: Int = 0,
    val lastSendTime: Int = 0,
    val micDecorate: String = "",
    val nick: String = "",
    val ranking: Int = 0,
    val region: String = "",
    val roomAvatar: String = "",
    val roomTitle: String = "",
    val status: Int = 0,
    val uid: Int = 0,
    val userDesc: String = "",
    val zodiac: String = "",
    val userHeadwear: HeadWearInfo? = null,
    val userLevelVo: UserLevelVo? = null
) : Serializable
