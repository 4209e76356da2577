/*
 * Builds the gift banner body from its JSON string with Gson, the same library BannerBase uses to
 * write it.
 */
package com.drameto.companion.nim.custom.attachment

import com.google.gson.Gson

open class BannerGiftAttachment(main: Int, sub: Int) : BannerBase<BannerGiftInfo>(main, sub) {
    override fun parseBody(body: String): BannerGiftInfo {
        val gson = Gson()
        val bannerGiftInfo = gson.fromJson<BannerGiftInfo>(
            body,
            BannerGiftInfo::class.java
        )
        return bannerGiftInfo
    }
}
