/*
 * A callback that fills a VAP image slot from the GiftReceiveInfo held in target. Only the tag1
 * slot, and only when the avatar is not empty, gets a bitmap, which ImageUtils.loadBitmap builds
 * from the avatar.
 */
package com.netease.yunxin.kit.common.ui.photo

import android.graphics.Bitmap
import android.text.TextUtils
import app.data.ImageUtils
import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.tencent.qgame.animplayer.mix.Resource

/**
 * Image source of a VAP effect; kind 1 serves the noble-upgrade effect: the sender's avatar for
 * the "tag1" slot, as the other gift effects do, and null for any other slot.
 */
class e(@JvmField val target: Any?, @JvmField val kind: Int) : (Resource, (Bitmap?) -> Unit) -> Unit {
    override fun invoke(resource: Resource, result: (Bitmap?) -> Unit) {
        val info = target as GiftReceiveInfo
        if ("tag1" == resource.tag && !TextUtils.isEmpty(info.avatar)) {
            result(ImageUtils.loadBitmap(info.avatar))
        } else {
            // Every other case still calls result, with null, so the caller always receives
            // exactly one answer.
            result(null)
        }
    }
}
