/*
 * Bundles many unrelated callbacks into one class, and the integer field a picks the behaviour
 * inside each interface method. The callbacks are an overshoot easing curve, a method returning a
 * one-element array chosen by a, Bundleable creators that rebuild player objects, mappers for chat
 * SDK packets and messages, RxJava consumers that act on throwables and service results, and a
 * BiFunction that joins two lists. The companion holds shared instances for most selector values
 * from 0 to 29, so callers pass those constants instead of allocating. Each method switches on a
 * by itself, and a selector a method does not name falls to that method's else branch.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.core.motion.utils.Easing

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.e0
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.y_2
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption
import com.netease.nimlib.session.r_2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.bean.RoomInInfo
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.convertThrowable
import com.drameto.companion.utils.handleThrowable

import p1.g0_2

import q3.i_2

import r0.m_2

import java.util.Collections
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import com.google.common.base.MoreObjects

/**
 * Shared callback implementations; the behaviour of each instance is selected by [a].
 */
class f(@JvmField val a: Int) : Interpolator,
    com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>, m_2,
    i_2.d.a_2<Any?>, com.netease.nimlib.v.e.a_2<Any?, Any?>, Consumer<Any?>, BiFunction<Any?, Any?, Any?> {

    /**
     * Selectors 6 and 9 have no shared instance here, so the a() and fromBundle branches for them
     * are reached only through an instance built with f(6) or f(9).
     */
    companion object {
        @JvmField
        val b = f(0)
        @JvmField
        val c_3 = f(1)
        @JvmField
        val d_3 = f(2)
        @JvmField
        val e_3 = f(3)
        @JvmField
        val f = f(4)
        @JvmField
        val g = f(5)
        @JvmField
        val h = f(7)
        @JvmField
        val i = f(8)
        @JvmField
        val j = f(10)
        @JvmField
        val k = f(11)
        @JvmField
        val l = f(12)
        @JvmField
        val m = f(13)
        @JvmField
        val n = f(14)
        @JvmField
        val o = f(15)
        @JvmField
        val p = f(16)
        @JvmField
        val q = f(17)
        @JvmField
        val r = f(18)
        @JvmField
        val s = f(19)
        @JvmField
        val t = f(20)
        @JvmField
        val u = f(21)
        @JvmField
        val v = f(22)
        @JvmField
        val w = f(23)
        @JvmField
        val x = f(24)
        @JvmField
        val y = f(25)
        @JvmField
        val z = f(26)
        @JvmField
        val A = f(27)
        @JvmField
        val B = f(28)
        @JvmField
        val C = f(29)
    }

    /**
     * Builds a fresh one-element array on every call. Selectors 5 and 6 get their own element, and
     * every other selector falls to b1.e(0).
     */
    fun a(): Array<r0.h_2> {
        return when (a) {
            5 -> arrayOf<r0.h_2>(v0.a_2())
            6 -> arrayOf<r0.h_2>(
                z0.e(
                    0,
                    null,
                    null,
                    Collections.emptyList<Any>()
                )
            )
            else -> arrayOf<r0.h_2>(b1.e(0))
        }
    }

    /**
     * Ignores a, so every instance evaluates the same named curve. The input is widened to Double
     * for Easing and the result narrowed back to Float.
     */
    override fun getInterpolation(input: Float): Float {
        return Easing.getInterpolator("overshoot").get(input.toDouble()).toFloat()
    }

    override fun reply(reply: Any?) {
    }

    /**
     * The keys read in each branch must match the keys the matching writer used. Selectors other
     * than 1, 2, 3, 4, 8 and 9 fall to the last branch.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        return when (a) {
            1 -> ExoPlaybackException.CREATOR.fromBundle(bundle)
            // getParcelable, getString and getBundle return null for absent keys, so missing
            // entries leave null in the builder's three fields.
            2 -> q_2.i_2.a_2().let {
                it.a = bundle.getParcelable(q_2.i_2.d)
                it.b = bundle.getString(q_2.i_2.e)
                it.c = bundle.getBundle(q_2.i_2.f_3)
                q_2.i_2(it)
            }

            3 -> u_2.d
                .let {
                    // A bundle whose int under y_2.a is not 1 is rejected with
                    // IllegalArgumentException. A missing key is read as -1, so it is rejected
                    // too.
                    com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(y_2.a, -1) == 1)
                    // -1.0f is the default for a missing key, so both an absent value and a stored
                    // -1.0f take the no-argument constructor.
                    bundle.getFloat(it, -1.0f).let {
                        if (it == -1.0f) u_2() else u_2(it)
                    }
                }

            4 -> e0.a_2.f_3.let {
                val group = g0_2.h.fromBundle(bundle.getBundle(it)!!) as g0_2
                // The nested group bundle is required, since !! throws on a missing key. Absent
                // arrays become zero-filled arrays sized by group.a, so for group.a of 3 the ints
                // become [0, 0, 0] and the booleans [false, false, false].
                val durationsUs = MoreObjects.firstNonNull(
                    bundle.getIntArray(e0.a_2.g),
                    IntArray(group.a)
                )
                val isFailed = MoreObjects.firstNonNull(
                    bundle.getBooleanArray(e0.a_2.h),
                    BooleanArray(group.a)
                )
                val isEnded = bundle.getBoolean(e0.a_2.i, false)
                e0.a_2(group, isEnded, durationsUs, isFailed)
            }

            // Missing primitives read as 0 or false. Absent int, Uri and long arrays become empty
            // arrays rather than null.
            8 -> q1.a_2.a_3(
                bundle.getLong(q1.a_2.a_3.i),
                bundle.getInt(q1.a_2.a_3.j),
                bundle.getInt(q1.a_2.a_3.p),
                bundle.getIntArray(q1.a_2.a_3.l) ?: IntArray(0),
                bundle.getParcelableArrayList<Uri>(q1.a_2.a_3.k)?.toTypedArray() ?: arrayOf(),
                bundle.getLongArray(q1.a_2.a_3.m) ?: LongArray(0),
                bundle.getLong(q1.a_2.a_3.n),
                bundle.getBoolean(q1.a_2.a_3.o)
            )

            9 -> f2.i_2.c(f2.i_2.c.a_2(bundle))
            else -> i2.b_2.f_3.let {
                i2.b_2(
                    bundle.getInt(it, -1),
                    bundle.getInt(i2.b_2.g, -1),
                    bundle.getInt(i2.b_2.h, -1),
                    bundle.getByteArray(i2.b_2.i)
                )
            }
        }
    }

    /**
     * Ignores both the uri and the headers map and returns whatever a() builds for this selector.
     */
    override fun c(uri: Uri, map: Map<String, List<String>>): Array<r0.h_2> {
        return a()
    }

    /**
     * A null argument passes the nullable casts and reaches the callee as null. An argument of
     * another type throws ClassCastException.
     */
    override fun transform(arg: Any?): Any? {
        return when (a) {
            12 -> SessionMsgDeleteOption.fromProperty(arg as com.netease.nimlib.push.packet.b.c?)
            13 -> com.netease.nimlib.n.b_2.d(arg as r_2?)
            14 -> com.netease.nimlib.session.a.c.h(arg as String?)
            else -> com.netease.nimlib.session.l_2.f(arg as IMMessage?)
        }
    }


    /**
     * Casts to non-null types, as in branches 20, 21, 22, 25 and 27, throw when the emitted value
     * is null.
     */
    override fun accept(arg: Any?) {
        when (a) {
            16 -> {
                val throwable = arg as Throwable?
            }
            17 -> {
                val result = arg as ServiceResult<*>?
            }
            18 -> {
                val roomId = arg as String?
            }
            20 -> {
                val throwable = arg as Throwable
                throwable.printStackTrace()
            }
            21 -> {
                val throwable = arg as Throwable
                androidx.activity.result.a_2.logDebug("getUserInfo error ", throwable.message, "roomlog")
            }
            22 -> {
                val throwable = arg as Throwable
                handleThrowable(throwable, withCode = false)
            }
            23 -> {
                val throwable = arg as Throwable?
            }
            24 -> {
                val roomInInfo = arg as RoomInInfo?
                roomInInfo?.let {
                    RoomManager.micCount = it.gender
                    RoomManager.adminAccounts = it.miniRank?.toMutableList()
                    RoomManager.blackAccounts = it.miniWealthRank?.toMutableList()
                    it.kryptonRankVo
                }

            }
            25 -> {
                val throwable = arg as Throwable
                convertThrowable(throwable, "")
            }
            26 -> {
                val result = arg as ServiceResult<*>?
            }
            27 -> {
                val resp = arg as ServiceResult<*>
                // Requires RoomManager.roomInfo to be set, because !! throws otherwise. If data is
                // null, the string template places the literal text null where the nick would be.
                val userInfo: UserInfo? = resp.data as UserInfo?
                ChatRoomManager.sendSimpleRoomTips(
                    RoomManager.roomInfo!!.roomId,
                    "系统：${userInfo?.nick}已被管理员关进小黑屋",
                    "",
                    ""
                ).subscribe()
            }
            28 -> {
                val throwable = arg as Throwable?
            }
            else -> {
                val throwable = arg as Throwable?
            }
        }
    }

    /**
     * Copies both lists into a new ArrayList, first argument's items first, and modifies neither
     * input. For example, [a, b] and [c] give [a, b, c], and two empty lists give an empty list.
     * Non-list arguments throw ClassCastException.
     */
    override fun apply(arg: Any, arg1: Any): Any {
        val chatRoomMemberList = arg as List<*>
        val chatRoomMemberList2 = arg1 as List<*>
        val list = ArrayList<Any?>()
        if (!chatRoomMemberList.isEmpty()) {
            list.addAll(chatRoomMemberList)
        }
        if (!chatRoomMemberList2.isEmpty()) {
            list.addAll(chatRoomMemberList2)
        }
        return list
    }
}
