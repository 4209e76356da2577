/*
 * Handles values pushed to the voice room activity by RxJava streams, with the constructor's
 * action code choosing the branch for every value. Action 0 resets the chat input and the
 * remembered room id and password. Action 1 turns room events into gift animations or a
 * single-gift notice. Any other action treats a true Boolean as a request to refresh the open gift
 * dialog. All the work goes through members of the activity, RoomManager and the activity's gift
 * overlay.
 */
package com.drameto.companion.room

import com.google.gson.Gson
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.DocumentUtils
import io.reactivex.functions.Consumer

/**
 * The action is fixed per instance, so one instance serves one stream. Events whose type has no
 * matching branch are ignored.
 */
class GiftEventConsumer(val activity: VoiceRoomActivity, val action: Int) :
    Consumer<Any> {
    override fun accept(o: Any) {
        when (action) {
            0 -> {
                // Action 0 never reads o. It clears the typed text, plus the lastRoomId and
                // lastRoomPwd that RoomResultConsumer later writes back into this same input box.
                activity.mBinding.inputEditText.setText("")
                RoomManager.lastRoomId = ""
                RoomManager.lastRoomPwd = ""
                activity.clearChatState()
            }
            1 -> {
                // The cast throws ClassCastException if the stream emits anything other than a
                // RoomEvent.
                val roomEvent: RoomEvent? = o as RoomEvent?
                if (roomEvent == null) {
                    return
                }
                LogUtil2.logDebugTagged("tanzy", "onGiftEventReceive event == " + roomEvent.type)
                val type = roomEvent.type
                when (type) {
                    // Types 34 and 51 share the mic-position check below, but only 34 goes on to
                    // draw a gift; 51 stops after the check.
                    34, 51 -> {
                        val sparseArray = RoomManager.micPositions
                        // Reached when no mic positions are cached or fewer than nine are; in that
                        // case the presenter's micCenterPointList is read.
                        if (sparseArray == null || sparseArray.size() < 9) {
                            if (activity.micPresenter != null) {
                                activity.micPresenter!!.micCenterPointList
                            }
                        }
                        if (type == 34) {
                            LogUtil2.logDebugTagged(
                                "tanzy",
                                "called received gift and roomEvent == " + roomEvent.giftReceiveInfo
                            )

                            val receiveGift = roomEvent.giftReceiveInfo
                            DocumentUtils.checkData("onGiftEventReceive roomEvent == " + roomEvent)

                            LogUtil2.logDebugTagged(
                                "tanzy", "called and giftReceiveInfo == " + receiveGift
                            )
                            // Each early return leaves the event undrawn. With no receive info or
                            // no gift overlay, nothing is shown and no error is raised.
                            if (receiveGift == null) {
                                return
                            }
                            DocumentUtils.checkData(
                                "onReceiveGiftMsg giftReceiveInfo == " + Gson().toJson(
                                    receiveGift
                                )
                            )
                            if (activity.giftOverlay == null) {
                                return
                            }
                            LogUtil2.logInfo("TAG", "onReceiveGiftMsg 收到消息展示动画")
                            // drawGifts takes a list, so the single gift is wrapped in a
                            // one-element list.
                            val list = ArrayList<GiftReceiveInfo>()
                            list.add(receiveGift)
                            activity.giftOverlay!!.drawGifts(list)
                        }
                    }

                    35 -> {
                        LogUtil2.logDebugTagged(
                            "tanzy",
                            "receive 全麦礼物  and " + roomEvent.multiGiftReceiveInfo
                        )
                        val sparseArray = RoomManager.micPositions
                        if (sparseArray == null || sparseArray.size() < 9) {
                            if (activity.micPresenter != null) {
                                activity.micPresenter!!.micCenterPointList
                            }
                        }
                        // Missing multi-gift info or a missing overlay ends this branch silently.
                        val multiGift = roomEvent.multiGiftReceiveInfo ?: return
                        val giftOverlay = activity.giftOverlay ?: return
                        LogUtil2.logInfo("TAG", "onReceiveMultiGiftMsg 收到消息展示动画")
                        val receiverList = multiGift.receivers
                        val newReveiveInfoList = ArrayList<GiftReceiveInfo>()
                        // Splits one multi-receiver gift into one GiftReceiveInfo per receiver,
                        // copying the sender, gift, count, value and time fields, so drawGifts
                        // gets the same shape as a single gift. For example, a gift of 5 sent to 3
                        // receivers becomes 3 entries, each with giftNum 5 and a one-item
                        // receivers list.
                        for (receiverInfo in receiverList) {
                            val tempReceiveInfo = GiftReceiveInfo()
                            tempReceiveInfo.uid = multiGift.uid
                            tempReceiveInfo.giftNum = multiGift.giftNum
                            tempReceiveInfo.giftId = multiGift.giftId
                            tempReceiveInfo.avatar = multiGift.avatar
                            tempReceiveInfo.gift = multiGift.gift
                            tempReceiveInfo.receivers = listOf(receiverInfo)
                            tempReceiveInfo.giftValueVos = multiGift.giftValueVos
                            tempReceiveInfo.currentTime = multiGift.currentTime
                            newReveiveInfoList.add(tempReceiveInfo)
                        }
                        giftOverlay.drawGifts(newReveiveInfoList)
                    }

                    971 -> {
                        // The container is looked up here if it is still null, then hidden before
                        // showSingleGiftNotify receives the event's attachment. If the root view
                        // has no such view, the hide is skipped but the notify call still runs.
                        if (activity.roomViewHolder.singleGiftNotifyContainer == null) {
                            activity.roomViewHolder.singleGiftNotifyContainer =
                                activity.roomViewHolder.rootView?.findViewById(R.id.fl_singlegift_notify)
                        }
                        activity.roomViewHolder.singleGiftNotifyContainer?.hide()
                        activity.showSingleGiftNotify(roomEvent.attachment)

                    }
                }
            }
            else -> {
                // Non-Boolean values and false are ignored. True refreshes the gift dialog, if one
                // exists, passing false.
                if (o is Boolean) {
                    val refresh: Boolean = o
                    if (refresh) {
                        if (activity.giftDialog != null) {
                            activity.giftDialog!!.refreshGifts(false)
                        }
                    }
                }
            }
        }
    }
}
