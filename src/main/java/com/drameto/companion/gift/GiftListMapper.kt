/*
 * An RxJava Consumer that runs on a list request's ServiceResult. Only kind 1 has any effect.
 */
package com.drameto.companion.gift

import com.drameto.companion.gift.bean.GiftListInfo
import com.drameto.companion.network.ServiceResult
import io.reactivex.functions.Consumer

/**
 * Success hook of GiftModel's list requests. Kind 1 (gift list): the list becomes the model's
 * giftListInfo and is saved for the next start. Kind 0 (backpack): the caller reads the result
 * itself, and the model keeps nothing.
 */
class GiftListMapper(private val model: GiftModel, private val kind: Int) : Consumer<ServiceResult<*>> {
    override fun accept(result: ServiceResult<*>) {
        if (kind == 1) {
            // Null data ends the call, so an empty reply never overwrites the giftListInfo the
            // model already has.
            val info = result.data as GiftListInfo? ?: return
            model.giftListInfo = info
            com.bumptech.glide.f.O(info)
        }
    }
}
