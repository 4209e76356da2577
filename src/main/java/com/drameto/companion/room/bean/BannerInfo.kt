/*
 * Read-only serializable banner record holding ids, status, type, display and skip codes, sort
 * number, names, and image or link strings.
 */
package com.drameto.companion.room.bean

import java.io.Serializable

data class BannerInfo(
    val bannerId: Int=0,
    val bannerStatus: Int=0,
    val bannerType: Int=0,
    val displayType: Int=0,
    val seqNo: Int=0,
    val skipType: Int=0,
    val bannerName: String="",
    val bannerPic: String="",
    val skipUri: String="",
    val pullIcon: String="",
) : Serializable
