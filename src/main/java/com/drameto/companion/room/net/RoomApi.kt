/*
 * Declares the room HTTP endpoints as a Retrofit interface, one method per call, each returning an
 * RxJava Single of a ServiceResult whose payload type varies by endpoint. Retrofit builds the
 * implementation, and VoiceRoomModel creates it once through ApiFactory and wraps several calls
 * with schedulers and result checks. The interface keeps no state. Many methods take a ticket or
 * uid that the caller must supply.
 */
package com.drameto.companion.room.net

import com.drameto.companion.decoration.bean.BgInfo
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.bean.BoxV2Bean
import com.drameto.companion.room.bean.NimMembersInfo
import com.drameto.companion.room.bean.RoomInInfo
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.user.bean.UserInfo
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET

interface RoomApi {
    /**
     * All ten arguments go as form fields. type and micNum are Int and always sent, while any
     * String passed as null is omitted. The ticket field takes the accessToken argument, and the
     * reply wraps a RoomInfo that may be null.
     */
    @POST("room/open")
    @FormUrlEncoded
    fun openRoom(@Field("uid") uid: String?,
                 @Field("ticket") accessToken: String?,
                 @Field("roomPwd") pwd: String?,
                 @Field("type") type: Int,
                 @Field("micNum") micNum: Int,
                 @Field("title") title: String?,
                 @Field("roomDesc") roomDesc: String?,
                 @Field("backPic") backPic: String?,
                 @Field("rewardId") rewardId: String?,
                 @Field("gameId") gameId: String?): Single<ServiceResult<RoomInfo?>?>

    /**
     * The id argument is sent as the roomUid query parameter next to the caller's uid; as a GET,
     * both values appear in the URL, and either is dropped when null.
     */
    @GET("/room/get")
    fun getRoom(@Query("uid") uid: String?, @Query("roomUid") id: String?): Single<ServiceResult<RoomInfo?>?>

    /**
     * 退出房间
     *
     * @param roomId roomUid
     */
    @POST("userroom/out")
    @FormUrlEncoded
    fun leaveRoom(@Field("roomUid") roomId: String?): Single<ServiceResult<String>>

    /**
     * 进入房间
     */
    @FormUrlEncoded
    @POST("/userroom/in")
    fun enterRoom(@Field("uid") uid: String?,
                  @Field("ticket") ticket: String?,
                  @Field("roomUid") id: String?,
                  @Field("source") type: Int,
                  @Field("remark") titleStr: String?): Single<ServiceResult<RoomInInfo?>?>

    /**
     * 校验房间密码
     */
    @POST("room/passwd/check")
    @FormUrlEncoded
    fun checkPassword(@Field("roomUid") roomUid: String?, @Field("uid") uid: String?,
                      @Field("ticket") ticket: String?, @Field("roomPwd") roomPwd: String?): Single<ServiceResult<String?>?>

    /**
     * 锁麦，禁麦
     */
    @FormUrlEncoded
    @POST("/room/admin/mic/lock")
    fun lockMic(@Field("position") position: Int, @Field("state") state: Int, @Field("roomUid") roomUid: String?, @Field("ticket") ticket: String?, @Field("uid") uid: String?): Single<ServiceResult<String>>

    /**
     * 踢下麦
     */
    @FormUrlEncoded
    @POST("/room/admin/kick")
    fun kickFromMic(@Field("roomUid") roomUid: String?, @Field("uid") uid: String?,
                    @Field("micUid") micUid: String?, @Field("position") position: Int,
                    @Field("duration") time: Long): Single<ServiceResult<String?>?>

    /**
     * 获取房间内的用户信息
     */
    @GET("room/user/get")
    fun getUserInfo(@Query("uid") uid: String, @Query("targetUid") id: String?, @Query("roomUid") roomUid: String): Single<ServiceResult<UserInfo?>?>

    /**
     * 设置头像
     */
    @FormUrlEncoded
    @POST("/room/set/avatar")
    fun setAvatar(@Field("roomUid") roomUid: String, @Field("avatar") avatar: String): Single<ServiceResult<RoomInfo?>?>

    /**
     * 设置标题
     */
    @FormUrlEncoded
    @POST("/room/set/title")
    fun setTitle(@Field("roomUid") roomUid: String, @Field("title") title: String): Single<ServiceResult<RoomInfo?>?>

    /**
     * 设置公告
     */
    @POST("/room/set/introduction")
    fun setIntroduction(@Query("introduction") introduction: String, @Query("roomUid") roomUid: String): Single<ServiceResult<RoomInfo?>?>

    /**
     * 使用背景
     */
    @POST("background/doUse")
    fun useBackground(@Query("roomUid") roomUid: String,
                      @Query("uid") uid: String,
                      @Query("backgroundId") backgroundId: String,
                      @Query("ticket") accessToken: String): Single<ServiceResult<String?>?>

    /**
     * 获取可用的背景
     */
    @GET("background/listByAvailable")
    fun getAvailableBackgrounds(@Query("uid") uid: String): Single<ServiceResult<MutableList<BgInfo>?>?>

    /**
     * 取消使用背景
     */
    @POST("background/cancel")
    fun cancelBackground(@Query("roomUid") roomUid: String,
                         @Query("uid") uid: String,
                         @Query("backgroundId") backgroundId: String,
                         @Query("ticket") accessToken: String): Single<ServiceResult<String?>?>

    /**
     * 收藏房间
     */
    @POST("user/favorite/room/add")
    @FormUrlEncoded
    fun addFavoriteRoom(@Field("roomUid") roomId: String?,
                        @Field("uid") uid: String?, @Field("ticket") accessToken: String?): Single<ServiceResult<String?>?>

    /**
     * 取消收藏房间
     */
    @POST("/user/favorite/room/remove")
    @FormUrlEncoded
    fun removeFavoriteRoom(@Field("roomUid") roomId: String?,
                           @Field("uid") uid: String?, @Field("ticket") accessToken: String?): Single<ServiceResult<String?>?>

    /**
     * 开启/关闭大屏展示
     */
    @POST("room/set/screen")
    fun setScreen(@Query("roomUid") roomUid: String,
                  @Query("uid") uid: String,
                  @Query("enable") enable: Boolean,
                  @Query("ticket") token: String): Single<ServiceResult<RoomInfo?>?>

    /**
     * 清除大屏展示
     */
    @POST("room/set/screen/clean")
    fun cleanScreen(@Query("roomUid") roomUid: String?,
                    @Query("uid") uid: String?,
                    @Query("ticket") ticket: String?): Single<ServiceResult<RoomInfo?>?>

    /**
     * 设置房间互动面板开启关闭
     */
    @POST("room/set/interactive/panel")
    fun setInteractivePanel(@Query("roomUid") roomId: String,
                            @Query("enable") isOpen: Boolean): Single<ServiceResult<String?>?>

    /**
     * 锁坑位
     */
    @POST("/room/admin/pos/lock")
    @FormUrlEncoded
    fun lockPosition(@Field("position") position: Int,
                     @Field("state") state: String,
                     @Field("roomUid") roomUid: String,
                     @Field("ticket") ticket: String,
                     @Field("uid") uid: String): Single<ServiceResult<String?>?>

    /**
     * 按角色查询房间成员
     */
    @GET("/room/queryMembersByRole")
    fun queryMembersByRole(@Query("uid") uid: String, @Query("roomUid") roomUid: String,
                           @Query("blacklist") blacklist: Boolean?, @Query("creator") creator: Boolean?,
                           @Query("manager") manager: Boolean?, @Query("mute") mute: Boolean?,
                           @Query("ticket") ticket: String): Single<ServiceResult<List<NimMembersInfo>?>?>

    /**
     * 获取房间推荐
     */
    @GET("/room/exit/recommend")
    fun getRecommendRooms(@Query("roomUid") roomUid: String?): Single<ServiceResult<ArrayList<RoomInfo?>?>?>

    /**
     * 设置离开模式
     */
    @POST("room/set/leave/mode")
    fun setLeaveMode(@Query("roomUid") roomUid: String?, @Query("enable") b: Boolean): Single<ServiceResult<String>>

    /**
     * 设置房间内获得奖励开启/关闭消息通知
     */
    @POST("/room/set/prize/msg")
    @FormUrlEncoded
    fun setPrizeMessage(@Field("enable") enable: Boolean, @Field("roomUid") roomUid: String?): Single<ServiceResult<RoomInfo?>?>

    /**
     * 设置房间密码
     */
    @POST("/room/set/lock")
    @FormUrlEncoded
    fun setRoomLock(@Field("pwd") password: String, @Field("roomUid") id: String): Single<ServiceResult<RoomInfo?>?>

    /**
     * 获取随机玩法开关配置
     */
    @GET("/random/play/config/switch")
    fun getRandomPlayConfig(): Single<ServiceResult<BoxV2Bean?>?>

    /**
     * 获取网易云地址
     */
    @FormUrlEncoded
    @POST("/room/netease/address")
    fun getNeteaseAddress(@Field("roomUid") roomUid: String,
                          @Field("uid") uid: String): Single<ServiceResult<List<String?>?>?>

    /**
     * Posts without form encoding, so duration, roomUid, targetUid, type and uid all go in the
     * query string; VoiceRoomModel.noticeOperation always passes 0 for duration and takes uid from
     * the current user.
     */
    @POST("/room/noticeAfterOperation")
    fun noticeAfterOperation(@Query("duration") time: Int, @Query("roomUid") roomUid: String?,
                             @Query("targetUid") targetUid: String?, @Query("type") type: Int,
                             @Query("uid") uid: String?): Single<ServiceResult<String>>

    /**
     * 反馈
     */
    @POST("/feedback")
    fun sendFeedback(@Query("feedbackDesc") description: String?, @Query("contact") content: String?): Single<ServiceResult<String?>?>
}
