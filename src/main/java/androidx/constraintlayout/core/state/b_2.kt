/*
 * Packs many unrelated one-method callbacks into one class that implements ten interfaces, with
 * the constructor's type number choosing what most entry points do. Bundle restoring, error
 * consumers, mappers and the Rx function each switch on that number, so only the method matching
 * an instance's role gives a meaningful result. Calling another method may cast the argument to
 * the wrong class or fall into a catch-all branch. Instances hold nothing but the type, and the
 * companion creates one instance per type in use, exposing some under short letter aliases.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.constraintlayout.core.motion.utils.Easing
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.c0_2
import com.google.android.exoplayer2.d0_2
import com.google.android.exoplayer2.o_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.y_2
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.netease.nimlib.session.IMMessageImpl
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.network.ServerException
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.DocumentUtils
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.convertThrowable
import com.drameto.companion.utils.handleThrowable
import container.ContainerExtractor
import app.callback.CallbackDispatcher2
import extractor.Extractor
import extractor.ExtractorFactory
import extractor.ExtractorRegistry
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleCreate
import java.lang.reflect.Constructor
import source.TrackGroup
import source.TrackGroupList
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.BundleableUtil
import util.EventConsumer
import video.FrameSize

/**
 * Shared implementation of many small callbacks; [type] selects which one an instance performs.
 */
class b_2(@JvmField val type: Int) : Interpolator, com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>, EventConsumer,
    ExtractorRegistry.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, ExtractorFactory,
    com.netease.nimlib.v.e.a_2<Any?, Any?>, BiConsumer<Any?, Any?>, Consumer<Any?>, Function<Any?, Any?> {

    /**
     * Every instance eases in (accelerate) here, whatever its type.
     */
    override fun getInterpolation(fraction: Float): Float {
        // The easing curve is looked up by name on every call, and the fraction is widened to
        // Double and the result narrowed back to Float.
        return Easing.getInterpolator("accelerate").get(fraction.toDouble()).toFloat()
    }

    /**
     * Types 1, 2, 3 and 8 have their own branches, and type 0 or any other unlisted type falls to
     * the final branch and builds a FrameSize, so a wrong type still returns an object instead of
     * failing.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        return when (type) {
            1 -> {
                val defaults = q_2.c.f
                val builder = q_2.c.a_2()
                // Missing keys fall back to the matching field of the defaults object, so an empty
                // bundle rebuilds the defaults. A stored start of -5 fails the check below with
                // IllegalArgumentException.
                val startPositionMs = bundle.getLong(q_2.c.g, defaults.a)
                Assertions.checkArgument(startPositionMs >= 0L)
                builder.a = startPositionMs
                val endPositionMs = bundle.getLong(q_2.c.h, defaults.b)
                // The end position is either Long.MIN_VALUE or non-negative.
                Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
                builder.b = endPositionMs
                builder.c = bundle.getBoolean(q_2.c.i, defaults.c)
                builder.d = bundle.getBoolean(q_2.c.j, defaults.d)
                builder.e = bundle.getBoolean(q_2.c.k, defaults.e)
                // The builder is handed over only after every field is set, so the object is
                // created from fully validated values.
                q_2.d(builder)
            }
            2 -> {
                // A missing key reads as -1, which no branch matches, so such a bundle throws
                // "Unknown RatingType: -1".
                val i = bundle.getInt(y_2.a, -1)
                when (i) {
                    0 -> {
                        // Each of the four values passes the whole bundle to a different creator,
                        // which reads the remaining keys itself.
                        o_2.g.fromBundle(bundle)
                    }

                    1 -> {
                        u_2.e.fromBundle(bundle)
                    }

                    2 -> {
                        a0_2.g.fromBundle(bundle)
                    }

                    3 -> {
                        c0_2.g.fromBundle(bundle)
                    }

                    else -> throw IllegalArgumentException(
                        androidx.appcompat.widget.b_2.d("Unknown RatingType: ", i)
                    )
                }
            }
            3 -> {
                // An absent nested bundle does not fail; q_2.g is used in its place.
                val qBundle: Bundle? = bundle.getBundle(d0_2.d.u)
                val mediaItem: q_2 =
                    if (qBundle != null) q_2.m.fromBundle(qBundle) as q_2 else q_2.g
                val rootMediaId =
                    bundle.getLong(d0_2.d.v, -9223372036854775807L)
                val newChangeUuid =
                    bundle.getLong(d0_2.d.w, -9223372036854775807L)
                val appLimitedTxBytes =
                    bundle.getLong(d0_2.d.x, -9223372036854775807L)
                val isAdvertising =
                    bundle.getBoolean(d0_2.d.y, false)
                val internalError =
                    bundle.getBoolean(d0_2.d.z, false)
                val playbackParametersBundle: Bundle? = bundle.getBundle(d0_2.d.A)
                val playbackParameters: q_2.f? =
                    if (playbackParametersBundle != null) q_2.f.l.fromBundle(playbackParametersBundle) as q_2.f else null
                val shuffleModeEnabled =
                    bundle.getBoolean(d0_2.d.B, false)
                val positionMs =
                    bundle.getLong(d0_2.d.C, 0L)
                val contentPositionMs =
                    bundle.getLong(d0_2.d.D, -9223372036854775807L)
                val currentAdGroupIndex =
                    bundle.getInt(d0_2.d.E, 0)
                val currentAdIndex =
                    bundle.getInt(d0_2.d.F, 0)
                val contentBufferedPositionMs =
                    bundle.getLong(d0_2.d.G, 0L)
                // The state is created empty and then filled in one call, with d0_2.d.s as the
                // first argument and null as the third.
                val state = d0_2.d()
                state.d(
                    d0_2.d.s,
                    mediaItem,
                    null,
                    rootMediaId,
                    newChangeUuid,
                    appLimitedTxBytes,
                    isAdvertising,
                    internalError,
                    playbackParameters,
                    positionMs,
                    contentPositionMs,
                    currentAdGroupIndex,
                    currentAdIndex,
                    contentBufferedPositionMs
                )
                // The shuffle flag is not among the arguments of d, so it is assigned separately
                // afterwards.
                state.l = shuffleModeEnabled
                state
            }
            8 -> {
                val bundles = bundle.getParcelableArrayList<Bundle>(TrackGroupList.KEY_TRACK_GROUPS)
                // A bundle without the list gives an empty TrackGroupList rather than failing.
                if (bundles == null) {
                    TrackGroupList()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val groups = BundleableUtil.fromBundleList(TrackGroup.CREATOR, bundles) as List<TrackGroup>
                    // The spread operator copies the converted groups into the vararg constructor.
                    TrackGroupList(*groups.toTypedArray())
                }
            }
            else -> {
                val width = bundle.getInt(FrameSize.KEY_WIDTH, 0)
                val height = bundle.getInt(FrameSize.KEY_HEIGHT, 0)
                val rotation = bundle.getInt(FrameSize.KEY_ROTATION, 0)
                // An empty bundle yields FrameSize(0, 0, 0, 1f); the ratio defaults to 1, not 0.
                val ratio = bundle.getFloat(FrameSize.KEY_RATIO, 1f)
                FrameSize(width, height, rotation, ratio)
            }
        }
    }

    /**
     * The argument is cast without checks, so a value of the wrong class throws
     * ClassCastException. Types not listed, 29 among them, reach the final branch.
     */
    override fun accept(t: Any?) {
        when (type) {
            4 -> (t as com.google.android.exoplayer2.drm.c.a_2).b()
            // Types 17, 19 and 24 run the same default handling with the code shown.
            17 -> {
                handleThrowable(t as Throwable)
            }
            18 -> {
                // Type 18 shows the message without its code.
                handleThrowable(t as Throwable, withCode = false)
            }
            19 -> {
                handleThrowable(t as Throwable)
            }
            16, 20 -> {
                // The value is ignored.
            }
            23 -> {
                val error = t as Throwable
                convertThrowable(error, "")
                androidx.activity.result.a_2.logDebug(
                    "called error ", error.message,
                    "tavren"
                )
            }
            24 -> {
                handleThrowable(t as Throwable)
            }
            25 -> {
                val error = t as Throwable
                // Only a ServerException with a non-empty message is shown. Any other throwable,
                // or an empty message, is dropped without a trace.
                if (error is ServerException) {
                    val message = error.message
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils2.showToastSafe(message)
                    }
                }
            }
            26 -> {
                val error = t as Throwable
                // The separator lines bracket the stack trace and error logs so they can be picked
                // out in the log stream, and the same text is also passed to
                // DocumentUtils.checkData.
                LogUtil2.logDebugTagged("tavren", "--------------------------------")
                error.printStackTrace()
                LogUtil2.logError("TAG", "loadLoginUserInfo=$error")
                DocumentUtils.checkData("throwable=$error")
                LogUtil2.logDebugTagged("tavren", "--------------------------------")
            }
            27 -> {
                val error = t as Throwable
                LogUtil2.logDebugTagged("TAG", ": e=$error")
            }
            28 -> {
                val error = t as Throwable
                error.printStackTrace()
                androidx.activity.result.a_2.logDebug(
                    "open mic notice msg send error ", error.message,
                    "tavren"
                )
            }
            else -> {
                val error = t as Throwable
                // The user's own room-entry message, held back while the history loads, is
                // published anyway; the error itself is only logged.
                ChatRoomManager.publishMessage(RoomManager.lastMessage)
                LogUtil2.logDebugTagged("TAG", ": getMessageHistory$error")
            }
        }
    }

    /**
     * Types other than 21 treat the input as a ChatRoomMessage.
     */
    override fun apply(t: Any): Any? {
        return when (type) {
            21 -> {
                val callback = CallbackDispatcher2(t as ServiceResult<*>, 12)
                // SingleCreate defers work to subscription, so the callback runs once for each
                // subscriber, not when this method returns.
                SingleCreate<Any>(callback)
            }
            else -> {
                val msg = t as ChatRoomMessage
                ChatRoomManager.buildMessageSingle(msg)
            }
        }
    }

    /**
     * Types 11 to 14 each have a branch, and 15 or any other type uses the last one. The value is
     * cast to the type that branch expects.
     */
    override fun transform(value: Any?): Any? {
        return when (type) {
            11 -> {
                // The delete option is built directly from the packet object.
                MsgDeleteSelfOption(value as com.netease.nimlib.push.packet.b.c)
            }
            12 -> {
                com.netease.nimlib.d.c.i.k_2.f(value as com.netease.nimlib.push.packet.b.c)
            }
            13 -> {
                com.netease.nimlib.d.d.i.m_2.d(value as MsgTypeEnum)
            }
            14 -> {
                com.netease.nimlib.session.a.c.j(value as IMMessageImpl)
            }
            else -> {
                com.netease.nimlib.session.l_2.g(value as IMMessage)
            }
        }
    }

    /**
     * The uri and the header map are ignored, so every source gets the same extractor list.
     */
    override fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<Extractor?> {
        return createExtractors()
    }

    /**
     * The failures of the reflective lookup are not caught. A missing class throws
     * ClassNotFoundException, a class that is not an Extractor throws ClassCastException, and a
     * class without a public no-arg constructor throws NoSuchMethodException.
     */
    override fun createConstructor(): Constructor<*> {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(Extractor::class.java)
            .getConstructor()
    }

    // Accepts "COMM" and "MLLT" frames, and their three-letter forms in version 2 tags.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Since && binds tighter than ||, there are two alternatives, and each needs its first
        // three id bytes to match exactly.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
                id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    /**
     * Each call allocates a new one-element array with a fresh ContainerExtractor, so callers
     * never share extractor instances.
     */
    fun createExtractors(): Array<Extractor?> {
        return arrayOf<Extractor?>(ContainerExtractor())
    }

    /**
     * The two-argument form ignores both values for every type, so it can be given as a do-nothing
     * callback.
     */
    override fun accept(message: Any?, error: Any?) {
        // Nothing to do.
    }

    /**
     * Each constant wraps one type number, and its name tells which entry point that type is meant
     * for. Using any other method of the same constant runs that method's branch for the number.
     */
    companion object {
        @JvmField
        val FRAME_SIZE_CREATOR = b_2(0)
        @JvmField
        val CLIPPING_CREATOR = b_2(1)
        @JvmField
        val RATING_CREATOR = b_2(2)
        @JvmField
        val WINDOW_CREATOR = b_2(3)
        @JvmField
        val DRM_EVENT = b_2(4)
        @JvmField
        val INTERPOLATOR = b_2(5)
        @JvmField
        val MIDI_CONSTRUCTOR_SUPPLIER = b_2(6)
        @JvmField
        val FRAME_PREDICATE = b_2(7)
        @JvmField
        val TRACK_GROUPS_CREATOR = b_2(8)
        @JvmField
        val EXTRACTOR_FACTORY = b_2(9)
        @JvmField
        val DELETE_SELF_OPTION_MAPPER = b_2(11)
        @JvmField
        val PACKET_MAPPER = b_2(12)
        @JvmField
        val MSG_TYPE_MAPPER = b_2(13)
        @JvmField
        val MESSAGE_IMPL_MAPPER = b_2(14)
        @JvmField
        val MESSAGE_MAPPER = b_2(15)
        @JvmField
        val LOGIN_ERROR_IGNORER = b_2(16)
        @JvmField
        val GOLD_BOX_ERROR_HANDLER = b_2(17)
        @JvmField
        val TURNTABLE_ERROR_HANDLER = b_2(18)
        @JvmField
        val TURNTABLE_STORE_ERROR_HANDLER = b_2(19)
        @JvmField
        val RESULT_IGNORER = b_2(20)
        @JvmField
        val RESULT_TO_SINGLE = b_2(21)
        @JvmField
        val CHAT_ROOM_MESSAGE_MAPPER = b_2(22)
        @JvmField
        val CALL_ERROR_LOGGER = b_2(23)
        @JvmField
        val ERROR_HANDLER = b_2(24)
        @JvmField
        val SERVER_ERROR_TOAST = b_2(25)
        @JvmField
        val USER_INFO_ERROR_LOGGER = b_2(26)
        @JvmField
        val ROOM_ERROR_LOGGER = b_2(27)
        @JvmField
        val OPEN_MIC_ERROR_LOGGER = b_2(28)
        @JvmField
        val MESSAGE_HISTORY_ERROR_HANDLER = b_2(29)

        // The letter names callers use (b = 0 onwards, skipping 10).
        @JvmField
        val q = LOGIN_ERROR_IGNORER
        @JvmField
        val s = TURNTABLE_ERROR_HANDLER
        @JvmField
        val u = RESULT_IGNORER
        // Typed as the Function flatMap takes: apply hands back a Single for type 21.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val v = RESULT_TO_SINGLE as Function<Any?, SingleSource<Any>>
        @JvmField
        val x = CALL_ERROR_LOGGER
        @JvmField
        val y = ERROR_HANDLER
        @JvmField
        val C = OPEN_MIC_ERROR_LOGGER
        /**
         * This instance's accept publishes the last room message stored on RoomManager even when
         * the history request fails.
         */
        @JvmField
        val D = MESSAGE_HISTORY_ERROR_HANDLER
    }
}
