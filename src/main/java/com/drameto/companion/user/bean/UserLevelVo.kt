/*
 * Holds a user's charm, experience and wealth level data, and copies some of it into a
 * caller-supplied map with defaults.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

data class UserLevelVo(
    val charmAmount: Long?,
    val charmLarge: String?,
    val charmLevelSeq: Int?,
    val charmUrl: String?,
    val experAmount: Int?,//经验
    val experLarge: String?,
    val experLevelGrp: String?,//经验等级组
    val experLevelName: String?,//经验等级名称
    val experLevelSeq: Int?,//经验等级
    val experUrl: String?,
    val gradeTitle: String?,//头衔
    val wealthAmount: Long?,//财富值
    val wealthEntryEffect: String?,//财富标签入场效果
    val wealthLevelSeq: Int?,//财富等级
    val wealthUrl: String?,
    val wealthLarge: String?
) : Serializable{
    /**
     * Writes into and returns the same map it is given, overwriting any entries already under
     * these keys.
     */
    fun toMap(mMap: MutableMap<String, Any>): MutableMap<String, Any> {
        // Null levels become 0 and null large strings become empty, so these four keys are set on
        // every call.
        mMap["wealthLevelSeq"] = wealthLevelSeq ?: 0
        mMap["charmLevelSeq"] = charmLevelSeq ?: 0
        mMap["charmLarge"] = charmLarge ?: ""
        mMap["wealthLarge"] = wealthLarge ?: ""
        // gradeTitle is written only when non-null; otherwise any earlier gradeTitle entry in the
        // map is left as it was.
        gradeTitle?.let {
            mMap["gradeTitle"] = it
        }
        return mMap
    }
}
