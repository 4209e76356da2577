/*
 * One success Consumer handles every gift-send call. Each of the three subclasses takes its own
 * call's constructor arguments, and only the model and the sub-type from those reach
 * GiftSendMapper.
 */
package com.drameto.companion.gift

import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.drameto.companion.network.ServiceResult
import io.reactivex.functions.Consumer

/**
 * Success hook of a /gift/send request: each gift the server reports as received goes to the room
 * with [subType]; a failed result goes to onSendFail.
 */
open class GiftSendMapper(private val model: GiftModel, private val subType: Int) :
    Consumer<ServiceResult<List<GiftReceiveInfo>>> {
    override fun accept(result: ServiceResult<List<GiftReceiveInfo>>) {
        // Success means code 200. Any other code counts as a failure, even when data is present.
        if (result.isSuccess) {
            // Null data on success does nothing. Each received gift is passed in list order, with
            // the same subType.
            result.data?.forEach { model.onReceiveGift(it, subType) }
        } else {
            // The envelope's code and message reach onSendFail unchanged.
            model.onSendFail(result.code, result.message)
        }
    }
}

/** sendGiftToUsers: [type] is the gift sub-type. */
class GiftBatchSendMapper(
    model: GiftModel, type: Int, giftNum: Int, targetUids: List<String>, drafting: String?, isFirst: Boolean
) : GiftSendMapper(model, type)

/** sendGift: one recipient. */
class GiftSingleSendMapper(
    model: GiftModel, isPubScreen: Boolean, giftCount: Int, roomType: Int, drafting: String?, giftId: Int,
    giftSubType: Int
) : GiftSendMapper(model, giftSubType)

/** sendMultiGift: several recipients. */
class GiftMultiUserSendMapper(
    model: GiftModel, roomType: Int, giftCount: Int, targetUids: List<String?>, drafting: String?, giftId: Int,
    isFirstPublish: Boolean, giftSubType: Int
) : GiftSendMapper(model, giftSubType)
