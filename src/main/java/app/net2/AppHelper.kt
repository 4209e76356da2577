/*
 * Collects unrelated adapters and static helpers behind one Kotlin class and its companion object.
 * An AppHelper instance acts as a logging sink, a chat-room message callback, a PK mini-window
 * close listener, an error listener and a media extractor output that drops what it receives. It
 * also opens Flutter pages: a route or page name becomes a route, the route picks an activity and
 * background mode, and the activity is started from the router's shared context. The companion
 * holds mutable global flags, marker symbols and one router instance that the static navigate
 * helpers go through. Its other static helpers format counts and text, check arguments, clamp
 * ranges, build coroutine channels, flows and continuations, and map network exceptions to
 * ResponseThrowable codes.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "OPT_IN_USAGE_ERROR"
)

package app.net2

import android.net.ParseException
import android.text.TextUtils
import android.util.Log

import app.network.api.Callback

import com.google.gson.JsonParseException
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.common.net.ResponseThrowable
import com.drameto.companion.flutter.page.TransparentFlutterActivity
import com.drameto.companion.flutter.page.login.LoginFlutterActivity
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.pk.PkWindowManager
import com.drameto.companion.room.pk.VoiceRoomPKManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.utils.ILog

import com.google.android.exoplayer2.extractor.DummyTrackOutput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput

import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.reactivex.exceptions.ProtocolViolationException

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.logging.Level
import java.util.logging.Logger

import javax.net.ssl.SSLHandshakeException

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.disposeOnCancellation
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.MODE_CANCELLABLE_REUSABLE
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.RendezvousChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.MutexImpl

import listener.ErrorListener

import okio.ByteString.Companion.encode

import org.json.JSONException

import retrofit2.HttpException

import router.FlutterRoute
import router.FlutterRouter

import io.reactivex.plugins.RxJavaPlugins

import settings.Defaults
import settings.Options

/**
 * A single type that serves several unrelated callback interfaces, so one object can be registered
 * with each of the services those interfaces come from.
 */
class AppHelper() : ILog, Callback<ChatRoomMessage>, PkWindowManager.OnMiniClosedListener, ErrorListener,
    ExtractorOutput {

    constructor(playlist: com.google.android.exoplayer2.source.hls.playlist.d) : this() {
        com.google.android.exoplayer2.source.hls.playlist.b_2(
            playlist.a, playlist.b, playlist.e, playlist.f, playlist.g, playlist.h, playlist.i, playlist.j,
            playlist.k, playlist.c, playlist.l, playlist.m
        )
    }

    /**
     * This and the other four ILog methods (e, d, v, i) all write non-null messages at debug level
     * and drop null messages without logging anything.
     */
    override fun w(tag: String?, msg: String?) {
        if (msg != null) {
            Log.d(tag, msg)
        }
    }

    /** 消息回调*/
    override fun onSuccess(data: ChatRoomMessage?) {
        //处理消息
        ChatRoomManager.publishMessage(data)
    }

    override fun e(tag: String?, msg: String?) {
        if (msg != null) {
            Log.d(tag, msg)
        }
    }

    override fun d(tag: String?, msg: String?) {
        if (msg != null) {
            Log.d(tag, msg)
        }
    }

    override fun v(tag: String?, msg: String?) {
        if (msg != null) {
            Log.d(tag, msg)
        }
    }

    override fun i(tag: String?, msg: String?) {
        if (msg != null) {
            Log.d(tag, msg)
        }
    }

    /**
     * Errors reported through this callback are ignored; only onSuccess has an effect.
     */
    override fun onError(code: Int, error: String?) {
    }

    /**
     * Empties the PK window container and sets the closed flag before asking the controller to
     * refresh, so the refresh already sees miniClosed as true; a null manager or controller skips
     * that step.
     */
    override fun onMiniClosed() {
        VoiceRoomPKManager.windowManager?.clearContainer()
        VoiceRoomPKManager.miniClosed = true
        VoiceRoomPKManager.pkController?.refresh()
    }

    /**
     * The extractor output methods keep no state: track boundaries and seek information are
     * ignored.
     */
    override fun endTracks() {
    }

    override fun seekMap(seekInfo: SeekMap) {
    }

    override fun track(id: Int, type: Int): TrackOutput {
        // Each call returns a new DummyTrackOutput, so sample data for every track id and type is
        // read and discarded.
        return DummyTrackOutput()
    }

    // 传入 pageName 时按其重新构建路由，否则使用 flutterURL
    fun navigate(flutterURL: FlutterRoute?, pageName: String?, params: Map<*, *>?) {
        androidx.activity.result.a_2.logDebug(": pageName=", pageName, "TAG")
        // A non-null pageName takes priority: the flutterURL argument is replaced by a new route
        // built from pageName and params.
        var route = flutterURL
        if (pageName != null) {
            val builder = FlutterRoute.Builder()
            builder.url = pageName
            builder.params = params
            route = FlutterRoute(builder)
        }
        // With neither a route nor a page name there is nothing to open, so no activity is
        // started.
        if (route == null) {
            return
        }

        // The route url picks the activity and background: "login_page" gets the login activity
        // with an opaque background, while "random_play" and every other url get the transparent
        // activity. The engine is never destroyed with the activity, so the cached engine outlives
        // the page.
        val intent = when (route.url) {
            "random_play" -> FlutterBoostActivity.CachedEngineIntentBuilder(TransparentFlutterActivity::class.java)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent).destroyEngineWithActivity(false)
                .uniqueId(route.uniqueId).url(route.url).urlParams(route.params)
                .build(FlutterRouter.Holder.instance.context)

            "login_page" -> FlutterBoostActivity.CachedEngineIntentBuilder(LoginFlutterActivity::class.java)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque).destroyEngineWithActivity(false)
                .uniqueId(route.uniqueId).url(route.url).urlParams(route.params)
                .build(FlutterRouter.Holder.instance.context)

            else -> FlutterBoostActivity.CachedEngineIntentBuilder(
                TransparentFlutterActivity::class.java
            ).backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                .destroyEngineWithActivity(false).uniqueId(route.uniqueId).url(route.url)
                .urlParams(route.params).build(FlutterRouter.Holder.instance.context)
        }
        // The intent is started from the router holder's shared context, so that context must be
        // set before navigate is called.
        FlutterRouter.Holder.instance.context.startActivity(intent)
    }

    companion object {

        /**
         * The companion fields are JvmField statics, so Java code reads and writes them directly
         * as shared global state.
         */
        @JvmField
        var wxApi: IWXAPI? = null

        @JvmField
        var debugEnabled = false

        @JvmField
        var pkPaused = false

        /**
         * Mutable regex character class read by replaceInvisible on each call, so reassigning it
         * changes what gets masked from then on.
         */
        @JvmField
        var invisibleCharRegex = "[\\u2063\\u3000\n]"

        @JvmField
        var options: Options? = null

        /**
         * Two separate AppHelper instances exist, instance and router; the static navigate helpers
         * only ever use router.
         */
        @JvmField
        val instance = AppHelper()

        /**
         * Marker symbols compared by identity; the string given to Symbol is only used for its
         * printed name.
         */
        @JvmField
        val emptyToken = Symbol("EMPTY")
        @JvmField
        val offerSuccessToken = Symbol("OFFER_SUCCESS")
        @JvmField
        val offerFailedToken = Symbol("OFFER_FAILED")
        @JvmField
        val pollFailedToken = Symbol("POLL_FAILED")
        @JvmField
        val enqueueFailedToken = Symbol("ENQUEUE_FAILED")
        @JvmField
        val onCloseHandlerToken = Symbol("ON_CLOSE_HANDLER_INVOKED")
        @JvmField
        val lockFailToken = Symbol("LOCK_FAIL")
        @JvmField
        val unlockFailToken = Symbol("UNLOCK_FAIL")
        @JvmField
        val lockedToken = Symbol("LOCKED")
        @JvmField
        val unlockedToken = Symbol("UNLOCKED")
        /**
         * Two mutex instances, one created already locked and one unlocked.
         */
        @JvmField
        val lockedState = Mutex(true)
        @JvmField
        val unlockedState = Mutex(false)

        @JvmField
        val router = AppHelper()

        @JvmField
        var defaults = Defaults()

        @JvmStatic
        fun isSupportedVersion(i: Int): Boolean {
            // Accepts 2 and anything higher, so 1 gives false and 3 gives true.
            return i >= 2
        }

        /** 文本转化和过滤功能 **/
        @JvmStatic
        fun replaceInvisible(text: String?): String {

            // Null or empty input returns an empty string rather than null.
            if (TextUtils.isEmpty(text)) {
                return ""
            }
            val regex = if (TextUtils.isEmpty(invisibleCharRegex)) "" else invisibleCharRegex
            // The regex is compiled again on every call, and each match is replaced by "□".
            return text!!.replace(Regex(regex), "□")

        }

        /* 用于[数字]格式化 */
        @JvmStatic
        fun formatCountShort(num: Double): String {

            // Counts above 100,000,000 are capped to a fixed label. Above 1,000,000 the value is
            // divided by 10000 and floored to two places, so 1,234,567 gives 123.4567 and then
            // "123.45w". Exactly 1,000,000 falls through to formatDecimal.
            if (num > 1_0000_0000) {
                return "9999w+"
            }
            return if (num > 1_0000_00) {
                "${BigDecimal(num / 10000).setScale(2, BigDecimal.ROUND_FLOOR)}w"
            } else {
                formatDecimal(num)
            }

        }

        /* 用于[数字]格式化 */
        @JvmStatic
        fun formatCountIntegral(num: Double): String {

            if (num > 1_0000_0000) {
                return "9999w+"
            }
            // Unlike the other two count formatters, this one uses >=, so exactly 1,000,000
            // becomes "100w". Smaller values are truncated toward zero, so 12.99 gives "12" and
            // -3.7 gives "-3".
            return if (num >= 1_0000_00) {
                "${BigDecimal(num / 10000).setScale(0, BigDecimal.ROUND_FLOOR)}w"
            } else {
                // Building the BigDecimal from num.toString() uses the double's shortest decimal
                // text instead of its binary expansion, so 0.29 truncates as 0.29 and not as
                // 0.2899…
                BigDecimal(num.toString()).setScale(0, RoundingMode.DOWN).toString()
            }

        }

        /* 用于[数字]格式化 */
        @JvmStatic
        fun formatCountDecimal(num: Double): String {

            if (num > 1_0000_0000) {
                return "9999w+"
            }
            return if (num > 1_0000_00) {
                "${BigDecimal(num / 10000).setScale(2, BigDecimal.ROUND_FLOOR)}w"
            } else {
                // Truncates to exactly two decimals and keeps trailing zeros, so 5.0 gives "5.00"
                // and 1.239 gives "1.23".
                BigDecimal(num.toString()).setScale(2, RoundingMode.DOWN).toString()
            }

        }

        /* 用于[数字]格式化 */
        @JvmStatic
        fun formatDecimal(num: Double): String {

            // Uses the default locale's symbols and drops trailing zeros, so 1234.5 gives "1234.5"
            // and 999999.999 gives "999999.99". With a grouping size of 0, no thousands separators
            // are inserted.
            val df = DecimalFormat()
            df.maximumFractionDigits = 2
            df.groupingSize = 0
            df.roundingMode = RoundingMode.DOWN
            return df.format(num)
        }

        @JvmStatic
        fun checkState(expected: String?, condition: Boolean) {
            // For example, checkState("open", false) throws IllegalStateException with the message
            // "state should be: open"; checkArgument builds the same message but throws
            // IllegalArgumentException.
            if (!condition) {
                throw IllegalStateException("state should be: $expected")
            }
        }

        @JvmStatic
        fun checkArgument(expected: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException("state should be: $expected")
            }
        }

        // 依次用参数替换模板中的 %s，多余的参数以 [a, b] 形式追加在末尾
        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            val text = template.toString()
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // Each element of the args array is overwritten in place with its string form. A Java
            // caller that passes its own array sees its contents changed.
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // If an argument's toString throws, the exception is logged and the
                        // argument is shown as "<Class@hexhash threw ExceptionClass>" instead of
                        // ending the format call.
                        val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // The builder is presized with about 16 characters per argument to limit regrowth.
            val builder = StringBuilder(text.length + 16 * values.size)
            var templateStart = 0
            var argIndex = 0
            // Fills placeholders left to right until the arguments or the %s markers run out. "a
            // %s b %s" with (1) gives "a 1 b %s", and with (1, 2, 3) gives "a 1 b 2 [3]".
            while (argIndex < values.size) {
                val placeholderStart = text.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(text, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(text, templateStart, text.length)
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (i in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[i])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun ensureNotNull(name: String?, value: Any?): Any {
            // Throws IllegalArgumentException naming the parameter, e.g. "token can not be null";
            // otherwise returns the same object as non-null Any.
            if (value == null) {
                throw IllegalArgumentException("$name can not be null")
            }
            return value
        }

        // 同一个实例被重复订阅时上报错误
        @JvmStatic
        fun rejectRepeatSubscribe(clazz: Class<*>) {
            // Reported to RxJavaPlugins instead of thrown, so the caller carries on.
            RxJavaPlugins.onError(
                ProtocolViolationException(
                    "It is not allowed to subscribe with a(n) ${clazz.name} multiple times. " +
                            "Please create a fresh instance of ${clazz.name} and subscribe that to the target " +
                            "source instead."
                )

            )
        }

        @JvmStatic
        fun withStep(
            progression: IntProgression,

            step: Int

        ): IntProgression {
            // Keeps the first and last bounds and the direction of the original progression and
            // replaces only the step size. (1..10) with step 3 gives 1, 4, 7, 10, and (10 downTo
            // 1) with step 3 gives 10, 7, 4, 1. A step of 0 or less throws
            // IllegalArgumentException.
            require(step > 0) { "Step must be positive, was: $step." }
            return IntProgression.fromClosedRange(
                progression.first,
                progression.last,
                if (progression.step > 0) step else -step
            )
        }


        @JvmStatic
        fun parseIntSafe(value: String?): Int? =

            if (TextUtils.isEmpty(value)) {

                // Null or empty text yields 0, so despite the nullable return type this function
                // never returns null.
                0

            } else {

                try {

                    // Text that Integer.parseInt rejects, such as "12a" or " 12", is logged and
                    // yields 0, so 0 cannot be told apart from a failed parse.
                    Integer.parseInt(value)

                } catch (exa: Exception) {

                    Log.e("JavaUtil", "parseInt错误")

                    0

                }

            }


        /**
         * The Int.MIN_VALUE check stops until - 1 from wrapping around to Int.MAX_VALUE.
         * intRangeUntil(2, 5) gives 2..4, and from >= until gives an empty range.
         */
        @JvmStatic
        inline fun intRangeUntil(
            from: Int,

            until: Int

        ): IntRange =

            if (until <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(

                from,

                until - 1

            )


        @JvmStatic
        fun basicAuthHeader(

            username: String,

            password: String,

            charset: Charset

        ): String {

            // Joins the credentials with a colon, encodes them in the given charset and
            // Base64-encodes the bytes into the HTTP Basic authorization value.
            val credential = "$username:$password"

            return "Basic " + credential.encode(charset).base64()

        }


        @JvmStatic
        fun coerceInZeroRange(x: Int, max: Int): Int {
            // Clamps x into 0..max, so with max 5 the value -3 gives 0 and 9 gives 5. A negative
            // max throws IllegalArgumentException.
            return if (max < 0) throw IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum $max is less than minimum 0."
            )
            else if (x < 0) 0 else if (x > max) max else x
        }

        @JvmStatic
        fun coerceInRange(
            x: Int,
            range: ClosedRange<Int>
        ): Int {

            // For floating-point ranges the bounds are compared with the range's own
            // lessThanOrEquals in both directions. A bound is only returned when x is strictly
            // beyond it by that ordering; otherwise x comes back unchanged.
            if (range is ClosedFloatingPointRange<*>) {
                @Suppress("UNCHECKED_CAST")
                val floatingRange = range as ClosedFloatingPointRange<Int>
                if (floatingRange.isEmpty()) throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: $floatingRange."
                )
                return if (floatingRange.lessThanOrEquals(x, floatingRange.start) && !floatingRange.lessThanOrEquals(
                        floatingRange.start,
                        x
                    )
                ) floatingRange.start
                else if (floatingRange.lessThanOrEquals(
                        floatingRange.endInclusive,
                        x
                    ) && !floatingRange.lessThanOrEquals(x, floatingRange.endInclusive)
                ) floatingRange.endInclusive
                else x
            }
            if (range.isEmpty()) throw IllegalArgumentException(
                "Cannot coerce value to an empty range: $range."
            )

            // With range 1..10, the value 0 gives 1, 11 gives 10 and 7 stays 7. An empty range
            // such as 5..1 throws before any comparison.
            return if (x < range.start) range.start else if (x > range.endInclusive) range.endInclusive else x
        }

        // 按容量与溢出策略创建通道，defaultsMask 的位表示对应参数取默认值
        @JvmStatic
        fun <E> createChannel(capacity: Int, overflow: BufferOverflow, defaultsMask: Int): Channel<E> {
            var capacity = capacity
            var overflow = overflow
            // Bit 1 of defaultsMask forces capacity 0 and bit 2 forces SUSPEND, so a mask of 3
            // always gives a rendezvous channel.
            if ((defaultsMask and 1) != 0) capacity = 0
            if ((defaultsMask and 2) != 0) overflow = BufferOverflow.SUSPEND
            // The null passed to each constructor leaves no handler for undelivered elements.
            // BUFFERED uses the default capacity only with SUSPEND and a one-slot buffer
            // otherwise. Capacity 0 with DROP_LATEST becomes a one-slot ArrayChannel,
            // Int.MAX_VALUE becomes an unbounded linked-list channel, and capacity 1 with
            // DROP_OLDEST behaves like CONFLATED.
            return when (capacity) {
                Channel.BUFFERED -> ArrayChannel(
                    if (overflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
                    overflow,
                    null
                )
                Channel.CONFLATED -> {
                    // A conflated channel already drops the oldest element, so any non-SUSPEND
                    // overflow strategy is rejected with IllegalArgumentException.
                    require(overflow == BufferOverflow.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    ConflatedChannel(null)
                }
                0 -> if (overflow == BufferOverflow.SUSPEND) RendezvousChannel(null) else ArrayChannel(1, overflow, null)
                Int.MAX_VALUE -> LinkedListChannel(null)
                else -> if (capacity == 1 && overflow == BufferOverflow.DROP_OLDEST) ConflatedChannel(null)
                else ArrayChannel(capacity, overflow, null)
            }
        }


        @JvmStatic
        fun createMutex(): Mutex = MutexImpl(false)

        @JvmStatic
        fun newRootJob(): CompletableJob {
            // The null parent makes the job a root that cancellation of other jobs does not reach.
            return JobImpl(null)
        }

        @JvmStatic
        fun unsupportedLocalProperty(): Nothing {
            throw UnsupportedOperationException("Not supported for local property reference.")
        }


        @JvmStatic
        fun CancellableContinuation<*>.attachCompletionHandler(
            completionHandler: DisposableHandle

        ) {

            // The handle is disposed if the continuation is cancelled, so its resources are
            // released without waiting for the continuation to resume.
            disposeOnCancellation(completionHandler)

        }


        @JvmStatic
        fun progressionDownTo(
            from: Int,
            previous: Int

        ): IntProgression {

            // Counts down by one from `from` to `previous` inclusive, so (5, 2) gives 5, 4, 3, 2,
            // and a previous value above from gives an empty progression.
            return IntProgression.fromClosedRange(

                from,

                previous,

                -1

            )

        }


        @JvmStatic
        fun <T> bufferFlow(flow: Flow<T>, i: Int): Flow<T> {

            // Any negative size other than the BUFFERED and CONFLATED markers throws
            // IllegalArgumentException.
            require(i >= 0 || i == Channel.BUFFERED || i == Channel.CONFLATED) {

                "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $i"

            }


            var capacity = i

            var onBufferOverflow = BufferOverflow.SUSPEND

            // CONFLATED is turned into capacity 0 with DROP_OLDEST, so only the latest value is
            // kept. Every other size is passed on unchanged with SUSPEND.
            when (i) {

                // CONFLATED size buffer is just a buffer with DROP_OLDEST strategy
                Channel.CONFLATED -> {

                    capacity = 0

                    onBufferOverflow = BufferOverflow.DROP_OLDEST

                }


            }

            // A FusibleFlow merges the new buffer settings into its existing channel instead of
            // stacking a second channel; any other flow is wrapped in a new channel operator.
            return when (flow) {

                is FusibleFlow ->

                    flow.fuse(

                        context = EmptyCoroutineContext,

                        capacity = capacity,

                        onBufferOverflow =

                        onBufferOverflow

                    )

                else -> ChannelFlowOperatorImpl(

                    flow = flow,

                    capacity = capacity,

                    onBufferOverflow = onBufferOverflow

                )

            }

        }

        @JvmStatic
        suspend fun <T> emitAllFrom(
            collector: FlowCollector<T>,
            flow: Flow<T>

        ) {

            // A ThrowingCollector carries an earlier failure, so emitting into it rethrows that
            // exception before the source flow is collected.
            if (collector is ThrowingCollector) throw collector.e

            flow.collect(collector)

        }

        // 对每个新值执行 action，新值到来时取消上一次未完成的 action
        @JvmStatic
        suspend fun <T> collectFlow(

            flow: Flow<T>,

            action: suspend (T) -> Unit

        ) {

            // Size 0 fuses mapLatest's channel into a rendezvous, so no values wait between
            // stages. NopCollector discards the results, and the call suspends until the source
            // flow completes or fails.
            bufferFlow(

                flow.mapLatest(action),

                0

            )

                .collect(NopCollector)

        }


        /**
         * Slow collectors skip intermediate values and only see the most recent one.
         */
        @JvmStatic
        fun <T> Flow<T>.conflateFlow(): Flow<T> = bufferFlow(

            this,

            Channel.CONFLATED

        )


        @JvmStatic
        fun <T> ReceiveChannel<T>.receiveAsFlow(): Flow<T> = consumeAsFlow()


        // 优先复用可重用的 continuation，否则新建
        @JvmStatic
        fun <T> cancellableContinuation(

            delegate: Continuation<T>

        ): CancellableContinuationImpl<T> {

            // A continuation that is not dispatched cannot be reused, so it gets a plain
            // MODE_CANCELLABLE wrapper.
            if (delegate !is DispatchedContinuation<T>) {

                return CancellableContinuationImpl(

                    delegate,

                    MODE_CANCELLABLE

                )

            }

            // A reusable continuation is only returned if its state resets; otherwise a new one is
            // created in reusable mode so later calls can claim it.
            delegate.claimReusableCancellableContinuation()?.takeIf { it.resetStateReusable() }?.let { return it }

            return CancellableContinuationImpl(

                delegate,

                MODE_CANCELLABLE_REUSABLE

            )

        }

        @JvmStatic
        fun toResponseThrowable(e: Throwable, code: Int): ResponseThrowable {
            val throwable: ResponseThrowable
            // An existing ResponseThrowable is not returned as is: it is wrapped in a new one that
            // carries the given code.
            if (e !is ResponseThrowable) {
                // An HttpException keeps its HTTP status code. Parse errors map to -1001, refused
                // connections to -1002, SSL handshake failures to -1005, timeouts to -1006 and
                // unknown hosts to -10012, each with a fixed message.
                if (e is HttpException) {
                    throwable = if (e.cause == null) {
                        ResponseThrowable(e.code(), "\u7f51\u7edc\u5f02\u5e38", e)
                    } else {
                        ResponseThrowable(
                            (e.cause as HttpException).code(),
                            "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc",
                            e
                        )
                    }
                } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                    throwable = ResponseThrowable(-1001, "\u89e3\u6790\u9519\u8bef", e)
                } else if (e is ConnectException) {
                    throwable = ResponseThrowable(-1002, "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc", e)
                } else if (e is SSLHandshakeException) {
                    throwable = ResponseThrowable(-1005, "\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25", e)
                } else if (e is SocketTimeoutException) {
                    throwable = ResponseThrowable(-1006, "\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", e)
                } else if (e is UnknownHostException) {
                    throwable = ResponseThrowable(
                        -10012,
                        "\u7f51\u7edc\u672a\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc",
                        e
                    )
                } else {
                    // Other exceptions take the caller's code, and a null message becomes the text
                    // "null".
                    throwable = ResponseThrowable(code, "" + e.message, e)
                }
            } else {
                throwable = ResponseThrowable(code, "" + e.message, e)
            }
            return throwable
        }

        @JvmStatic
        fun toApiException(e: Throwable, code: Int): ResponseThrowable = toResponseThrowable(e, code)

        /**
         * Goes through the shared router instance; with all defaults there is no route, so nothing
         * opens.
         */
        fun navigate(flutterURL: FlutterRoute? = null, path: String? = null, params: Map<*, *>? = null) {
            router.navigate(flutterURL, path, params)
        }

        // defaultsMask 的位表示对应参数取默认值
        @JvmStatic
        fun openFlutterPageDefault(
            flutterURL: FlutterRoute? = null, pageName: String? = null, params: Map<*, *>? = null, defaultsMask: Int = 0
        ) {
            // Bit 1 drops the route, bit 2 drops the page name and bit 4 replaces params with an
            // empty map instead of null. A mask of 3 leaves no route, so navigate returns without
            // opening a page.
            router.navigate(
                if ((defaultsMask and 1) != 0) null else flutterURL,
                if ((defaultsMask and 2) != 0) null else pageName,
                if ((defaultsMask and 4) != 0) HashMap<Any?, Any?>() else params
            )
        }
    }
}
