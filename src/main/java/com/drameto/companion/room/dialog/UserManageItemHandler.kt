/*
 * Carries out the item the viewer picks from UserManageDialog, acting on the member shown by the
 * RoomUserInfoDialog it was built with. The item id selects the path. Seat items call the dialog's
 * listener, and mic removal goes through ChatRoomManager.pollMicQueue. The role, mute, kick,
 * blacklist and unmute items first ask for confirmation through a DialogManager, while reporting
 * opens a web page. Server calls go through ApiService, and on success most paths post a room tip
 * or custom message so the room sees the change. Every handled item except 0 dismisses the card
 * right away; ids not listed do nothing.
 */
package com.drameto.companion.room.dialog

import android.text.TextUtils
import app.cache.UserCache
import app.gift.GiftValueManager
import app.network.ApiFactory
import app.network.api.ApiService
import app.network.api.Callback
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.drameto.common.utils.LogUtil2
import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.attachment.RoomQueueMsgAttachment
import com.drameto.companion.room.bean.UserManageItem
import com.drameto.companion.room.giftValue.GiftValueRepository
import com.drameto.companion.room.giftValue.bean.RoomGiftValue
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.handleThrowable
import com.drameto.companion.utils.showCommonTips
import com.drameto.companion.webview.CommonWebViewActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * Holds the card strongly, because most items dismiss it before their confirmation callbacks run
 * and those callbacks still read its member, uid and listener fields.
 */
class UserManageItemHandler(val dialog: RoomUserInfoDialog) :
    UserManageDialog.ManageItemListener {
    override fun onItemSelected(item: UserManageItem) {
        when (item.id) {
            // 清空麦位礼物值
            0 -> {
                // Clearing the seat's gift value asks first, then sends the target uid to
                // cleanGiftValue. Results go to onGiftValueLoaded and errors to handleThrowable.
                // This is the only item that leaves the card open.
                val context = dialog.context
                context.showCommonTips(
                    "",
                    "是否清空当前麦位的礼物值？"
                ) {
                    GiftValueRepository.instance.cleanGiftValue(dialog.clickTargetUid)
                        .subscribe(
                            { result -> onGiftValueLoaded(dialog, result) },
                            { e -> handleThrowable(e) }
                        )
                }
            }

            1 -> {
                // The seat index the card was opened with goes back to the host through the
                // listener; nothing happens if no listener is set.
                dialog.listener?.onSeatUp(dialog.position)
                dialog.dismiss()
            }

            2 -> {
                dialog.listener?.onSeatDown(dialog.position)
                dialog.dismiss()
            }

            3 -> {
                // On the viewer's own card this leaves their own mic at once, with no
                // confirmation. Success is ignored and any error message is toasted.
                if (dialog.isSelf()) {
                    val micKey = RoomManager.findMicKey(dialog.myUid)
                    ChatRoomManager.pollMicQueue(
                        micKey,
                        object : Callback<String> {
                            override fun onSuccess(data: String?) {
                            }

                            override fun onError(code: Int, error: String?) {
                                ToastUtils2.showToastSafe(error)
                            }
                        })
                } else {
                    // 抱人下麦
                    if (dialog.isTargetOnMic) {
                        val context = dialog.context
                        context.showCommonTips(
                            "",
                            "是否将该用户抱下麦位？"
                        ) {
                            // Checked again at confirmation time, because the member may have left
                            // the mic while the prompt was open.
                            if (RoomManager.isOnMic(dialog.chatRoomMember?.account)) {
                                val account = dialog.chatRoomMember?.account ?: ""
                                val micKey = RoomManager.findMicKey(account)
                                ChatRoomManager.pollMicQueue(micKey, ErrorToastCallback())
                                // The toast and tip are sent right away, without waiting for
                                // pollMicQueue's callback, and only when room info is present.
                                if (RoomManager.roomInfo != null) {
                                    ToastUtils2.showToastSafe("")
                                    val roomId = RoomManager.roomInfo!!.roomId
                                    ChatRoomManager.sendSimpleRoomTips(
                                        roomId,
                                        "" + dialog.chatRoomMember?.nick + "轻轻抱下了麦位",
                                        dialog.clickTargetUid,
                                        "你已被轻轻抱下麦位"
                                    )
                                        .subscribe()
                                }
                            }
                        }
                    }
                }
                dialog.dismiss()
            }

            4 -> {
                // Only 2 or 4 is chosen here. A target already marked as manager gets 4, which
                // falls to the remove-manager prompt in the else branch; anyone else gets 2, the
                // set-manager prompt. ManageActionListener receives the same type.
                val type = if (dialog.isTargetManager) 4 else 2
                val content = when (type) {
                    1 -> "是否将该用户设为房间超管"
                    2 -> "是否将该用户设为房间管理"
                    3 -> "是否移除该用户房间超级管理权限"
                    else -> "是否移除该用户房间管理权限"
                }
                // A fresh DialogManager is used here instead of the card's shared one.
                val manager = DialogManager(dialog.context)
                manager.reset()
                manager.content = content
                (manager.setOkButton(listener = ManageActionListener(type, dialog)) as DialogManager).show()
                dialog.dismiss()
            }

            5 -> {
                // Muting confirms through the shared manager, and UserInfoActionListener does the
                // work when OK is pressed.
                val manager = dialog.dialogManager
                manager.reset()
                manager.content = "禁言后该用户将无法在本房间发言"
                (manager.setOkButton(listener = UserInfoActionListener(dialog)) as DialogManager).show()
                dialog.dismiss()
            }

            6 -> {
                // Kicking follows the same pattern, with KickOutDialogListener run on OK.
                val manager = dialog.dialogManager
                manager.reset()
                manager.content = "踢出后该用户将无法进入本房间"
                (manager.setOkButton(listener = KickOutDialogListener(dialog)) as DialogManager).show()
                dialog.dismiss()
            }

            7 -> {
                // Blacklisting is offered only for a known member; the card is dismissed either
                // way.
                if (dialog.chatRoomMember != null) {
                    // 拉黑用户
                    val manager = dialog.dialogManager
                    manager.reset()
                    manager.content = "拉黑后该用户将永久无法进入本房间"
                    (manager.setOkButton(listener = object : CheckedCallback {
                        override fun onCheckedChanged(data: DialogManager.DialogData) {
                            val service = ApiFactory.create(
                                ApiService::class.java
                            )
                            val roomUid = RoomManager.roomUid
                            val account = dialog.chatRoomMember!!.account
                            // The final true asks the server to add the member to the room
                            // blacklist, with the viewer's uid as the acting user.
                            service.setBlacklist(
                                roomUid,
                                account, dialog.myUid, true
                            )
                                .compose(androidx.appcompat.view.IoMainTransformer.create())
                                .subscribe(object : SingleObserver<ServiceResult<*>?> {
                                    override fun onSubscribe(disposable: Disposable) {
                                    }

                                    // A failed request ends here and nothing is shown.
                                    override fun onError(throwable: Throwable) {
                                    }

                                    override fun onSuccess(serviceResult: ServiceResult<*>) {
                                        // On success the host is told first. Then the target's mic
                                        // entry is refreshed, and a custom message announces the
                                        // change to the room.
                                        if (serviceResult.isSuccess) {
                                            dialog.listener?.onUserBlacklisted(dialog.chatRoomMember!!.account)
                                            val index = RoomManager.findMicKey(dialog.chatRoomMember!!.account)
                                            // Any key other than Int.MIN_VALUE triggers
                                            // fetchMicInfo for that key.
                                            if (index > Int.MIN_VALUE) {
                                                ChatRoomManager.fetchMicInfo(index)
                                            }
                                            val roomId = RoomManager.roomId
                                            val targetAccount = dialog.chatRoomMember!!.account
                                            // A null nick is replaced, so the attachment always
                                            // carries a non-null target nick.
                                            val targetNick = dialog.chatRoomMember!!.nick ?: ""
                                            // The attachment records the target's uid and nick,
                                            // plus the current user's uid and nick as the handler.
                                            val queueMsgAttachment = RoomQueueMsgAttachment(18, 182).apply {
                                                uid = targetAccount
                                                handleUid = UserCache.getCurrentUid()
                                                this.targetNick = targetNick
                                                handleNick = UserCache.getCurrentUserInfo()?.nick
                                            }
                                            val message =
                                                ChatRoomMessageBuilder.createChatRoomCustomMessage(
                                                    roomId, queueMsgAttachment
                                                )
                                            ChatRoomManager
                                                .buildMessageSingle(message)
                                                .subscribe(
                                                    ConsumerSingleObserver(
                                                        androidx.core.view.inputmethod.a_2(dialog, 18),
                                                        RoomDialogDispatcher.LOG_ERROR
                                                    )
                                                )
                                        } else if (!TextUtils.isEmpty(serviceResult.message)) {
                                            ToastUtils2.showToastSafe(serviceResult.message)
                                        }
                                    }
                                })
                        }
                    }) as DialogManager).show()
                }
                dialog.dismiss()
            }

            8 -> {
                val manager = dialog.dialogManager
                manager.reset()
                manager.content = "是否解除该用户禁言状态"
                (manager.setOkButton(listener = object : CheckedCallback {
                    override fun onCheckedChanged(data: DialogManager.DialogData) {
                        val service = ApiFactory.create(
                            ApiService::class.java
                        )
                        val roomUid = RoomManager.roomUid
                        // false lifts the mute on the target account; an absent member sends an
                        // empty account.
                        service.setMute(
                            roomUid,
                            dialog.chatRoomMember?.account ?: "", dialog.myUid, false
                        )
                            .compose(androidx.appcompat.view.IoMainTransformer.create())
                            .subscribe(object : SingleObserver<ServiceResult<*>?> {
                                override fun onSubscribe(disposable: Disposable) {
                                }

                                override fun onError(throwable: Throwable) {
                                }

                                override fun onSuccess(serviceResult: ServiceResult<*>) {
                                    if (serviceResult.isSuccess) {
                                        ToastUtils2.showToastSafe("")
                                        // The success toast is shown before this check, so with no
                                        // room info the user sees the toast but no tip is sent.
                                        val roomId = RoomManager.roomInfo?.roomId ?: return
                                        ChatRoomManager.sendSimpleRoomTips(
                                            roomId,
                                            "" + dialog.userInfo?.nick + "已被管理员解除该用户禁言状态",
                                            dialog.clickTargetUid,
                                            "你已被管理员解除该用户禁言"
                                        ).subscribe()
                                    } else if (!TextUtils.isEmpty(serviceResult.message)) {
                                        ToastUtils2.showToastSafe(serviceResult.message)
                                    }
                                }
                            })
                    }
                }) as DialogManager).show()
                dialog.dismiss()
            }

            // 举报用户
            11 -> {
                // Reporting opens a web page with the target uid and a fixed report type as query
                // parameters, after logging the same address.
                val context = dialog.context
                val uid = dialog.clickTargetUid
                LogUtil2.logDebugTagged(
                    "TAG",
                    ": url=https://api.host.example/app/reportCenter/?reportUid=" + uid + "&reportType=6"
                )
                CommonWebViewActivity.start(
                    context,
                    "https://api.host.example/app/reportCenter/?reportUid=" + uid + "&reportType=6"
                )
                dialog.dismiss()
            }
        }
    }

    companion object {
        fun logError(e: Throwable) {
            // Logs only the throwable's message under the UserManage tag.
            LogUtil2.logError("UserManage", e.message)
        }

        fun onGiftValueLoaded(dialog: RoomUserInfoDialog, result: ServiceResult<RoomGiftValue>) {
            // Called with the cleanGiftValue result; a null data field stops here with nothing
            // shown.
            val data = result.data ?: return
            val index = RoomManager.findMicPosition(dialog.clickTargetUid)
            LogUtil2.logDebugTagged(
                "RoomUserDebug",
                "clickTargetUid == " + dialog.clickTargetUid + " and index == " + index
            )
            // A seat position of -2 also stops before any toast, refresh or message.
            if (index == -2) return
            ToastUtils2.showToastSafe("")
            // Local gift values are refreshed first, then the new values are broadcast and a room
            // tip names the seat position. roomInfo is force-unwrapped in that tip call.
            GiftValueManager.refreshGiftValues(data, false)
            GiftValueManager.sendGiftValueMessage(data)
            ChatRoomManager.sendSimpleRoomTips(
                RoomManager.roomInfo!!.roomId,
                "" + index + "",
                dialog.clickTargetUid,
                "当前麦位礼物值已被清除"
            )
                .subscribe()
        }
    }
}
