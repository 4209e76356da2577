/*
 * Declares the Retrofit endpoints for users, follows, rooms, PK, rankings, turntable and tarot
 * play, charging, bills and withdrawals. Each call returns an RxJava Single that emits one decoded
 * response, mostly wrapped in ServiceResult, or signals an error. Parameters marked @Query go into
 * the URL even on POST requests. @Field parameters of @FormUrlEncoded methods go into a form body.
 */
package app.network.api

import com.drameto.companion.bill.BillV2Bean
import com.drameto.companion.bill.DiamondWithDrawInfo
import com.drameto.companion.game.forevermark.bean.BoxGiftBeanV2
import com.drameto.companion.game.forevermark.bean.BoxUserKeyV2Bean
import com.drameto.companion.game.forevermark.bean.GoldBoxV2BuyKeyInfo
import com.drameto.companion.game.turntable.bean.RandomPlayRuleInfo
import com.drameto.companion.game.turntable.bean.TurnTableBuyStarResult
import com.drameto.companion.game.turntable.bean.TurnTableStarPackageResult
import com.drameto.companion.game.turntable.bean.TurnTableTurnResult
import com.drameto.companion.initial.InitInfo
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.pay.bean.ChargeListBean
import com.drameto.companion.pay.bean.PayListInfo
import com.drameto.companion.ranking.RankListBean
import com.drameto.companion.room.pk.bean.PkDataBean
import com.drameto.companion.room.setting.RoomAdminBean
import com.drameto.companion.user.bean.UserDetail
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.wallet.bean.WalletInfo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.ResponseBody

import app.prize.PrizeInfo2
import io.reactivex.Single
import withdraw.WithdrawResult

/**
 * Paths starting with a slash resolve from the host root and drop any path in the base URL. Paths
 * without one, such as user/focus/add, room/user/get and billrecord/v2/get, are appended to the
 * base URL's path. With a base path of /api/, /user/get stays /user/get while user/focus/list
 * becomes /api/user/focus/list. Boolean query values such as mute and blacklist are sent as true
 * or false. Buying tarot keys sends keyNum and roomUid in the query string, while divineTarot and
 * the turntable purchases send them as form fields.
 */
interface ApiService {
    //获取用户信息
    @GET("/user/get")
    fun getUser(@Query("uid") uid: String): Single<ServiceResult<UserInfo>>

    //获取所有充值通道和档位列表
    @GET("/chargeprod/list")
    fun getChargeList(@Query("channelType") channelType: String): Single<ServiceResult<ChargeListBean>>

    //获取充值渠道列表
    @GET("/chargechannel/list")
    fun getChargeChannels(): Single<ServiceResult<List<PayListInfo>>>

    //获取当前用户的钱包数据
    @GET("/purse/query")
    fun getWalletInfo(): Single<ServiceResult<WalletInfo?>?>

    /**
     * The random/play calls share this prefix. Tarot calls take roomUid as a Long, while turntable
     * calls take it as a String.
     */
    @GET("/random/play/config/rule")
    fun getPlayRule(): Single<ServiceResult<RandomPlayRuleInfo>>

    @Headers("_NO_PARAMS_HEADER_:1")
    @Streaming
    @GET
    fun fetchRawUrl(@Url url: String): Single<ResponseBody>

    /**
     * 查询盒子发生记录接口
     *
     * @param boxType        类型标记
     * @param page           页号
     * @param pageSize       页大小
     * @param recordType     记录类型
     * @param sortType：排序类型
     */
    @GET("/random/play/record")
    fun getPlayRecords(
        @Query("boxType") boxType: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int,
        @Query("recordType") recordType: Int, @Query("sortType") sortType: String): Single<ServiceResult<List<PrizeInfo2>?>?>

    /**
     * 塔罗占卜
     */
    @FormUrlEncoded
    @POST("/random/play/tarot/divine")
    fun divineTarot(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: Long,
    ): Single<ServiceResult<BoxGiftBeanV2?>>

    /**
     * 获取塔罗钥匙信息
     */
    @GET("/random/play/tarot/crystal/package")
    fun getTarotBoxPackage(): Single<ServiceResult<BoxUserKeyV2Bean?>>

    /**
     * 购买塔罗钥匙
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @POST("/random/play/tarot/crystal/buy")
    fun buyTarotKeys(
        @Query("keyNum") keyNum: Int, @Query("roomUid") roomUid: Long,
    ): Single<ServiceResult<GoldBoxV2BuyKeyInfo?>?>

    /**
     * 获取转盘星辰值信息
     */
    @GET("/random/play/turntable/crystal/package")
    fun getTurntableStarPackage(): Single<ServiceResult<TurnTableStarPackageResult?>?>

    /**
     * 获取超级转盘星辰值信息
     */
    @GET("/random/play/superTurntable/crystal/package")
    fun getSuperTurntableStarPackage(): Single<ServiceResult<TurnTableStarPackageResult?>?>

    /**
     * 获取转盘奖品信息
     *
     * @param type 转盘类型
     */
    @GET("/random/play/turntable/prizes")
    fun getTurntablePrizes(@Query("type") type: Int,
    ): Single<ServiceResult<MutableList<PrizeInfo2>?>?>

    /**
     * 获取超级转盘奖品信息
     */
    @GET("/random/play/superTurntable/prizes")
    fun getSuperTurntablePrizes(@Query("type") type: Int,
    ): Single<ServiceResult<MutableList<PrizeInfo2>?>?>

    /**
     * 购买转盘钥匙
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @FormUrlEncoded
    @POST("/random/play/turntable/crystal/buy")
    fun buyTurntableStar(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: String,
    ): Single<ServiceResult<TurnTableBuyStarResult?>?>

    /**
     * 购买超级转盘钥匙
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @FormUrlEncoded
    @POST("/random/play/superTurntable/crystal/buy")
    fun buySuperTurntableStar(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: String,
    ): Single<ServiceResult<TurnTableBuyStarResult?>?>

    /**
     * 转盘抽奖
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @FormUrlEncoded
    @POST("/random/play/turntable/turn")
    fun turnTurntable(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: String,
                      @Field("uid") uid: String,
    ): Single<ServiceResult<TurnTableTurnResult?>?>

    /**
     * 超级转盘抽奖
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @FormUrlEncoded
    @POST("/random/play/superTurntable/turn")
    fun turnSuperTurntable(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: String,
                           @Field("uid") uid: String,
    ): Single<ServiceResult<TurnTableTurnResult?>?>

    /**
     * pk
     **/
    @GET("/room/pk/v3/lastPKRecord")
    fun getLastPkRecord(@Query("roomUid") roomUid: String): Single<ServiceResult<PkDataBean?>?>

    /**
     * pk 开始的时候调用 这个接口
     *
     * @param duration    时长
     * @param pkId
     * @param pkTopic     标题
     * @param pkType      PK类型
     * @param teamParamList 队伍参数列表
     */
    @Headers("Content-Type:application/json")
    @POST("/room/pk/v3/beginInRoom")
    fun beginPkInRoom(
        @Query("duration") duration: String,
        @Query("pkId") pkId: String,
        @Query("pkTopic") pkTopic: String,
        @Query("roomUid") roomUid: String,
        @Query("pkType") pkType: String,
        @Query("teamParamList") teamParamList: String,
        @Query("uid") uid: String,
    ): Single<ServiceResult<PkDataBean?>?>

    /**
     * Identifies the match by pkId, the same query key beginPkInRoom sends. beginPkInRoom sends
     * every argument as a query parameter, teamParamList included, so that list must already be
     * serialized to a string.
     */
    @POST("/room/pk/v3/settle")
    fun settlePk(
        @Query("pkId") pkId: String,
        @Query("uid") uid: String,
    ): Single<ServiceResult<String?>?>

    /**
     * Paged by pageIndex, while the focus, fans, admin and bill lists use pageNum and withdrawal
     * records use pageNumber; each key is sent exactly as written.
     */
    @GET("/allrank/listV2")
    fun getRankList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
        @Query("subType") subType: Int,
    ): Single<ServiceResult<RankListBean?>?>

    /**
     * 取消关注
     */
    @POST("user/focus/remove")
    fun removeFocus(
        @Query("uid") uid: String,
        @Query("likedUid") likedUid: String,
        @Query("ticket") ticket: String,
    ): Single<ServiceResult<String?>?>

    /**
     * 加关注功能
     */
    @POST("user/focus/add")
    fun addFocus(
        @Query("uid") uid: String,
        @Query("likedUid") likedUid: String,
        @Query("sourceType") sourceType: Int,
        @Query("remark") remark: String,  //备注
        @Query("ticket") ticket: String,
    ): Single<ServiceResult<String?>?>

    /**
     * 获取关注列表
     * 一般关注传自己的uid 就是自己的关注列表了
     * 别人的关注列表，用别人的uid就可以拿
     */
    @GET("user/focus/list")
    fun getFocusList(@Query("uid") uid: String, @Query("ticket") ticket: String,
                     @Query("pageNum") pageNum: Int,
                     @Query("pageSize") pageSize: Int,
    ): Single<ServiceResult<MutableList<UserInfo>?>?>

    /**
     * 获取粉丝列表
     */
    @GET("user/fans/list")
    fun getFans(@Query("uid") uid: String, @Query("ticket") ticket: String,
                @Query("pageNum") pageNum: Int,
                @Query("pageSize") pageSize: Int,
    ): Single<ServiceResult<MutableList<UserInfo>?>?>

    /**
     * All ids travel in the single uids query value, so the caller joins them before the call.
     */
    @GET("/user/list")
    fun getUsers(@Query("uids") uids: String): Single<ServiceResult<MutableList<UserInfo>?>?>

    /**
     * 获取房间管理员列表
     */
    @GET("/room/admin")
    fun getRoomAdmins(@Query("roomUid") roomUid: String, @Query("pageNum") pageNum: Int,
                      @Query("pageSize") pageSize: Int,
    ): Single<ServiceResult<MutableList<RoomAdminBean?>?>?>

    /**
     * 获取用户详情信息
     */
    @GET("/user/detail")
    fun getUserDetail(
        @Query("uid") uid: String,
        @Query("ticket") ticket: String,
        @Query("targetUid") targetUid: String,
    ): Single<ServiceResult<UserDetail?>?>

    /**
     * 获取是否禁言
     */
    @GET("/user/isMute")
    fun isUserMuted(@Query("uid") uid: String): Single<ServiceResult<Boolean?>?>

    /**
     * 用户房间信息
     */
    @GET("room/user/get")
    fun getRoomUser(
        @Query("uid") uid: String,
        @Query("targetUid") targetUid: String,
        @Query("roomUid") roomUid: String,       // 用户所在的房间uid
    ): Single<ServiceResult<UserInfo?>?>

    /**
     * 设置禁言
     */
    @POST("/room/admin/setMute")
    fun setMute(
        @Query("roomUid") roomUid: String,   // 操作管理的房间UID
        @Query("targetUid") targetUid: String,   // 被管理的用户uid
        @Query("uid") uid: String,  // 当前登录的用户uid
        @Query("mute") mute: Boolean,
    ): Single<ServiceResult<String?>?>

    /**
     * 设置房间黑名单
     */
    @POST("/room/admin/setBlacklist")
    fun setBlacklist(
        @Query("roomUid") roomUid: String,   // 管理房间uid
        @Query("targetUid") targetUid: String,   // 被管理用户uid
        @Query("uid") uid: String,  // 当前的登录用户
        @Query("blacklist") blacklist: Boolean,  // 状态
    ): Single<ServiceResult<String?>?>

    /**
     * 房间管理员设置
     */
    @POST("/room/admin/set")
    fun setRoomAdmin(
        @Query("roomUid") roomUid: String,   // 管理房间uid
        @Query("targetUid") targetUid: String,   // 被管理用户uid
        @Query("uid") uid: String,  // 当前的登录用户
        @Query("role") role: Int,  // 管理角色
    ): Single<ServiceResult<String?>?>

    /**
     * 撤销管理员
     */
    @POST("/room/admin/release")
    fun releaseRoomAdmin(
        @Query("roomUid") roomUid: String,   // 管理房间uid
        @Query("targetUid") targetUid: String,   // 被管理用户uid
        @Query("uid") uid: String,  // 当前的登录用户
    ): Single<ServiceResult<String?>?>

    /**
     * Takes no parameters and, unlike most calls here, declares a non-null InitInfo payload.
     */
    @GET("/client/init")
    fun getInitInfo(): Single<ServiceResult<InitInfo>>

    /**
     * The path has no leading slash, so it is resolved under the base URL's path. All four values
     * are sent as query parameters.
     */
    @GET("billrecord/v2/get")
    fun getBillRecords(
        @Query("billType") billType: Int,
        @Query("currency") currency: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Single<ServiceResult<MutableList<BillV2Bean?>?>?>

    @FormUrlEncoded
    @POST("/withdraw/withDrawCash")
    fun withdrawCash(
        @Field("pid") pid: String,
        @Field("paymentPwd") paymentPwd: String,
    ): Single<ServiceResult<WithdrawResult?>?>

    /**
     * Paged with pageNumber rather than the pageNum used by getBillRecords. The result comes back
     * as one DiamondWithDrawInfo, not as a list.
     */
    @GET("/withdraw/record")
    fun getWithdrawRecords(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): Single<ServiceResult<DiamondWithDrawInfo?>?>
}
