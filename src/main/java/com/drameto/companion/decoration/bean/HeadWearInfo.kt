/*
 * Holds one headwear decoration item as a serializable data class, covering its price, validity,
 * status and label fields, with constants for status, label types and map keys. Its only method
 * copies the effect and time interval into a map the caller passes in.
 */
package com.drameto.companion.decoration.bean

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments; labelType decides
 * which of the label fields below apply.
 */
data class HeadWearInfo (
    var headwearId: Int = 0,
    var name: String = "",
    var headwearName: String = "",
    var pic: String = "",
    var effect: String = "",
    var price: Int = 0,
    var renewPrice: Int = 0,
    var seq: Int = 0,
    var days: Int = 0,
    var expireDays: Int = 0,
    var status: Int = 0,
    var comeFrom: Int = 0,
    var isEnable: Boolean = false,
    var isUsed: Boolean = false,
    var createTime: Long = 0L,
    var expireTime: Long = 0L,
    var updateTime: Long = 0L,

    var timeInterval: Int = 0,  //时间间隔

    var labelType: Int = 0, // 标签类型: 0 无标签 1新品，2 优惠 （原价指的是配置的折扣率前的价格）
    // 3 限购不可逆（还剩x次）
    // 4专属（还剩x天到期）

    // 3限购
    var limitDesc: String = "", // 限购还剩x次

    // 2 优惠
    var originalPrice: Int = 0,

    // 4专属
    var redirectLink: String = "", //跳转链接
    var tagUrl: String = "", //标签图片链接
    var tagDesc: String = "", //标签描述 会员原创
    var tagSkipUrl: String = "", //标签区域跳转路径
    var tagSecondDesc: String = "", //第二标签描述 在XXX中可以使用
) : Serializable {
    /**
     * Puts effect under PIC and timeInterval under TIME_INTERVAL, replacing any existing entries,
     * and returns the same map for chaining.
     */
    fun toMap(map :MutableMap<String, Any>) : MutableMap<String, Any>{
        map.put(PIC, effect)
        map.put(TIME_INTERVAL, timeInterval)
        return map
    }

    companion object {
        const val STATUS_IN_USED = 1
        const val STATUS_OUT_OF_DATE = 2

        // labelType
        const val LABEL_TYPE_NORMAL = 0 // 无标签
        const val LABEL_TYPE_NEW = 1 // 新品
        const val LABEL_TYPE_DISCOUNT = 2 // 优惠
        const val LABEL_TYPE_LIMIT = 3 // 限购不可逆
        const val LABEL_TYPE_EXCLUSIVE = 4 // 专属

        /**
         * Keys written by toMap.
         */
        const val TIME_INTERVAL = "timeInterval"
        const val PIC = "pic"
    }
}
