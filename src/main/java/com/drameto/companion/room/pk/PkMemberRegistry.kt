/*
 * Tracks PK candidates in one shared registry, keyed by the NIM account parsed as an Int: people
 * on seats and people on the waiting list. fetchMembers checks seatMembers to skip seated people,
 * so seat changes must reach updateSeat before a fetch. Every other member whose "defUser"
 * extension is not 3 is converted with toPkMember and stored through updateWaiting. Each converted
 * member takes the registry's current pkId, so pkId should be set before members are built.
 * sendInvite posts an invite attachment as a chat room custom message and only logs failures.
 */
package com.drameto.companion.room.pk

import android.util.SparseArray
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.common.utils.LogUtil2 as LogUtils
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment
import com.drameto.companion.room.net.VoiceRoomModel
import app.callback.CallbackDispatcher3
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import io.reactivex.Single
import com.drameto.companion.room.pk.bean.PkChatRoomMember
import com.drameto.companion.room.pk.bean.TeamsBean
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import imageloader.ChatMessageUtils

/**
 * @Description 治理pk成员注册表
 **/
class PkMemberRegistry {

    // 坑上用户
    var seatMembers = SparseArray<PkChatRoomMember>()

    // 等待席用户
    var waitingMembers = SparseArray<PkChatRoomMember>()
    /**
     * Replaced or read as a whole by callers. Nothing in this class fills it.
     */
    var teams: MutableList<TeamsBean> = mutableListOf()
    /**
     * Copied into every PkChatRoomMember that toPkMember builds after it is set.
     */
    var pkId: String? = null



    /**
     * Callers share the registry through this instance, but the constructor stays public.
     */
    companion object {
        // 单例模式
        val instance = PkMemberRegistry()
    }

    // 取出不在坑上的成员，加入等待席
    fun fetchMembers(members: List<ChatRoomMember>): MutableList<PkChatRoomMember> {
        // Holds only the members added in this call, while waitingMembers keeps all waiting
        // members.
        val waitMembers = mutableListOf<PkChatRoomMember>()
        members.forEachIndexed { i: Int, net: ChatRoomMember ->
            val nimMember = net
            LogUtils.logDebugTagged(
                "fetchRoomMembersByIds",
                ":type " + nimMember.memberType +
                        ",nick=" + nimMember.nick +
                        ",time=" + nimMember.updateTime +
                        ",uid=" + nimMember.account + "---第几个,i=${i}"
            )

            // The account must parse as an Int or toInt() throws. A member already on a seat is
            // skipped entirely.
            if (seatMembers.get(nimMember.account.toInt()) == null) {
                // 过滤在坑上的用户
                val extMap = ChatMessageUtils.getMemberExtension(nimMember)
                // A missing extension map or missing "defUser" counts as 0, so only an explicit 3
                // excludes the member.
                if ((extMap?.get("defUser") as Int? ?: 0) != 3) {
                    val pkMember = nimMember.toPkMember()
                    waitMembers.add(pkMember)
                    updateWaiting(pkMember, nimMember.account)
                }
            }
        }
        return waitMembers
    }

    /**
     * The room's online members (up to 500) and guests (up to 50) that are not on a seat, as PK
     * members; each is also kept in the waiting list.
     */
    fun loadLiveOnlineMember(roomId: String): Single<Any?> =
        Single.zip(
            VoiceRoomModel.fetchMembers(MemberQueryType.ONLINE_NORMAL, 0, 500),
            VoiceRoomModel.fetchMembers(MemberQueryType.GUEST, 0, 50),
            CallbackDispatcher3(this, 0)
        )

    /**
     * Entry point for callers outside the registry, since the toPkMember extension is only usable
     * inside it.
     */
    fun createPkMember(member: ChatRoomMember?): PkChatRoomMember = member.toPkMember()

    // NIM的成员转 PK 成员
    fun ChatRoomMember?.toPkMember(): PkChatRoomMember {
        val member = PkChatRoomMember()
        member.chatRoomMember = this
        // An extension string that does not parse as an Int gives level 0, as in "abc" → 0.
        val wealthNum = ChatMessageUtils.getMemberExtensionString("wealthLevelSeq",this).toIntOrNull() ?: 0
        val charmNum  = ChatMessageUtils.getMemberExtensionString("charmLevelSeq",this).toIntOrNull() ?: 0
        member.wealthNum = wealthNum
        member.charmNum = charmNum
        member.inviteState = 2
        member.pkId = pkId
        // A null receiver still builds a member, with a null chatRoomMember and an entry time of
        // 0.
        member.inRoomTime = this?.enterTime ?: 0L
        return member
    }

    // 发送PK邀请消息
    fun sendInvite(
        status: Int,
        info: InvitePkAttachment.DataInfo,
    ) {
        // The message goes to the room named in info.roomId, not a room kept by the registry.
        val inviteAttachment = InvitePkAttachment(status, info)
        // 构建消息，并发送消息
        val message =
            ChatRoomMessageBuilder.createChatRoomCustomMessage(info.roomId, inviteAttachment)
        // The send runs on the IO scheduler and its result is delivered on the main thread to
        // InviteSendCallback.
        ChatRoomManager.buildMessageSingle(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InviteSendCallback())
    }

    /**
     * Ignores success and subscription; the only reaction is a debug log on error.
     */
    class InviteSendCallback : SingleObserver<ChatRoomMessage> {

        override fun onSuccess(aBoolean: ChatRoomMessage) {
        }


        override fun onError(e: Throwable) {
            LogUtils.logDebugTagged("InroomJoinData", ":" + "Throwable e= " + e)
        }

        override fun onSubscribe(d: Disposable) {

        }
    }

    // 维护等待席人员列表
    fun updateWaiting(member: PkChatRoomMember?, accid: String, isInsert: Boolean = true): PkChatRoomMember? {
        // Insert stores the member under its account and returns it, or returns null without
        // storing when member is null. Remove ignores member and returns the entry that was
        // stored, or null if there was none.
        val pkMember = if (isInsert) {
            member ?: return null
            waitingMembers.put(accid.toInt(), member)
            member
        } else {
            val result = waitingMembers.get(accid.toInt())
            waitingMembers.remove(accid.toInt())
            result
        }
        return pkMember
    }

    // 用户上坑下坑
    fun updateSeat(member: PkChatRoomMember?, accid: String, isInsert: Boolean = true) {
        // A null member on insert is ignored. A remove of an account that is not present leaves
        // the array unchanged.
        if (isInsert) {
            member ?: return
            seatMembers.put(accid.toInt(), member)
        } else {
            seatMembers.remove(accid.toInt())
        }
    }
}
