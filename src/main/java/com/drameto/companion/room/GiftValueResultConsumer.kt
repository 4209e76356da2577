/*
 * Handles a successful charm-value response by passing its data and needCheckTime to
 * GiftValueManager, then reporting success to the callback with the fixed string "show".
 */
package com.drameto.companion.room

import app.gift.GiftValueManager
import app.network.api.Callback
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.giftValue.bean.RoomGiftValue
import io.reactivex.functions.Consumer

/**
 * Applies the seats' charm values from the server, then tells the callback.
 */
class GiftValueResultConsumer(
    private val callback: Callback<String>,
    private val needCheckTime: Boolean
) : Consumer<ServiceResult<RoomGiftValue>> {
    override fun accept(result: ServiceResult<RoomGiftValue>) {
        // Runs before the callback, so whoever receives "show" finds the values already applied.
        GiftValueManager.refreshGiftValues(result.data, needCheckTime)
        callback.onSuccess("show")
    }
}
