/*
 * Keeps the app-wide gift state and joins gift sending, backpack loading and incoming chat-room
 * gift messages into one flow. The single instance is built lazily by getInstance. Its constructor
 * reads a serialized gift list from shared preferences, then refreshes that list and the
 * invalid-gift list from the server. Send methods build a GiftApi request, compose
 * ResultCheckTransformer and IoMainTransformer, and attach a success consumer that runs only once
 * the caller subscribes. Custom chat-room attachments, whether received or built locally, are
 * queued in pendingAttachments. GiftHandler drains them one per 150 ms, turning each into a
 * RoomEvent on the mic event processor, an EventBus GiftMessageEvent and a gift-value event.
 */
package com.drameto.companion.gift

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.cache.UserCache
import app.network.api.Callback
import com.google.gson.Gson
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.NightApplication
import com.drameto.companion.gift.bean.AllSendBackPackBean
import com.drameto.companion.gift.bean.GiftInfo
import com.drameto.companion.gift.bean.GiftListInfo
import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.drameto.companion.gift.bean.UserBackpackInfo
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.nim.custom.attachment.GiftAttachment
import com.drameto.companion.nim.custom.attachment.MultiGiftAttachment
import com.drameto.companion.nim.custom.attachment.MultiLuckyGiftAttachment
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.DocumentUtils
import app.data.ShareDataStore
import com.drameto.companion.utils.ToastUtils2
import app.giftvalue.GiftMessageConverter
import com.drameto.companion.gift.GiftMessageEvent
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.callback.DispatchCallback
import app.callback.CallbackRouter
import app.network.ApiFactory
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import app.gift.GiftValueManager
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.StreamCorruptedException
import java.lang.ref.WeakReference
import java.util.Objects
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import org.greenrobot.eventbus.EventBus

class GiftModel {
    /**
     * Built once per GiftModel. Every request method here goes through it, including the two that
     * the init block sends.
     */
    val api: GiftApi = ApiFactory.create(GiftApi::class.java)

    /**
     * Holds the event most recently passed to postGiftEvent, so it always equals the last object
     * posted on the default EventBus.
     */
    var pendingGiftEvent: GiftMessageEvent? = null
    /**
     * Searched only by findGiftInAllGifts. While it is null, that lookup returns null.
     */
    var allGifts: MutableList<GiftInfo?>? = null
    var invalidGifts: MutableList<GiftInfo?>? = null
    /**
     * Seeded from the preference cache in the init block. findGiftById and getGiftsByType read its
     * gift list, so both see the cached copy until a fetch replaces it.
     */
    var giftListInfo: GiftListInfo? = null

    /**
     * Retrofit service. Every call returns a cold Single of ServiceResult, so no request is made
     * until the returned Single is subscribed.
     */
    interface GiftApi {
        /**
         * 获取礼物列表
         */
        @GET("/gift/list")
        fun getGiftList(): Single<ServiceResult<GiftListInfo>>

        /**
         * 获取无效礼物列表
         */
        @GET("/gift/invalidGifts")
        fun getInvalidGifts(): Single<ServiceResult<List<GiftInfo>>>

        /**
         * 送礼物
         *
         * @param giftId     礼物id
         * @param targetUids 收到此礼物的用户uid列表,多个用','分割uid
         * @param uid        送礼物用户的uid
         * @param roomUid    所在房间的uid
         * @param giftNum    礼物数目
         */
        @FormUrlEncoded
        @POST("/gift/send")
        @Suppress("LongParameterList")
        fun sendGift(
            @Field("giftSource") giftSource: Int,
            @Field("giftId") giftId: Int,
            @Field("targetUids") targetUids: String,
            @Field("uid") uid: String?,
            @Field("giftNum") giftNum: Int,
            @Field("ticket") ticket: String?,
            @Field("sendType") sendType: Int,
            @Field("roomUid") roomUid: String?,
            @Field("draftingPath") draftingPath: String?,
            @Field("msg") msg: String
        ): Single<ServiceResult<List<GiftReceiveInfo>>>

        /**
         * get backpack list
         */
        @GET("backpack/listUserBackpackV2")
        fun getUserBackpack(@Query("uid") uid: String): Single<ServiceResult<UserBackpackInfo>>

        /**
         * 背包礼物全部赠送
         */
        @FormUrlEncoded
        @POST("/gift/sendBackpackAllIn")
        @Suppress("LongParameterList")
        fun sendBackpackAllIn(
            @Field("targetUid") targetUid: String?,
            @Field("roomUid") roomUid: String?,
            @Field("type") type: Int,
            @Field("msg") msg: String,
            @Field("ticket") ticket: String?,
            @Field("uid") uid: String?,
            @Field("backpackType") backpackType: Int
        ): Single<ServiceResult<AllSendBackPackBean>>

    }

    /**
     * 发送背包中所有礼物
     *
     * @param targetUid 目标用户id
     * @param roomUid   房间id
     * @param type      背包类型
     */
    fun sendBackpackAllIn(
        targetUid: String?,
        roomUid: String?,
        type: Int
    ): Single<ServiceResult<AllSendBackPackBean>> {
        // The server's type field always gets 1 and msg gets an empty string. The caller's type is
        // sent as backpackType, and ticket and uid come from UserCache.
        val source = api.sendBackpackAllIn(
            targetUid, roomUid, 1, "", UserCache.ticket,
            UserCache.currentUid, type
        )
            .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
        // Throws a NullPointerException with this message if the composed transformers yield null,
        // before any callback is attached.
        Objects.requireNonNull(source, "source is null")
        // DispatchCallback runs only on a successful, checked result, and only after the caller
        // subscribes to the returned Single.
        return source.doOnSuccess(DispatchCallback(this, 7))
    }

    /**
     * Handler() binds to the Looper of the constructing thread, so the first getInstance call must
     * happen on a thread that has a Looper. Queued attachments are processed on that same thread.
     */
    val handler = GiftHandler(this)
    /**
     * FIFO queue shared between enqueueAttachment, which appends, and GiftHandler, which removes
     * from index 0.
     */
    var pendingAttachments = ArrayList<CustomAttachment?>()

    init {
        // Property initializers and init blocks run in declaration order, so api, handler and
        // pendingAttachments already exist when this block uses them.
        val store = ShareDataStore.getInstance(NightApplication.instance.applicationContext)
        // 读取本地序列化缓存的礼物列表
        val cached: Any? = try {
            // Both a missing key and an empty stored string leave the cache result null, and no
            // deserialization is attempted.
            if (store.prefs.contains("GiftListInfo")) {
                val serialized = store.prefs.getString("GiftListInfo", "")
                if (!TextUtils.isEmpty(serialized)) {
                    // The stored value is a hex string. It is decoded to bytes and read back with
                    // standard Java object deserialization.
                    ObjectInputStream(ByteArrayInputStream(ShareDataStore.hexToBytes(serialized))).readObject()
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: StreamCorruptedException) {
            // A corrupt stream, an I/O failure or an unknown class all fall back to null.
            // giftListInfo then stays null until the network fetch below fills it.
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            null
        }
        // The cast keeps null as null. The fetch started right after is subscribed immediately, so
        // a fresh list is requested on every construction.
        giftListInfo = cached as GiftListInfo?
        fetchGiftList().subscribe(
            ConsumerSingleObserver(androidx.constraintlayout.core.state.b_2.u, m0.f.m)
        )
        // Requests the invalid-gift list. On success CallbackRouter(this, 11) receives the checked
        // result.
        val invalidSource = api.getInvalidGifts()
            .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
        Objects.requireNonNull(invalidSource, "source is null")
        invalidSource.doOnSuccess(CallbackRouter(this, 11))
            .subscribe(
                ConsumerSingleObserver(
                    androidx.constraintlayout.core.state.f.q,
                    androidx.constraintlayout.core.state.e.v
                )
            )
    }


    /**
     * 从网络获取礼物列表
     *
     * @return 礼物列表
     */
    fun fetchGiftList(): Single<ServiceResult<GiftListInfo>> {
        // Each call creates a new request. GiftListMapper(this, 1) runs on success and the error
        // consumer runs on failure. Nothing happens until a caller subscribes, as the init block,
        // getGiftsByType and onSendFail do.
        return api.getGiftList().compose(androidx.appcompat.widget.b_2.a())
            .doOnSuccess(GiftListMapper(this, 1))
            .doOnError(androidx.core.view.inputmethod.a_2(this, 11))
    }

    /**
     * 从接口获取用户背包礼物列表
     */
    fun fetchBackpack(): Single<ServiceResult<UserBackpackInfo>> {
        // Uses the same mapper class as fetchGiftList, but with 0, and attaches no error consumer.
        return api.getUserBackpack("" + UserCache.currentUid)
            .compose(androidx.appcompat.widget.b_2.a())
            .doOnSuccess(GiftListMapper(this, 0))
    }

    /**
     * The backpack gifts of the current user; a failed answer fails the Single. [onResult] sees the
     * whole answer first (the panel's total value).
     */
    fun getKnapsackGift(
        onResult: Consumer<in ServiceResult<UserBackpackInfo>> = Functions.emptyConsumer()
    ): Single<MutableList<GiftInfo>> {
        // onResult sees the full ServiceResult before it is unwrapped to its data. A null
        // userBackpackVos becomes an empty list, so subscribers never get null.
        return fetchBackpack().doOnSuccess(onResult).compose(androidx.appcompat.widget.a_2.toData())
            .map<MutableList<GiftInfo>> { it.userBackpackVos ?: ArrayList() }
    }


    /**
     * 从全部礼物列表中查找指定id的礼物
     *
     * @param giftId 礼物id
     * @return 对应的礼物
     */
    fun findGiftById(giftId: Int): GiftInfo? {
        // Linear scan of the cached list. Null entries are skipped, the first match wins when ids
        // repeat, and a null or empty list or no match gives null.
        return giftListInfo?.gift?.let { gifts ->
            if(gifts.isNotEmpty()){
                for (gift in gifts.indices) {
                    if (gifts[gift] != null && gifts[gift]!!.giftId == giftId) {
                        // This return inside the let lambda returns from findGiftById itself, not
                        // just from the lambda.
                        return gifts[gift]
                    }
                }
            }
            null
        }
    }

    /**
     * Returns the first entry whose giftId matches, or null when allGifts is null or holds no
     * match.
     */
    fun findGiftInAllGifts(giftId: Int): GiftInfo? {
        allGifts?.let { list ->
            for (i in list.indices) {
                if (list[i]!!.giftId == giftId) {
                    return list[i]
                }
            }
        }
        return null
    }

    /**
     * 获取礼物列表
     *
     * @param type 礼物类型
     * @return 该类型对应的全部礼物
     */
    fun getGiftsByType(type: Int): List<GiftInfo?> {
        // Filters the cached list by giftType and keeps its order. When the list is null or empty,
        // the method starts a refresh and returns an empty list at once. For example, the first
        // call before any fetch returns [] and only a later call sees the fetched gifts.
        val result: MutableList<GiftInfo?> = ArrayList()
        if (giftListInfo != null && giftListInfo!!.gift != null && giftListInfo!!.gift.size > 0) {
            for (i in 0 until giftListInfo!!.gift.size) {
                if (giftListInfo!!.gift[i]!!.giftType == type) {
                    result.add(giftListInfo!!.gift[i])
                }
            }
        } else {
            fetchGiftList().subscribe(
                ConsumerSingleObserver(androidx.constraintlayout.core.state.b_2.u, m0.f.m)
            )
        }
        return result
    }

    /**
     * 送礼失败的处理
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    @SuppressLint("CheckResult")
    fun onSendFail(errorCode: Int, msg: String?) {
        // Code 8000 shows a fixed toast and refreshes the gift list. Code 2103 produces no toast
        // or log. Any other code toasts the server message.
        if (errorCode == 8000) {
            ToastUtils2.showToastSafe("\u8be5\u793c\u7269\u5df2\u8fc7\u671f")
            fetchGiftList().subscribe(
                androidx.constraintlayout.core.state.c.p,
                androidx.constraintlayout.core.state.g_2.q
            )
        } else if (errorCode != 2103) {
            // An empty or null msg falls back to the fixed text "handleSendGiftFail 0x11", both in
            // the toast and in the log.
            ToastUtils2.showToastSafe(if (TextUtils.isEmpty(msg)) "handleSendGiftFail 0x11" else msg)
            LogUtil2.logInfo(
                "TAG", if (!TextUtils.isEmpty(msg)) msg + errorCode else "handleSendGiftFail 0x11"
            )
        }
    }

    /**
     * 发布礼物消息
     *
     * @param giftEvent 礼物消息的载体
     */
    fun postGiftEvent(giftEvent: GiftMessageEvent?) {
        // The event is stored before posting, so subscribers reading pendingGiftEvent during
        // delivery see this same event.
        pendingGiftEvent = giftEvent
        EventBus.getDefault().post(pendingGiftEvent)
    }

    /**
     * im接收到自定义消息的回调，将缓存消息解析成自定义Attachment
     *
     * @param messages 消息列表
     */
    fun onReceiveChatRoomMessages(messages: List<ChatRoomMessage>) {
        // Only custom messages with an attachment are queued: second 33, 122, 266, 38 or 1061, or
        // first 3 or 12. Every other message is ignored.
        if (messages.size > 0) {
            for (message in messages) {
                // Logs the total batch size once per message in the loop, not a running index.
                LogUtil2.logInfo("onReceiveChatRoomMessages", "count--->" + messages.size)
                if (message.msgType === MsgTypeEnum.custom && message.attachment != null) {
                    val attachment = message.attachment as CustomAttachment?
                    if (attachment!!.second == 33
                        || attachment.second == 122
                        || attachment.first == 3
                        || attachment.first == 12 || attachment.second == 266
                        || attachment.second == 38
                        || attachment.second == 1061
                    ) {
                        enqueueAttachment(attachment)
                    }
                }
            }
        }
    }

    /**
     * 收到的消息中包含礼物消息的话，发送到gift执行相关操作
     *
     * @param message im消息
     */
    fun handleChatRoomMessage(message: ChatRoomMessage) {
        // Same filter as onReceiveChatRoomMessages, except that second 1061 is not in the list
        // here.
        if (message.msgType === MsgTypeEnum.custom) {
            val attachment = message.attachment as CustomAttachment?
            if (attachment!!.second == 33
                || attachment.second == 122
                || attachment.first == 3
                || attachment.first == 12 || attachment.second == 266
                || attachment.second == 38
            ) {
                enqueueAttachment(attachment)
            }
        }
    }

    /**
     * 发送礼物到IM房间
     *
     * @param giftReceiveInfo 礼物接收信息
     * @param giftSubType    礼物子类型
     */
    fun onReceiveGift(giftReceiveInfo: GiftReceiveInfo?, giftSubType: Int) {
        // Does nothing unless a room is current and the receive info is non-null. Subtype 3 maps
        // to second 33, and anything else maps to 31. For example, subtype 3 builds
        // GiftAttachment(3, 33), which the handler sends as RoomEvent type 51. Subtype 1 builds
        // (3, 31), which goes through the first == 3 branch as type 34.
        val currentRoomInfo: RoomInfo? = RoomManager.roomInfo
        if (currentRoomInfo != null && giftReceiveInfo != null) {
            val second = if (giftSubType == 3) 33 else 31
            val attachment = GiftAttachment(3, second).apply {
                LogUtil2.logDt("tanzy", "second=$second--- giftReceiveInfo=" + Gson().toJson(giftReceiveInfo))
                this.giftReceiveInfo = giftReceiveInfo
            }
            // For every subtype except 38, the gift is replaced by the locally cached entry, but
            // only when that entry exists and has a non-empty giftUrl.
            if (38 != giftSubType) {
                val gift: GiftInfo? = findGiftById(giftReceiveInfo.giftId)
                giftReceiveInfo.gift =
                    if (gift == null || TextUtils.isEmpty(gift.giftUrl)) giftReceiveInfo.gift else gift
            }
            // The room id is converted to a string to address the chat-room message.
            val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                java.lang.String.valueOf(currentRoomInfo.roomId), attachment
            )
            // The message is first queued locally through the handler path, then posted to the
            // local chat list, then sent to the IM server. SendMessageCallback only logs the
            // outcome.
            getInstance().handleChatRoomMessage(message)
            ChatRoomManager.postChatMessage(message)
            ChatRoomManager.sendMessageWithCallback(message, SendMessageCallback())
        }
    }

    /**
     * 发送礼物到指定用户
     *
     * @param giftId     礼物id
     * @param targetUids 接受礼物的用户uid列表
     * @param roomUid    房间uid
     * @param giftNum    礼物数目
     */
    @Suppress("LongParameterList")
    fun sendGiftToUsers(
        giftId: Int, targetUids: List<String>,
        roomUid: String?, giftNum: Int,
        type: Int, drafting: String?,
        isFirst: Boolean
    ): Single<*> {
        // An empty target list gives an error Single and sends no request.
        if (targetUids.size <= 0) {
            return Single.error<Any>(Throwable("targetUids is useless"))
        }

        val currentUid = UserCache.currentUid
        val targetUidsStr = StringBuilder()
        for (i in targetUids.indices) {
            targetUidsStr.append(targetUids[i]).append(",")
        }
        // Removes the trailing comma of the join. For example, ["11","22"] builds "11,22," and
        // becomes "11,22".
        targetUidsStr.deleteCharAt(targetUidsStr.length - 1)
        // Sends a fixed giftSource of 1 and a sendType of 3, with a null draftingPath and an empty
        // msg. The ticket and current uid come from UserCache.
        val source = api.sendGift(
            1,  /*礼物发送方式 默认1*/
            giftId,  /*礼物ID*/
            targetUidsStr.toString(),  /*收到此礼物的个个用户id列表*/
            currentUid,  /*自己的 uid*/
            giftNum,  /*赠送的数量*/
            UserCache.ticket,
            3,  /*业务类型，默认3*/
            roomUid,
            null,
            ""
        )
            .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
        Objects.requireNonNull(source, "source is null")
        // GiftBatchSendMapper receives the original list, not the joined string, along with type,
        // count, drafting and isFirst.
        return source.doOnSuccess(
            GiftBatchSendMapper(this, type, giftNum, targetUids, drafting, isFirst)
        )
    }

    /**
     * 送礼物到房间
     *
     * @param giftSubType   礼物子类型
     * @param giftId        礼物id
     * @param targetUid     礼物接受用户id
     * @param roomUid       用户所在房间的uid
     * @param giftCount     礼物数目
     * @param roomType      房间类型
     * @param isPubScreen   是否全服轮播
     */
    @Suppress("LongParameterList")
    fun sendGift(
        giftSubType: Int, giftId: Int, targetUid: String?,
        roomUid: String?, giftCount: Int, roomType: Int,
        isPubScreen: Boolean, drafting: String?
    ): Single<*> {
        // A giftSource of 2 marks a pub-screen send, and 1 marks a normal send. All other fixed
        // fields match sendGiftToUsers.
        val source = api.sendGift(
            if (isPubScreen) 2 else 1,  /*礼物发送方式 默认1*/
            giftId,  /*礼物ID*/
            targetUid + "",  /*收到此礼物的个个用户id列表*/
            UserCache.currentUid,
            giftCount,  /*赠送的数量*/
            UserCache.ticket,
            3,  /*业务类型，默认3*/
            roomUid,
            null,
            ""
        )
            .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
        Objects.requireNonNull(source, "source is null")
        // GiftSingleSendMapper gets the subtype and room type that the server request does not
        // carry.
        return source.doOnSuccess(
            GiftSingleSendMapper(this, isPubScreen, giftCount, roomType, drafting, giftId, giftSubType)
        )
    }

    /**
     * 全服轮播，多人送礼
     *
     * @param giftSubType 礼物子类
     * @param giftId      礼物id
     * @param targetUids  收到礼物的用户uid列表
     * @param roomUid     房间id
     * @param giftCount   礼物数目
     * @param roomType    房间类型
     * @param isPubScreen 是否跑马灯消息
     */
    @SuppressLint("CheckResult")
    @Suppress("LongParameterList")
    fun sendMultiGift(
        giftSubType: Int, giftId: Int,
        targetUids: List<String?>, roomUid: String?, giftCount: Int,
        roomType: Int, isPubScreen: Boolean, isFirstPublish: Boolean, drafting: String?
    ): Single<*> {
        // As in sendGiftToUsers, an empty list fails immediately and builds no request.
        if (targetUids.size <= 0) {
            return Single.error<Any>(Throwable("targetUids is useless"))
        }

        val currentUid = UserCache.currentUid
        val ticket = UserCache.ticket
        val targetUidsStr = StringBuilder()
        for (i in targetUids.indices) {
            targetUidsStr.append(targetUids[i]).append(",")
        }
        // Drops the trailing comma so the ids are joined with single commas.
        targetUidsStr.deleteCharAt(targetUidsStr.length - 1)
        val source = api.sendGift(
            if (isPubScreen) 2 else 1,  /*礼物发送方式 默认1*/
            giftId,  /*礼物ID*/
            targetUidsStr.toString(),  /*收到此礼物的个个用户id列表*/
            currentUid,  /*自己的 uid*/
            giftCount,  /*赠送的数量*/
            ticket,
            3,  /*业务类型，默认3*/
            roomUid,
            null,
            ""
        )
            .compose(androidx.appcompat.widget.ResultCheckTransformer.create()).compose(androidx.appcompat.view.IoMainTransformer.create())
        Objects.requireNonNull(source, "source is null")
        // GiftMultiUserSendMapper receives isFirstPublish and the subtype, which are used only on
        // the client.
        return source.doOnSuccess(
            GiftMultiUserSendMapper(
                this, roomType,
                giftCount, targetUids, drafting, giftId, isFirstPublish, giftSubType
            )
        )
    }

    /**
     * 将消息放入队列中,等待处理
     *
     * @param attachment 添加的消息
     */
    fun enqueueAttachment(attachment: CustomAttachment?) {
        // A delayed message is scheduled only when the queue grows from empty to one. While items
        // remain, the handler reschedules itself, so at most one message is pending. For example,
        // three attachments arriving together lead to one message, and they are processed at about
        // 150, 300 and 450 ms.
        pendingAttachments.add(attachment)
        if (pendingAttachments.size == 1) {
            handler.sendEmptyMessageDelayed(0, 150)
        }
    }

    /**
     * Only logs the send result, with no retry and no user-facing feedback.
     */
    class SendMessageCallback : Callback<ChatRoomMessage> {
        override fun onSuccess(data: ChatRoomMessage?) {

            val msg = data as ChatRoomMessage
            LogUtil2.logDt("tanzy", "called send msg to IMNet success and data == " + msg.toString())
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            LogUtil2.logDt("tanzy", "called send msg to IMNet error and error == $errorMsg")
        }
    }

    /**
     * Holds the model through a WeakReference, so the pending message does not keep the model
     * alive.
     */
    class GiftHandler(context: GiftModel?) : Handler() {
        val modelRef = WeakReference(context)


        override fun handleMessage(msg: Message) {
            // Once the model has been collected, the message is ignored and nothing is
            // rescheduled.
            val model = modelRef.get() ?: return
            super.handleMessage(msg)
            if (model.pendingAttachments.size > 0) {
                // Exactly one attachment is taken per message, always the oldest. Null entries are
                // removed and then dropped.
                val attachment = model.pendingAttachments.removeAt(0)
                if (attachment != null) {
                    LogUtil2.logDt("tanzy", "handler call parseChatRoomAttachment")
                    val second = attachment.second
                    LogUtil2.logDt(
                        "GiftModel",
                        ": parseChatRoomAttachment---First--" + attachment.first + "--Second--" + second
                    )
                    DocumentUtils.checkData(
                        "GiftModel parseChatRoomAttachment---First--" + attachment.first +
                                "--Second--" + second
                    )
                    // The check for second 33 comes before the check for first 3. An attachment
                    // (3, 33) therefore becomes RoomEvent type 51 here, not type 34.
                    if (attachment.second == 33) {
                        val giftAttachment = attachment as GiftAttachment
                        val processor = ChatRoomManager.getMicEventProcessor()
                        processor.onNext(
                            RoomEvent().apply {
                                type = 51
                                giftReceiveInfo = giftAttachment.giftReceiveInfo
                            }
                        )
                        model.postGiftEvent(GiftMessageEvent())
                        GiftValueManager.handleGiftValueEvent(GiftMessageConverter.convert(giftAttachment.giftReceiveInfo))
                    } else if (attachment.second == 122) {
                        // All receive infos go into one type-52 RoomEvent. Only the last one is
                        // converted for the gift-value event. For example, with three infos, index
                        // 2 is used.
                        val multiLuckyGift = attachment as MultiLuckyGiftAttachment
                        val processor = ChatRoomManager.getMicEventProcessor()
                        processor.onNext(
                            RoomEvent().apply {
                                type = 52
                                multiLuckyGiftReceiveInfos = multiLuckyGift.multiLuckyGiftReceiveInfos
                            }
                        )
                        val pubScreenMsg = GiftMessageEvent()
                        val size = multiLuckyGift.multiLuckyGiftReceiveInfos.size
                        GiftValueManager.handleGiftValueEvent(
                            GiftMessageConverter.convert(
                                multiLuckyGift.multiLuckyGiftReceiveInfos[size - 1] as GiftReceiveInfo
                            )
                        )
                        model.postGiftEvent(pubScreenMsg)
                    } else if (attachment.first == 3) {
                        when (attachment.second) {
                            38, 31, 33 -> {
                                val giftAttachment = attachment as GiftAttachment
                                LogUtil2.logDt("GiftModel", ": giftAttachment.getGiftReceiveInfo()$giftAttachment")
                                val processor = ChatRoomManager.getMicEventProcessor()
                                processor.onNext(
                                    RoomEvent().apply {
                                        type = 34
                                        giftReceiveInfo = giftAttachment.giftReceiveInfo
                                    }
                                )
                                // Second 38 updates the room and the gift value, but does not post
                                // a GiftMessageEvent.
                                if (attachment.second != 38) {
                                    model.postGiftEvent(GiftMessageEvent())
                                }
                                GiftValueManager.handleGiftValueEvent(
                                    GiftMessageConverter.convert(giftAttachment.giftReceiveInfo)
                                )
                            }
                        }
                    } else if (attachment.first == 12 || attachment.second == 266) {
                        // An attachment with first 12 or second 266 is cast to MultiGiftAttachment
                        // and sent as RoomEvent type 35 with its single receive info.
                        val multiGift = attachment as MultiGiftAttachment
                        val multiGiftReceiveInfo: GiftReceiveInfo = multiGift.multiGiftReceiveInfo
                        val processor = ChatRoomManager.getMicEventProcessor()
                        processor.onNext(
                            RoomEvent().apply {
                                type = 35
                                this.multiGiftReceiveInfo = multiGiftReceiveInfo
                            }
                        )
                        model.postGiftEvent(GiftMessageEvent())
                        GiftValueManager.handleGiftValueEvent(GiftMessageConverter.convert(multiGift.multiGiftReceiveInfo))
                    }
                }
            }
            // Reschedules only while items remain, which keeps one handler message in flight until
            // the queue is empty.
            if ((model.pendingAttachments.size) > 0) {
                sendEmptyMessageDelayed(0, 150)
            }
        }

    }

    companion object {
        @Volatile
        private var instance: GiftModel? = null

        @JvmStatic
        fun getInstance(): GiftModel {
            if (instance == null) {
                synchronized(GiftModel::class.java) {
                    if (instance == null) {
                        instance = GiftModel()
                    }
                }
            }
            // Non-null here, because the block above assigns the instance whenever it was null.
            return instance!!
        }
    }

}
