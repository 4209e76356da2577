/*
 * Handles the invite confirmation for one PK candidate. It marks the member as invited and
 * unselected, keeps the dialog's invite selection in step, then re-sorts and redraws the online
 * list. Last, it sends an invite message built from the member and the dialog's PK duration, topic
 * and page type through the dialog's view model.
 */
package com.drameto.companion.room.pk

import com.drameto.common.widget.dialog.DialogManager
import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.pk.bean.PkChatRoomMember
import app.cache.UserCache

class InviteClickListener(private val member: PkChatRoomMember, private val owner: PkInviteUserDialog) : CheckedCallback {
    override fun onCheckedChanged(data: DialogManager.DialogData) {
        // 点击之后修改状态
        member.inviteState = 2
        member.isSelect = false
        val accid = member.chatRoomMember?.account ?: ""
        // isSelect was cleared just above, so the removal branch runs. A missing NIM member gives
        // an empty account string here.
        if (member.isSelect) {
            owner.inviteAccounts.add(accid)
        } else {
            owner.inviteAccounts.remove(accid)
        }
        owner.updateTeamSelection(accid,member.isSelect,owner.pageType)

        // 列表上显示效果
        owner.onlineList.sort()
        owner.onlineAdapter?.notifyDataSetChanged()
        val info = InvitePkAttachment.DataInfo(
            member.pkId,
            RoomManager.roomId,
            member.chatRoomMember?.account ?:"",
            UserCache.getCurrentUid(),
            member.chatRoomMember?.nick ?:"",
            owner.pkDuration,
            owner.pkTopic,
            owner.pageType
        )
        owner.pkViewModel.sendInvite(7005,info = info)
    }


}
