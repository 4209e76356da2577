/*
 * Gathers another set of callbacks selected by the integer field a. They include a fixed spline
 * easing curve, Bundleable creators, player listener events that report a timeout error or a
 * processed seek, chat SDK mappers and string conversions, RxJava consumers and bi-consumers that
 * show toasts, log, release resources or forward room messages, a gift animation listener, and a
 * Function that hands a member list to VoiceRoomLogicManager. Companion instances cover selectors
 * 0 to 29 except 4. Every interface method switches on a independently and falls to its else
 * branch for selectors it does not name. Several branches change shared singletons such as
 * RoomManager, EventBus and the gift value repository, so their effects outlive the call.
 */
package androidx.constraintlayout.core.state

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.constraintlayout.core.motion.utils.Easing

import app.cache.UserCache

import app.face.FaceAttachmentHandler

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.d0_2
import com.google.android.exoplayer2.w_2
import com.google.android.exoplayer2.y_2
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.session.x_2
import com.drameto.common.net.ResponseThrowable
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServerException
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.giftValue.GiftValueRepository
import com.drameto.companion.room.manager.RoomEvent
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.VoiceRoomLogicManager
import com.drameto.companion.room.wiget.gift.GiftOverlayView
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.convertThrowable
import com.drameto.companion.utils.handleThrowable

import event.FavoriteChangedEvent

import io.reactivex.internal.observers.ConsumerSingleObserver

import p1.a0_2

import q3.i_2
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus

/**
 * Shared callback implementations; the behaviour of each instance is selected by [a].
 */
class g_2(@JvmField val a: Int) : Interpolator,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>, com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>, h2.g_2<Any?>,
    i_2.d.a_2<Any?>, com.netease.nimlib.v.e.a_2<Any?, Any?>, BiConsumer<Any?, Any?>, Consumer<Any?>,
    GiftOverlayView.GiftAnimListener, Function<Any?, Any?> {

    companion object {
        @JvmField
        val b = g_2(0)
        @JvmField
        val c_3 = g_2(1)
        @JvmField
        val d_3 = g_2(2)
        @JvmField
        val e_3 = g_2(3)
        @JvmField
        val f_3 = g_2(5)
        @JvmField
        val g = g_2(6)
        @JvmField
        val h = g_2(7)
        @JvmField
        val i = g_2(8)
        @JvmField
        val j = g_2(9)
        @JvmField
        val k = g_2(10)
        @JvmField
        val l = g_2(11)
        @JvmField
        val m = g_2(12)
        @JvmField
        val n = g_2(13)
        @JvmField
        val o = g_2(14)
        @JvmField
        val p = g_2(15)
        @JvmField
        val q = g_2(16)
        @JvmField
        val r = g_2(17)
        @JvmField
        val s = g_2(18)
        @JvmField
        val t = g_2(19)
        @JvmField
        val u = g_2(20)
        @JvmField
        val v = g_2(21)
        @JvmField
        val w = g_2(22)
        @JvmField
        val x = g_2(23)
        @JvmField
        val y = g_2(24)
        @JvmField
        val z = g_2(25)
        @JvmField
        val A = g_2(26)
        @JvmField
        val B = g_2(27)
        @JvmField
        val C = g_2(28)
        @JvmField
        val D = g_2(29)
    }

    /**
     * Always null, so no instance supplies a container view to the gift animation.
     */
    override val container: FrameLayout?
        get() = null

    /**
     * Every instance, whatever a holds, evaluates the same fixed spline through Easing.
     */
    override fun getInterpolation(input: Float): Float {
        return Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(input.toDouble()).toFloat()
    }

    override fun reply(reply: Any?) {
    }

    /**
     * Selector 3 rebuilds o_2. Every other selector rebuilds d0_2.c from lists sent as binders.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        return when (a) {
            3 -> com.google.android.exoplayer2.o_2.e.let {
                // Requires the int under y_2.a to be 0. Any other value, or a missing key read as
                // -1, throws IllegalArgumentException.
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(y_2.a, -1) == 0)
                // When the flag under o_2.e is missing or false, the no-argument constructor is
                // used and o_2.f is never read.
                if (bundle.getBoolean(it, false)) {
                    val parallelChildrenTransitionOrder: Boolean
                    parallelChildrenTransitionOrder = bundle.getBoolean(
                        com.google.android.exoplayer2.o_2.f, false
                    )
                    com.google.android.exoplayer2.o_2(parallelChildrenTransitionOrder)
                } else com.google.android.exoplayer2.o_2()
            }

            else -> {
                // Both lists come out of binders stored in the bundle and are rebuilt with the
                // given creators.
                val associatedData =
                    d0_2.a(d0_2.d.H, com.google.android.exoplayer2.util.BundleUtil.getBinder(bundle, d0_2.b))
                val suppressedPropertiesData =
                    d0_2.a(d0_2.b_2.m, com.google.android.exoplayer2.util.BundleUtil.getBinder(bundle, d0_2.c))
                (bundle.getIntArray(d0_2.d_3) ?: IntArray(associatedData.size) { it }).let {
                    // A missing int array defaults to the identity indices over associatedData, so
                    // three entries give [0, 1, 2].
                    d0_2.c(associatedData, suppressedPropertiesData, it)
                }
            }
        }
    }

    /**
     * Runs once per registered listener. A listener that is not a w_2.c throws ClassCastException.
     */
    override fun invoke(arg: Any) {
        when (a) {
            1 -> {
                val listener = arg as w_2.c
                listener.onPlayerError(ExoPlaybackException.createForUnexpected(
                    ExoTimeoutException(1),
                    1003
                ))
            }
            else -> {
                val listener = arg as w_2.c
                listener.onSeekProcessed()
            }
        }
    }

    override fun transform(arg: Any?): Any? {
        return when (a) {
            7 -> MsgDeleteSelfOption(arg as com.netease.nimlib.push.packet.b.c?)
            8 -> x_2.a(arg as com.netease.nimlib.push.packet.b.c?)
            // A null argument throws NullPointerException at !! instead of being mapped.
            9 -> (arg as com.netease.nimlib.l.a.a_2?)!!.a()
            10 -> com.netease.nimlib.d.f.g_2.d(arg as RecentContact?)
            // Kotlin's nullable toString yields the text null for a null value rather than
            // throwing, and 42L gives 42. The else branch treats any other argument the same way.
            11 -> (arg as Long?).toString()
            else -> arg.toString()
        }
    }

    /**
     * Receives a value and a throwable, as from a Single subscription, where a null throwable
     * marks success.
     */
    override fun accept(arg: Any?, arg1: Any?) {
        when (a) {
            13 -> {
                // faceMatched is cleared on success and failure alike, but the message is posted
                // only when no throwable arrived.
                val message = arg as ChatRoomMessage?
                val throwable = arg1 as Throwable?
                FaceAttachmentHandler.faceMatched = false
                if (throwable == null) {
                    ChatRoomManager.postChatMessage(message)
                }
            }
            else -> {
                // Only the throwable picks the toast. None gives the fixed notice, a
                // ResponseThrowable shows its own toastTips text, and anything else shows its
                // toString after the error prefix.
                val roomInfo = arg as RoomInfo?
                val throwable = arg1 as Throwable?
                if (throwable == null) {
                    ToastUtils2.showToastSafe("通知：公屏内容已清除")

                } else {
                    when (throwable) {
                        is ResponseThrowable -> {
                            ToastUtils2.showToastSafe(throwable.toastTips())
                        }
                        else -> {
                            ToastUtils2.showToastSafe("error =$throwable")
                        }
                    }
                }
            }
        }
    }

    override fun accept(arg: Any?) {

        when (a) {
            5 -> {
                val holder = arg as a0_2.b_2
                holder.b.release()
            }

            14 -> {
                val throwable = arg as Throwable
                convertThrowable(throwable, "")
            }

            15 -> {
                val throwable = arg as Throwable
                handleThrowable(throwable)
            }

            16 -> {
                val throwable = arg as Throwable?
                LogUtil2.logInfo("TAG", "fatal throwable=$throwable")
            }

            17 -> {
                val throwable = arg as Throwable?
            }

            // With !!, a null throwable raises NullPointerException instead of printing a trace.
            19 -> {
                val throwable = arg as Throwable?
                throwable!!.printStackTrace()
            }

            20 -> {
                val result = arg as ServiceResult<*>?
            }

            // FavoriteChangedEvent goes to the default EventBus before the fixed toast is shown.
            21 -> {
                val result = arg as ServiceResult<*>?
                EventBus.getDefault().post(FavoriteChangedEvent())
                ToastUtils2.showToastSafe("取消收藏成功")
            }

            22 -> {
                val throwable = arg as Throwable
                handleThrowable(throwable, withCode = false)
            }

            // The request runs only when gift values are shown and a current uid exists. Its
            // success goes to m0.f.w, and its error goes to f.B, which is f(28), whose branch in f
            // only casts the throwable.
            23 -> {
                val value = arg as String?
                if (RoomManager.isShowGiftValue) {
                    val currentUid = UserCache.getCurrentUid()
                    if (RoomManager.isShowGiftValue && !TextUtils.isEmpty(currentUid)) {
                        GiftValueRepository.instance.downMic(-1, currentUid)
                            .subscribe(ConsumerSingleObserver(m0.f.w, f.B))
                    }
                }
            }

            // Only a ServerException with a non-empty message produces a toast. Other throwables
            // and null produce nothing.
            25 -> {
                val throwable = arg as Throwable?
                if (throwable is ServerException) {
                    val message = throwable.message
                    if (!TextUtils.isEmpty(message)) ToastUtils2.showToastSafe(message)
                }
            }

            26 -> {
                val result = arg as ServiceResult<*>?
            }

            27 -> {
                val throwable = arg as Throwable?
                throwable!!.printStackTrace()
            }

            else -> {
                // Null events and codes outside 3, 41, 2, 4 and 8 are ignored. For the listed
                // codes, a non-null chatRoomMessage is appended through RoomManager.addMessage.
                val info = arg as RoomEvent?
                if (info != null) {
                    when (info.code) {
                        3, 41, 2, 4, 8 -> {
                            val message = info.chatRoomMessage
                            message?.let {
                                RoomManager.addMessage(
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the list to VoiceRoomLogicManager.handleMemberList with false and returns its result.
     * A non-list argument throws ClassCastException.
     */
    override fun apply(arg: Any): Any? {
        val list = arg as List<*>
        return VoiceRoomLogicManager.handleMemberList(list, false)
    }


}
