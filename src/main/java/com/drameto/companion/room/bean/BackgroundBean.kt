/*
 * Serializable record for a background item: prices, remaining days, usage flags, and
 * format/effect string pairs for decorations.
 */
package com.drameto.companion.room.bean

import java.io.Serializable
import java.util.Objects

data class BackgroundBean(
    var id: Int = 0,
    var name: String? = null,
    var icon: String? = null, //背景的缩略图地址
    var pic: String? = null, //实际图片地址
    var originalPrice: Int = 0,
    var price: Int = 0,
    var renewPrice: Int = 0,
    var effectFormat: String? = null,
    var effect: String? = null,
    var labelType: Int = 0,
    var limitDesc: String? = null,
    var days: Int = 0,  //背景的剩余时间
    var isIsFree: Boolean = false,
    var isUsed: Boolean = false,
    var enable: Int = 0,
    var status: Int = 0,
    var uid: String = "",
    var partEffectFormat: String? = null,
    var partEffect: String? = null,
    var headwearFormat: String? = null,
    var headwear: String? = null,
    var apertureFormat: String? = null,
    //光环
    var aperture: String? = null
) : Serializable {
    // Only id and name take part in equality
    override fun equals(o: Any?): Boolean {
        // The same reference returns before any field is compared.
        if (this === o) return true
        // Null or any other type is never equal.
        if (o !is BackgroundBean) return false
        // Two beans sharing id and name but differing in price or pic are equal, so sets treat
        // them as one.
        return !(id != o.id || name != o.name)
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares, so equal beans share a hash in HashMap and
        // HashSet.
        return Objects.hash(id, name)
    }
}
