/*
 * Turns incoming gift messages for a chat room into on-screen animations: an icon that flies from
 * the sender's mic seat to the receiver's, and full-screen effects that GiftEffectView plays one
 * at a time. drawGifts and drawLuckyAnimation work out start and end points from
 * RoomManager.micPositions, add a temporary view, and animate it with keyframed translation and
 * scale; a listener removes the view when the run ends. Effects do not start at once. They are
 * posted to GiftHandler with a 200 ms delay, and the handler either queues them in pendingGifts
 * through drawGiftEffect or plays an SVGA on magicExplodeView, using the shared svgaCache. release
 * tears down the two subscriptions opened in init, the handler's messages and the pending queue,
 * and it runs on detach.
 */
package com.drameto.companion.room.wiget.gift

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.callback.CallbackDispatcher3
import app.callback.CallbackRouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gxqz.yeban.R
import com.netease.yunxin.kit.common.utils.StringUtils
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.dpToPx
import com.drameto.common.utils.getScreenHeight
import com.drameto.common.utils.getScreenWidth
import com.drameto.companion.gift.GiftModel
import com.drameto.companion.gift.bean.GiftInfo
import com.drameto.companion.gift.bean.GiftReceiveInfo
import com.drameto.companion.gift.bean.MagicReceivedInfo
import com.drameto.companion.gift.bean.ReceiveUserInfo
import com.drameto.companion.gift.bean.SmallGiftForIMBean
import com.drameto.companion.nim.chatroom.ChatRoomManager
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.setting.ErrorCallbackDispatcher
import com.drameto.companion.utils.DocumentUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.data.ImageUtils
import io.reactivex.internal.subscribers.LambdaSubscriber
import app.bus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import app.animation.SvgaLoader
import app.animation.RepeatingTask
import java.lang.ref.WeakReference
import java.net.URL

/**
 * 整个礼物消息的管理，接收礼物消息和播放礼物消息的地方
 */
class GiftOverlayView(
    private val context: Context,
) : FrameLayout(context, null, 0), GiftEffectView.GiftEffectListener {
    /**
     * Inflated child that plays one effect at a time. Its animating flag decides, in
     * drawGiftEffect, whether a queued gift starts now or waits. init registers this overlay as
     * its listener.
     */
    lateinit var giftEffectView: GiftEffectView
    /**
     * SVGA view from the layout. The what-2 handler path plays a gift's vggUrl on it, and release
     * stops it.
     */
    private lateinit var magicExplodeView: SVGAImageView
    /**
     * First-in, first-out queue of effects waiting for giftEffectView. drawGiftEffect appends to
     * it and, when nothing is animating, starts the head and drops it. release clears it.
     */
    lateinit var pendingGifts: ArrayList<GiftReceiveInfo>
    private lateinit var uiHandler: GiftHandler
    private lateinit var luckyQueue: ArrayList<GiftReceiveInfo>
    /**
     * Side of the square fly view in pixels, set to 80 dp in init. itemHeight holds the same value
     * and is used only for vertical centring.
     */
    private var itemWidth: Int = 0
    private var itemHeight: Int = 0
    /**
     * Parses SVGA files in playSvga when svgaCache has no entry for the URL.
     */
    private var svgaParser: SVGAParser = SVGAParser(context)
    /**
     * Starts true and changes only through setCanAddQueue. While it is false, drawGiftEffect drops
     * new effects and drawLuckyAnimation returns without drawing.
     */
    private var canAddQueue: Boolean = true
    /**
     * Supplies an optional container that animateGiftFly adds its icon to instead of this overlay.
     */
    private var giftAnimListener: GiftAnimListener? = null
    /**
     * release takes this factory's taskRef and cancels the task.
     */
    private var svgaViewFactory: SvgaViewFactory
    /**
     * Parsed SVGA entities keyed by URL. The handler's parse callbacks fill it and playSvga reads
     * it. release does not clear it, and the 20 passed in init is only the initial capacity, not a
     * limit.
     */
    private var svgaCache: HashMap<String, SVGAVideoEntity>
    /**
     * Both subscriptions are opened in init and disposed in release. Nothing here reopens them, so
     * an overlay that has been released once stays unsubscribed.
     */
    private var roomSubscription: LambdaSubscriber<*>? = null
    private var giftSubscription: LambdaSubscriber<*>? = null

    /**
     * Read once in init and used to centre the fallback start margin, so it keeps the width the
     * screen had when the view was built.
     */
    private var screenWidth = 0

    /**
     * A RepeatingTask whose fetch builds a fresh SVGAImageView on the overlay's context. It holds
     * the overlay only through a WeakReference, so a pending task does not keep a detached overlay
     * alive. Once the overlay has been collected, fetch returns null.
     */
    class SvgaViewFactory(overlay: GiftOverlayView) : RepeatingTask<Any>() {
        private val viewRef: WeakReference<GiftOverlayView?> = WeakReference<GiftOverlayView?>(overlay)

        override fun fetch(): Any? {
            val overlayView = viewRef.get()
            return if (overlayView != null) {
                overlayView.let { SVGAImageView(it.context, null, 6) }
            } else {
                null
            }
        }

    }

    /**
     * Flies the gift icon from the sender point to the screen centre, holds it there while it
     * grows, then sends it to the receive point over 3200 ms. Translations are offsets from the
     * start margins. Example: screen 1080x1920, itemWidth 240 px, sender at (100, 300). At the 0.2
     * keyframe, translationX is 540 - 100 - 120 = 320 and translationY is 960 - 300 - 120 = 540.
     * That puts the icon's centre exactly on the screen centre.
     */
    fun animateGiftFly(mSenderPoint: Point?, receivePoint: Point, giftInfo: GiftInfo) {
        // Shadowed as a var so the null case can substitute a fallback point, which the keyframe
        // maths below then measures from.
        var mSenderPoint = mSenderPoint
        val screenPoint = Point()
        screenPoint.x = getScreenWidth(context) / 2
        screenPoint.y = getScreenHeight(context) / 2
        val imageView = ImageView(context)
        val layoutParams: FrameLayout.LayoutParams
        // With no sender seat, the icon starts at the top centre, 25 dp down. mSenderPoint is
        // replaced as well, so the layout margins and the translation offsets agree on the same
        // origin.
        if (mSenderPoint == null) {
            mSenderPoint = Point(getScreenWidth(context) / 2 - itemWidth / 2, 25.dpToPx)
            layoutParams = FrameLayout.LayoutParams(itemWidth, itemWidth)
            layoutParams.leftMargin = screenWidth / 2 - itemWidth / 2
            layoutParams.topMargin = 25.dpToPx
        } else {
            layoutParams = FrameLayout.LayoutParams(itemWidth, itemWidth)
            layoutParams.leftMargin = mSenderPoint.x
            layoutParams.topMargin = mSenderPoint.y
        }
        LogUtil2.logInfo(
            "GiftV2View", ":  layoutParams.leftMargin=" +
                    layoutParams.leftMargin + ",layoutParams.topMargin=" + layoutParams.topMargin,
        )
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Read once into a local before the check. With no listener, or with a listener whose
        // container is null, the icon is added to this overlay instead.
        val tempAnimListener = this.giftAnimListener
        if (tempAnimListener != null && tempAnimListener.container != null) {
            tempAnimListener.container!!.addView(imageView)
        } else {
            this.addView(imageView)
        }
        // When both are set, the VIP card image takes precedence over the gift image.
        if (giftInfo.roomVipCardUrl != null) {
            ImageUtils.loadCover(context, giftInfo.roomVipCardUrl, imageView)
        } else {
            ImageUtils.loadCover(context, giftInfo.giftUrl, imageView)
        }

        // The keyframes at 0.2, 0.4 and 0.8 share the centre offset. So the icon reaches the
        // centre at 640 ms, stays there until 2560 ms, then travels on. The final value places the
        // icon's left edge at receive.x, not its centre.
        val xAnimatePropertyName = "translationX"
        val xValues = PropertyValuesHolder.ofKeyframe(
            xAnimatePropertyName,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.2f, (screenPoint.x - mSenderPoint.x - itemWidth / 2).toFloat()),
            Keyframe.ofFloat(0.4f, (screenPoint.x - mSenderPoint.x - itemWidth / 2).toFloat())
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                },
            Keyframe.ofFloat(0.8f, (screenPoint.x - mSenderPoint.x - itemWidth / 2).toFloat())
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                },
            Keyframe.ofFloat(1f, (receivePoint.x - mSenderPoint.x).toFloat())
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                },
        )

        // Same timing as the x track. The last keyframe places the icon's top edge at receive.y.
        val yAnimatePropertyName = "translationY"
        val yValues = PropertyValuesHolder.ofKeyframe(
            yAnimatePropertyName,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.2f, (screenPoint.y - mSenderPoint.y - itemHeight / 2).toFloat()),
            Keyframe.ofFloat(0.4f, (screenPoint.y - mSenderPoint.y - itemHeight / 2).toFloat())
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                },
            Keyframe.ofFloat(0.8f, (screenPoint.y - mSenderPoint.y - itemHeight / 2).toFloat())
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                },
            Keyframe.ofFloat(1f, (receivePoint.y - mSenderPoint.y).toFloat())
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                },
        )


        // Scale rises from 0.2 to 1 by 640 ms and to 1.5 by 1280 ms. It holds at 2 from 1920 to
        // 2560 ms, then shrinks back to 0.2 on arrival. scaleY repeats the same values, so the
        // icon keeps its aspect ratio.
        val scaleXAnimatePropertyName = "scaleX"
        val scaleXValues = PropertyValuesHolder.ofKeyframe(
            scaleXAnimatePropertyName,
            Keyframe.ofFloat(0f, 0.2f),
            Keyframe.ofFloat(0.2f, 1f),
            Keyframe.ofFloat(0.4f, 1.5f),
            Keyframe.ofFloat(0.6f, 2f),
            Keyframe.ofFloat(0.8f, 2f),
            Keyframe.ofFloat(1f, 0.2f),
        )
        val scaleYAnimatePropertyName = "scaleY"
        val scaleYValues = PropertyValuesHolder.ofKeyframe(
            scaleYAnimatePropertyName,
            Keyframe.ofFloat(0f, 0.2f),
            Keyframe.ofFloat(0.2f, 1f),
            Keyframe.ofFloat(0.4f, 1.5f),
            Keyframe.ofFloat(0.6f, 2f),
            Keyframe.ofFloat(0.8f, 2f),
            Keyframe.ofFloat(1f, 0.2f),
        )
        // The listener removes the icon from whichever parent it was added to when the animation
        // ends, so each call leaves no view behind.
        ObjectAnimator.ofPropertyValuesHolder(
            imageView,
            scaleXValues,
            scaleYValues,
            yValues,
            xValues,
        ).apply {
            duration = 3200L
            start()
        }.addListener(ViewRemovingListener(imageView, imageView))
    }

    /**
     * Assigns every lateinit field before the two subscriptions at the end are opened.
     */
    init {
        svgaCache = HashMap(20)
        // Passing true attaches the layout to this overlay and returns this overlay, so the
        // findViewById calls below search the inflated children.
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_gift_v2_view, this, true)
        //获取屏幕宽高
        screenWidth = getScreenWidth(context)
        getScreenHeight(context)
        val dm = context.resources.displayMetrics
        val densityDpi = dm.densityDpi // 屏幕密度（每寸像素：120/160/240/320/480）

        // Fly views are a fixed 80 dp square, whatever the screen size.
        itemWidth = 80.dpToPx
        itemHeight = 80.dpToPx
        pendingGifts = ArrayList()

        giftEffectView = view.findViewById(R.id.gift_effect_view)!!
        giftEffectView.setGiftEffectListener(this)
        // Built with the no-argument Handler constructor, so it uses the looper of the thread that
        // creates the view. It holds the overlay only weakly.
        uiHandler = GiftHandler(this)
        luckyQueue = ArrayList()
        magicExplodeView = view.findViewById(R.id.magic_explode_view)!!
        svgaViewFactory = SvgaViewFactory(this)

        // Mic events and RxBus string events are routed back to this overlay through dispatcher
        // objects. The string stream is switched to the main thread before delivery.
        roomSubscription = ChatRoomManager.getMicEventProcessor()
            .subscribe(
                CallbackDispatcher3(this@GiftOverlayView, 22),
                ErrorCallbackDispatcher.PRINT_ERROR_STACK,
            ) as LambdaSubscriber<*>

        giftSubscription = RxBus.Holder.INSTANCE.observe(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackRouter(
                    this@GiftOverlayView,
                    23,
                ),
            ) as LambdaSubscriber<*>
    }

    /**
     * 动画绘制入口,开始各种礼物动画的绘制
     */
    fun drawGifts(giftReceiveInfos: List<GiftReceiveInfo>) {
        // Each entry gets its own fly animation, but only the first entry decides which delayed
        // effect, if any, is posted afterwards. An empty list, or a room with no room info, does
        // nothing.
        val giftSize = giftReceiveInfos.size
        LogUtil2.logDebugTagged("tanzy", "called giftReceiveInfos == $giftSize")
        if (giftSize > 0) {
            val roomManager = RoomManager
            val roomInfo = RoomManager.roomInfo
            if (roomInfo != null) {
                for (i in 0 until giftSize) {
                    val receiveGiftInfo = giftReceiveInfos[i]
                    val roomManager = RoomManager
                    val positions = RoomManager.micPositions
                    // find gift
                    var giftInfo: GiftInfo? = GiftModel.getInstance().findGiftById(receiveGiftInfo.getGiftId())
                    // The local catalogue wins when it has the gift with an image. Otherwise the
                    // message's VIP card is used, then its embedded gift. An entry with no gift
                    // from any source, or a room with no known mic positions, is skipped.
                    if (giftInfo == null || TextUtils.isEmpty(giftInfo.getGiftUrl())) {

                        // if user buy vip card
                        giftInfo = if (receiveGiftInfo.getUserRoomVipCard() != null) {
                            receiveGiftInfo.getUserRoomVipCard()
                        } else {
                            receiveGiftInfo.getGift()
                        }
                    }
                    if (giftInfo == null || positions == null) {
                        continue
                    }

                    // sender position
                    val senderPosition = roomManager.findMicKey(receiveGiftInfo.getUid())
                    LogUtil2.logDebugTagged("GiftV2View", ": senderPosition uid=" + receiveGiftInfo.getUid() + ",pos=" + senderPosition)
                    // receiver position
                    var receiveUid = receiveGiftInfo.getTargetUid()
                    // With no explicit target uid, the first listed receiver stands in. If there
                    // is neither, receiveUid stays empty and the receiver position stays -1.
                    if (TextUtils.isEmpty(receiveUid)) {
                        if (receiveGiftInfo.getReceivers() != null && receiveGiftInfo.getReceivers().size > 0) {
                            receiveUid = (receiveGiftInfo.getReceivers()[0] as ReceiveUserInfo).uid
                        }
                    }

                    LogUtil2.logDebugTagged("GiftV2View", ":targetUid= $receiveUid")
                    // -1 marks "no seat". It stays when there is no receiver uid, and it is forced
                    // when leave mode is on and the receiver is the room's own uid.
                    var receivePosition = -1
                    if (!TextUtils.isEmpty(receiveUid)) {
                        receivePosition = roomManager.findMicKey(receiveUid)
                    }
                    if (roomInfo.leaveMode && receiveUid == roomInfo.uid) {
                        receivePosition = -1
                    }

                    //根据位置找到坐标点
                    val senderPoint = positions[senderPosition]
                    val receivePoint = positions[receivePosition]
                    LogUtil2.logDebugTagged("tanzy", ": senderPoint=$senderPoint,receivePoint=$receivePoint，isHasEffect=${giftInfo.isHasEffect}")

                    // A receiver without a mapped point gets a fixed target: 80 dp from the left
                    // and 35 dp from the top.
                    var receive = receivePoint
                    if (receive == null) {
                        receive = Point(80.dpToPx, 35.dpToPx)
                    }
                    // A VIP card flies only when it has no effect URL; a card that has one is left
                    // to the delayed effect posted after the loop. Gifts flagged with their own
                    // effect never fly in this loop.
                    if (giftInfo.getRoomVipCardUrl() != null) {
                        if (StringUtils.isEmpty(giftInfo.getRoomVipCardEffectUrl())) {
                            animateGiftFly(senderPoint, receive, giftInfo)
                        }
                    } else {
                        if (!giftInfo.isHasEffect()) {
                            // Gifts with property 4 fly a trajectory SVGA instead of a static
                            // icon, and only while RoomManager.isEnabled; otherwise nothing
                            // flies for them.
                            if (giftInfo.getGiftProperties() == 4) {
                                if (RoomManager.isEnabled) {
                                    val screenPoint = Point()
                                    screenPoint.x = (getScreenWidth(context) / 2)
                                    screenPoint.y = (getScreenHeight(context) / 2)
                                    // An SVGAImageView is used so the trajectory animation loaded
                                    // from getGiftTrajectoryUrl can play while the view moves. It
                                    // is always added to this overlay, never to the listener's
                                    // container.
                                    val imageView = SVGAImageView(context, null, 6)
                                    var layoutParams: FrameLayout.LayoutParams
                                    var mSenderPoint = senderPoint
                                    if (mSenderPoint == null) {
                                        mSenderPoint = Point(getScreenWidth(context) / 2 - itemWidth / 2, 25.dpToPx)
                                        layoutParams = FrameLayout.LayoutParams(itemWidth, itemWidth)
                                        layoutParams.leftMargin = (screenWidth / 2 - itemWidth / 2)
                                        layoutParams.topMargin = (25.dpToPx)
                                    } else {
                                        layoutParams = FrameLayout.LayoutParams(itemWidth, itemWidth)
                                        layoutParams.leftMargin = (mSenderPoint.x + 0)
                                        layoutParams.topMargin = (mSenderPoint.y + 0)
                                    }
                                    imageView.layoutParams = layoutParams
                                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                    this.addView(imageView)
                                    SvgaLoader.instance.loadFromUrl(imageView, giftInfo.getGiftTrajectoryUrl(), 3, 0, null)
                                    // Same centre-then-receiver path as animateGiftFly, compressed
                                    // into 2500 ms. The view reaches the centre at 500 ms and
                                    // moves from there toward the receive point from 1000 ms until
                                    // the end.
                                    val holder1: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                                        "translationX",
                                        *arrayOf<Keyframe>(
                                            Keyframe.ofFloat(0f, 0f),
                                            Keyframe.ofFloat(0.2f, (screenPoint.x - mSenderPoint.x - itemWidth / 2).toFloat()),
                                            Keyframe.ofFloat(0.4f, (screenPoint.x - mSenderPoint.x - itemWidth / 2).toFloat()).apply {
                                                setInterpolator(AccelerateDecelerateInterpolator())
                                            },
                                            Keyframe.ofFloat(0.4f, (screenPoint.x - mSenderPoint.x - itemWidth / 2).toFloat()).apply {
                                                setInterpolator(AccelerateDecelerateInterpolator())
                                            },
                                            Keyframe.ofFloat(1f, (receive.x - mSenderPoint.x).toFloat()).apply {
                                                setInterpolator(AccelerateDecelerateInterpolator())
                                            },
                                        ),
                                    )

                                    val holder2: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                                        "translationY",
                                        *arrayOf<Keyframe>(
                                            Keyframe.ofFloat(0f, 0f),
                                            Keyframe.ofFloat(0.2f, (screenPoint.y - mSenderPoint.y - itemHeight / 2).toFloat()),
                                            Keyframe.ofFloat(0.4f, (screenPoint.y - mSenderPoint.y - itemHeight / 2).toFloat()).apply {
                                                setInterpolator(AccelerateDecelerateInterpolator())
                                            },
                                            Keyframe.ofFloat(0.4f, (screenPoint.y - mSenderPoint.y - itemHeight / 2).toFloat()).apply {
                                                setInterpolator(AccelerateDecelerateInterpolator())
                                            },
                                            Keyframe.ofFloat(1f, (receive.y - mSenderPoint.y).toFloat()).apply {
                                                setInterpolator(AccelerateDecelerateInterpolator())
                                            },
                                        ),
                                    )
                                    // Scale rises from 0.2 to 1 by 500 ms and ends at 1 on
                                    // arrival. MagicGiftAnimListener is handed the view and the
                                    // gift info.
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        imageView,
                                        PropertyValuesHolder.ofKeyframe(
                                            "scaleX",
                                            *arrayOf<Keyframe>(
                                                Keyframe.ofFloat(0f, 0.2f),
                                                Keyframe.ofFloat(0.2f, 1f),
                                                Keyframe.ofFloat(0.4f, 1.8f),
                                                Keyframe.ofFloat(0.4f, 2.6f),
                                                Keyframe.ofFloat(0.4f, 2f),
                                                Keyframe.ofFloat(1f, 1f),
                                            ),
                                        ),
                                        PropertyValuesHolder.ofKeyframe(
                                            "scaleY",
                                            *arrayOf<Keyframe>(
                                                Keyframe.ofFloat(0f, 0.2f),
                                                Keyframe.ofFloat(0.2f, 1f),
                                                Keyframe.ofFloat(0.4f, 1.8f),
                                                Keyframe.ofFloat(0.4f, 2.6f),
                                                Keyframe.ofFloat(0.4f, 2f),
                                                Keyframe.ofFloat(1f, 1f),
                                            ),
                                        ),
                                        holder2,
                                        holder1,
                                    ).apply {
                                        duration = 2500
                                        addListener(MagicGiftAnimListener(this@GiftOverlayView, imageView, imageView, giftInfo))
                                        start()
                                    }
                                }
                            } else {
                                // Plain gifts without an effect use the static-icon flight.
                                animateGiftFly(senderPoint, receive, giftInfo)
                            }
                        }
                    }
                }

                // 只根据第一条礼物消息决定后续的特效
                val receiveGiftInfo = giftReceiveInfos[0]
                // Lucky-bag contents take priority: message 3 expands the bag into separate
                // effects. Otherwise, a VIP card with an effect URL, or an embedded gift flagged
                // with an effect, posts message 0, and the handler queues it through
                // drawGiftEffect. Each message is delivered 200 ms after the fly animations were
                // started.
                if (receiveGiftInfo.getLuckyBagGifts() != null && receiveGiftInfo.getLuckyBagGifts().size > 0) {
                    LogUtil2.logDebugTagged("tanzy", "received msg what == " + 3)
                    val msg = Message.obtain()
                    msg.what = 3
                    msg.obj = receiveGiftInfo
                    uiHandler.sendMessageDelayed(msg, 200)
                } else {
                    if (receiveGiftInfo.getUserRoomVipCard() != null) {
                        if (!StringUtils.isEmpty(receiveGiftInfo.getUserRoomVipCard().getRoomVipCardEffectUrl())) {
                            val msg = Message.obtain()
                            msg.what = 0
                            // personCount records how many entries the batch held; for example, it
                            // is 3 when the list had three entries.
                            receiveGiftInfo.setPersonCount(giftReceiveInfos.size)
                            msg.obj = receiveGiftInfo
                            uiHandler.sendMessageDelayed(msg, 200)
                        }
                    } else {
                        // Unlike the loop above, this reads getGift() directly, so a first entry
                        // with no embedded gift and no VIP card queues no effect.
                        if (receiveGiftInfo.getGift()?.isHasEffect() == true) {
                            val msg = Message.obtain()
                            msg.what = 0
                            receiveGiftInfo.setPersonCount(giftReceiveInfos.size)
                            msg.obj = receiveGiftInfo
                            uiHandler.sendMessageDelayed(msg, 200)
                        }
                    }
                }
            }
        }
    }

    /**
     * Flies an icon for each lucky-bag entry. Unlike drawGifts, it posts a bag-expansion message
     * for every entry that has contents. It returns at once when there is no room info or
     * canAddQueue is false. Each entry must list at least one receiver, because receivers[0] is
     * read without a check.
     */
    fun drawLuckyAnimation(giftReceiveInfos: List<GiftReceiveInfo>) {
        val giftSize = giftReceiveInfos.size
        if (giftSize > 0) {
            val roomManager = RoomManager
            val roomInfo = RoomManager.roomInfo
            LogUtil2.logDebugTagged("tanzy", "this is $this")
            LogUtil2.logDebugTagged("tanzy", "drawLuckyAnimation canAddQueue == $canAddQueue and (roomInfo == null || !canAddQueue) == "
                    + (roomInfo == null || !canAddQueue))
            if (roomInfo == null || !canAddQueue) {

                return
            }
            for (i in 0 until giftSize) {
                val receiveGiftInfo = giftReceiveInfos[i]
                val roomManager = RoomManager
                val positions = RoomManager.micPositions
                if (positions != null) {
                    // sender position
                    val senderPosition = roomManager.findMicKey(receiveGiftInfo.getUid())
                    // receiver position
                    val receiveUid = (receiveGiftInfo.getReceivers()[0] as ReceiveUserInfo).uid
                    var receivePosition = roomManager.findMicKey(receiveUid)
                    // Leave mode sends a gift meant for the room's own uid to the fallback point,
                    // as in drawGifts.
                    if (roomInfo.leaveMode && receiveUid == roomInfo.uid) {
                        receivePosition = -1
                    }
                    val senderPoint = positions[senderPosition]
                    val receivePoint = positions[receivePosition]

                    var receive = receivePoint
                    if (receive == null) {
                        receive = Point(80.dpToPx, 35.dpToPx)
                    }
                    var msg: Message
                    // Only entries with a lucky-bag list fly, and only while
                    // RoomManager.isEnabled holds.
                    if (receiveGiftInfo.getLuckyBagGifts() != null && RoomManager.isEnabled) {
                        val screenPoint = Point()
                        screenPoint.x = (getScreenWidth(context) / 2)
                        screenPoint.y = (getScreenHeight(context) / 2)
                        val imageView = ImageView(context)
                        var layoutParams: FrameLayout.LayoutParams
                        var mSenderPoint = senderPoint
                        if (mSenderPoint == null) {
                            mSenderPoint = Point(getScreenWidth(context) / 2 - itemWidth / 2, 25.dpToPx)
                            layoutParams = FrameLayout.LayoutParams(itemWidth, itemWidth)
                            layoutParams.leftMargin = (screenWidth / 2 - itemWidth / 2)
                            layoutParams.topMargin = (25.dpToPx)
                        } else {
                            layoutParams = FrameLayout.LayoutParams(itemWidth, itemWidth)
                            layoutParams.leftMargin = (mSenderPoint.x)
                            layoutParams.topMargin = (mSenderPoint.y)
                        }
                        imageView.layoutParams = layoutParams
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        this.addView(imageView)
                        // The image comes from the catalogue entry first, then the embedded gift.
                        // defaultUrl doubles as a flag: it becomes -1 once a URL has been loaded.
                        // So the bundled lucky drawable is shown only when no URL was found or
                        // when giftId is not positive.
                        var giftUrl: String? = null
                        var defaultUrl = R.drawable.home_gift_luck_1
                        if (receiveGiftInfo.getGiftId() > 0) {
                            val giftInfo1 = GiftModel.getInstance().findGiftById(receiveGiftInfo.getGiftId())
                            if (giftInfo1 != null && !TextUtils.isEmpty(giftInfo1.getGiftUrl())) {
                                giftUrl = giftInfo1.getGiftUrl()
                            } else if (receiveGiftInfo.getGift() != null) {
                                giftUrl = receiveGiftInfo.getGift().getGiftUrl()
                            }
                            if (!TextUtils.isEmpty(giftUrl)) {
                                ImageUtils.loadCover(context, giftUrl, imageView)
                                defaultUrl = -1
                            }
                        }
                        if (defaultUrl != -1) {
                            Glide.with(context).load(defaultUrl).into(imageView)
                        }
                        // The keyframes follow the magic-gift path: the view is at the centre by
                        // 500 ms, then moves to the receive point between 1000 ms and 2500 ms.
                        val holder1: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                            "translationX",
                            Keyframe.ofFloat(0f, 0f),
                            Keyframe.ofFloat(0.2f, (screenPoint.x - mSenderPoint.x - itemWidth / 2).toFloat()),
                            Keyframe.ofFloat(0.4f, (screenPoint.x - mSenderPoint.x - itemWidth / 2).toFloat()).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                            },
                            Keyframe.ofFloat(0.4f, (screenPoint.x - mSenderPoint.x - itemWidth / 2).toFloat()).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                            },
                            Keyframe.ofFloat(1f, (receive.x - mSenderPoint.x).toFloat()).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                            },
                        )
                        val holder2: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
                            "translationY",
                            Keyframe.ofFloat(0f, 0f),
                            Keyframe.ofFloat(0.2f, (screenPoint.y - mSenderPoint.y - itemHeight / 2).toFloat()),
                            Keyframe.ofFloat(0.4f, (screenPoint.y - mSenderPoint.y - itemHeight / 2).toFloat()).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                            },
                            Keyframe.ofFloat(0.4f, (screenPoint.y - mSenderPoint.y - itemHeight / 2).toFloat()).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                            },
                            Keyframe.ofFloat(1f, (receive.y - mSenderPoint.y).toFloat()).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                            },
                        )

                        // LuckyBagAnimListener is handed the view, the entry, the start layout
                        // params and the resolved receive point, so it has the whole flight when
                        // the run ends.
                        ObjectAnimator.ofPropertyValuesHolder(
                            imageView,
                            PropertyValuesHolder.ofKeyframe(
                                "scaleX",
                                Keyframe.ofFloat(0f, 0.2f),
                                Keyframe.ofFloat(0.2f, 1f),
                                Keyframe.ofFloat(0.4f, 1.8f),
                                Keyframe.ofFloat(0.4f, 2.6f),
                                Keyframe.ofFloat(0.4f, 2f),
                                Keyframe.ofFloat(1f, 1f),
                            ),
                            PropertyValuesHolder.ofKeyframe(
                                "scaleY",
                                Keyframe.ofFloat(0f, 0.2f),
                                Keyframe.ofFloat(0.2f, 1f),
                                Keyframe.ofFloat(0.4f, 1.8f),
                                Keyframe.ofFloat(0.4f, 2.6f),
                                Keyframe.ofFloat(0.4f, 2f),
                                Keyframe.ofFloat(1f, 1f),
                            ),
                            holder2,
                            holder1,
                        ).apply {
                            duration = 2500L
                            addListener(
                                LuckyBagAnimListener(
                                    this@GiftOverlayView,
                                    imageView,
                                    imageView,
                                    receiveGiftInfo,
                                    layoutParams,
                                    receive,
                                ),
                            )
                            start()
                        }

                        // Posted once per entry, each 200 ms after that entry's flight starts. A
                        // batch of three bags therefore queues expansion for all three, not just
                        // the first.
                        if (receiveGiftInfo.getLuckyBagGifts() != null && receiveGiftInfo.getLuckyBagGifts().size > 0) {
                            msg = Message.obtain()
                            msg.what = 3
                            msg.obj = receiveGiftInfo
                            uiHandler.sendMessageDelayed(msg, 200)
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the effect to pendingGifts and, when giftEffectView is idle, starts the head at
     * once; otherwise the entry waits in pendingGifts. A head with a lucky-gift VGG URL uses the
     * lucky effect, and any other head uses the normal one. Does nothing while canAddQueue is
     * false. It touches views, so it is reached here only from the handler's what-0 and what-3
     * paths.
     */
    private fun drawGiftEffect(info: GiftReceiveInfo) {
        //加入队列
        LogUtil2.logDebugTagged("GiftV2View", ": drawGiftEffect")
        if (!canAddQueue) {
            return
        }
        pendingGifts.add(info)
        //动画没有在播放
        if (!giftEffectView.animating) {
            val head = pendingGifts[0]
            // send lucky gift
            if (TextUtils.isEmpty(head.getLuckyGiftVggUrl())) {
                giftEffectView.startGiftEffect(head)
            } else {
                giftEffectView.startLuckyGiftEffect(head)
            }
            //播放成功后，移除播放的第一条礼物
            if (pendingGifts.size > 0) {
                pendingGifts.removeAt(0)
            }
        }
    }

    /**
     * Detaching tears everything down through release. A later attach does not reopen the
     * subscriptions.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * Drops queued effects and undelivered handler messages, stops the magic SVGA view, cancels
     * the factory's task and disposes both subscriptions. onDetachedFromWindow also calls it.
     */
    fun release() {
        pendingGifts.clear()
        giftEffectView.release()
        // A null token removes every pending callback and message, including delayed effect posts
        // that have not been delivered yet.
        uiHandler.removeCallbacksAndMessages(null)
        uiHandler.removeMessages(0)
        magicExplodeView.stopAnimation(magicExplodeView.c_3)
        magicExplodeView.clearAnimation()
        // getAndSet(null) takes the task out of the reference, so a second release finds null and
        // skips the cancel.
        val task = svgaViewFactory.taskRef.getAndSet(null)
        if (task != null) {
            task.cancel(false)
        }
        if (roomSubscription != null) {
            roomSubscription!!.dispose()
        }
        if (giftSubscription != null) {
            giftSubscription!!.dispose()
        }
    }

    /**
     * Gates both drawGiftEffect and drawLuckyAnimation. Gifts that arrive while it is false are
     * not kept for later.
     */
    fun setCanAddQueue(canAddQueue: Boolean) {
        this.canAddQueue = canAddQueue
    }

    /**
     * Only animateGiftFly reads this listener. Passing null makes fly icons go into this overlay.
     */
    fun setGiftAnimListener(giftAnimListener: GiftAnimListener?) {
        this.giftAnimListener = giftAnimListener
    }

    /**
     * The parent's layer handling runs first. Then the icon is removed from whatever parent it
     * has, which may be this overlay or the listener's container. An icon that is already detached
     * is skipped.
     */
    class ViewRemovingListener(target: View?, view: ImageView) : HardwareLayerListener(target) {
        private val imageView: ImageView = view

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            val parent = this.imageView.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(this.imageView)
            }
        }
    }

    /**
     * 动画期间需要时为目标视图开启硬件层，结束后恢复
     */
    open class HardwareLayerListener(target: View?) : Animator.AnimatorListener {
        /**
         * Cleared at the end of a run, so an instance serves a single animation.
         */
        private var targetView: View? = null
        /**
         * Records whether onAnimationStart changed the layer, so onAnimationEnd undoes only its
         * own change.
         */
        private var layerTypeChanged = false

        init {
            this.targetView = target
        }

        /**
         * Switches to a hardware layer only when the view has no layer yet and reports overlapping
         * rendering. A view that already has a layer is left alone.
         */
        override fun onAnimationStart(animation: Animator) {
            this.layerTypeChanged = targetView != null && animation != null && this.targetView!!.layerType == View.LAYER_TYPE_NONE && this.targetView!!.hasOverlappingRendering()
            if (this.layerTypeChanged) {
                this.targetView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (this.layerTypeChanged) {
                this.targetView!!.setLayerType(View.LAYER_TYPE_NONE, null)
            }
            // Dropping the view reference and unregistering from the animator keeps the finished
            // animator from holding the view.
            this.targetView = null
            animation.removeListener(this)
        }

        /**
         * No work is needed here, because Android's Animator.cancel is followed by onAnimationEnd,
         * which restores the layer.
         */
        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    companion object {
        const val IDLE_STATE = 0

        /**
         * Forwards to the private drawGiftEffect. GiftHandler calls it with the overlay it holds.
         */
        fun drawGiftEffect(overlayView: GiftOverlayView, info: GiftReceiveInfo) {
            overlayView.drawGiftEffect(info)
        }

        /**
         * Delivers a parsed entity to callback: from svgaCache if the URL was seen before,
         * otherwise by handing the URL to svgaParser. It does not fill the cache itself; the
         * callbacks in GiftHandler store the entity. A malformed URL throws inside URL(url), is
         * caught and printed, and the callback is never called.
         */
        fun playSvga(
            overlayView: GiftOverlayView,
            url: String,
            callback: SvgaEntityCallback,
        ) {
            try {
                val cachedEntity = overlayView.svgaCache[url] as SVGAVideoEntity?
                if (cachedEntity != null) {
                    callback.onComplete(cachedEntity)
                } else {
                    overlayView.svgaParser.e(URL(url), callback)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Base parse callback. Errors are ignored, and onComplete throws, so each use must override
     * onComplete, as both handler paths do.
     */
    open class SvgaEntityCallback : SVGAParser.ParseCompletion {
        override fun onError() {
        }

        override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
            throw NullPointerException()
        }
    }

    /**
     * Holds the overlay in a WeakReference for playback callbacks and leaves c and onStep empty.
     * Subclasses supply b.
     */
    abstract class SvgaPlaybackCallback(view: GiftOverlayView) : SVGACallback {
        var viewRef: WeakReference<GiftOverlayView> = WeakReference(view)
        override fun c() {}
        override fun onStep(i: Int, d: Double) {}
    }

    /**
     * Dispatches on msg.what: 0 queues the effect through drawGiftEffect, 2 plays the gift's
     * vggUrl on magicExplodeView, and 3 expands a lucky bag into one effect per gift. The overlay
     * is held weakly, and once it has been collected every message is a no-op.
     */
    class GiftHandler(view: GiftOverlayView?) : Handler() {
        private val viewRef: WeakReference<GiftOverlayView?> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val giftV2View = viewRef.get()
            DocumentUtils.checkData("GiftAnim UiHandler receive msg giftV2View == $giftV2View")
            if (giftV2View != null) {
                // Requires the overlay to have been created with an Activity context; any other
                // context fails this cast.
                val activity = giftV2View.context as Activity
                DocumentUtils.checkData(
                    "GiftAnim UiHandler receive msg activity == " + activity + " !activity.isDestroyed() == " + !activity.isDestroyed + " msg.what == " + msg.what,
                )
                LogUtil2.logDebugTagged("GiftV2View", "msg activity == " + activity + " msg.what = " + msg.what)

                // Only what 0 depends on the activity. It is dropped once the activity is
                // destroyed, while 1, 2 and 3 are handled regardless.
                if (activity.isDestroyed || msg.what != 0) {
                    if (msg.what == 1) {
                        val obj = msg.obj ?: return
                        val info = obj as MagicReceivedInfo

                        val url = ""
                        if (TextUtils.isEmpty(url)) {
                            return
                        }

                        playSvga(giftV2View, url, object : SvgaEntityCallback() {
                            override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                                val gv2View = viewRef.get()
                                if (gv2View == null) {
                                    return
                                }

                                gv2View.svgaCache.put(url, svgaVideoEntity)

                                val view = gv2View.magicExplodeView
                                val drawable = SVGADrawable(svgaVideoEntity)
                                view.setLoops(1)
                                view.setImageDrawable(drawable)
                                view.clearsAfterStop = true
                                view.e()
                                view.setCallback(object : SvgaPlaybackCallback(gv2View) {
                                    override fun b() {
                                        val gView = this@GiftHandler.viewRef.get() ?: return
                                        gView.luckyQueue.removeAt(0)
                                        if (gView.luckyQueue.size > 0) {
                                            val newMsg = Message.obtain()
                                            newMsg.what = 1
                                            newMsg.obj = gView.luckyQueue[0]
                                            this@GiftHandler.sendMessage(newMsg)
                                        }
                                    }
                                })
                            }
                        })
                    } else if (msg.what == 2) {
                        val obj = msg.obj ?: return
                        val info = obj as GiftReceiveInfo
                        // info.gift is read without a null check, so a message 2 must carry a
                        // gift.
                        val url = info.gift.vggUrl
                        if (!TextUtils.isEmpty(url)) {
                            playSvga(giftV2View, url, object : SvgaEntityCallback() {
                                override fun onComplete(entity: SVGAVideoEntity) {
                                    val gv2View = viewRef.get() ?: return
                                    // Caching by URL lets the next play of the same gift take the
                                    // entity from playSvga's cache instead of parsing again.
                                    gv2View.svgaCache[url] = entity
                                    val view = gv2View.magicExplodeView
                                    val drawable = SVGADrawable(entity)
                                    // Plays once and clears the frame when stopped, so the view is
                                    // blank again afterwards.
                                    view.setLoops(1)
                                    view.setImageDrawable(drawable)
                                    view.clearsAfterStop = true
                                    view.e()
                                    view.setCallback(SvgaLoopCallback(gv2View))
                                }
                            })
                        }
                    } else if (msg.what == 3) {
                        val obj = msg.obj ?: return
                        val info = obj as GiftReceiveInfo
                        LogUtil2.logDebugTagged("GiftV2View", ": giftReceiveInfo=" + Gson().toJson(info))
                        // Bag gifts are looked up in the full gift list, and only those with an
                        // effect URL are queued. Each one gets a fresh GiftReceiveInfo carrying
                        // just the gift and its id. For example, a bag of three where one gift
                        // lacks a vggUrl queues two effects.
                        for (i in 0 until info.getLuckyBagGifts().size) {
                            val giftInfo1 = GiftModel.getInstance()
                                .findGiftInAllGifts((info.getLuckyBagGifts()[i] as SmallGiftForIMBean).getGiftId())
                            if (giftInfo1 != null && !TextUtils.isEmpty(giftInfo1.getVggUrl())) {
                                val giftReceiveInfo = GiftReceiveInfo()
                                giftReceiveInfo.gift = giftInfo1

                                LogUtil2.logDebugTagged("GiftV2View", ": giftReceiveInfo=" + Gson().toJson(giftReceiveInfo))
                                giftReceiveInfo.setGiftId(giftInfo1.getGiftId())
                                drawGiftEffect(giftV2View, giftReceiveInfo)
                            } else {
                                LogUtil2.logDebugTagged("GiftV2View", ": giftInfo1==null")
                            }
                        }
                    }
                } else {
                    // A what-0 message carries the GiftReceiveInfo prepared in drawGifts, with
                    // personCount already set. A null object is ignored.
                    val info = msg.obj as GiftReceiveInfo?
                    DocumentUtils.checkData("GiftAnim UiHandler receive msg giftReceiveInfo == $info")
                    LogUtil2.logInfo("GiftV2View", "GiftV2View UiHandler receive msg giftReceiveInfo == $info")
                    if (info != null) {
                        drawGiftEffect(giftV2View, info)
                    }
                }
            }
        }

        class SvgaLoopCallback(giftV2View: GiftOverlayView) : SvgaPlaybackCallback(giftV2View) {
            override fun b() {
                val gView = viewRef.get() ?: return
            }
        }
    }

    /**
     * Lets an owner supply the container for animateGiftFly's icon. A null container keeps the
     * icon in this overlay.
     */
    interface GiftAnimListener {
        val container: FrameLayout?
    }
}
