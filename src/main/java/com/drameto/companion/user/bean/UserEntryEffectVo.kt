/*
 * Immutable, serializable record of one entry effect, holding twelve properties that may each be
 * null.
 */
package com.drameto.companion.user.bean

import java.io.Serializable

/**
 * Generated equals and hashCode use all twelve properties, so records differing in any field
 * compare unequal.
 */
data class UserEntryEffectVo(
    val buyTime :Long?,
    val createTime :Long?,
    val effect :String?,
    val entryEffectId :Int?,
    val entryEffectName :String?,
    val expireTime :Long?,
    val id :String?,
    val pic :String?,
    val status :Int?,
    val uid :Int?,
    val updateTime :Long?,
    val used :Boolean?

):Serializable
