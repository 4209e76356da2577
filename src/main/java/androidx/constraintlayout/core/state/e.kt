/*
 * Gathers many unrelated callbacks into one class whose behaviour is chosen by the integer kind
 * passed at construction, and the companion object builds one shared instance per kind in use.
 * Methods that read kind switch on it: fromBundle rebuilds objects from Bundle keys, apply filters
 * or processes lists, transform converts a message or Long, and the one-argument accept routes a
 * Throwable to logging, toasts or handlers. Interpolation, decoder scoring, the frame predicate,
 * reply and the two-argument accept ignore kind entirely. An instance holds nothing but kind, so
 * no call order is needed; the only outside state touched is reading RoomManager.micQueueMap and
 * writing FaceAttachmentHandler.faceMatched.
 */
package androidx.constraintlayout.core.state

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.SparseArray
import androidx.constraintlayout.core.motion.utils.Easing
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.mediacodec.ScoreProvider
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.y_2
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.session.w_2
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.manager.VoiceRoomLogicManager
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.handleThrowable
import com.drameto.companion.utils.convertThrowable
import app.face.FaceAttachmentHandler
import com.google.android.exoplayer2.util.Util
import r0.h_2
import r0.m_2
import java.util.Objects
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * A kind the matching method does not list falls into that method's else branch, so an instance
 * made for one interface still answers the others with their default behaviour.
 */
class e(@JvmField val kind: Int) :
    Interpolator,
    com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>,
    m_2,
    ScoreProvider<Any?>,
    com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate,
    r1.f.a_2,
    q3.i_2.d.a_2<Any?>,
    com.netease.nimlib.v.e.a_2<Any?, Any?>,
    BiConsumer<Any?, Any?>,
    Consumer<Any?>,
    Function<Any?, Any?> {

    /**
     * Looks up the "anticipate" curve from Easing on every call, with the same result for every
     * kind; the Float is widened to Double and the result narrowed back.
     */
    override fun getInterpolation(t: Float): Float = Easing.getInterpolator("anticipate").get(t.toDouble()).toFloat()

    override fun a(mediaCodecInfo: Any?): Int {
        // The cast assumes the score is only asked for objects of that codec info type; any other
        // argument throws ClassCastException.
        val name = (mediaCodecInfo as com.google.android.exoplayer2.mediacodec.d).a
        // Software decoders come first; the MTK raw audio decoder goes last before API 26.
        return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            // For example "OMX.google.aac.decoder" scores 1, "OMX.MTK.AUDIO.DECODER.RAW" scores -1
            // on SDK 25 but 0 on SDK 26, and any other name scores 0.
            if (Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        } else {
            1
        }
    }

    override fun c(uri: Uri?, responseHeaders: Map<String, MutableList<String>?>?): Array<h_2> {
        // The uri and response headers are ignored, so this gives the same array as the
        // no-argument form.
        return e()
    }

    override fun e(): Array<h_2> = when (kind) {
        // Kind 4 yields an empty array; every other kind yields a fresh one-element array on each
        // call.
        4 -> arrayOf<h_2>()
        else -> arrayOf<h_2>(z0.h_2(0))
    }

    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable = when (kind) {
        1 -> {
            // Each field is copied onto the builder before r_2 is constructed from it, so missing
            // keys leave the builder's own defaults.
            val builder = r_2.a_2()
            builder.a = bundle.getCharSequence(r_2.J)
            builder.b = bundle.getCharSequence(r_2.K)
            builder.c = bundle.getCharSequence(r_2.L)
            builder.d = bundle.getCharSequence(r_2.M)
            builder.e = bundle.getCharSequence(r_2.N)
            builder.f = bundle.getCharSequence(r_2.O)
            builder.g = bundle.getCharSequence(r_2.P)
            val artworkData = bundle.getByteArray(r_2.S)
            val artworkDataTypeKey = r_2.s0
            val artworkDataType = if (bundle.containsKey(artworkDataTypeKey)) bundle.getInt(artworkDataTypeKey) else null
            // The artwork bytes are cloned so the built object does not share the array held in
            // the bundle; an absent type key gives a null type rather than 0.
            builder.j = artworkData?.clone()
            builder.k = artworkDataType
            builder.l = bundle.getParcelable<Uri>(r_2.T)
            builder.x = bundle.getCharSequence(r_2.l0)
            builder.y = bundle.getCharSequence(r_2.m0)
            builder.z = bundle.getCharSequence(r_2.n0)
            builder.C = bundle.getCharSequence(r_2.q0)
            builder.D = bundle.getCharSequence(r_2.r0)
            builder.E = bundle.getCharSequence(r_2.t0)
            builder.G = bundle.getBundle(r_2.w0)
            // A rating is read only when its key exists and maps to a non-null bundle; the cast
            // throws if the nested creator returns another type.
            if (bundle.containsKey(r_2.Q)) {
                val ratingBundle = bundle.getBundle(r_2.Q)
                if (ratingBundle != null) {
                    builder.h = y_2.b.fromBundle(ratingBundle) as y_2
                }
            }
            if (bundle.containsKey(r_2.R)) {
                val ratingBundle = bundle.getBundle(r_2.R)
                if (ratingBundle != null) {
                    builder.i = y_2.b.fromBundle(ratingBundle) as y_2
                }
            }
            // Primitive fields are set only when the key is present, because getInt and getBoolean
            // would otherwise supply 0 or false and overwrite a builder default.
            if (bundle.containsKey(r_2.b0)) {
                builder.m = bundle.getInt(r_2.b0)
            }
            if (bundle.containsKey(r_2.c0)) {
                builder.n = bundle.getInt(r_2.c0)
            }
            if (bundle.containsKey(r_2.d0)) {
                builder.o = bundle.getInt(r_2.d0)
            }
            if (bundle.containsKey(r_2.v0)) {
                builder.p = bundle.getBoolean(r_2.v0)
            }
            if (bundle.containsKey(r_2.e0)) {
                builder.q = bundle.getBoolean(r_2.e0)
            }
            if (bundle.containsKey(r_2.f0)) {
                builder.r = bundle.getInt(r_2.f0)
            }
            if (bundle.containsKey(r_2.g0)) {
                builder.s = bundle.getInt(r_2.g0)
            }
            if (bundle.containsKey(r_2.h0)) {
                builder.t = bundle.getInt(r_2.h0)
            }
            if (bundle.containsKey(r_2.i0)) {
                builder.u = bundle.getInt(r_2.i0)
            }
            if (bundle.containsKey(r_2.j0)) {
                builder.v = bundle.getInt(r_2.j0)
            }
            if (bundle.containsKey(r_2.k0)) {
                builder.w = bundle.getInt(r_2.k0)
            }
            if (bundle.containsKey(r_2.o0)) {
                builder.A = bundle.getInt(r_2.o0)
            }
            if (bundle.containsKey(r_2.p0)) {
                builder.B = bundle.getInt(r_2.p0)
            }
            if (bundle.containsKey(r_2.u0)) {
                builder.F = bundle.getInt(r_2.u0)
            }
            r_2(builder)
        }
        2 -> PlaybackException.CREATOR.fromBundle(bundle)
        3 -> {
            // The stored type field must equal 2, or the assertion fails before any rating is
            // read.
            com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(y_2.a, -1) == 2)
            // Missing keys fall back to 5 as the maximum and -1.0f as the rating, and -1.0f picks
            // the one-argument constructor, so a bundle holding only a maximum of 10 builds
            // a10-star object with no rating.
            val maxStars = bundle.getInt(a0_2.e_3, 5)
            val starRating = bundle.getFloat(a0_2.f, -1.0f)
            if (starRating == -1.0f) a0_2(maxStars) else a0_2(maxStars, starRating)
        }
        9 -> {
            val text = bundle.getCharSequence(v1.a_2.s)
            val textAlignment = bundle.getSerializable(v1.a_2.t) as Layout.Alignment?
            val multiRowAlignment = bundle.getSerializable(v1.a_2.u) as Layout.Alignment?
            val bitmap = bundle.getParcelable<Bitmap>(v1.a_2.v)
            val line: Float
            val lineType: Int
            // Line value and line type are read only as a pair; if either key is absent both take
            // the defaults, -Float.MAX_VALUE and Int.MIN_VALUE.
            if (bundle.containsKey(v1.a_2.w) && bundle.containsKey(v1.a_2.x)) {
                line = bundle.getFloat(v1.a_2.w)
                lineType = bundle.getInt(v1.a_2.x)
            } else {
                line = -3.4028235E38f
                lineType = Int.MIN_VALUE
            }
            val lineAnchor = if (bundle.containsKey(v1.a_2.y)) bundle.getInt(v1.a_2.y) else Int.MIN_VALUE
            // Every optional float here defaults to -Float.MAX_VALUE and every optional int to
            // Int.MIN_VALUE when its key is absent.
            val position = if (bundle.containsKey(v1.a_2.z)) bundle.getFloat(v1.a_2.z) else -3.4028235E38f
            val positionAnchor = if (bundle.containsKey(v1.a_2.A)) bundle.getInt(v1.a_2.A) else Int.MIN_VALUE
            val textSize: Float
            val textSizeType: Int
            // Text size and its type are likewise read only together, so a bundle holding just the
            // size gets both defaulted.
            if (bundle.containsKey(v1.a_2.C) && bundle.containsKey(v1.a_2.B)) {
                textSize = bundle.getFloat(v1.a_2.C)
                textSizeType = bundle.getInt(v1.a_2.B)
            } else {
                textSizeType = Int.MIN_VALUE
                textSize = -3.4028235E38f
            }
            val size = if (bundle.containsKey(v1.a_2.D)) bundle.getFloat(v1.a_2.D) else -3.4028235E38f
            val bitmapHeight = if (bundle.containsKey(v1.a_2.E)) bundle.getFloat(v1.a_2.E) else -3.4028235E38f
            // Tracks whether the color key was present, since the flag read below must not switch
            // on the default color.
            var windowColorSet = true
            val windowColor: Int
            if (bundle.containsKey(v1.a_2.F)) {
                windowColor = bundle.getInt(v1.a_2.F)
            } else {
                windowColorSet = false
                // The default color int equals 0xFF000000.
                windowColor = -16777216
            }
            // The window color shows only when the boolean key is true and a color was stored; a
            // true flag with no color still gives false.
            val showWindowColor = bundle.getBoolean(v1.a_2.G, false) && windowColorSet
            val verticalType = if (bundle.containsKey(v1.a_2.H)) bundle.getInt(v1.a_2.H) else Int.MIN_VALUE
            // Shear alone defaults to 0.0f rather than the negative maximum.
            val shear = if (bundle.containsKey(v1.a_2.I)) bundle.getFloat(v1.a_2.I) else 0.0f
            v1.a_2(
                text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
                positionAnchor, textSizeType, textSize, size, bitmapHeight, showWindowColor, windowColor,
                verticalType, shear
            )
        }
        else -> {
            // Any kind not listed above, including 0 and 4, decodes this way; a negative group
            // index or type, or a missing track array, makes the assertion or requireNonNull
            // throw.
            val groupIndex = bundle.getInt(f2.i_2.d.d, -1)
            val tracks = bundle.getIntArray(f2.i_2.d.e_3)
            val type = bundle.getInt(f2.i_2.d.f, -1)
            com.google.android.exoplayer2.util.Assertions.checkArgument(groupIndex >= 0 && type >= 0)
            val trackArray: IntArray = Objects.requireNonNull<IntArray>(tracks)
            f2.i_2.d(groupIndex, trackArray, type)
        }
    }

    override fun apply(t: Any): Any? = when (kind) {
        // The incoming list is edited in place and the same instance is returned, so callers see
        // the removals on their own list.
        27 -> {
            @Suppress("UNCHECKED_CAST")
            val list = t as MutableList<ChatRoomMember>
            val queue: SparseArray<RoomQueueInfo> = RoomManager.micQueueMap
            val size = queue.size()
            // With an empty queue map the loop is skipped and the list comes back unchanged.
            if (size > 0) {
                // Drop members who already sit in a queue slot.
                val iterator = list.listIterator()
                // Removal goes through the list iterator so the list can shrink during the walk;
                // for example, with one slot holding account "a", the list [a, b] becomes [b].
                while (iterator.hasNext()) {
                    val member = iterator.next()
                    for (i in 0 until size) {
                        val info = queue.valueAt(i)
                        if (member.account == info.chatRoomMember?.account) {
                            iterator.remove()
                            break
                        }
                    }
                }
            }
            list
        }
        else -> VoiceRoomLogicManager.processEntries(t as List<*>, true)
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Rejects every frame whatever the version or id bytes.
        return false
    }

    override fun reply(reply: Any?) {
        // The reply needs no handling.
    }

    /**
     * Works the same for every kind; the casts only check the types, and a null message is allowed
     * through.
     */
    override fun accept(value: Any?, value2: Any?) {
        value as ChatRoomMessage?
        value2 as Throwable?

        FaceAttachmentHandler.faceMatched = false
        if (value2 == null) {
            // The message is posted only when no Throwable came with it.
            ChatRoomManager.postChatMessage(value)
        }
    }

    override fun transform(value: Any?): Any? = when (kind) {
        // A null Long yields the string "null", because Kotlin's toString on a nullable receiver
        // does not throw.
        14 -> (value as Long?).toString()
        // Kind 13 and all other kinds both cast to IMMessage, so a value of another type throws
        // ClassCastException.
        13 -> com.netease.nimlib.d.c.j.e.d(value as IMMessage)
        else -> w_2.b(value as IMMessage)
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kinds 24 and 26 use only the Throwable's message, which may be null; the Throwable
            // itself is not passed on.
            24 -> androidx.activity.result.a_2.logDebug("error ", (value as Throwable).message, "jdoe")
            // Kinds 18, 20, 22 and 25 all go to handleThrowable with an empty second argument; 19
            // uses convertThrowable instead.
            25 -> handleThrowable(value as Throwable, "")
            26 -> ToastUtils2.showToastSafe((value as Throwable).message)
            18 -> handleThrowable(value as Throwable, "")
            19 -> convertThrowable(value as Throwable, "")
            20 -> handleThrowable(value as Throwable, "")
            // Kinds 21, 23 and every unlisted kind drop the value without even casting it.
            21 -> {}
            22 -> handleThrowable(value as Throwable, "")
            23 -> {}
            else -> {}
        }
    }

    companion object {
        /**
         * Each field is built once when the class initialises and shared by every caller.
         */
        @JvmField
        val bundleRecordCodec: e = e(1)

        @JvmField
        val contractErrorToaster: e = e(26)
        @JvmField
        val extractorsEmpty: e = e(4)
        @JvmField
        val decoderFilter: e = e(0)

        @JvmField
        val chatRoomErrorHandler: e = e(25)
        @JvmField
        val audioAttributesCodec: e = e(3)
        @JvmField
        val chatRoomErrorLogger: e = e(24)
        @JvmField
        val chatRoomFilter5: e = e(5)
        @JvmField
        val playbackErrorCodec: e = e(2)
        @JvmField
        val forevermarkErrorHandler: e = e(18)

        @JvmField
        val giftRecordErrorHandler: e = e(19)

        @JvmField
        val giftDialogErrorHandler: e = e(22)

        @JvmField
        val messageHandler8: e = e(8)
        @JvmField
        val messageHandler7: e = e(7)
        @JvmField
        val giftDialogSilentHandler: e = e(23)
        @JvmField
        val messageHandler28: e = e(28)
        @JvmField
        val messageHandler9: e = e(9)

        @JvmField
        val silentErrorHandler: e = e(21)

        @JvmField
        val messageHandler11: e = e(11)
        @JvmField
        val messageHandler12: e = e(12)
        @JvmField
        val messageHandler14: e = e(14)
        @JvmField
        val messageHandler29: e = e(29)

        @JvmField
        val messageHandler6: e = e(6)

        @JvmField
        val messageHandler10: e = e(10)

        @JvmField
        val messageHandler13: e = e(13)

        @JvmField
        val turntableErrorHandler: e = e(20)
        @JvmField
        val messageHandler16: e = e(16)
        @JvmField
        val memberListFilter: e = e(27)
        @JvmField
        val messageHandler15: e = e(15)

        // The letter names callers use (b = 0 onwards, skipping 17).
        @JvmField
        val r: e = messageHandler16
        /**
         * These letter fields point at the same objects as the named fields above, so both names
         * reach one instance.
         */
        @JvmField
        val t: e = giftRecordErrorHandler
        @JvmField
        val u: e = turntableErrorHandler
        @JvmField
        val v: e = silentErrorHandler
        @JvmField
        val y: e = chatRoomErrorLogger
        @JvmField
        val z: e = chatRoomErrorHandler
        @JvmField
        val D: e = messageHandler29
    }
}
