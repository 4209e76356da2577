/*
 * Implements many unrelated callback interfaces in one class, and an integer kind fixed at
 * construction picks which branch each callback runs. The companion object holds one shared
 * instance for each of many kinds, so callers pass those objects instead of building new ones.
 * Bundle-based restoring, Rx consumers and functions, result transforms and an easing interpolator
 * all read only that kind and their arguments, and they share no other mutable state. The one
 * stateful path is the two-argument accept, which reads the face list and may schedule a delayed
 * re-emission of a sent message.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.View
import androidx.constraintlayout.core.motion.utils.Easing

import b1.w_2

import app.face.FaceAttachmentHandler

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.c0_2
import com.google.android.exoplayer2.y_2
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.NIMMessage
import com.drameto.common.utils.LogUtil2 as LogUtils
import com.drameto.companion.face.FaceInfo
import com.drameto.companion.face.dynamicface.FaceReceiveInfo
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.custom.CustomAttachment
import com.drameto.companion.nim.custom.attachment.FaceAttachment
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.VoiceRoomLogicManager
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.handleThrowable

import app.room.callback.p_2

import h2.j_2
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet

import io.reactivex.internal.observers.BiConsumerSingleObserver

import java.util.concurrent.TimeUnit

import okhttp3.FaceManager

import q3.i_2

import r0.m_2

import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers

class c(kind: Int) :
    Interpolator,
    com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>,
    ListenerSet.IterationFinishedEvent<Any>,
    m_2,
    i_2.d.a_2<Any?>,
    com.netease.nimlib.v.e.a_2<Any?, Any?>,
    BaseQuickAdapter.OnItemClickListener,
    BiConsumer<Any?, Any?>,
    Consumer<Any?>,
    Function<Any?, Any?>
{

    // Selects which callback body this instance runs.
    @JvmField
    val a: Int

    init {
        // Any integer is accepted with no range check; a kind that no method matches falls to that
        // method's else branch, so c(5).fromBundle(...) runs the p_2 path.
        this.a = kind
    }

    /**
     * No shared instance exists for kinds 2, 5 or 8, so code that needs those branches builds its
     * own c.
     */
    companion object {
        @JvmField
        val b = c(0)
        @JvmField
        val d_3 = c(3)
        @JvmField
        val s = c(20)
        @JvmField
        val p = c(17)
        @JvmField
        val z = c(27)
        @JvmField
        val t = c(21)
        @JvmField
        val q = c(18)
        @JvmField
        val u = c(22)
        @JvmField
        val w = c(24)
        @JvmField
        val k = c(12)
        @JvmField
        val c_3 = c(1)
        @JvmField
        val i = c(10)
        @JvmField
        val j = c(11)
        @JvmField
        val r = c(19)
        @JvmField
        val e = c(4)
        @JvmField
        val v = c(23)
        @JvmField
        val h = c(9)
        @JvmField
        val o = c(16)
        @JvmField
        val x = c(25)
        @JvmField
        val n = c(15)
        @JvmField
        val l = c(13)
        @JvmField
        val A = c(28)
        @JvmField
        val f = c(6)
        @JvmField
        val m = c(14)
        @JvmField
        val g = c(7)
        @JvmField
        val y = c(26)
        @JvmField
        val B = c(29)
    }

    /**
     * Builds a new one-element array on every call; for example c(6).a() holds a1.c(), and any
     * kind other than 5 or 6 gets w_2().
     */
    fun a(): Array<r0.h_2> {
        return when(this.a) {
            5 -> arrayOf<r0.h_2>(x0.d(0))
            6 -> arrayOf<r0.h_2>(a1.c())
            else -> arrayOf<r0.h_2>(w_2())
        }
    }

    /**
     * Kind 3, 1 and 2 each restore a different type, and every other kind hands the bundle to
     * p_2.a_2 and wraps the result in p_2.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        when (this.a) {
            3 -> {
                // Throws IllegalArgumentException unless the stored int is 3; a missing key reads
                // as -1 and fails as well.
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle!!.getInt(y_2.a, -1) == 3)
                // The flag under c0_2.e picks the constructor, and only when it is true is the
                // value under c0_2.f read.
                return if (bundle.getBoolean(c0_2.e, false)) {
                    c0_2(bundle.getBoolean(c0_2.f, false))
                } else {
                    c0_2()
                }
            }
            1 -> {
                // Each field is set from the bundle. A missing string or parcelable falls back to
                // the matching field of n_2.I, and a missing int, long or float uses that field as
                // its default.
                val builder = com.google.android.exoplayer2.n_2.a_2()
                if (bundle != null) {
                    // Parcelables read further down need a class loader that can resolve their
                    // classes, so it is set before any getParcelable call.
                    bundle.classLoader = com.google.android.exoplayer2.util.BundleableUtil::class.java.classLoader
                }
                val defaults: com.google.android.exoplayer2.n_2 = com.google.android.exoplayer2.n_2.I
                val str = bundle!!.getString(com.google.android.exoplayer2.n_2.J)
                builder.a = str ?: defaults.a
                val str2 = bundle.getString(com.google.android.exoplayer2.n_2.K)
                builder.b = str2 ?: defaults.b
                val str4 = bundle.getString(com.google.android.exoplayer2.n_2.L)
                builder.c = str4 ?: defaults.c_3
                builder.d = bundle.getInt(com.google.android.exoplayer2.n_2.M, defaults.d_3)
                builder.e = bundle.getInt(com.google.android.exoplayer2.n_2.N, defaults.e)
                builder.f = bundle.getInt(com.google.android.exoplayer2.n_2.O, defaults.f)
                builder.g = bundle.getInt(com.google.android.exoplayer2.n_2.P, defaults.g)
                val str6 = bundle.getString(com.google.android.exoplayer2.n_2.Q)
                builder.h = str6 ?: defaults.i
                val aVar =
                    bundle.getParcelable<e1.a_2>(com.google.android.exoplayer2.n_2.R)
                builder.i = aVar ?: defaults.j

                val str8 = bundle.getString(com.google.android.exoplayer2.n_2.S)
                builder.j = str8 ?: defaults.k
                val str9 = bundle.getString(com.google.android.exoplayer2.n_2.T)
                builder.k = str9 ?: defaults.l
                builder.l = bundle.getInt(
                    com.google.android.exoplayer2.n_2.b0,
                    defaults.m
                )
                // Reads byte arrays under n_2.d(0), n_2.d(1) and so on, and stops at the first
                // index that has no entry. With entries for 0, 1 and 3, the list holds two arrays
                // and index 3 is never read; with no entry for 0, it is empty.
                val initializationData: MutableList<ByteArray> = java.util.ArrayList()
                var i = 0
                while (true) {
                    val data = bundle.getByteArray(com.google.android.exoplayer2.n_2.d(i)) ?: break
                    initializationData.add(data)
                    i++
                }
                builder.m = initializationData
                // Unlike the fields above, this one has no fallback and stays null when the key is
                // absent.
                builder.n = bundle.getParcelable<com.google.android.exoplayer2.drm.b_2>(com.google.android.exoplayer2.n_2.d0)
                builder.o = bundle.getLong(
                    com.google.android.exoplayer2.n_2.e0,
                    defaults.p
                )
                builder.p = bundle.getInt(
                    com.google.android.exoplayer2.n_2.f0,
                    defaults.q
                )
                builder.q = bundle.getInt(
                    com.google.android.exoplayer2.n_2.g0,
                    defaults.r
                )
                builder.r = bundle.getFloat(
                    com.google.android.exoplayer2.n_2.h0,
                    defaults.s
                )
                builder.s = bundle.getInt(
                    com.google.android.exoplayer2.n_2.i0,
                    defaults.t
                )
                builder.t = bundle.getFloat(
                    com.google.android.exoplayer2.n_2.j0,
                    defaults.u
                )
                // Null when the key is absent; there is no fallback to the defaults here.
                builder.u = bundle.getByteArray(com.google.android.exoplayer2.n_2.k0)
                builder.v = bundle.getInt(
                    com.google.android.exoplayer2.n_2.l0,
                    defaults.w
                )
                val colorInfoBundle = bundle.getBundle(com.google.android.exoplayer2.n_2.m0)
                // The nested bundle is decoded only when present, so otherwise builder.w keeps
                // whatever value the builder started with.
                if (colorInfoBundle != null) {
                    builder.w = i2.b_2.j.fromBundle(colorInfoBundle) as i2.b_2
                }
                builder.x = bundle.getInt(
                    com.google.android.exoplayer2.n_2.n0,
                    defaults.y
                )
                builder.y = bundle.getInt(
                    com.google.android.exoplayer2.n_2.o0,
                    defaults.z
                )
                builder.z = bundle.getInt(
                    com.google.android.exoplayer2.n_2.p0,
                    defaults.A
                )
                builder.A = bundle.getInt(
                    com.google.android.exoplayer2.n_2.q0,
                    defaults.B
                )
                builder.B = bundle.getInt(
                    com.google.android.exoplayer2.n_2.r0,
                    defaults.C
                )
                builder.C = bundle.getInt(
                    com.google.android.exoplayer2.n_2.s0,
                    defaults.D
                )
                builder.D = bundle.getInt(
                    com.google.android.exoplayer2.n_2.u0,
                    defaults.E
                )
                builder.E = bundle.getInt(
                    com.google.android.exoplayer2.n_2.v0,
                    defaults.F
                )
                builder.F = bundle.getInt(
                    com.google.android.exoplayer2.n_2.t0,
                    defaults.G
                )
                return com.google.android.exoplayer2.n_2(builder)
            }
            2 -> {
                val exoTrackSelectionParameters_trackParametersBundle_disabledTextTrackSelectionFlags =
                    bundle!!.getIntegerArrayList(com.google.android.exoplayer2.w_2.a_2.c)
                // A missing list returns the shared instance w_2.a_2.b instead of building an
                // empty one.
                if (exoTrackSelectionParameters_trackParametersBundle_disabledTextTrackSelectionFlags == null) {
                    return com.google.android.exoplayer2.w_2.a_2.b
                } else {
                    val trackTypeToSparseBooleanArray: SparseBooleanArray =
                        SparseBooleanArray()
                    // Each stored int becomes a key mapped to true; for example [3, 1] gives keys
                    // 3 and 1, both true.
                    for (i in exoTrackSelectionParameters_trackParametersBundle_disabledTextTrackSelectionFlags.indices) {
                        trackTypeToSparseBooleanArray.append(
                            exoTrackSelectionParameters_trackParametersBundle_disabledTextTrackSelectionFlags[i],
                            true
                        )
                    }
                    return com.google.android.exoplayer2.w_2.a_2(j_2(trackTypeToSparseBooleanArray))
                }
            }
            else -> {
                val builder2 = p_2.a_2(bundle)
                return p_2(builder2)
            }
        }
    }

    override fun c(
        uri: Uri?,
        responseHeaders: Map<String, List<String>>?
    ): Array<r0.h_2> {
        // Ignores the URI and the headers; the result depends only on the kind, through a().
        return a()
    }

    override fun reply(result: Any?) {
    }

    override fun invoke(o: Any, flags: FlagSet) {
    }

    /**
     * Ignores the kind. Each call looks up a fresh "decelerate" curve, widens v to double and
     * narrows the result back to float.
     */
    override fun getInterpolation(v: Float): Float {
        return Easing.getInterpolator("decelerate").get(v.toDouble()).toFloat()
    }

    override fun accept(p0: Any?) {
        // Kinds 16, 17, 19, 22 and 27, and every kind not listed, ignore the value. A wrong
        // argument type for a casting branch throws ClassCastException.
        when (this.a) {
            16 -> {
            }
            17 -> {
            }
            18 -> {
                handleThrowable(p0 as Throwable)
            }
            19 -> {
            }
            // Only prints the stack trace; unlike kind 21, it does not pass the error to
            // handleThrowable.
            20 -> (p0 as Throwable).printStackTrace()
            21 -> {
                val throwable = p0 as Throwable
                throwable.printStackTrace()
                handleThrowable(throwable)
            }
            22 -> {
            }
            23 -> {
                val message: ChatRoomMessage? = p0 as ChatRoomMessage?
                // 添加到缓存
                if (message != null) {
                    RoomManager.addMessage(message)
                }
            }
            25 -> {
                LogUtils.d("jdoe", "lock mic notice msg send success")
            }
            27 -> {
            }
            // Kind 28 expects p0 to be a String and shows it as a toast.
            28 -> ToastUtils2.showToastSafe(p0 as String)
            else -> {
            }
        }

    }

    /*
     * 【发送表情】
     */
    override fun accept(t1: Any?, t2: Any?) {
        // Receives the success value and the error of one send as a pair. In practice one of them
        // is null, and the code below checks both.
        val msg: NIMMessage? = t1 as ChatRoomMessage?
        val throwable: Throwable? = t2 as Throwable?
        LogUtils.d("throwable", ": throwable==$throwable")
        // error code 13004: the sender is muted
        if (throwable != null) {
            val errorMessage = throwable.message
            // A null error message skips this check, so such errors reach the generic failure
            // toast at the end.
            if (errorMessage != null && errorMessage.contains("13004")) {
                ToastUtils2.showToastSafe("\u5f53\u524d\u8d26\u6237\u5df2\u88ab\u7981\u8a00")
                // Returning here keeps the generic failure toast below from appearing as well.
                return
            }
        }
        // Only an error-free call with a message takes this path; an error without the code, or
        // both arguments null, shows the failure toast in the else branch.
        if (throwable == null && msg != null) {
            // Non-custom message types end here with no toast and no further work.
            if (msg.getMsgType() == MsgTypeEnum.custom) {
                val attachment: CustomAttachment
                val faceAttachment: FaceAttachment
                val faceReceiveInfos: List<FaceReceiveInfo>
                val faceReceiveInfo: FaceReceiveInfo
                attachment =
                    msg.getAttachment() as CustomAttachment
                // Every custom attachment is handed to the handler before its type value is
                // checked, not only face attachments.
                FaceAttachmentHandler.handleAttachment(attachment)
                // Only an attachment whose first value is 9 is treated as a FaceAttachment; any
                // other value ends the handling after the call above.
                if (attachment.getFirst() == 9) {
                    faceAttachment = attachment as FaceAttachment
                    faceReceiveInfos = faceAttachment.getFaceReceiveInfos()
                    // Only the first receive entry is used, and an empty list throws
                    // IndexOutOfBoundsException here.
                    faceReceiveInfo = faceReceiveInfos[0]
                    var fac: FaceInfo? = null
                    val id: Int = faceReceiveInfo.getFaceId()
                    // Linear search of the shared face list by id, where the first match wins; a
                    // null list or no match leaves fac null and nothing more happens.
                    val arr = FaceManager.faceList
                    if (arr != null) {
                        var i = 0
                        while (i < arr.size) {
                            if ((arr[i] as FaceInfo).id == id) {
                                fac = arr[i] as FaceInfo
                                break
                            }
                            ++i
                        }
                    }
                    if (fac != null) {
                        LogUtils.print("TAG", ": faceReceiveInfo.resultIndexes=" + faceReceiveInfo.getResultIndexes())
                        // The delayed re-emission is scheduled only when the result indexes exist
                        // and are not empty; otherwise a matched face only produces the log line.
                        if (faceReceiveInfo.getResultIndexes() != null) {
                            val resultIndexes = faceReceiveInfo.getResultIndexes()
                            if (resultIndexes != null && !resultIndexes.isEmpty()) {
                                // Re-emits the message after a 3000 ms delay on the scheduler from
                                // AndroidSchedulers.mainThread(), and then hands it to g_2.n.
                                Single.just(msg).delay(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(BiConsumerSingleObserver<Any>(g_2.n))
                            }
                        }
                    }
                }
            }
        } else {
            // Shows a fixed failure toast.
            ToastUtils2.showToastSafe("\u53d1\u9001\u8868\u60c5\u5931\u8d25")
        }

    }

    /**
     * Kind 24 delegates to the voice-room manager; every other kind treats p0 as a ServiceResult
     * and turns it into a Single.
     */
    override fun apply(p0: Any): Any? {
        when (this.a) {
            24 -> {
                return VoiceRoomLogicManager.handleEnterResult(p0 as EnterChatRoomResultData)
            }
            else -> {
                val result = p0 as ServiceResult<*>
                // Success yields a Single that holds a fixed string, and failure yields
                // Single.error carrying the result's message, so downstream subscribers see the
                // failure as an error signal.
                return if (result.isSuccess()) {
                    Single.just("\u5f00\u542f\u6210\u529f")
                } else {
                    Single.error(Throwable(result.getMessage()))
                }
            }
        }

    }

    override fun transform(param: Any?): Any? {
        // Kinds 10, 11 and 12 each cast the parameter to their own input type, and every other
        // kind casts it to com.netease.nimlib.t.g_2. A wrong type throws ClassCastException.
        when (this.a) {
            10 -> {
                return com.netease.nimlib.d.c.i.i_2.d(param as com.netease.nimlib.push.packet.b.c)
            }
            11 -> {
                return com.netease.nimlib.t.d.a(param as com.netease.nimlib.push.packet.b.c)
            }
            12 -> {
                return com.netease.nimlib.session.a.c.i(param as String)
            }
            else -> {
                return com.netease.nimlib.t.b_2.c(param as com.netease.nimlib.t.g_2)
            }
        }

    }

    /**
     * Clicks are ignored for every kind.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
    }
}
