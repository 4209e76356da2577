/*
 * Holds one decoration item as a mutable Serializable bean, so it can travel as an Intent or
 * Bundle extra. It carries identity and prices, tag texts and links, images and effect formats,
 * duration, status, usage and source fields, which default to 0, false or null.
 */
package com.drameto.companion.decoration.bean

import java.io.Serializable

class BgInfo: Serializable {
    var id = 0
    var icon: String? = null
    var name:String? = null
    var price = 0
    var originalPrice = 0
    var costPrice = 0
    var isFree = false

    var tagUrl: String? = null
    var tagDesc: String? = null
    var tagSecondDesc: String? = null
    var tagSkipUrl: String? = null
    var pic:String? = null
    var effect:String? = null


    var days = 0
    var remainingDay = 0
    var limitDesc: String? = null
    var renewPrice = 0
    var status = 0
    var headwearFormat: String? = null
    var apertureFormat: String? = null
    var effectFormat: String? = null
    var partEffectFormat: String? = null
    var limitType = 0
    var labelType = 0
    var isUsed = false
    var redirectLink: String? = null
    var comeFrom = 0
    var isEnable = 0
}
