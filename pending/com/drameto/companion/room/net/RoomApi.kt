package com.drameto.companion.room.net

import com.drameto.companion.decoration.bean.BgInfo
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.bean.BoxV2Bean
import com.drameto.companion.room.bean.NimMembersInfo
import com.drameto.companion.room.bean.RoomInInfo
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.user.bean.UserInfo
import fb.o_2
import fb.t_2
import java.util.ArrayList
import v8.s_2

/**
 * Room endpoints. Parameter names often differ from the field they fill: for example, roomId fills
 * roomUid, and time fills duration.
 */
interface RoomApi {
    @o_2("room/open")
    @fb.e
    fun openRoom(@fb.c("uid") uid: String?,
                 @fb.c("ticket") accessToken: String?,
                 @fb.c("roomPwd") pwd: String?,
                 @fb.c("type") type: Int,
                 @fb.c("micNum") micNum: Int,
                 @fb.c("title") title: String?,
                 @fb.c("roomDesc") roomDesc: String?,
                 @fb.c("backPic") backPic: String?,
                 @fb.c("rewardId") rewardId: String?,
                 @fb.c("gameId") gameId: String?): s_2<ServiceResult<RoomInfo?>?>?

    @fb.f("/room/get")
    fun getRoom(@t_2("uid") uid: String?, @t_2("roomUid") id: String?): s_2<ServiceResult<RoomInfo?>?>?

    /**
     * 退出房间
     *
     * @param roomId roomUid
     */
    @o_2("userroom/out")
    @fb.e
    fun leaveRoom(@fb.c("roomUid") roomId: String?): s_2<ServiceResult<String>>

    /**
     * 进入房间
     */
    @fb.e
    @o_2("/userroom/in")
    fun enterRoom(@fb.c("uid") uid: String?,
                  @fb.c("ticket") ticket: String?,
                  @fb.c("roomUid") id: String?,
                  @fb.c("source") type: Int,
                  @fb.c("remark") titleStr: String?): s_2<ServiceResult<RoomInInfo?>?>?

    /**
     * 校验房间密码
     */
    @o_2("room/passwd/check")
    @fb.e
    fun checkPassword(@fb.c("roomUid") roomUid: String?, @fb.c("uid") uid: String?,
                      @fb.c("ticket") ticket: String?, @fb.c("roomPwd") roomPwd: String?): s_2<ServiceResult<String?>?>?

    /**
     * 锁麦，禁麦
     */
    @fb.e
    @o_2("/room/admin/mic/lock")
    fun lockMic(@fb.c("position") position: Int, @fb.c("state") state: Int, @fb.c("roomUid") roomUid: String?, @fb.c("ticket") ticket: String?, @fb.c("uid") uid: String?): s_2<ServiceResult<String>>

    /**
     * 踢下麦
     */
    @fb.e
    @o_2("/room/admin/kick")
    fun kickFromMic(@fb.c("roomUid") roomUid: String?, @fb.c("uid") uid: String?,
                    @fb.c("micUid") micUid: String?, @fb.c("position") position: Int,
                    @fb.c("duration") time: Long): s_2<ServiceResult<String?>?>?

    /**
     * 获取房间内的用户信息
     */
    @fb.f("room/user/get")
    fun getUserInfo(@t_2("uid") uid: String, @t_2("targetUid") id: String?, @t_2("roomUid") roomUid: String): s_2<ServiceResult<UserInfo?>?>?

    /**
     * 设置头像
     */
    @fb.e
    @o_2("/room/set/avatar")
    fun setAvatar(@fb.c("roomUid") roomUid: String, @fb.c("avatar") avatar: String): s_2<ServiceResult<RoomInfo?>?>

    /**
     * 设置标题
     */
    @fb.e
    @o_2("/room/set/title")
    fun setTitle(@fb.c("roomUid") roomUid: String, @fb.c("title") title: String): s_2<ServiceResult<RoomInfo?>?>

    /**
     * 设置公告
     */
    @o_2("/room/set/introduction")
    fun setIntroduction(@t_2("introduction") introduction: String, @t_2("roomUid") roomUid: String): s_2<ServiceResult<RoomInfo?>?>

    /**
     * 使用背景
     */
    @o_2("background/doUse")
    fun useBackground(@t_2("roomUid") roomUid: String,
                      @t_2("uid") uid: String,
                      @t_2("backgroundId") backgroundId: String,
                      @t_2("ticket") accessToken: String): s_2<ServiceResult<String?>?>?

    /**
     * 获取可用的背景
     */
    @fb.f("background/listByAvailable")
    fun getAvailableBackgrounds(@t_2("uid") uid: String): s_2<ServiceResult<MutableList<BgInfo>?>?>?

    /**
     * 取消使用背景
     */
    @o_2("background/cancel")
    fun cancelBackground(@t_2("roomUid") roomUid: String,
                         @t_2("uid") uid: String,
                         @t_2("backgroundId") backgroundId: String,
                         @t_2("ticket") accessToken: String): s_2<ServiceResult<String?>?>?

    /**
     * 收藏房间
     */
    @o_2("user/favorite/room/add")
    @fb.e
    fun addFavoriteRoom(@fb.c("roomUid") roomId: String?,
                        @fb.c("uid") uid: String?, @fb.c("ticket") accessToken: String?): s_2<ServiceResult<String?>?>

    /**
     * 取消收藏房间
     */
    @o_2("/user/favorite/room/remove")
    @fb.e
    fun removeFavoriteRoom(@fb.c("roomUid") roomId: String?,
                           @fb.c("uid") uid: String?, @fb.c("ticket") accessToken: String?): s_2<ServiceResult<String?>?>

    /**
     * 开启/关闭大屏展示
     */
    @o_2("room/set/screen")
    fun setScreen(@t_2("roomUid") roomUid: String,
                  @t_2("uid") uid: String,
                  @t_2("enable") enable: Boolean,
                  @t_2("ticket") token: String): s_2<ServiceResult<RoomInfo?>?>

    /**
     * 清除大屏展示
     */
    @o_2("room/set/screen/clean")
    fun cleanScreen(@t_2("roomUid") roomUid: String?,
                    @t_2("uid") uid: String?,
                    @t_2("ticket") ticket: String?): s_2<ServiceResult<RoomInfo?>?>

    /**
     * 设置房间互动面板开启关闭
     */
    @o_2("room/set/interactive/panel")
    fun setInteractivePanel(@t_2("roomUid") roomId: String,
                            @t_2("enable") isOpen: Boolean): s_2<ServiceResult<String?>?>

    /**
     * 锁坑位
     */
    @o_2("/room/admin/pos/lock")
    @fb.e
    fun lockPosition(@fb.c("position") position: Int,
                     @fb.c("state") state: String,
                     @fb.c("roomUid") roomUid: String,
                     @fb.c("ticket") ticket: String,
                     @fb.c("uid") uid: String): s_2<ServiceResult<String?>?>

    /**
     * 按角色查询房间成员
     */
    @fb.f("/room/queryMembersByRole")
    fun queryMembersByRole(@t_2("uid") uid: String, @t_2("roomUid") roomUid: String,
                           @t_2("blacklist") blacklist: Boolean?, @t_2("creator") creator: Boolean?,
                           @t_2("manager") manager: Boolean?, @t_2("mute") mute: Boolean?,
                           @t_2("ticket") ticket: String): s_2<ServiceResult<List<NimMembersInfo>?>?>

    /**
     * 获取房间推荐
     */
    @fb.f("/room/exit/recommend")
    fun getRecommendRooms(@t_2("roomUid") roomUid: String?): s_2<ServiceResult<ArrayList<RoomInfo?>?>?>

    /**
     * 设置离开模式
     */
    @o_2("room/set/leave/mode")
    fun setLeaveMode(@t_2("roomUid") roomUid: String?, @t_2("enable") b: Boolean): s_2<ServiceResult<String>>

    /**
     * 设置房间内获得奖励开启/关闭消息通知
     */
    @o_2("/room/set/prize/msg")
    @fb.e
    fun setPrizeMessage(@fb.c("enable") enable: Boolean, @fb.c("roomUid") roomUid: String?): s_2<ServiceResult<RoomInfo?>?>

    /**
     * 设置房间密码
     */
    @o_2("/room/set/lock")
    @fb.e
    fun setRoomLock(@fb.c("pwd") password: String, @fb.c("roomUid") id: String): s_2<ServiceResult<RoomInfo?>?>

    /**
     * 获取随机玩法开关配置
     */
    @fb.f("/random/play/config/switch")
    fun getRandomPlayConfig(): s_2<ServiceResult<BoxV2Bean?>?>

    /**
     * 获取网易云地址
     */
    @fb.e
    @o_2("/room/netease/address")
    fun getNeteaseAddress(@fb.c("roomUid") roomUid: String,
                          @fb.c("uid") uid: String): s_2<ServiceResult<List<String?>?>?>

    /**
     * VoiceRoomModel always passes 0 for time, which fills duration.
     */
    @o_2("/room/noticeAfterOperation")
    fun noticeAfterOperation(@t_2("duration") time: Int, @t_2("roomUid") roomUid: String?,
                             @t_2("targetUid") targetUid: String?, @t_2("type") type: Int,
                             @t_2("uid") uid: String?): s_2<ServiceResult<String>>

    /**
     * 反馈
     */
    @o_2("/feedback")
    fun sendFeedback(@t_2("feedbackDesc") description: String?, @t_2("contact") content: String?): s_2<ServiceResult<String?>?>
}
