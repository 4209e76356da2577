/*
 * Serializable ranking payload: an optional own entry plus the ranked user list.
 */
package com.drameto.companion.ranking

import java.io.Serializable

data class RankListBean(
    val me: RankingUserBean? = null,
    val rankings: ArrayList<RankingUserBean> = ArrayList()
) : Serializable
