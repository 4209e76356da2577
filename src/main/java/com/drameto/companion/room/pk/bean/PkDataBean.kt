/*
 * Holds one PK session's timing, participants, teams, outcome and top contributors as a
 * Serializable bean whose defaults let it be built empty and filled later. Its derived flags
 * compare status and pkType with the companion constants, so they follow any reassignment of those
 * fields.
 */
package com.drameto.companion.room.pk.bean

import java.io.Serializable

/**
 * Every field except winners is var; winners is a read-only Set, so duplicate user ids collapse
 * and it cannot be reassigned after construction.
 */
data class PkDataBean(
    var pkId: String = "",              //PK的ID
    var duration: Long = 0,             //PK的时长
    var topic: String = "",             //PK话题
    var icon: String = "",              //PK房间的头像
    var pkType: Int = 0,                //PK的类型（1.组队PK）
    var setupUid: String = "",          //发起PK的uid
    var roomUid: String = "",           //房主的UID
    var createTime: Long = 0,           //PK创建的时间
    var status: Int = 0,                //PK状态（2:PK已开始  3:PK已结束  5:PK互动中）
    var beginTime: Long = 0,            //PK开始时间
    var endTime: Long = 0,              //PK结束时间
    var timestamp: Long = 0,            //PK信息更新时间戳
    var teams: MutableList<TeamsBean> = mutableListOf(),//PK队伍
    var drawn: Boolean = false,         //是否平局
    var winScore: String = "",          //获胜队伍的分数
    var invitedRoomUid: String = "",    //被邀pk的房主ID
    val winners: Set<String> = setOf(), //获胜方的用户id集合
    var contributors: MutableList<PkUserInfo> = mutableListOf(),//本场pk送礼贡献最高的人
) : Serializable {

    /**
     * PK是否已开始
     */
    val isStarted get() = status == PK_STATUS_STARTED

    /**
     * PK是否结束
     * 3:PK已结束
     */
    val isEnded get() = status == PK_STATUS_ENDED

    /**
     * PK是否互动中
     */
    val isInteract get() = status == PK_STATUS_INTERACT

    /**
     * 是否是组队PK的类型
     */
    val isTeamPK get() = pkType == PK_TYPE_TEAM

    /**
     * Each status code matches one flag, so the default status 0 leaves isStarted, isEnded and
     * isInteract all false, and pkType 0 gives isTeamPK false.
     */
    companion object {
        /**
         * 2.PK已开始
         */
        const val PK_STATUS_STARTED = 2

        /**
         * 3.PK已结束
         */
        const val PK_STATUS_ENDED = 3

        /**
         * 互动中
         */
        const val PK_STATUS_INTERACT = 5

        /**
         * 组队PK
         */
        const val PK_TYPE_TEAM = 1
    }
}
