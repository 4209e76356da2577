/*
 * Holds a single string a that serves two roles: getInterpolation reads it as an Easing curve
 * description, and apply reads it as the current user's uid. apply takes a ServiceResult carrying
 * UserInfo, builds a member-update extension keyed by that uid and sends it to the chat room
 * service. It then returns a Single: an error when the lookup failed or there is no valid room,
 * otherwise one holding an empty string.
 */
package androidx.constraintlayout.core.state

import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate
import com.drameto.common.utils.DefaultRequestCallback
import com.drameto.common.utils.LogUtil2
import androidx.constraintlayout.core.motion.utils.Easing
import com.drameto.common.utils.isValidValue
import com.drameto.companion.decoration.bean.HeadWearInfo
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.user.bean.UserApertureVo
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.user.bean.UserLevelVo

import java.util.HashMap

import q3.i_2

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Pushes the current user's level, headwear and aperture data to the chat room member extension.
 */
class h_2(@JvmField val a: String) : Interpolator, i_2.d.a_2<Any?>, Function<Any?, Any?> {

    /**
     * Reads a as the curve description, the same field that apply reads as a uid.
     */
    override fun getInterpolation(input: Float): Float {
        return Easing.getInterpolator(a).get(input.toDouble()).toFloat()
    }

    override fun reply(reply: Any?) {
    }

    /**
     * The returned Single reflects only the checks made here. The SDK call's outcome goes to
     * DefaultRequestCallback, so success is signalled before the server answers.
     */
    override fun apply(sourceData: Any): Any {
        val currentUid = a
        val resp: ServiceResult<*> = sourceData as ServiceResult<*>
        // A failed result and null data both give the same error Single. Data of another type
        // throws ClassCastException before either check.
        val userInfo: UserInfo? = resp.data as UserInfo?
        return if (resp.isSuccess && userInfo != null) {
            val roomInfo: RoomInfo? = RoomManager.roomInfo
            // roomInfo must be non-null and its roomId must also pass isValidValue. Otherwise an
            // error Single is returned and nothing is sent.
            if (roomInfo == null || !roomInfo.roomId.isValidValue()) {
                Single.error<String>(Exception("不在房间内或房间信息为空"))
            } else {
                val roomId: String? = roomInfo.roomId
                val levelVo: UserLevelVo? = userInfo.userLevelVo
                val headWearInfo: HeadWearInfo? = userInfo.userHeadwear
                val userApertureVo:UserApertureVo? = userInfo.userApertureVo
                val roomUpdate: ChatRoomMemberUpdate = ChatRoomMemberUpdate()
                val accountMap = HashMap<String, Any>(1)
                val accountInfoMap = HashMap<String, Any>()
                // accountInfo starts as the map holding defUser. Each non-null part's toMap
                // receives the current map, and whatever it returns becomes the map for the next
                // step, in the order level, headwear, aperture.
                var accountInfo: MutableMap<String, Any> = accountInfoMap
                accountInfoMap["defUser"] = userInfo.defUser
                if (levelVo != null) {
                    accountInfo = levelVo.toMap(accountInfo)
                }
                if (headWearInfo != null) {
                    accountInfo = headWearInfo.toMap(accountInfo)
                }
                if (userApertureVo != null) {
                    accountInfo = userApertureVo.toMap(accountInfo)
                }
                // Only a non-empty map is stored under the uid. The same accountMap serves as the
                // update's extension and as the last argument to updateMyRoomRole.
                if (!accountInfo.isEmpty()) {
                    accountMap[currentUid] = accountInfo
                }
                roomUpdate.extension = accountMap
                LogUtil2.logInfo("TAG", ": updateMyRoomRole currentUid=$currentUid")
                NIMChatRoomSDK.getChatRoomService()
                    .updateMyRoomRole(roomId, roomUpdate, true, accountMap)
                    .setCallback(DefaultRequestCallback())
                // Returned as soon as the request is issued, without waiting for its callback.
                Single.just("")
            }
        } else {
            Single.error<String>(Exception("获取用户的信息字段为空"))
        }
    }
}
