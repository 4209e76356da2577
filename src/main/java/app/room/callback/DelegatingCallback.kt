/*
 * Packs several unrelated callback roles into one class whose target and arg are untyped and cast
 * to whatever each role needs when it runs. As an RxJava Consumer, kind 4 refreshes a voice room
 * after its info loads, and any other kind marks the chosen background as in use. The BiConsumer
 * and onResponse roles forward both stored objects and their own arguments to static handlers, and
 * transform picks its handler by kind. A wrong pairing of kind, target and arg is not caught at
 * construction; it fails with ClassCastException only when the callback fires.
 */
package app.room.callback

import android.app.Activity
import com.google.common.collect.ImmutableList
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SessionAckInfo
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.decoration.bean.BgInfo
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.RoomInfoConsumer
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.VoiceRoomActivityVM
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.manager.RoomInfoHandler
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.RoomResultHandler
import com.drameto.companion.room.net.JoinRoomCallback
import com.drameto.companion.room.net.RoomMemberSyncCallback
import com.drameto.companion.room.net.VoiceRoomModel
import com.drameto.companion.room.setting.VoiceRoomChangeBgActivity
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.page.ChargeActivity
import app.callback.CallbackHub
import app.cache.UserCache
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import org.json.JSONObject
import p1.g0_2
import java.util.ArrayList
import java.util.Objects
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.exceptions.Exceptions

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class DelegatingCallback(val target: Any, val arg: Any, val kind: Int) :
    i_2.g_2.a_2, com.netease.nimlib.v.e.a_2<Any?, Any?>,
    com.netease.nimlib.net.a.d.b_2.a_2, Consumer<Any?>, BiConsumer<Any?, Any?> {

    /**
     * Stores the session type as target and the session id as arg with kind 1, the layout that the
     * kind-1 branch of transform casts back.
     */
    constructor(sessionId: String, sessionType: SessionTypeEnum) : this(sessionType, sessionId, 1)

    /**
     * Builds one i_2.f per index from 0 until group.a, each with supports[i], so supports needs at
     * least group.a entries or indexing throws; a group.a of zero yields an empty list.
     */
    override fun a(index: Int, group: g0_2, supports: IntArray): List<i_2.f> {
        val parameters = target as i_2.c
        val text = arg as String
        val builder = ImmutableList.builder<i_2.f>()
        for (i in 0 until group.a) {
            builder.add(
                i_2.f(
                    index,
                    group,
                    i,
                    parameters,
                    supports[i],
                    text
                )
            )
        }
        return builder.build()
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Any kind other than 4, including 1, takes the background branch.
        when (kind) {
            4 -> {
                val activity = target as VoiceRoomActivity
                val roomInfo = arg as RoomInfo
                LogUtil2.log("TAG", ": updateUserInfo start")
                ChatRoomManager.updateUserInfo()
                // Only a user who is in a room but is not its owner loads the owner's user info,
                // and the result goes to RoomInfoConsumer.
                if (RoomManager.isInRoom() && !RoomManager.isSelfOwner) {
                    val userInfoSingle = UserCache.getUserInfo(RoomManager.roomUid, true)
                    userInfoSingle.subscribe(
                        ConsumerSingleObserver(
                            RoomInfoConsumer(activity, 1),
                            androidx.constraintlayout.core.state.f.u
                        )
                    )
                }
                val vm: VoiceRoomActivityVM = activity.viewModel
                // Member sync uses the shared RoomManager.roomInfo, while the clean-screen step
                // below uses the roomInfo passed as arg; when the shared one is null, only the
                // member queries are skipped.
                val currentRoomInfo = RoomManager.roomInfo
                if (currentRoomInfo != null) {
                    val uid = UserCache.getUid()
                    val model: VoiceRoomModel = vm.getRoomModel()
                    val currentRoomId = currentRoomInfo.roomId
                    // Asks the NIM chat room service for up to 500 NORMAL members starting at time
                    // 0, with the results going to JoinRoomCallback along with the room id and own
                    // uid.
                    NIMChatRoomSDK.getChatRoomService()
                        .fetchRoomMembers(currentRoomId, MemberQueryType.NORMAL, 0L, 500)
                        .setCallback(
                            JoinRoomCallback(currentRoomId, uid) as RequestCallback<List<ChatRoomMember>>
                        )
                    val api = model.getApi()
                    val requestUid = UserCache.getUid()
                    val roomUid = RoomManager.roomUid
                    // Queries members by role with the caller's uid, the room owner's uid and the
                    // ticket; the four boolean flags are fixed values.
                    val membersResult = api.queryMembersByRole(
                        requestUid,
                        roomUid,
                        false,
                        false,
                        true,
                        false,
                        UserCache.getTicket()
                    )
                    // The query is subscribed on the IO scheduler and flatMapped before mapping;
                    // no observeOn is applied, so the consumers run on whatever thread the
                    // upstream emits on.
                    val membersSingle = androidx.activity.result.a_2.requireNonNull(
                        membersResult.subscribeOn(Schedulers.io()),
                        "source is null"
                    ).flatMap(androidx.constraintlayout.core.state.b_2.v)
                    Objects.requireNonNull(membersSingle, "source is null")
                    val mapper = RoomResultHandler.memberListMapper
                    val onMembers = RoomMemberSyncCallback(uid)
                    val onError = androidx.constraintlayout.core.state.e.chatRoomErrorLogger
                    val observer = ConsumerSingleObserver(onMembers, onError)
                    Objects.requireNonNull(observer, "observer is null")
                    // Subscribe through a mapping observer; unexpected failures are wrapped in an NPE.
                    try {
                        membersSingle.map(mapper as io.reactivex.functions.Function<Any, Any>).subscribe(observer)
                    } catch (e: NullPointerException) {
                        // An NPE is rethrown unchanged. Any other failure is passed to Exceptions.throwIfFatal and
                        // then rethrown as an NPE, with the original error kept as its cause.
                        throw e
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        val failure = NullPointerException("subscribeActual failed")
                        failure.initCause(e)
                        throw failure
                    }
                }
                // The clean-screen request is built from the room id with CallbackHub kind 16,
                // wrapped in SingleCreate and subscribed on IO; RoomInfoHandler receives its
                // result together with roomInfo.
                val roomId = roomInfo.roomId
                roomInfo.cleanScreenTime
                val source = CallbackHub(roomId, 16)
                val cleanScreenSingle = androidx.activity.result.a_2.requireNonNull(
                    SingleCreate(source).subscribeOn(Schedulers.io()),
                    "source is null"
                )
                cleanScreenSingle.subscribe(
                    ConsumerSingleObserver(
                        RoomInfoHandler(roomInfo),
                        androidx.constraintlayout.core.state.b_2.D
                    )
                )
                // Runs right after the requests are started and does not wait for those subscribed
                // on the IO scheduler.
                activity.onRoomInfoUpdated()
            }
            else -> {
                val activity = target as VoiceRoomChangeBgActivity
                val bg = arg as BgInfo
                // The value is only cast, never read: a value that is not a ServiceResult throws
                // ClassCastException here, and null passes.
                value as ServiceResult<*>?
                for (info in activity.bgList) {
                    if (info.id == bg.id) {
                        info.isUsed = true
                        // indexOf finds the position by equality, so among equal entries the first
                        // one's position is notified.
                        activity.adapter.notifyItemChanged(activity.bgList.indexOf(info))
                        continue
                    }
                    if (info.isUsed) {
                        info.isUsed = false
                        activity.adapter.notifyItemChanged(activity.bgList.indexOf(info))
                    }
                }
                // Shown after the loop even when no entry matched bg.id.
                ToastUtils2.showToastSafe("\u4f7f\u7528\u80cc\u666f\u6210\u529f\uff01")
            }
        }
    }

    /**
     * Forwards the stored ChargeActivity and Activity, together with the result and error pair, to
     * ChargeActivity.handleAliPayResult; either value may be null.
     */
    override fun accept(value1: Any?, value2: Any?) {
        ChargeActivity.handleAliPayResult(
            target as ChargeActivity,
            arg as Activity,
            value1 as ServiceResult<String?>?,
            value2 as Throwable?
        )
    }

    /**
     * Passes target as a JSONObject and arg as the same listener interface this class implements,
     * plus the response content, code and error, to a static handler.
     */
    override fun onResponse(content: String?, code: Int, throwable: Throwable?) {
        com.netease.nimlib.d.g.a_2.b(
            target as JSONObject,
            arg as com.netease.nimlib.net.a.d.b_2.a_2,
            content,
            code,
            throwable
        )
    }

    /**
     * Kind 1 expects arg as a session id string, target as a SessionTypeEnum and a SessionAckInfo
     * input; every other kind expects a Set, an ArrayList and an IMMessage.
     */
    override fun transform(objects: Any?): Any? {
        return when (kind) {
            1 -> com.netease.nimlib.d.c.i.k_2.e(
                arg as String,
                target as SessionTypeEnum,
                objects as SessionAckInfo
            )
            else -> com.netease.nimlib.session.a.c.o(
                target as Set<*>,
                arg as ArrayList<*>,
                objects as IMMessage
            )
        }
    }
}
