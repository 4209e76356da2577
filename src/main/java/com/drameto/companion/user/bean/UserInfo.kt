package com.drameto.companion.user.bean

import com.google.gson.annotations.SerializedName
import com.drameto.companion.decoration.bean.CarInfo
import com.drameto.companion.decoration.bean.HeadWearInfo
import java.io.Serializable

/**
 * Serializable user profile whose first eight properties default to empty or zero values; most
 * others are nullable with no default, so direct construction must supply them. Gson reads carInfo
 * from the "carport" key.
 */
data class UserInfo(
    var nick: String = "",
    val zodiac: String = "",
    val uid: String = "",
    val erbanNo: String = "",
    val gender: Int = 0,
    val avatar: String = "",
    val newUser: Boolean = false,
    val defUser: Int = 1,
    val ageDisplay: Int?,
    val areaProvince: String?,
    val bindType: Int?,
    val birth: Long?,
    @SerializedName("carport")
    val carInfo: CarInfo?,
    val emotion: Int?,
    val emptyChannel: Boolean?,
    val entryEffect: String?,
    val familyMember: FamilyMember?,
    val fansNum: String?,
    val followNum: String?,
    val hasPrettyErbanNo: Boolean?,
    val hasRegPacket: Boolean?,
    val hasValuePack: Int?,
    val isBindAlipay: Boolean?,
    val isBindPasswd: Boolean?,
    val isBindPaymentPwd: Boolean?,
    val isBindPhone: Boolean?,
    val isBindSecurityPwd: Boolean?,
    val isCashWhite: Boolean?,
    val isCertified: Boolean?,
    val isFollowInRoom: Int?,
    val isPubBirth: Int?,
    val likedCount: Int?,
    val occupation: Int?,
    val occupationName: String?,
    val orderGrabStatus: Int?,
    val patContent: String?,
    val personLabelIds: String?,
    val personLabels: List<PersonLabel>?,
    val phone: String?,
    val privateChatShield: Boolean?,
    val privatePhoto: List<PrivatePhoto>?,
    val region: String?,
    val securityMode: Int?,
    val status: Int?,
    val unfreezeTransfer: Boolean?,
    val userApertureVo: UserApertureVo?,
    val userBannerEffectDetailVo: UserBannerEffectDetailVo?,
    val userBubbleVo: UserBubbleVo?,
    val userDesc: String?,
    val userEntryEffectVo: UserEntryEffectVo?,
    val userHeadwear: HeadWearInfo?,
    val userHomepageEffectVo: UserHomepageEffectVo?,
    val userLevelVo: UserLevelVo?,
    val userNamePlate: UserNamePlate?,
    val userRankList: List<UserRank>?,
    val userTitleVo: UserTitleVo?,
    val userVoice: String?,
    val voiceDura: Int?,
    var focusStatus: Int? = 0,
    val role: Int?
) : Serializable {
    // Map keys and codes shared with code handling user data; the online-type values mark offline
    // as 1, online as 2 and in the room as 3.
    companion object {
        const val USER_ONLINETYPE_INROOM = 3

        const val USER_ONLINETYPE_ONLINE = 2 //在线

        const val USER_ONLINETYPE_NO_ONLINE = 1 //不在线

        const val GENDER = "gender"

        const val USER_TAG_LIST = "userTagList"

        const val IS_NEW_USER = "newUser"

        const val DEF_USER = "defUser"
        //官方用户
        const val IS_OFFICIAL = "official"

        /**
         * Same value that toMap compares defUser against to set the official flag; defUser itself
         * defaults to 1.
         */
        const val USER_TYPE_OFFICIAL = 2
        //是否有靓号
        const val HAS_PRETTY = "hasPrettyErbanNo"

    }

    // Copies fields from the passed userInfo, not from this instance, into the caller's map and
    // returns that same map, overwriting existing entries under these keys. For example, defUser 2
    // with hasPrettyErbanNo null gives official true, defUser 2 and hasPrettyErbanNo false.
    fun toMap(map: MutableMap<String, Any>, userInfo: UserInfo): MutableMap<String, Any> {
        // The literal 2 equals USER_TYPE_OFFICIAL, so any other defUser value, including the
        // default 1, gives false.
        map[IS_OFFICIAL] = userInfo.defUser == 2
        map[DEF_USER] = userInfo.defUser
        map[HAS_PRETTY] = userInfo.hasPrettyErbanNo ?: false
        map[GENDER] = userInfo.gender
        // The key is written only when entryEffect is non-null, so a value left in a reused map
        // from an earlier call stays in place.
        userInfo.entryEffect?.let { map["entry_effect"] = it }
        map[DEF_USER] = userInfo.defUser
        return map
    }
}
