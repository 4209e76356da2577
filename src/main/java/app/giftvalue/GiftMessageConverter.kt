/*
 * convert fills a new RoomGiftValue with only the message's seat value list and time, so its other
 * properties keep their constructor defaults. A null message gives a null converter rather than
 * one holding a null value.
 */
package app.giftvalue

import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.drameto.companion.room.giftValue.bean.RoomGiftValue

/**
 * The seat gift values a gift message carries, as the RoomGiftValue that GiftValueManager applies.
 */
class GiftMessageConverter(val roomGiftValue: RoomGiftValue?) {

    companion object {
        /**
         * Null for a null message; otherwise the message's values and server time.
         */
        @JvmStatic
        fun convert(info: GiftReceiveInfo?): GiftMessageConverter? {
            if (info == null) return null
            val value = RoomGiftValue()
            value.giftValueVos = info.giftValueVos
            value.currentTime = info.currentTime
            return GiftMessageConverter(value)
        }
    }
}
