/*
 * Shows room-wide broadcast banners one at a time. addMessage puts messages into a FIFO queue, and
 * showNext takes the next one, builds its styled text and SVGA animation into a cached per-style
 * layout, and attaches it through addBannerView. The isBusy flag keeps a single banner on screen.
 * It is set when a banner starts and is cleared by showNext(true), which resetBanner calls after
 * the current banner has slid off and been removed. Messages that don't qualify are skipped by
 * calling showNext(true) directly, so the queue keeps draining, and while showKeyboard is true
 * nothing is taken from it.
 */
package com.drameto.companion.room.wiget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.SvgaLoader
import app.chat.room.SpannableTextBuilder
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.dpToPxRounded
import com.drameto.common.utils.getScreenWidth
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.nim.custom.attachment.BannerGiftAttachment
import com.drameto.companion.nim.custom.attachment.GoldV2BoxAttachment
import com.drameto.companion.nim.custom.attachment.RoomBoxPrizeAttachment
import com.drameto.companion.room.bean.PrizeBean
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.wiget.MarqueeTextView
import com.drameto.companion.wiget.MarqueeView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.HashMap
import java.util.LinkedList

/**
 * 房间横幅广播
 */

class RoomBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * True from the moment showNext starts a banner until showNext(true) is called. While it is
     * true, new messages wait in the queue.
     */
    var isBusy = false
    /** 队列消息 */
    private val queue = LinkedList<Any>()

    /**
     * One inflated view per style, reused for every later banner of that style, so each use
     * overwrites the text and listeners left by the previous one.
     */
    private val viewCache = HashMap<RoomBannerView.StyleType, View>()

    /**
     * Called on every addBannerView to get the listener for the "more" icon, so the listener can
     * change between banners.
     */
    var titleBarClick: () -> View.OnClickListener = { View.OnClickListener {  }}

    private var moreImageView: ImageView
    private var bannerContainer: FrameLayout

    /**
     * While true, showNext returns without taking a message, so the queue only grows until
     * showNext is called again with this false.
     */
    var showKeyboard: Boolean = false
    var clickCallback: ((String) -> Unit)? = null

    /**
     * Inflates with this view as parent, then looks up the "more" icon and the container that
     * holds the current banner content.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_room_banner, this, true)
        moreImageView = findViewById<ImageView>(R.id.id_room_banner_moer)!!
        bannerContainer = findViewById<FrameLayout>(R.id.fl_banner)!!
    }

    /**
     * Puts a freshly filled banner on screen and shows the "more" icon with a new click listener.
     */
    fun addBannerView(view: View) {
        LogUtil2.d("TAG", ": addBannerView")
        // Undoes the slide-out left by resetBanner, which ends with translationX at minus the
        // screen width; without this the next banner would stay off screen.
        translationX = 0f
        alpha = 1.0f
        // Detaches the previous banner first. A cached view reused for the same style may still be
        // a child here, and adding it again while attached would throw.
        bannerContainer.removeAllViews()
        visibility = View.VISIBLE
        bannerContainer.addView(view)
        moreImageView.setOnClickListener(titleBarClick.invoke())
        moreImageView.show()
    }

    /*
     * 动画实现
     */
    fun fadeInAnim(view: View, onEnd: () -> Unit = {}, duration: Long = 1000L) {
        // Starts from transparent so the view doesn't flash at full opacity before the animator's
        // first frame.
        view.alpha = 0.0f

        val alphaAnimator = ObjectAnimator.ofFloat(
            view, "alpha", 0.0f, 1.0f)
        //动画的持续时间，执行多久？
        alphaAnimator.duration = duration
        alphaAnimator.addListener(AnimationEndAction(onEnd))
        alphaAnimator.start()
    }

    /**
     * @param onStep 在动画播放过程中的某一帧回调 (frameIndex, percentage)
     */
    fun startSvga(
        svga: SVGAImageView,
        url: String,
        autoPlay: Boolean = true,
        finishAutoPlay: Boolean = true,
        onVideoEnd: (SVGAVideoEntity) -> Unit = {},
        onMessage: (String) -> Unit = {},
        onStep: (Int, Double) -> Unit = { _, _ -> },
        roundRadiusDp: Int = 0,
        tag: Any
    ) {
        // The same callback goes to both loader paths and carries the frame, end and message hooks
        // as well as the autoPlay flags.
        val bannerSvgaCallback = BannerSvgaCallback(this, onStep, autoPlay, onVideoEnd, finishAutoPlay, onMessage)

        // Paths starting with "SVGA/" go to loadWithParams, and any other string is treated as a
        // remote URL for loadFromUrl. Note that the two calls take their arguments in a different
        // order.
        if (url.startsWith("SVGA/")) {
            SvgaLoader.instance
                .loadWithParams(svga, url, 1, bannerSvgaCallback, roundRadiusDp, tag)
        } else {
            SvgaLoader.instance
                .loadFromUrl(svga, url, 1, roundRadiusDp, bannerSvgaCallback, tag)
        }
    }

    /**
     * 优先使用读取缓存提高性能
     */
    fun getOrCreateView(styleType: RoomBannerView.StyleType): View {
        var view = viewCache[styleType]
        if (view == null) {
            // MoonHourApp and Noble fall to the gift layout but are cached under their own keys,
            // so each gets a separate instance.
            val layout = when (styleType) {
                RoomBannerView.StyleType.CriticalHit -> R.layout.layout_critical_hit_banner_notify
                RoomBannerView.StyleType.Spirit -> R.layout.layout_box_notify_svga
                RoomBannerView.StyleType.Pk -> R.layout.banner_layout_pk_notify
                RoomBannerView.StyleType.Gift -> R.layout.banner_layout_gift_all_room_receiver_svga
                else -> R.layout.banner_layout_gift_all_room_receiver_svga
            }
            // Inflated without a parent, so the root's XML layout params are ignored; the
            // container's own params decide its size.
            view = LayoutInflater.from(context).inflate(layout, null)
            viewCache[styleType] = view
        }
        return view
    }

    /**
     * Queues a box prize, full-room gift or critical-hit message and shows it when no other banner
     * is on screen.
     */
    fun addMessage(message: Any) {
        queue.add(message)
        showNext(false)
    }

    /**
     * Passing true forces isBusy off. That is how a finished or skipped banner lets the next one
     * start.
     */
    fun showNext(reset: Boolean) {
        if (reset) {
            isBusy = false
        }
        // Returns while a banner is showing, the queue is empty, or the keyboard is up; the
        // message stays queued in every case.
        if (isBusy || queue.size <= 0 || showKeyboard) {
            if (queue.isEmpty()) {
            }
            return
        }

        // Marked busy before building the banner so nested calls made during setup can't start a
        // second one.
        isBusy = true
        val message = queue.poll()
        if (message == null) {
            LogUtil2.logInfo("TAG"," message == null")
            isBusy = false
            return
        }

        if (message is RoomBoxPrizeAttachment) {
            // Only the first prize record is read. Unless its fullBannerPushMsgType is 1, the
            // message is skipped and the next one tried.
            if (message.msgList[0].fullBannerPushMsgType != 1){
                showNext(true)
                return
            }
            RoomManager.roomInfo ?: return

            val view = getOrCreateView(RoomBannerView.StyleType.Spirit)
            val svgaIcon = view.findViewById<SVGAImageView>(R.id.svga)!!.apply {
                scaleType = ImageView.ScaleType.FIT_XY
            }
            val content = view.findViewById<MarqueeTextView>(R.id.content)!!
            val llBaseContent = view.findViewById<ConstraintLayout>(R.id.ll_content)!!
            //开启转盘
            val record: PrizeBean = message.msgList[0]

            val stringBuilder: SpannableTextBuilder
            // Only actType 1 truncates the nick and appends the prize count. The other branch
            // shows the full nick and prize name only.
            if (record.actType == 1) {
                var nick: String = record.nick
                // For example, a 12-character nick becomes its first 10 characters plus "...", 13
                // characters in all.
                if (nick.length > 10) {
                    nick = nick.substring(0, 10) + "..."
                }
                stringBuilder = SpannableTextBuilder(content)
                stringBuilder.appendWithSpans(
                    "恭喜 ",
                    ForegroundColorSpan(Color.parseColor("#FFFFFF"))
                )
                stringBuilder.appendWithSpans(
                    nick + " ",
                    ForegroundColorSpan(Color.parseColor("#FFFAAC"))
                )
                var defaultStr = "通过活动获得 "

                // boxType values 1 to 4 each pick their own prefix, and any other value keeps the
                // default one above.
                when (message.boxType) {
                    2 -> {
                        defaultStr = "通过幸运转盘获得 "
                    }
                    3 -> {
                        defaultStr = "通过超级转盘获得 "
                    }
                    1-> {
                        defaultStr = "通过深海宝藏获得 "
                    }
                    4-> {
                        defaultStr = "通过永恒印记获得 "
                    }
                }
                stringBuilder.appendWithSpans(
                    defaultStr,
                    ForegroundColorSpan(Color.parseColor("#FFFFFF"))
                )
                // The prize name and count are joined with a bare "x", so prize "A" with count 3
                // shows as "Ax3".
                stringBuilder.appendWithSpans(
                    record.prizeName + "x" + record.prizeNum,
                    ForegroundColorSpan(Color.parseColor("#FFFAAC"))
                )
            } else {
                stringBuilder = SpannableTextBuilder(content)
                stringBuilder.appendWithSpans(
                    "恭喜 ",
                    ForegroundColorSpan(-8974335)
                )
                stringBuilder.appendWithSpans(
                    record.nick + " ",
                    ForegroundColorSpan(-57088)
                )
                stringBuilder.appendWithSpans(
                    "开转盘获得",
                    ForegroundColorSpan(-8974335)
                )
                stringBuilder.appendWithSpans(
                    record.prizeName,
                    ForegroundColorSpan(-57088)
                )
            }
            content.text = stringBuilder.builder
            content.setOnTouchListener(PrizeTouchListener(record))
            val avatar = record.avatar
            // The text is hidden when onMessage fires and reappears at animation frame 20 with a
            // 500 ms fade. The avatar is passed as the loader tag.
            startSvga(
                svgaIcon,
                "SVGA/box_notify.svga",
                onMessage = {
                    content.visibility = View.GONE
                },
                onStep = { frameIndex, percentage ->
                    if (frameIndex == 20) {
                        content.visibility = View.VISIBLE
                        content.clearAnimation()
                        content.alpha = 0.0f
                        fadeInAnim(content, duration = 500)
                    }
                },
                roundRadiusDp = 5,
                tag = avatar
            )

            addBannerView(view)
        } else if (message is BannerGiftAttachment) {
            // A click on the root is handled by BannerClickListener, which receives the message,
            // the root and this view.
            val view = getOrCreateView(RoomBannerView.StyleType.Gift)
            val root = view.findViewById<ConstraintLayout>(R.id.root)!!.apply {
                setOnClickListener(BannerClickListener(message, this, this@RoomBannerView))
            }
            val svgaIcon = view.findViewById<SVGAImageView>(R.id.svga_big_gift)!!
            val url = message.effectUrl
            val content = view.findViewById<MarqueeTextView>(R.id.content)!!
            val body = message.body
            val stringBuilder = SpannableTextBuilder(content)
            val color = Color.parseColor("#FFFFFF")
            var sendName = body?.senderNick
            // Sender and receiver nicks are cut the same way, to 10 characters plus "...".
            if (sendName != null && sendName.length > 10) {
                sendName = sendName.substring(0, 10) + "..."
            }
            var receiverNick = body?.receiverNick
            if (receiverNick != null && receiverNick.length > 10) {
                receiverNick = receiverNick.substring(0, 10) + "..."
            }
            stringBuilder.appendWithSpans(
                " 哇塞！",
                ForegroundColorSpan(color)
            )
            stringBuilder.appendWithSpans(
                sendName.toString(),
                ForegroundColorSpan(Color.parseColor("#FFFAAC"))
            )
            stringBuilder.appendWithSpans(
                " 送给",
                ForegroundColorSpan(color)
            )
            stringBuilder.appendWithSpans(
                receiverNick.toString(),
                ForegroundColorSpan(Color.parseColor("#FFFAAC"))
            )
            stringBuilder.appendWithSpans(
                " " + body?.giftName + "x" + body?.giftNum.toString(),
                ForegroundColorSpan(Color.parseColor("#FFFAAC"))
            )
            stringBuilder.appendWithSpans(
                " 老板大气，快来围观~  ",
                ForegroundColorSpan(color)
            )
            content.text = stringBuilder.builder
            val giftUrl = body?.giftUrl
            // The animation plays effectUrl, but only when the body has a giftUrl, which is then
            // used as the tag. Without one the banner shows text only.
            if (giftUrl != null) {
                startSvga(
                    svgaIcon,
                    url!!,
                    onMessage = {
                        content.visibility = View.GONE
                    },
                    onStep = { frameIndex, percentage ->
                        if (frameIndex == 20) {
                            content.visibility = View.VISIBLE
                            content.clearAnimation()
                            fadeInAnim(content)
                        }
                    },
                    roundRadiusDp = 5,
                    tag = giftUrl
                )
            }

            addBannerView(view)
        } else if (message is GoldV2BoxAttachment.CriticalHitVo) {
            LogUtil2.d("GoldV2BoxAttachment", "boxType=${message.boxType}")
            // Shown only when boxType is 4 and RoomManager.isAudioMuted is true; anything else is
            // skipped to the next message.
            if (message.boxType != 4 || !RoomManager.isAudioMuted) {
                showNext(true)
                return
            }

            val view = getOrCreateView(RoomBannerView.StyleType.CriticalHit)
            // Reset before new text is set, because the cached view may keep state from the last
            // critical-hit banner.
            val textView = view.findViewById<MarqueeView>(R.id.tv_moon_banner_info)!!.apply {
                reset()
                setText("永恒印记暴击已开启，火速争夺稀有宝藏礼物!")
            }
            val viewToRoom = view.findViewById<View>(R.id.view_to_room)!!
            viewToRoom.setOnClickListener(RoomBannerClickListener.instance)
            val svga = view.findViewById<View>(R.id.svga_moon_banner_bg)!!

            startSvga(
                svga as SVGAImageView,
                "SVGA/svga_roomgame_forevermark_hit_open.svga",
                onVideoEnd = {
                    textView.visibility = View.VISIBLE
                    textView.setAlpha(0f)
                    fadeInAnim(textView)
                },
                tag = 0
            )
            // Hidden before the banner is attached, so the text first appears through the fade
            // started in onVideoEnd.
            textView.visibility = View.GONE
            addBannerView(view)
        } else {
            // Unknown message types are discarded and the queue moves on.
            showNext(true)
        }

    }

    // 重置样式
    fun resetBanner(isRemove: Boolean, isFrist: Boolean) {
        // Every call restores the container to wrap-content height with a 40 dp top margin and
        // hides the "more" icon, even when nothing is removed.
        val layoutParams = bannerContainer.layoutParams as FrameLayout.LayoutParams
        moreImageView.hide()
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.topMargin = 40.dpToPxRounded
        bannerContainer.layoutParams = layoutParams
        // With isRemove false, only the style reset happens; the banner stays and the queue
        // doesn't advance.
        if (!isRemove) {
            return
        }
        // This is the second stage of removal: the content is cleared and showNext(true) releases
        // the busy flag to show the next message.
        if (!isFrist) {
            bannerContainer.removeAllViews()
            showNext(true)
            return
        }

        // This is the first stage: the whole view slides left by one screen width over 1000 ms,
        // for example from 0 to -1080 on a 1080 px screen. The end listener then repeats the call
        // with isFrist false.
        val y: ObjectAnimator =
            ObjectAnimator.ofFloat(
                /*target = */this,
                /*propertyName = */"translationX",
                /*...values = */ 0f, -getScreenWidth(context).toFloat()
            )
        //动画的持续时间，执行多久？
        y.duration = 1000
        y.addListener(AnimationEndRunner {
            resetBanner(isRemove, false)
        })
        y.start()
    }

    /** Ends the current banner; the same as resetBanner. */
    fun showBanner(isRemove: Boolean, isFrist: Boolean) {
        resetBanner(isRemove, isFrist)
    }

    /**
     * StyleType is the key for viewCache and chooses the layout in getOrCreateView.
     */
    enum class StyleType {
        MoonHourApp, Noble, CriticalHit, Gift, Pk, Spirit
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
