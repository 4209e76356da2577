package giftevent

import com.drameto.companion.gift.bean.GiftInfo

/** A gift picked in the gift panel. */
class GiftSelectedEvent(val giftInfo: GiftInfo?)
