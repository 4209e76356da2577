/*
 * Connects GiftDialog's send callbacks to GiftModel. Each callback builds a Single for its kind of
 * send, and send subscribes to it and keeps the subscription in the activity's disposables. Room
 * uid and room type are read from RoomManager at the moment of sending, and a missing roomInfo
 * sends type 0.
 */
package com.drameto.companion.gift

import com.drameto.common.net.ResponseThrowable
import com.drameto.companion.gift.bean.GiftInfo
import com.drameto.companion.gift.dialog.GiftDialog
import com.drameto.companion.gift.dialog.MicMemberInfo
import com.drameto.companion.network.ServerException
import com.drameto.companion.room.RoomResultConsumer
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.wallet.page.ChargeActivity
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import walletevent.UpdateWalletInfoEvent

/**
 * The room's gift panel listener: sends through GiftModel in the current room, a backpack gift as
 * gift source 2. A success refreshes the panel's balance and, on the backpack tab, its backpack; a
 * failure goes to GiftModel.onSendFail, and the need-charge code opens recharge.
 */
class RoomGiftSender(private val activity: VoiceRoomActivity) : GiftDialog.SendListener {

    override fun onSendSingleGift(gift: GiftInfo?, targetAccount: String, giftNumber: Int, pack: Boolean) {
        // A null gift returns without a request.
        val info = gift ?: return
        send(
            GiftModel.getInstance().sendGift(
                info.giftType, info.giftId, targetAccount, RoomManager.roomUid, giftNumber,
                RoomManager.roomInfo?.type ?: 0, pack, null
            )
        )
    }

    override fun onSendMicGift(
        gift: GiftInfo?, members: List<MicMemberInfo>, giftNumber: Int, pack: Boolean, allMic: Boolean
    ) {
        val info = gift ?: return
        send(
            GiftModel.getInstance().sendMultiGift(
                info.giftType, info.giftId, members.map { it.uid }, RoomManager.roomUid, giftNumber,
                RoomManager.roomInfo?.type ?: 0, pack, allMic, null
            )
        )
    }

    override fun onSendAllKnapsack(gifts: List<GiftInfo>, targetAccount: String) {
        // The whole backpack goes to targetAccount in a single sendBackpackAllIn request.
        send(GiftModel.getInstance().sendBackpackAllIn(targetAccount, RoomManager.roomUid, 1))
    }

    override fun onDismiss() {
    }

    /**
     * All three sends pass through here. No scheduler is applied, so the Single keeps whatever
     * threading GiftModel gave it.
     */
    private fun send(single: Single<*>) {
        activity.disposables.add(single.subscribe({ result ->
            EventBus.getDefault().post(UpdateWalletInfoEvent())
            // A null result is replaced by Unit, so RoomResultConsumer always receives a non-null
            // value.
            RoomResultConsumer(activity, 3).accept(result ?: Unit)
        }, { e ->
            val code = (e as? ResponseThrowable)?.respCode ?: -1
            // Recharge opens first, and onSendFail still runs for this code as well.
            if (code == ServerException.NEED_CHARGE) {
                ChargeActivity.start(activity)
            }
            // Every failure reaches onSendFail, along with the throwable's message, which may be
            // null.
            GiftModel.getInstance().onSendFail(code, e.message)
        }))
    }
}
