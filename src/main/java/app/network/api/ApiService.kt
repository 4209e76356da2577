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
import retrofit2.http.GET as Get
import retrofit2.http.Headers
import retrofit2.http.POST as Post
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.ResponseBody

import app.prize.PrizeInfo2
import io.reactivex.Single as ResultSingle
import withdraw.WithdrawResult

interface ApiService {
    //获取用户信息
    @Get("/user/get")
    fun getUser(@Query("uid") uid: String): ResultSingle<ServiceResult<UserInfo>>

    //获取所有充值通道和档位列表
    @Get("/chargeprod/list")
    fun getChargeList(@Query("channelType") channelType: String): ResultSingle<ServiceResult<ChargeListBean>>

    //获取充值渠道列表
    @Get("/chargechannel/list")
    fun getChargeChannels(): ResultSingle<ServiceResult<List<PayListInfo>>>

    //获取当前用户的钱包数据
    @Get("/purse/query")
    fun getWalletInfo(): ResultSingle<ServiceResult<WalletInfo?>?>

    @Get("/random/play/config/rule")
    fun getPlayRule(): ResultSingle<ServiceResult<RandomPlayRuleInfo>>

    @Headers("_NO_PARAMS_HEADER_:1")
    @Streaming
    @Get
    fun fetchRawUrl(@Url url: String): ResultSingle<ResponseBody>

    /**
     * 查询盒子发生记录接口
     *
     * @param boxType        类型标记
     * @param page           页号
     * @param pageSize       页大小
     * @param recordType     记录类型
     * @param sortType：排序类型
     */
    @Get("/random/play/record")
    fun getPlayRecords(
        @Query("boxType") boxType: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int,
        @Query("recordType") recordType: Int, @Query("sortType") sortType: String): ResultSingle<ServiceResult<List<PrizeInfo2>?>?>

    /**
     * 塔罗占卜
     */
    @FormUrlEncoded
    @Post("/random/play/tarot/divine")
    fun divineTarot(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: Long,
    ): ResultSingle<ServiceResult<BoxGiftBeanV2?>>

    /**
     * 获取塔罗钥匙信息
     */
    @Get("/random/play/tarot/crystal/package")
    fun getTarotBoxPackage(): ResultSingle<ServiceResult<BoxUserKeyV2Bean?>>

    /**
     * 购买塔罗钥匙
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @Post("/random/play/tarot/crystal/buy")
    fun buyTarotKeys(
        @Query("keyNum") keyNum: Int, @Query("roomUid") roomUid: Long,
    ): ResultSingle<ServiceResult<GoldBoxV2BuyKeyInfo?>?>

    /**
     * 获取转盘星辰值信息
     */
    @Get("/random/play/turntable/crystal/package")
    fun getTurntableStarPackage(): ResultSingle<ServiceResult<TurnTableStarPackageResult?>?>

    /**
     * 获取超级转盘星辰值信息
     */
    @Get("/random/play/superTurntable/crystal/package")
    fun getSuperTurntableStarPackage(): ResultSingle<ServiceResult<TurnTableStarPackageResult?>?>

    /**
     * 获取转盘奖品信息
     *
     * @param type 转盘类型
     */
    @Get("/random/play/turntable/prizes")
    fun getTurntablePrizes(@Query("type") type: Int,
    ): ResultSingle<ServiceResult<MutableList<PrizeInfo2>?>?>

    /**
     * 获取超级转盘奖品信息
     */
    @Get("/random/play/superTurntable/prizes")
    fun getSuperTurntablePrizes(@Query("type") type: Int,
    ): ResultSingle<ServiceResult<MutableList<PrizeInfo2>?>?>

    /**
     * 购买转盘钥匙
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @FormUrlEncoded
    @Post("/random/play/turntable/crystal/buy")
    fun buyTurntableStar(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: String,
    ): ResultSingle<ServiceResult<TurnTableBuyStarResult?>?>

    /**
     * 购买超级转盘钥匙
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @FormUrlEncoded
    @Post("/random/play/superTurntable/crystal/buy")
    fun buySuperTurntableStar(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: String,
    ): ResultSingle<ServiceResult<TurnTableBuyStarResult?>?>

    /**
     * 转盘抽奖
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @FormUrlEncoded
    @Post("/random/play/turntable/turn")
    fun turnTurntable(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: String,
                      @Field("uid") uid: String,
    ): ResultSingle<ServiceResult<TurnTableTurnResult?>?>

    /**
     * 超级转盘抽奖
     *
     * @param keyNum：钥匙数量
     * @param roomUid：房间id
     */
    @FormUrlEncoded
    @Post("/random/play/superTurntable/turn")
    fun turnSuperTurntable(@Field("keyNum") keyNum: Int, @Field("roomUid") roomUid: String,
                           @Field("uid") uid: String,
    ): ResultSingle<ServiceResult<TurnTableTurnResult?>?>

    /**
     * pk
     **/
    @Get("/room/pk/v3/lastPKRecord")
    fun getLastPkRecord(@Query("roomUid") roomUid: String): ResultSingle<ServiceResult<PkDataBean?>?>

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
    @Post("/room/pk/v3/beginInRoom")
    fun beginPkInRoom(
        @Query("duration") duration: String,
        @Query("pkId") pkId: String,
        @Query("pkTopic") pkTopic: String,
        @Query("roomUid") roomUid: String,
        @Query("pkType") pkType: String,
        @Query("teamParamList") teamParamList: String,
        @Query("uid") uid: String,
    ): ResultSingle<ServiceResult<PkDataBean?>?>

    /**
     * Both values go as query parameters, and the result carries only a string.
     */
    @Post("/room/pk/v3/settle")
    fun settlePk(
        @Query("pkId") pkId: String,
        @Query("uid") uid: String,
    ): ResultSingle<ServiceResult<String?>?>

    /**
     * Pages are chosen by pageIndex here, not pageNum.
     */
    @Get("/allrank/listV2")
    fun getRankList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
        @Query("subType") subType: Int,
    ): ResultSingle<ServiceResult<RankListBean?>?>

    /**
     * 取消关注
     */
    @Post("user/focus/remove")
    fun removeFocus(
        @Query("uid") uid: String,
        @Query("likedUid") likedUid: String,
        @Query("ticket") ticket: String,
    ): ResultSingle<ServiceResult<String?>?>

    /**
     * 加关注功能
     */
    @Post("user/focus/add")
    fun addFocus(
        @Query("uid") uid: String,
        @Query("likedUid") likedUid: String,
        @Query("sourceType") sourceType: Int,
        @Query("remark") remark: String,  //备注
        @Query("ticket") ticket: String,
    ): ResultSingle<ServiceResult<String?>?>

    /**
     * 获取关注列表
     * 一般关注传自己的uid 就是自己的关注列表了
     * 别人的关注列表，用别人的uid就可以拿
     */
    @Get("user/focus/list")
    fun getFocusList(@Query("uid") uid: String, @Query("ticket") ticket: String,
                     @Query("pageNum") pageNum: Int,
                     @Query("pageSize") pageSize: Int,
    ): ResultSingle<ServiceResult<MutableList<UserInfo>?>?>

    /**
     * 获取粉丝列表
     */
    @Get("user/fans/list")
    fun getFans(@Query("uid") uid: String, @Query("ticket") ticket: String,
                @Query("pageNum") pageNum: Int,
                @Query("pageSize") pageSize: Int,
    ): ResultSingle<ServiceResult<MutableList<UserInfo>?>?>

    /**
     * All ids travel in the single uids string.
     */
    @Get("/user/list")
    fun getUsers(@Query("uids") uids: String): ResultSingle<ServiceResult<MutableList<UserInfo>?>?>

    /**
     * 获取房间管理员列表
     */
    @Get("/room/admin")
    fun getRoomAdmins(@Query("roomUid") roomUid: String, @Query("pageNum") pageNum: Int,
                      @Query("pageSize") pageSize: Int,
    ): ResultSingle<ServiceResult<MutableList<RoomAdminBean?>?>?>

    /**
     * 获取用户详情信息
     */
    @Get("/user/detail")
    fun getUserDetail(
        @Query("uid") uid: String,
        @Query("ticket") ticket: String,
        @Query("targetUid") targetUid: String,
    ): ResultSingle<ServiceResult<UserDetail?>?>

    /**
     * 获取是否禁言
     */
    @Get("/user/isMute")
    fun isUserMuted(@Query("uid") uid: String): ResultSingle<ServiceResult<Boolean?>?>

    /**
     * 用户房间信息
     */
    @Get("room/user/get")
    fun getRoomUser(
        @Query("uid") uid: String,
        @Query("targetUid") targetUid: String,
        @Query("roomUid") roomUid: String,       // 用户所在的房间uid
    ): ResultSingle<ServiceResult<UserInfo?>?>

    /**
     * 设置禁言
     */
    @Post("/room/admin/setMute")
    fun setMute(
        @Query("roomUid") roomUid: String,   // 操作管理的房间UID
        @Query("targetUid") targetUid: String,   // 被管理的用户uid
        @Query("uid") uid: String,  // 当前登录的用户uid
        @Query("mute") mute: Boolean,
    ): ResultSingle<ServiceResult<String?>?>

    /**
     * 设置房间黑名单
     */
    @Post("/room/admin/setBlacklist")
    fun setBlacklist(
        @Query("roomUid") roomUid: String,   // 管理房间uid
        @Query("targetUid") targetUid: String,   // 被管理用户uid
        @Query("uid") uid: String,  // 当前的登录用户
        @Query("blacklist") blacklist: Boolean,  // 状态
    ): ResultSingle<ServiceResult<String?>?>

    /**
     * 房间管理员设置
     */
    @Post("/room/admin/set")
    fun setRoomAdmin(
        @Query("roomUid") roomUid: String,   // 管理房间uid
        @Query("targetUid") targetUid: String,   // 被管理用户uid
        @Query("uid") uid: String,  // 当前的登录用户
        @Query("role") role: Int,  // 管理角色
    ): ResultSingle<ServiceResult<String?>?>

    /**
     * 撤销管理员
     */
    @Post("/room/admin/release")
    fun releaseRoomAdmin(
        @Query("roomUid") roomUid: String,   // 管理房间uid
        @Query("targetUid") targetUid: String,   // 被管理用户uid
        @Query("uid") uid: String,  // 当前的登录用户
    ): ResultSingle<ServiceResult<String?>?>

    @Get("/client/init")
    fun getInitInfo(): ResultSingle<ServiceResult<InitInfo>>

    /**
     * Paged by pageNum; elements of the returned list may be null.
     */
    @Get("billrecord/v2/get")
    fun getBillRecords(
        @Query("billType") billType: Int,
        @Query("currency") currency: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResultSingle<ServiceResult<MutableList<BillV2Bean?>?>?>

    /**
     * Both values are form fields, so the payment password goes in the request body rather than
     * the URL.
     */
    @FormUrlEncoded
    @Post("/withdraw/withDrawCash")
    fun withdrawCash(
        @Field("pid") pid: String,
        @Field("paymentPwd") paymentPwd: String,
    ): ResultSingle<ServiceResult<WithdrawResult?>?>

    /**
     * Paged by pageNumber; the result is a single DiamondWithDrawInfo rather than a list.
     */
    @Get("/withdraw/record")
    fun getWithdrawRecords(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
    ): ResultSingle<ServiceResult<DiamondWithDrawInfo?>?>
}
