/*
 * Runs a paid prize draw in a bottom-sheet dialog. It loads the user's crystal balance and lets
 * the user pick a draw count, which drawPrize spends through the draw API after a balance check.
 * onCreate inflates the layout, wires the click listeners and sets up the banner, progress bar and
 * animation views, then calls upBalance. Each balance response sets keyNum and the critical-hit
 * state, and bindCriticalHit shows a running countdown, a static percentage or nothing. The flags
 * isOpen and isAutomatic block a second draw while one is pending, and dismiss clears them along
 * with handler messages, animations and child dialogs.
 */
package com.drameto.companion.game.forevermark

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gxqz.yeban.R
import com.drameto.common.utils.dpToPx
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.invisible
import com.drameto.common.utils.show
import com.drameto.companion.diamond.WithdrawDialog
import com.drameto.companion.game.forevermark.bean.BoxGiftBeanV2
import com.drameto.companion.game.forevermark.bean.BoxUserKeyV2Bean
import com.drameto.companion.game.forevermark.bean.BoxV2LuckyRank
import com.drameto.companion.nim.custom.attachment.GoldV2BoxAttachment
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.anim.vap.VapManager
import com.drameto.companion.wiget.prizecover.PrizeInfo
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import app.databinding.GameMainBinding
import app.network.ApiFactory.Companion.create
import app.network.api.ApiService
import app.ui.action.ClickDispatcher
import app.ui.action.NavigateClickListener
import app.ui.action.ActionClickListener
import app.ui.action.AlertActionClickListener
import app.svga.callback.SvgaCallbackAdapter
import app.callback.CallbackRunnable
import ext.BitmapLoadTarget
import app.data.ImageUtils
import views.setGradientBackground
import com.drameto.companion.game.forevermark.ForeverMarkBuyKeyDialog
import com.drameto.companion.game.forevermark.ForeverMarkKeyListener
import com.drameto.companion.game.forevermark.BoxUserKeyCallback
import com.drameto.companion.game.forevermark.PrizeDrawObserver
import com.drameto.companion.game.forevermark.BitmapCallbackHolder
import com.drameto.companion.game.forevermark.SwitchAnimListener
import tasks.TaskRunnable
import game.forevermark.ForeverMarkTask

/**
 * onDismiss runs as the final step of dismiss, after views, handler messages, subscriptions and
 * child dialogs have been released.
 */
class ForeverMarkDialog(
    val activity: Activity,
    val onShow: () -> Unit,
    private val onDismiss: () -> Unit,
) : AppCompatDialog(activity, R.style.ErbanBottomSheetDialog) {

    companion object {
        /**
         * Zero action code passed to several listeners in onCreate, next to the literal codes 1 to
         * 6 that other listeners receive.
         */
        const val NONE = 0
    }

    /**
     * Always false; prizeView.initRecycle reads it through the first supplier lambda.
     */
    val isVip = false
    lateinit var binding: GameMainBinding
    lateinit var easyPopup: t8.a_2
    var TAG = "FOREVER_MARK"
    /**
     * Each animation path below is paired with a checksum string, passed together the way onCreate
     * passes its progress animation pair to VapManager.loadVap.
     */
    val stateOneVapMd5 = "88f5a853e4f137904a5d8353e2665634"
    val stateOneVapUrl = "vap_mp4/gold_box_v2_state_1.mp4"

    val stateTwoVapMd5 = "57a121f17a19254fe21d3622eb8db05c"
    val stateTwoVapUrl = "vap_mp4/gold_box_v2_state_2.mp4"

    val stateHitOneVapUrl = "vap_mp4/gold_box_v2_state_hit_1.mp4"
    val stateHitOneVapMd5 = "d69188fd5ed95326ded1fb6c1f1e250f"

    val stateHitTwoVapUrl = "vap_mp4/gold_box_v2_state_hit_2.mp4"
    val stateHitTwoVapMd5 = "615d2d8ff0b7c7125526aa25e444937e"

    var tipsDialog: GoldBoxRankDialog? = null
    var ruleDialog: GoldBoxRuleDialog? = null
    var historyDialog: GoldBoxMoreDialog? = null
    var rechargeDialog: ForeverMarkBuyKeyDialog? = null
    /**
     * Crystal balance from the latest upBalance response; inspectEnergyBallNum compares the typed
     * draw count against it.
     */
    var keyNum = 0L
    /**
     * Set only by automaticDrawCallback; cleared when the balance runs short, when a draw request
     * cannot start, and on dismiss. While true, startDrawAPrize returns without drawing.
     */
    var isAutomatic = false
    /**
     * Created in onCreate and disposed then nulled in dismiss.
     */
    var countdownCancel: CompositeDisposable? = null
    /**
     * Latest critical-hit state from bindCriticalHit. It stays null until the first balance
     * response, and until then updateProgressText shows zero progress and isCriticalReady leaves
     * the room flag unchanged.
     */
    var criticalHitVo: GoldV2BoxAttachment.CriticalHitVo? = null
    @SuppressLint("HandlerLeak")
    val handler =
        ForeverMarkHandler(this)
    /**
     * Draw-count steps walked by changeCount through selectedIndex; the text watcher's upper limit
     * of 200 equals the last entry.
     */
    val numberOptions = ArrayList(listOf(*arrayOf(1, 10, 50, 100, 200).toList().toTypedArray()))
    var prizeShowing = false
    var criticalPending = false
    var skipAnimation = false
    /**
     * True while a manual draw is pending. startDrawAPrize only starts a draw when it is false, so
     * every completion and failure path must clear it.
     */
    var isOpen = false
    /**
     * Cleared by updatePrizes each time a new prize list arrives.
     */
    var prizeAnimating = false
    /**
     * The only message code sent to handler in this dialog.
     */
    val messageWhat = 2
    /**
     * Index into numberOptions, kept between 0 and size - 1 by changeCount.
     */
    var selectedIndex = 0
    /**
     * Guard so animateScale starts only one scale animation at a time; resetCriticalState clears
     * it when the critical moment ends.
     */
    var progressAnimating = false
    /**
     * Direction of the last scale animation; the progress bar's onStart passes it back into
     * animateScale.
     */
    var scaleUp = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a null parent the root's layout attributes are not applied against a container, and
        // the dialog window sizes the view instead.
        val contentView: View = LayoutInflater.from(getContext()).inflate(R.layout.dialog_game_forever_mark, null)
        setContentView(contentView.rootView)
        countdownCancel = CompositeDisposable()
        // bind returns null when the layout has no data-binding wrapper, and the assertion then
        // throws during onCreate.
        binding = DataBindingUtil.bind(contentView)!!

        binding.buttonRow.setGradientBackground(
            intArrayOf(
                Color.parseColor("#11445E"),
                Color.parseColor("#176485")
            ), 0, 6
        )

        addTipsMessage()

        // The listener classes each hold this dialog and an integer code, so one class can serve
        // several views.
        binding.rewardIcon.setOnClickListener(
            ForeverMarkClickListener(this, NONE)
        )
        binding.closeIcon.setOnClickListener(
            ForeverMarkToggleClickListener(this, NONE)
        )
        binding.buttonRow.setOnClickListener(NavigateClickListener(this, 3))
        binding.shineIcon.setOnClickListener(ClickDispatcher(
            this,
            2
        ))
        binding.coinIcon.setOnClickListener(ActionClickListener(this, 5))
        binding.boxIcon.setOnClickListener(ForeverMarkRuleClickListener(
            this,
            1
        ))
        binding.subtitleText.setOnClickListener(ForeverMarkDismissClickListener(
            this,
            1
        ))
        binding.imageTop.setOnClickListener(
            ForeverMarkMultiClickListener(
                this,
                binding,
                NONE
            )
        )
        binding.helpIcon.setOnClickListener(ForeverMarkClickListener(this, 1))
        binding.arrowIcon.setOnClickListener(ForeverMarkToggleClickListener(this, 1))

        val popup = t8.a_2(getContext())
        popup.c = null
        popup.d = R.layout.pop_box_v2
        popup.g = true
        popup.c()
        easyPopup = popup
        (easyPopup.e(R.id.tv_rule) as TextView).setOnClickListener(
            ForeverMarkRuleClickListener(
                this,
                NONE
            )
        )
        (easyPopup.e(R.id.tv_knapsack) as TextView)
            .setOnClickListener(ForeverMarkDismissClickListener(
                this,
                NONE
            ))
        (easyPopup.e(R.id.tv_more) as TextView).setOnClickListener(
            AlertActionClickListener(
                this,
                4
            )
        )
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The accepted count is 1 to 200, which matches the largest entry in numberOptions. An
            // empty, zero or too-large entry (also one too long for an Int) falls back to the
            // option at selectedIndex. Deleting a leading zero or writing the text here runs this
            // watcher again. For example, "050" becomes "50".
            override fun afterTextChanged(s: Editable?) {
                val string = s.toString().trim()
                if (string.length > 1 && string.startsWith("0") && s != null) {
                    s.delete(0, 1)
                }
                if (TextUtils.isEmpty(s)) {
                    // setText runs the watcher again, but with a value from numberOptions, which
                    // passes every check, so it re-enters only once.
                    binding.inputField.setText(numberOptions[selectedIndex].toString())
                } else if (s.toString().toIntOrNull() == 0 ||
                    (s.toString().toIntOrNull() ?: Int.MAX_VALUE) > 200
                ) {
                    binding.inputField.setText(numberOptions[selectedIndex].toString())
                }
            }
        })

        val banner = binding.bannerPager
        banner.e_3.a().l.a = 4
        banner.e_3.a().l.f = 6.dpToPx
        banner.e_3.a().f = 0
        banner.d.setPageMargin(0)
        banner.e_3.a().l.b = 0
        val normalColor = Color.parseColor("#80FFFFFF")
        val checkedColor = Color.parseColor("#ffffff")
        banner.e_3.a().l.d = normalColor
        banner.e_3.a().l.e_3 = checkedColor
        val normalWidth = 6.dpToPx
        val checkedWidth = 6.dpToPx
        banner.e_3.a().l.h = normalWidth
        banner.e_3.a().l.i = checkedWidth
        banner.e_3.a().l.g = 6.dpToPx
        banner.e_3.a().e_3 = 0
        // 67 dp converted with the system display metrics rather than the context's. At density
        // 3.0 this gives 201 pixels.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 67f,
            Resources.getSystem().displayMetrics
        ).toInt()
        banner.e_3.a().i = p8.b_2.a_2(margin)
        banner.f = androidx.constraintlayout.core.state.a_2.n

        binding.progressBar.setOnGoldBoxProgressListener(object : GoldBoxProgress.OnGoldBoxProgressListener {
            override fun onProgress(progress: Float) {
                // The progress value is written straight into the animation view's y position, so
                // the effect follows the bar.
                binding.effectAnimE.y = progress
            }

            override fun onFinish() {
                updateProgressText()
            }

            override fun onStart() {
                // Passes the stored direction, so the pulse resumes the way it last ran;
                // animateScale ignores the call outside a critical moment.
                animateScale(scaleUp)
            }

            override fun onCountdown(now: Long) {
                // now is in seconds. For example, 125 gives m = 2 and s = 5, shown as "02:05", and
                // 600 gives "10:00" with no extra padding on the minutes.
                val m = now / 60
                val s = now % 60
                binding.hintText.show()
                binding.hintText.text = "暴击时间：" + (if (m < 10) "0$m" else m) +
                        ":" + (if (s < 10) "0$s" else s)
                // The final tick at zero or below ends the critical moment, the same as onStop.
                if (now <= 0) {
                    resetCriticalState()
                }
            }

            override fun onStop() {
                resetCriticalState()
            }
        })
        // Suppliers for the VIP flag and critical readiness, followed by two callbacks. Both
        // callbacks clear isOpen and signal the handler.
        binding.prizeView.initRecycle(
            { isVip },
            { isCriticalReady() },
            {
                // isOpen must be false before startDrawAPrize, which skips the draw while it is
                // set.
                isOpen = false
                handler.sendEmptyMessage(messageWhat)
                startDrawAPrize()
            },
            {
                handler.sendEmptyMessage(messageWhat)
                isOpen = false
                // Only the second callback re-enables the auto button here; the first starts a
                // fresh draw instead.
                binding.imageTop.isEnabled = true
            }
        )
        setOnKeyListener(ForeverMarkKeyListener(this))
        // Posted to the header's message queue, so it runs after onCreate has returned and the
        // views are attached.
        binding.headerLayout.post(TaskRunnable(binding, 5))

        // All four effect players scale their video to fit inside the view while keeping its
        // aspect ratio.
        binding.effectAnimC.setScaleType(ScaleType.FIT_CENTER)
        binding.effectAnimB.setScaleType(ScaleType.FIT_CENTER)
        binding.effectAnimD.setScaleType(ScaleType.FIT_CENTER)
        binding.effectAnimA.setScaleType(ScaleType.FIT_CENTER)

        val anim = "vap_mp4/vap_call_dargon_criticalHit_progress_anim.mp4"
        val md5 = "680dc3aea645b96c80df39df5db4172b"
        // The progress effect plays in effectAnimE, the same view whose y onProgress moves.
        VapManager.loadVap(
            binding.effectAnimE, anim, md5, -1, callback = object : SvgaCallbackAdapter() {
                override fun onVideoReady(entity: SVGAVideoEntity?) {
                    binding.effectAnimE.post(androidx.core.widget.a_2(this@ForeverMarkDialog, 6))
                }
            }
        )

        // First balance load, which also binds the initial critical-hit state.
        upBalance()

    }

    // Callback for the lucky-rank tips list; it is built here but not handed on.
    fun addTipsMessage() {
        val onTips: (List<BoxV2LuckyRank>) -> Unit = {
            clearPrizeView()
            binding.flipper.visibility = View.GONE
        }
    }

    /**
     * The rank dialog is created once and reused; dismiss closes it along with this dialog.
     */
    fun showTipsDialog() {
        addTipsMessage()
        if (tipsDialog == null) {
            tipsDialog = GoldBoxRankDialog(getContext())
        }
        tipsDialog?.show()
    }

    /**
     * Returns a fetcher for the animation's image resources. It recycles any bitmap already on the
     * resource and then answers only the "gift" tag. For that tag url must be non-null, because
     * the assertion throws otherwise.
     */
    fun imageCallBack(url: String?): (Resource, (Bitmap) -> Unit) -> Unit = { resource, result ->
        resource.bitmap?.recycle()
        resource.bitmap = null
        if ("gift" == resource.tag) {
            val imageUrl = url!!
            val callback = BitmapCallbackHolder(result)
            // Glide refuses to start a load for a destroyed activity, so the context is checked
            // first.
            if (!TextUtils.isEmpty(imageUrl) && !ImageUtils.isContextDestroyed(getContext())) {
                val builder = StringBuilder(imageUrl)
                // For the image host matched here, "?imageslim" is added only when the url has no
                // query yet, then a 200 by 200 crop spec is added, and the builder is passed to
                // appendSlimParams with the original url.
                if (imageUrl.contains("images.cdn.example")) {
                    if (!imageUrl.contains("?")) {
                        builder.append("?imageslim")
                    }
                    ImageUtils.appendSlimParams(builder.append("|imageView2/1/w/200/h/200"), imageUrl)
                }
                // disallowHardwareConfig keeps the decoded bitmap in a software config so its
                // pixels stay accessible, and the error and placeholder image stands in when
                // loading fails.
                Glide.with(getContext()).asBitmap()
                    .load(ImageUtils.buildImageUrl(builder.toString()))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .disallowHardwareConfig()
                    .error(R.mipmap.ic_empty_default_gift)
                    .placeholder(R.mipmap.ic_empty_default_gift)
                    .into(BitmapLoadTarget(callback, getContext()))
            }
        }
    }

    /**
     * Answers only resources tagged "text"; for any other tag the result callback is never called.
     */
    fun textCallBack(text: String?): (Resource, (String?) -> Unit) -> Unit = { resource, result ->

        if ("text" == resource.tag) {
            result(text)
        }
    }

    fun showRechargeDialog() {
        if (rechargeDialog == null) {
            // Created once; its callback reloads the balance and ignores the Int it receives.
            rechargeDialog = ForeverMarkBuyKeyDialog(getContext()) { _: Int ->
                upBalance()
            }
        }
        rechargeDialog?.show()
    }

    /**
     * Fetches the key package on the io scheduler and handles it on the main thread. The success
     * lambda updates keyNum, the title, the prize view's crystal count and the room flag, then
     * calls bindCriticalHit last.
     */
    fun upBalance() {
        val onSuccess: (BoxUserKeyV2Bean) -> Unit = { next ->
            keyNum = next.keyNum
            binding.titleText.text = next.keyNum.toString()
            binding.prizeView.setCrystalNum(next.keyNum)
            RoomManager.isMicLocked = next.criticalHitVo.isExist && next.criticalHitVo.isCriticalMoment
            bindCriticalHit(next.criticalHitVo)
        }
        LogUtil2.logDebugTagged("getBalance", "getBalance")
        create(
            ApiService::class.java
        ).getTarotBoxPackage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(BoxUserKeyCallback(onSuccess))
    }

    /**
     * Expects the field to hold digits, which the watcher keeps in place; toInt throws on anything
     * else. For example, keyNum 30 against "50" fails. Automatic mode then shows a confirm dialog
     * and manual mode shows a toast and opens recharge, and both stop drawing and restore the auto
     * button icon.
     */
    fun inspectEnergyBallNum(): Boolean {
        val nums: String = binding.inputField.text.toString()
        if (keyNum >= nums.toInt()) {
            return true
        } else {
            if (isAutomatic) {
                WithdrawDialog(getContext()).showOkCancelDialog(
                    "“自动开启”已停止，你的永恒水晶\n用完啦，赶紧获取吧",
                    "立即获取",
                    {
                        showRechargeDialog()
                    },
                    "取消", showTitle = true,
                    titleText = "永恒水晶不足"
                )
            } else {
                ToastUtils2.showToastSafe("永恒水晶不足~")
                showRechargeDialog()
            }
            isOpen = false
            isAutomatic = false
            binding.imageTop.setImageResource(R.mipmap.ic_game_forevermark_automatic_btn)
        }
        return false
    }

    /**
     * Manual draw path only. It hides the prize view, marks a draw open and passes an empty reset
     * step, so the controls stay enabled.
     */
    fun startDrawAPrize() {

        LogUtil2.logDebugTagged(TAG, "isAutomatic=$isAutomatic,isOpen=$isOpen")
        if (isAutomatic) {
            return
        } else {
            if (!isOpen) {
                binding.prizeView.hide()
                isOpen = true
                skipAnimation = false
                drawPrize(isBatch = false) {
                }
            }
        }
    }

    fun clearPrizeView() {
        binding.flipper.stopFlipping()
        binding.flipper.removeAllViews()
    }

    /**
     * Runs when the countdown reaches zero or stops. INVISIBLE keeps the hint's layout space, and
     * the runnable queued for 500 ms later is dropped by dismiss if it has not run yet.
     */
    fun resetCriticalState() {
        progressAnimating = false
        updateProgressText()
        binding.hintText.visibility = View.INVISIBLE
        criticalHitVo?.let { it.isCriticalMoment = false }
        RoomManager.isMicLocked = false
        handler.postDelayed(com.netease.nimlib.c.b.b_2(this, 2), 500)
    }

    /**
     * The percent is truncated for display and scaled to a fraction for the bar. For example, 42.7
     * shows "42%" with progress 0.427, while 0 and 100 both hide the text and set the bar to 0.
     */
    fun updateProgressText() {
        criticalHitVo?.let {
            binding.countText.text = (it.percent.toInt()).toString() + "%"
            if (it.percent != 100f && it.percent != 0f) {
                binding.effectAnimE.show()
                binding.countText.show()
                binding.progressBar.setProgress(it.percent / 100)
            } else {
                binding.countText.invisible()
                binding.progressBar.setProgress(0f)
            }
        } ?: let {
            binding.countText.invisible()
            binding.progressBar.setProgress(0f)
        }
    }

    /**
     * The auto button imageTop is not in this set; callers enable it on its own.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.arrowIcon.isEnabled = enabled
        binding.helpIcon.isEnabled = enabled
        binding.inputField.isEnabled = enabled
        binding.subtitleText.isEnabled = enabled
    }

    /**
     * Stores the state so later calls to updateProgressText and isCriticalReady read it.
     */
    fun bindCriticalHit(criticalHitVo: GoldV2BoxAttachment.CriticalHitVo) {
        this@ForeverMarkDialog.criticalHitVo = criticalHitVo
        val metrics = Resources.getSystem().displayMetrics
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f,
            metrics
        )
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f,
            metrics
        )

        // 2 dp converted to pixels, so each side margin of the progress view is 6 pixels at
        // density 3.0.
        val countdownOffsetMs = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            metrics
        ).toInt()
        val playerOffsetMs = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            metrics
        ).toInt()
        val layoutParams = binding.progressBar.binding.progressView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = countdownOffsetMs
        layoutParams.rightMargin = playerOffsetMs
        binding.progressBar.binding.progressView.layoutParams = layoutParams
        criticalHitVo.duration
        // Critical countdown / static progress readout / hidden.
        if (criticalHitVo.isExist) {
            binding.contentLayout.show()
            if (criticalHitVo.isCriticalMoment) {
                binding.hintText.show()
                // Starts the bar's countdown, whose ticks reach onCountdown in the listener set up
                // in onCreate.
                binding.progressBar.startCountdown(
                    criticalHitVo.criticalTime,
                    criticalHitVo.percent
                )
            } else {
                binding.hintText.hide()
                updateProgressText()
            }
        } else {
            binding.hintText.hide()
            binding.contentLayout.hide()
        }
        LogUtil2.logDebugTagged("TAG", ": isOpen=$isOpen")
        // The handler is signalled only when no draw is pending, so a balance refresh during a
        // draw does not send the message.
        if (!isOpen) {
            handler.sendEmptyMessage(messageWhat)
        }
    }

    /**
     * The balance check comes first. reset runs only once it passes and before the request, which
     * lets the automatic path lock the controls through automaticDrawCallback. The room uid
     * assertion throws when no room is loaded. If the check fails, every control is unlocked
     * again.
     */
    fun drawPrize(isBatch: Boolean, reset: () -> Unit) {
        if (inspectEnergyBallNum()) {
            reset()
            val num: Int = binding.inputField.text.toString().toInt()
            create(
                ApiService::class.java
            ).divineTarot(
                num,
                RoomManager.roomInfo?.uid?.toLong()!!
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(PrizeDrawObserver(this, isBatch))
        } else {
            isOpen = false
            isAutomatic = false
            setButtonsEnabled(true)
            binding.imageTop.isEnabled = true
        }
    }

    /**
     * The index is moved first and clamped afterwards. For example, adding at index 4 gives 5,
     * which is clamped back to 4 ("200"), and subtracting at 0 stays at 0. setText then passes the
     * value through the watcher.
     */
    fun changeCount(add: Boolean) {
        selectedIndex = if (add) {
            if (++selectedIndex >= numberOptions.size) numberOptions.size - 1 else selectedIndex
        } else {
            if (--selectedIndex < 0) 0 else selectedIndex
        }
        binding.inputField.setText(numberOptions[selectedIndex].toString())
    }

    /**
     * The conversion is posted to the prize view's queue rather than run immediately, and type is
     * passed along with the list.
     */
    fun updatePrizes(prizeBeans: List<BoxGiftBeanV2.PrizeItemListDTO>, type: Long) {
        prizeAnimating = false
        binding.prizeView.post(ForeverMarkTask(this, prizeBeans, type, 1))
    }

    /**
     * Copies each bean into a PrizeInfo with a fixed show rate of "1000" and the numeric fields
     * converted to Int.
     */
    fun onPrizesLoaded(prizeBeans: List<BoxGiftBeanV2.PrizeItemListDTO>) {
        val prizeInfos: MutableList<PrizeInfo> = ArrayList()
        for (prizeBean in prizeBeans) {
            val prizeInfo = PrizeInfo()
            prizeInfo.setDrawDesc(prizeBean.drawDesc)
            prizeInfo.setShowRate("1000")
            prizeInfo.setPrizeName(prizeBean.prizeName)
            prizeInfo.setPrizeNum(prizeBean.prizeNum.toInt())
            prizeInfo.setPrizeImgUrl(prizeBean.prizeImgUrl)
            prizeInfo.setPlatformValue(prizeBean.platformValue.toInt())
            prizeInfo.setPrizeTypeDesc(prizeBean.prizeTypeDesc)
            prizeInfo.setPrizeLevel(prizeBean.prizeLevel.toInt())
            prizeInfos.add(prizeInfo)
        }
        // The auto button is re-enabled only when a draw was in progress and no critical-hit
        // moment holds the lock. isOpen is cleared afterwards, so this check has to come first.
        if (isOpen && !RoomManager.isMicLocked) {

            binding.imageTop.isEnabled = true
        }
        isOpen = false
        handler.sendEmptyMessage(messageWhat)
        // The converted list is handed on 500 ms later through the handler, so dismiss cancels it
        // if the dialog closes first.
        handler.postDelayed(CallbackRunnable(this, prizeInfos, 6), 500)
    }

    /**
     * Runs only during a critical moment with no animation running. It scales the hint from 1.2 to
     * 0.8, or the reverse, over 750 ms, and the listener receives the direction.
     */
    fun animateScale(up: Boolean) {
        if (isCriticalReady() && !progressAnimating) {
            scaleUp = up
            progressAnimating = true
            val animX: PropertyValuesHolder
            val animY: PropertyValuesHolder
            if (up) {
                animX = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 0.8f)
                animY = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 0.8f)
            } else {
                animX = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.2f)
                animY = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.2f)
            }
            val animatorSet = ObjectAnimator.ofPropertyValuesHolder(binding.hintText, animX, animY)
            animatorSet.addListener(SwitchAnimListener(this, up))
            animatorSet.setDuration(750).start()
        }
    }

    /**
     * The reset step of an automatic draw: auto mode is on and the manual controls are locked
     * until it stops.
     */
    fun automaticDrawCallback(): () -> Unit = {
        isAutomatic = true
        setButtonsEnabled(false)
    }

    /**
     * Has a side effect: when a state is stored it overwrites the room flag with isExist &&
     * isCriticalMoment, and otherwise leaves the flag as it was. For example, isExist true with
     * isCriticalMoment false sets and returns false.
     */
    fun isCriticalReady(): Boolean {

        val vo = criticalHitVo
        RoomManager.isMicLocked = vo?.run { isExist && isCriticalMoment } ?: RoomManager.isMicLocked
        return RoomManager.isMicLocked
    }

    override fun dismiss() {
        // The window closes first, and then the rest is released. The handler is emptied so that
        // delayed runnables cannot touch the views afterwards.
        super.dismiss()
        clearPrizeView()
        isOpen = false
        isAutomatic = false
        countdownCancel?.dispose()
        countdownCancel = null
        handler.removeCallbacksAndMessages(null)
        binding.countText.clearAnimation()
        binding.effectAnimB.stopPlay()
        binding.effectAnimC.stopPlay()
        binding.effectAnimD.stopPlay()
        binding.effectAnimE.stopPlay()
        binding.progressBar.cleanup()
        rechargeDialog?.dismiss()
        historyDialog?.dismiss()
        ruleDialog?.dismiss()
        tipsDialog?.dismiss()
        onDismiss()
    }
}
