package com.drameto.companion.decoration.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills carId from the JSON key "id" and remainingDay from "expireDate".
 */
data class CarInfo(
    // 座驾的id
    @SerializedName("id") var carId: Int = 0,
    // 座驾的名称
    var name: String = "",
    // 座驾的图片
    var pic: String = "",
    // 座驾的 mp4 文件
    var effect: String = "",
    // 座驾的价格
    var price: Long = 0,
    // 0： 购买 1：赠送
    var isGive: Boolean = false,
    // 标签类型   0普通  1新上 2折扣  3限时  4独享
    var labelType: Int = 0,
    // 限时描述或者独享描述
    var limitDesc: String = "",
    // 原价，折扣时返回
    var originalPrice: Int = 0,
    // 限时跳转返回
    var redirectLink: String = "",
    // 购买的天数
    // 如果是  -1 则为永久
    var days: Int = -1,
    // 贵族 id
    var nobleId: Int = 0,
    // 过期的时间
    var expireDays: Int = 0,
    // 限时类型
    var limitType: Int = 0,
    // 限时剩余时间（ms）
    var expireTime: Long = 0,
    // 是否是正在使用的
    private val using: Int = 0,
    var carText: String = "",
    // 剩余的天数。
    // 当是永久时返回-1 ，
    @SerializedName("expireDate")
    var remainingDay: Int = -1,
    // 状态  0无效 1下架 2过期 3用户可用
    var status: Int = 0,
    // tag url
    var tagUrl: String = "",
    // tag 描述
    var tagDesc: String = "",
    // tag 链接
    var tagSkipUrl: String = "",
    // tag 第二描述
    var tagSecondDesc: String = "",
    // 动效文件格式
    var effectFormat: String = "",
    var renewPrice: Long = 0

) : Serializable {

    /**
     * Only a raw value of exactly 1 counts as in use. The default 0 and any other number read as
     * false.
     */
    val isUsing: Boolean
        get() = using == 1

    // 是否是 mp4 格式的文件
    fun effectFormatMp4(): Boolean {
        // Exact, case-sensitive match, so "MP4" or the empty default both give false.
        return "mp4" == effectFormat
    }

    /**
     * Writes only the name, taken from the carInfo argument rather than this instance, under
     * CAR_NAME. The given map is changed in place and returned, and any earlier value for that key
     * is replaced.
     */
    fun toMap(valueMap: MutableMap<String, Any>, carInfo: CarInfo): MutableMap<String, Any> {
        valueMap[CAR_NAME] = carInfo.name

        return valueMap
    }

    companion object {

        const val CAR_NAME = "carName"

        /**
         * 获取详情里面标签的状态时
         */
        // 标签类型   0普通
        const val TAG_TYPE_NORMAL = 0

        // 标签类型   1新上
        const val TAG_TYPE_NEW = 1

        // 标签类型  2折扣 
        const val TAG_TYPE_DISCOUNT = 2

        // 标签类型  3限时
        const val TAG_TYPE_LIMIT = 3

        // 标签类型  4独享 
        const val TAG_TYPE_EXCLUSIVE = 4

        // 状态
        // 无效
        const val STATUS_INVALID = 0
        // 下架 
        const val STATUS_OFF_SHELF = 1
        // 过期
        const val STATUS_OUT_OF_DATE = 2
        // 用户可用
        const val STATUS_USER_CAN_USE = 3
    }
}
