/*
 * Watches incoming messages for custom attachments with first code 24, cast as LevelUpAttachment.
 * Second code 243 posts a RoomSyncEvent and then refreshes user info. Second code 242 posts a
 * LevelUpEvent whose text is "Lv." plus levelSeq (levelSeq 7 gives "Lv.7") with levelUrl, then
 * refreshes user info. Other codes and null or empty lists do nothing.
 */
package com.drameto.companion.nim.chatroom

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.nim.custom.attachment.LevelUpAttachment
import org.greenrobot.eventbus.EventBus
import app.local.RoomSyncEvent

object RegisterInComingMessageObserver : Observer<List<IMMessage?>?> {
    override fun onEvent(imMessages: List<IMMessage?>?) {
        val chatRoom = ChatRoomManager
        if (imMessages != null) {
            for (i in imMessages) {
                // This first pass only casts each custom attachment to CustomAttachment; a
                // mismatched type throws before the second pass runs.
                if (i!!.msgType == MsgTypeEnum.custom && i.attachment != null) {
                    i.attachment as CustomAttachment
                }
            }
        }
        if (imMessages != null && imMessages.isNotEmpty()) {
            for (message in imMessages) {
                if (message!!.msgType == MsgTypeEnum.custom && message.attachment != null) {
                    val tempAttachment: CustomAttachment = message.attachment as CustomAttachment
                    if (tempAttachment.getFirst() == 24) {
                        (message.attachment as LevelUpAttachment).let {
                            LogUtil2.logDebugTagged("tanzy", "242 get level up")
                            if (it.second == 243) {
                                EventBus.getDefault().post(RoomSyncEvent())
                                chatRoom.updateUserInfo()
                            }else if (it.second==242){
                                val levelEvent = LevelUpEvent()
                                levelEvent.levelText = "Lv." + it.levelSeq
                                levelEvent.levelUrl = it.levelUrl
                                EventBus.getDefault().post(levelEvent)
                                LogUtil2.logDebugTagged("tanzy", "242 get level up called updateMyRole")
                                chatRoom.updateUserInfo()
                            }
                        }
                    }
                }
            }
        }
    }
}
