/*
 * Holds one chat room member's PK state next to the wrapped ChatRoomMember: rank or team
 * placement, selection, invite state and countdown, and wealth and charm values. Equality and
 * hashing use only the member's account. Two entries for the same account are therefore equal
 * whatever their PK fields, and both methods throw when chatRoomMember is null. compareTo sorts
 * lower invite states first, then higher wealth, then higher charm, then larger inRoomTime.
 */
package com.drameto.companion.room.pk.bean

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import java.io.Serializable
import java.util.Objects

data class PkChatRoomMember(
    var pkType: Int = PK_TYPE_RANK,
    var isSelect: Boolean = false,
    var inviteState: Int = 0,
    var refuseCountdown: Int = 0,
    var chatRoomMember: ChatRoomMember? = null,
    var wealthUrl: String? = null,
    var charmUrl: String? = null,
    var pkId: String? = null,
    var wealthNum: Int = 0,
    var charmNum: Int = 0,
    var inRoomTime:Long = 0L,
) : Serializable,
    Comparable<PkChatRoomMember> {

    companion object{
        /** PK排位列表 */
        const val PK_TYPE_RANK: Int = 0

        /** 红队 */
        const val PK_TYPE_TEAM_RED: Int = 1

        /** 蓝队 */
        const val PK_TYPE_TEAM_BLUE: Int = 2

        /**
         * inviteState defaults to this value, and compareTo orders by the raw numbers, so joined
         * members sort before waiting, normal and refused ones.
         */
        const val PK_INVITE_STATE_JOIN: Int = 0

        const val PK_INVITE_STATE_WAIT: Int = 1

        const val PK_INVITE_STATE_NORMAL: Int = 2

        const val PK_INVITE_STATE_REFUSE: Int = 3
    }


    /**
     * The getter ignores the backing field and reads the wrapped member's avatar, giving "" when
     * either is null; assigning changes nothing that is read.
     */
    var avatar: String = ""
        get() = chatRoomMember?.avatar ?: ""

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is PkChatRoomMember) {
            return false
        }
        return chatRoomMember!!.getAccount() == o.chatRoomMember!!.getAccount()
    }

    override fun toString(): String {
        return "PkChatRoomMember{" +
                "pkType=" + pkType +
                ", wealthNum=" + wealthNum +
                ", charmNum=" + charmNum +
                ", inviteState=" + inviteState +
                ", nick=" + (if (chatRoomMember != null) chatRoomMember!!.getNick() else "null") +
                ", pkId='" + pkId + '\'' +
                '}'
    }

    override fun compareTo(o: PkChatRoomMember): Int {
        // Example: states 0 and 2 give -2, so this member sorts first; with equal states and
        // wealth 50 against 80, the result is 30, which puts the 80 first.
        var result = inviteState - o.inviteState
        if (result == 0) {
            result = o.wealthNum - wealthNum
        }
        if (result == 0) {
            result = o.charmNum - charmNum
        }
        if(result == 0){
            result = (o.inRoomTime - inRoomTime).toInt()
        }
        return result
    }

    override fun hashCode(): Int {
        return Objects.hash(chatRoomMember!!.getAccount())
    }
}
