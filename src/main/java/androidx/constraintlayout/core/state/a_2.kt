/*
 * Bundles many unrelated callbacks into one class, where the integer `a`, fixed at construction,
 * picks which branch a method runs. Most methods switch on `a`, so one instance gives different
 * behaviour depending on which interface its caller uses. A number a method does not list falls
 * into that method's else branch. fromBundle, accept, apply and transform cast their untyped
 * arguments to the type the chosen branch expects, so an argument of another type throws
 * ClassCastException. The companion object holds shared preset instances.
 */
package androidx.constraintlayout.core.state

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.motion.utils.Easing
import app.face.FaceAttachmentHandler
import app.net2.AppHelper
import com.google.android.exoplayer2.mediacodec.ScoreProvider
import com.google.android.exoplayer2.v_2
import com.google.common.collect.ImmutableList
import com.google.common.primitives.Ints
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.session.IMMessageImpl
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.bean.RoomInInfo
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.VoiceRoomLogicManager
import com.drameto.companion.utils.DocumentUtils
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.convertThrowable
import com.drameto.companion.utils.handleThrowable
import p1.g0_2
import java.util.Objects
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * `a` is never checked on construction; it is read only by the when blocks, so any value is
 * accepted and unknown values take each method's else branch.
 */
class a_2(@JvmField val a: Int): Interpolator,
    com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>, h2.g_2<Any?>,
    ScoreProvider<Any?>, q3.i_2.d.a_2<Any?>, com.netease.nimlib.v.e.a_2<Any?, Any?>,
    ActivityResultCallback<Any?>, BiConsumer<Any?, Any?>, Consumer<Any?>, Function<Any?, Any?> {
    /**
     * Shared preset instances, one per selector number; 1, 2 and 5 have no preset here, so
     * reaching those fromBundle branches needs an instance constructed with that number.
     */
    companion object {
        @JvmField
        val b = a_2(0)

        @JvmField
        val c_3 = a_2(3)

        @JvmField
        val d_3 = a_2(4)

        @JvmField
        val e_3 = a_2(6)

        @JvmField
        val f = a_2(7)

        @JvmField
        val g = a_2(8)

        @JvmField
        val h = a_2(9)

        @JvmField
        val i = a_2(10)

        @JvmField
        val j = a_2(11)

        @JvmField
        val k = a_2(12)

        @JvmField
        val l = a_2(13)

        @JvmField
        val m = a_2(14)

        @JvmField
        val n = a_2(15)

        @JvmField
        val o = a_2(16)

        @JvmField
        val p = a_2(17)

        @JvmField
        val q = a_2(18)

        @JvmField
        val r = a_2(19)

        @JvmField
        val s = a_2(20)

        @JvmField
        val t = a_2(21)

        @JvmField
        val u = a_2(22)

        @JvmField
        val v = a_2(23)

        @JvmField
        val w = a_2(24)

        @JvmField
        val x = a_2(25)

        @JvmField
        val y = a_2(26)

        @JvmField
        val z = a_2(27)

        @JvmField
        val A = a_2(28)

        @JvmField
        val B = a_2(29)
    }

    /**
     * Ignores `a`: the fraction always goes through the constraintlayout easing curve named
     * "standard", widened to Double and narrowed back to Float.
     */
    override fun getInterpolation(fraction: Float): Float {
        return Easing.getInterpolator("standard").get(fraction.toDouble()).toFloat()
    }

    /**
     * Rebuilds a Bundleable from a Bundle, choosing the target type by `a`; every selector other
     * than 1, 2 and 5 takes the else branch.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        when (a) {
            1 -> {
                // A missing key defaults to 1f for each of the two floats.
                return v_2(bundle.getFloat(v_2.e, 1f), bundle.getFloat(
                    v_2.f, 1f))
            }

            2 -> {
                // Each of the five ints is read only when its key is present; absent keys default
                // to 0, 0, 1, 1 and 0 in argument order.
                return com.google.android.exoplayer2.audio.a_2(
                    when {
                        bundle.containsKey(com.google.android.exoplayer2.audio.a_2.h) -> bundle.getInt(com.google.android.exoplayer2.audio.a_2.h)
                        else -> 0
                    },  when {
                        bundle.containsKey(com.google.android.exoplayer2.audio.a_2.i) -> bundle.getInt(com.google.android.exoplayer2.audio.a_2.i)
                        else -> 0
                    },  when {
                        bundle.containsKey(com.google.android.exoplayer2.audio.a_2.j) -> bundle.getInt(com.google.android.exoplayer2.audio.a_2.j)
                        else -> 1
                    },  when {
                        bundle.containsKey(com.google.android.exoplayer2.audio.a_2.k) -> bundle.getInt(com.google.android.exoplayer2.audio.a_2.k)
                        else -> 1
                    },  when {
                        bundle.containsKey(com.google.android.exoplayer2.audio.a_2.l) -> bundle.getInt(com.google.android.exoplayer2.audio.a_2.l)
                        else -> 0
                    })
            }

            5 -> {
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(v1.c.c)
                // A missing list yields an empty ImmutableList rather than null.
                val list = if (parcelableArrayList == null) ImmutableList.of()
                    else com.google.android.exoplayer2.util.BundleableUtil.fromBundleList(v1.a_2.J, parcelableArrayList)
                bundle.getLong(v1.c.d)
                return v1.c(list)
            }

            else -> {
                // Both the nested bundle and the int array are required; requireNonNull throws
                // NullPointerException if either key is absent.
                return f2.o_2(
                    g0_2.h.fromBundle(Objects.requireNonNull<Bundle>(bundle.getBundle(
                        f2.o_2.c))) as g0_2,
                    Ints.asList(*Objects.requireNonNull<IntArray>(bundle.getIntArray(f2.o_2.d))))
            }
        }
    }

    /**
     * Ignores `a`: returns 1 when the cast codec info's `a` string begins with "OMX.google",
     * otherwise 0.
     */
    override fun a(codecInfo: Any?): Int {
        return if ((codecInfo as com.google.android.exoplayer2.mediacodec.d).a.startsWith("OMX.google")) 1 else 0
    }

    /**
     * Selector 13 clears the face-match flag on every call, success or not, and posts the message
     * only when error is null; any other selector treats value as a nullable ServiceResult.
     */
    override fun accept(value: Any?, error: Any?) {
        when (a) {
            13 -> {
                FaceAttachmentHandler.faceMatched = false
                if (error == null) {
                    ChatRoomManager.postChatMessage(value as ChatRoomMessage?)
                }
            }

            else -> {
                // A null result counts as failure, so the toast shows the error text.
                val result = value as ServiceResult<*>?
                if (result != null && result.isSuccess) {
                    LogUtil2.logDebugTagged("dev", "login requestUserInfo called")
                } else {
                    ToastUtils2.showToastSafe("t2=$error")
                }
            }
        }
    }

    /**
     * Selector 21 returns whatever updateMicQueue gives; 22 and the else branch return a Single
     * carrying a message string.
     */
    override fun apply(value: Any): Any {
        when (a) {
            21 -> {
                val list = value as List<RoomQueueInfo?>
                if (list.isEmpty()) {
                    // 麦位列表为空时清掉所有麦位上的成员
                    val size = RoomManager.micQueueMap.size()
                    // The map is walked by index with valueAt, using the size captured before the
                    // loop.
                    for (i in 0 until size) {
                        val info: RoomQueueInfo = RoomManager.micQueueMap.valueAt(i)
                        if (info.chatRoomMember != null) {
                            info.chatRoomMember = null
                        }
                    }
                }
                return VoiceRoomLogicManager.updateMicQueue(list)
            }

            22 -> {
                // Ignores value and always succeeds.
                return Single.just("赠送福袋成功")
            }

            else -> {
                // The else branch casts to a non-null ServiceResult; a failed result becomes an
                // error Single carrying its message, so downstream error handlers receive it
                // instead of the success text.
                if (!(value as ServiceResult<*>).isSuccess) {
                    return Single.error<String>(Throwable(value.message))
                }
                return Single.just("操作成功")
            }
        }
    }

    /**
     * Selectors 17, 18, 19, 25 and 26 do nothing; any selector not listed here casts value to
     * RoomInInfo.
     */
    override fun accept(value: Any?) {
        when (a) {
            3 -> {
                (value as com.google.android.exoplayer2.drm.c.a_2).c()
            }

            16 -> {
                handleThrowable(value as Throwable)
            }

            17 -> {
            }

            18 -> {
            }

            19 -> {
            }

            20 -> {
                convertThrowable(value as Throwable, "")
            }

            23 -> {
                val throwable = value as Throwable
                DocumentUtils.checkData(
                    "getRoomUserInfo error --userInfo=${throwable.message}")
                LogUtil2.logDebugTagged("dev", "get userInfo error ${throwable.message}")
                // Converted so the toast can show both a response message and a response code.
                val th = AppHelper.toResponseThrowable(throwable, -1000)
                ToastUtils2.showToastSafe("${th.respMessage},code=${th.respCode}")
            }

            24 -> {
                convertThrowable(value as Throwable, "")
            }

            25 -> {
            }

            26 -> {
            }

            27 -> {
                androidx.activity.result.a_2.logDebug("close mic notice msg send error ", (value as Throwable).message, "dev")
            }

            else -> {
                val roomInInfo = value as RoomInInfo
                // postValue may be called off the main thread; LiveData dispatches on the main
                // thread, and only the latest favour flag is delivered if several posts arrive
                // before dispatch.
                RoomManager.stateLiveData.postValue(roomInInfo.isFavor)
            }
        }
    }

    /**
     * onActivityResult and reply ignore their arguments whatever `a` is.
     */
    override fun onActivityResult(result: Any?) {
    }

    override fun reply(reply: Any?) {
    }

    /**
     * Selectors 8, 9 and 10 each pick a NIM conversion; any other selector casts source to the
     * superteam type.
     */
    override fun transform(source: Any?): Any {
        return when (a) {
            8 -> com.netease.nimlib.d.c.i.h_2.d(source as com.netease.nimlib.push.packet.b.c)
            9 -> com.netease.nimlib.d.c.j.e.j(source as IMMessageImpl)
            10 -> com.netease.nimlib.session.a.c.p(source as IMMessageImpl)
            else -> com.netease.nimlib.superteam.a_2.c(source as com.netease.nimlib.superteam.d)
        }
    }
}
