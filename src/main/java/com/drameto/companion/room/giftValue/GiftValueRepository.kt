/*
 * Wraps the room's gift-value and mic-seat HTTP endpoints as RxJava Singles. One shared instance,
 * created through InstanceHolder, owns the Retrofit service built by ApiFactory. Each call reads
 * the room uid from RoomManager when it is made, so it targets whichever room is current at that
 * moment. Before returning, each call passes the Single through the same transformer from b_2.
 * Nothing is sent until the caller subscribes.
 */
package com.drameto.companion.room.giftValue

import android.text.TextUtils
import app.cache.UserCache
import app.network.ApiFactory
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.giftValue.bean.RoomGiftValue
import com.drameto.companion.room.manager.RoomManager
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class GiftValueRepository {
    private val service = ApiFactory.create(GiftValueService::class.java)
    var timestamp: Long = 0

    companion object {
        @JvmStatic
        val instance: GiftValueRepository
            get() = InstanceHolder.INSTANCE
    }

    /**
     * When targetUids is null or empty, the list is built from the occupied mic seats. Otherwise
     * the given value is sent with a trailing comma.
     */
    fun getMicGiftValue(targetUids: String?): Single<ServiceResult<RoomGiftValue>> {
        if (TextUtils.isEmpty(targetUids)) {
            val roomManager = RoomManager
            val builder = StringBuilder()
            var i = 0
            val size = RoomManager.micQueueMap.size()
            // Walks the seat map by index. Seats with no member or a blank account are skipped.
            // For example, seats holding accounts 11 and 22 produce "11,22,".
            while (i < size) {
                val key = RoomManager.micQueueMap.keyAt(i)
                val queueInfo: RoomQueueInfo = RoomManager.micQueueMap.get(key)
                val chatRoomMember: ChatRoomMember? = queueInfo.chatRoomMember
                if (chatRoomMember != null && !TextUtils.isEmpty(chatRoomMember.account)) {
                    builder.append(chatRoomMember.account)
                    builder.append(",")
                }
                i++
            }
            // In leave mode the room uid is appended as well, giving for example
            // "11,22,<roomUid>,". With no occupied seats and leave mode off, an empty string is
            // sent.
            if (roomManager.isLeaveMode()) {
                builder.append(roomManager.roomUid).append(",")
            }
            return service.getMicGiftValue(
                UserCache.getCurrentUid(), roomManager.roomUid, builder.toString(),
                UserCache.getTicket()
            ).compose(androidx.appcompat.widget.b_2.a())
        }
        // For example, "33" becomes "33,", which matches the trailing-comma format of the built
        // list.
        return service.getMicGiftValue(
            UserCache.getCurrentUid(), RoomManager.roomUid, "$targetUids,",
            UserCache.getTicket()
        ).compose(androidx.appcompat.widget.b_2.a())
    }

    /**
     * downMic takes the position first, while upMic takes the uid first, so callers must follow
     * each signature.
     */
    fun downMic(position: Int, targetUid: String?): Single<ServiceResult<String>> {
        return service.downMic(RoomManager.roomUid, targetUid, position)
            .compose(androidx.appcompat.widget.b_2.a())
    }

    fun upMic(targetUid: String?, position: Int): Single<ServiceResult<String>> {
        return service.upMic(RoomManager.roomUid, targetUid, position)
            .compose(androidx.appcompat.widget.b_2.a())
    }

    fun jumpMic(
        targetUid: String?,
        newPosition: Int, oldPosition: Int
    ): Single<ServiceResult<String>> {
        // The service names each form field, so swapping the argument order here still sends
        // oldPosition and newPosition under the right keys.
        return service.jumpMic(
            RoomManager.roomUid, targetUid, oldPosition, newPosition
        )
            .compose(androidx.appcompat.widget.b_2.a())
    }

    fun setGiftValueEnabled(checked: Boolean): Single<ServiceResult<String>> {
        val roomManager = RoomManager
        return service.setGiftValueEnabled(roomManager.roomUid, checked).compose(androidx.appcompat.widget.b_2.a())
    }

    fun cleanGiftValue(micUid: String?): Single<ServiceResult<RoomGiftValue>> {
        val roomManager = RoomManager
        // Unlike the other calls, this one applies IoMainTransformer before the shared
        // transformer.
        return service.cleanGiftValue(roomManager.roomUid, micUid).compose(androidx.appcompat.view.IoMainTransformer.create())
            .compose(androidx.appcompat.widget.b_2.a())
    }

    /**
     * Retrofit binds each method to its endpoint. The GET and DELETE calls put their arguments in
     * the query string, and the form-encoded POSTs send them as fields. Retrofit leaves a null
     * micUid out of the request.
     */
    interface GiftValueService {
        @GET("/room/gift/value/mic/get")
        fun getMicGiftValue(
            @Query("uid") uid: String,
            @Query("roomUid") roomUid: String,
            @Query("targetUids") targetUids: String,
            @Query("ticket") ticket: String
        ): Single<ServiceResult<RoomGiftValue>>

        @FormUrlEncoded
        @POST("/room/mic/down")
        fun downMic(
            @Field("roomUid") roomUid: String,
            @Field("micUid") targetUid: String?,
            @Field("position") position: Int
        ): Single<ServiceResult<String>>

        @FormUrlEncoded
        @POST("/room/mic/up")
        fun upMic(
            @Field("roomUid") roomUid: String,
            @Field("micUid") targetUid: String?,
            @Field("position") position: Int
        ): Single<ServiceResult<String>>

        @FormUrlEncoded
        @POST("/room/mic/jump")
        fun jumpMic(
            @Field("roomUid") roomUid: String,
            @Field("micUid") targetUid: String?,
            @Field("oldPosition") oldPosition: Int,
            @Field("newPosition") newPosition: Int
        ): Single<ServiceResult<String>>

        @FormUrlEncoded
        @POST("/room/set/gift/value")
        fun setGiftValueEnabled(
            @Field("roomUid") roomUid: String,
            @Field("enable") checked: Boolean
        ): Single<ServiceResult<String>>

        @DELETE("/room/admin/giftValue/clean")
        fun cleanGiftValue(
            @Query("roomUid") roomUid: String,
            @Query("micUid") micUid: String?
        ): Single<ServiceResult<RoomGiftValue>>
    }

    object InstanceHolder {
        val INSTANCE = GiftValueRepository()
    }
}
