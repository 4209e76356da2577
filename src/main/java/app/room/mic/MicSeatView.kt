/*
 * Provides the base view for one microphone seat, switching it between empty, locked and occupied
 * looks and forwarding taps to a MicSeatListener. findViews looks up the child views by id. Every
 * view field is nullable and used only through safe calls, so a layout may leave any of them out.
 * Callers set micPos and micInfo, then choose a look with showEmptySeat, showLockedSeat or
 * bindInfo, and can call resetViews first to clear effects. observeGiftValue subscribes the seat
 * to micInfo's gift data so the charm display follows it.
 */
package app.room.mic

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.data.ImageUtils
import app.net2.AppHelper
import app.observer.ChatLiveDataObserver
import com.bumptech.glide.Glide
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.isValidValue
import com.drameto.companion.room.bean.RoomQueueInfo
import com.drameto.companion.room.manager.RoomManager
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.opensource.svgaplayer.SVGAImageView
import mic.RoomMicInfo
import imageloader.ChatMessageUtils
import imageloader.SpriteFrameListener

abstract class MicSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    //--------------------------------------------------------------------------
    var micPos = -100
    /**
     * onClick forwards nothing while this is null or while micPos still holds its unset value of
     * -100.
     */
    var micInfo: RoomQueueInfo? = null
    var onMicroItemClickListener: MicSeatListener? = null
    var userInfoCallback: UserInfoCallback? = null
    var tvNick: TextView? = null
    var tvPosition: TextView? = null
    var ivUpImage: ImageView? = null
    var svgaSeatAnim: SVGAImageView? = null
    var ivLockImage: ImageView? = null
    var ivMuteImage: ImageView? = null
    var ivAvatar: ImageView? = null
    var ivHeadWear: ImageView? = null
    var rlMicLayout: FrameLayout? = null
    var ivManager: ImageView? = null
     var ivWave: ImageView? = null
     var ivWave2: ImageView? = null
    var ivSpeak: ImageView? = null
    var speakBg: ImageView? = null
    var ivFace: ImageView? = null //attach decorated frame to mic
    var tvLabelLeaveMode: TextView? = null
    var ivCap: ImageView? = null
    var tvCharmValue: TextView? = null
    var llCharmLayout: LinearLayout? = null

    /**
     * GiftValueObserver applies this to llCharmLayout on every non-null value, so assigning
     * another drawable before values arrive changes that background.
     */
    var llCharmLayoutBg: Int = R.drawable.shape_black10_r20
    abstract fun setupLayout()
    //--------------------------------------------------------------------------
    open fun findViews() {
        // Views missing from the layout stay null. Only the up, lock, avatar and seat-animation
        // views get this view as click listener, which matches the ids onClick handles.
        rlMicLayout = findViewById(R.id.micro_layout)
        tvPosition = findViewById(R.id.tv_position)
        ivUpImage = findViewById(R.id.up_image)
        ivLockImage = findViewById(R.id.lock_image)
        ivMuteImage = findViewById(R.id.mute_image)
        ivHeadWear = findViewById(R.id.iv_head_wear)
        ivAvatar = findViewById(R.id.avatar)
        tvNick = findViewById(R.id.nick)
        ivManager = findViewById(R.id.iv_manager)
        ivWave = findViewById(R.id.iv_wave)
        ivWave2 = findViewById(R.id.iv_wave2)
        ivSpeak = findViewById(R.id.iv_speak)
        speakBg = findViewById(R.id.speak_bg)
        svgaSeatAnim = findViewById(R.id.svga_seat_anim)

        ivFace = findViewById(R.id.iv_face)
        tvLabelLeaveMode = findViewById(R.id.tv_label_leave_mode)
        ivCap = findViewById(R.id.iv_cap)
        tvCharmValue = findViewById(R.id.tv_charm_value)
        llCharmLayout = findViewById(R.id.ll_charm_click)

        ivUpImage?.setOnClickListener(this)
        ivLockImage?.setOnClickListener(this)
        ivAvatar?.setOnClickListener(this)
        svgaSeatAnim?.setOnClickListener(this)
    }
    /**
     * Clears speaking and decoration effects so a reused seat shows nothing of its previous user.
     * ivWave's tag is blanked because bindInfo tags it with the wave image URL.
     */
    fun resetViews() {
        ivWave?.setImageDrawable(null)
        ivWave2?.setImageDrawable(null)
        ivWave?.tag = ""
        speakBg?.setImageDrawable(null)
        svgaSeatAnim?.visibility=View.GONE
        svgaSeatAnim?.d()
        ivHeadWear?.setImageDrawable(null)
        ivHeadWear?.clearAnimation()
        ivCap?.setImageDrawable(null)
        tvLabelLeaveMode?.hide()
        ivSpeak?.visibility = GONE
        rlMicLayout?.background = null
        rlMicLayout?.clearAnimation()
        //reset & show seat pos text
        tvPosition?.text = (micPos + 1).toString()
        tvPosition?.visibility = View.VISIBLE
    }

    /**
     * Only micPos 7 in a room whose type is 1 gets its own label and a hidden up image. There the
     * seat animation shows only when isHasStand is false: showEmptySeat passes false, so it is
     * visible, and showLockedSeat passes true, so it is hidden. Every other seat gets the default
     * label and no animation.
     */
    open fun refreshSeatLabel(isHasStand: Boolean) {
        if (micPos==7){
            if (RoomManager.roomInfo?.type==1){
                tvNick?.text="点击上座"
                ivUpImage?.visibility=View.INVISIBLE
                svgaSeatAnim?.visibility = if (isHasStand) View.GONE else View.VISIBLE
            }else{
                svgaSeatAnim?.visibility=View.GONE
                //reset
                tvNick?.text="号麦位"
            }
        }else{
            svgaSeatAnim?.visibility=View.GONE
            tvNick?.text="号麦位"
        }

        tvPosition?.visibility = View.VISIBLE
    }

    /** The seat as it shows before it is bound: empty. */
    fun initSeat() {
        showEmptySeat(false)
    }

    /**
     * Used for unbound seats and by bindInfo when there is no valid member; isMuted only controls
     * the mute icon.
     */
    fun showEmptySeat(isMuted: Boolean = false) {
        ivUpImage?.visibility = View.VISIBLE
        ivLockImage?.visibility = View.GONE
        ivMuteImage?.visibility = if (isMuted) View.VISIBLE else View.GONE
        ivAvatar?.visibility = View.GONE
        ivHeadWear?.visibility = GONE
        ivManager?.visibility = View.GONE
        refreshSeatLabel(false)
    }

    /**
     * Same as the empty look, but the lock icon replaces the up image.
     */
    fun showLockedSeat(isMuted: Boolean) {
        ivUpImage?.visibility = View.GONE
        ivMuteImage?.visibility = if (isMuted) View.VISIBLE else View.GONE
        ivLockImage?.visibility = View.VISIBLE
        ivAvatar?.visibility = View.GONE
        ivHeadWear?.visibility = GONE
        ivManager?.visibility = View.GONE
        refreshSeatLabel(true)
        // Runs after refreshSeatLabel, so it overrides seat 7's label in any room type.
        if (micPos==7){
            tvNick?.text="等待上麦"
        }
    }

    /**
     * info and its roomMicInfo must be non-null, since the mute check uses !!. A member counts as
     * seated only with a non-null account that passes isValidValue(); otherwise the seat falls
     * back to the empty look with the same mute state.
     */
    fun bindInfo(info: RoomQueueInfo?) {
        var member: ChatRoomMember? = info?.chatRoomMember
        val roomMicInfo: RoomMicInfo? = info?.roomMicInfo
        ivLockImage?.visibility = View.GONE
        ivMuteImage?.visibility = if (roomMicInfo?.isMicMute()!!) View.VISIBLE else View.GONE

        val account = member?.account
        if (member != null && account != null && account.isValidValue()) {
            ivUpImage?.visibility = View.GONE
            bindMember(member)
            ivAvatar?.visibility = View.VISIBLE

            // An empty avatar URL uses the bundled default head image instead of a network load.
            if (TextUtils.isEmpty(member.avatar)) {
                ivAvatar?.setImageResource(R.drawable.default_user_head)
            }
            else {
                ImageUtils.loadAvatar(context, member.avatar, ivAvatar)
            }


            ivHeadWear?.let{
                val headWearStr = ChatMessageUtils.getMemberExtensionString("pic",member)
                if (TextUtils.isEmpty(headWearStr)) {
                    ivHeadWear?.visibility = GONE
                } else {
                    ivHeadWear?.visibility = View.VISIBLE
                    val timeInterval = ChatMessageUtils.getMemberExtensionString("timeInterval",member)
                    // A missing or non-numeric timeInterval becomes 0 and is handed to
                    // SpriteFrameListener.
                    val timeIntervalInt = timeInterval.toIntOrNull() ?: 0

                        ivHeadWear?.let {
                            // return@let leaves only this block when the context is destroyed, so
                            // the wave setup below still runs.
                            if (ImageUtils.isContextDestroyed(it.context)) return@let

                            val urlToLoad = ChatMessageUtils.appendImageSlimParams(headWearStr)
                            Log.d("loadHeadWear",urlToLoad)

                            // The requested URL is stored under head_tag_id before the request
                            // starts, and the same URL goes to SpriteFrameListener.
                            it.setTag(R.id.head_tag_id, urlToLoad)
                            // submit() loads the bitmap without attaching it to ivHeadWear, so
                            // what appears on the view is left to the listener.
                            Glide.with(it)
                                .asBitmap()
                                .dontAnimate()
                                .dontTransform()
                                .load(urlToLoad)
                                .listener(SpriteFrameListener(timeIntervalInt,it, urlToLoad))
                                .submit()
                        }


                }
            }

            // When present, micWavePic replaces the default wave drawable on both wave views, and
            // its URL becomes ivWave's tag.
            val bottomEffect = ChatMessageUtils.getMemberExtensionString("micWavePic",member)
            if (!TextUtils.isEmpty(bottomEffect)) {
                ChatMessageUtils.loadImage(bottomEffect, ivWave)
                ChatMessageUtils.loadImage(bottomEffect, ivWave2)
                ivWave?.tag = bottomEffect
            }
            else {
                ivWave?.setImageResource(R.drawable.ic_mic_speak_aim)
                ivWave2?.setImageResource(R.drawable.ic_mic_speak_aim)
            }
            // Both waves end up hidden and fully transparent, whichever image was chosen.
            ivWave?.visibility = GONE
            ivWave2?.visibility = GONE
            ivWave?.alpha = 0f
            ivWave2?.alpha = 0f
        }
        else showEmptySeat(roomMicInfo!!.isMicMute())
    }

    /**
     * Does nothing when micInfo or its gift data is null. If the room hides gift values, the charm
     * layout becomes invisible and no observers are attached.
     */
    fun observeGiftValue(){
        //charmValue need null protection
        val roomQueueInfo=micInfo
        if (roomQueueInfo?.giftValueData==null){
            return
        }
        if(!RoomManager.isShowGiftValue){
            llCharmLayout?.setVisibility(View.INVISIBLE)
            return
        }
        roomQueueInfo.giftValueData?.run {
            //reset
            this.reset()
            // reset() runs before the new observers attach. Both use observeForever, so neither is
            // tied to a lifecycle, and they are kept in stateObserver and valueObserver.
            this.stateData.observeForever(ChatLiveDataObserver(this@MicSeatView,4).also { stateObserver = it })
         this.valueData.observeForever(GiftValueObserver(this@MicSeatView, roomQueueInfo).also { valueObserver = it })
        }
    }

    /**
     * Owner is checked before manager, so an account that is both shows only the owner badge; with
     * neither, the badge stays hidden.
     */
    open fun bindMember(m: ChatRoomMember) {
        tvNick?.visibility = View.VISIBLE
        ivManager?.visibility = View.GONE
        val roomManager = RoomManager
        if (roomManager.isRoomOwner(m.account)) {
            ivManager?.visibility = View.VISIBLE
            ivManager?.setImageResource(R.drawable.room_ic_owner)
        }
        else if (roomManager.isManager(m.account)) {
            ivManager?.visibility = View.VISIBLE
            ivManager?.setImageResource(R.drawable.room_ic_manager)
        }

        tvNick?.text = AppHelper.replaceInvisible(m.nick)
        tvPosition?.visibility = View.VISIBLE
    }

    /**
     * Over 1200ms the view goes from half to full opacity, holds, then fades out, while growing
     * from 0.7 to 1.19 times its size. With isFirst the start is delayed 266ms. Each call builds
     * and starts a new AnimatorSet, and nothing here cancels an earlier one.
     */
    fun playPulseAnimation(targetView: ImageView, isFirst: Boolean) {
        val animatorSet = AnimatorSet()

        val alphaAnim = ObjectAnimator.ofFloat(targetView, "alpha", 0.5f, 1f, 1f, 0f)
        val scaleXAnim = ObjectAnimator.ofFloat(targetView, "scaleX", 0.7f, 1f, 1.19f)
        val scaleYAnim = ObjectAnimator.ofFloat(targetView, "scaleY", 0.7f, 1f, 1.19f)

        alphaAnim.duration = 1200
        scaleXAnim.duration = 1200
        scaleYAnim.duration = 1200

        if(isFirst){
            animatorSet.startDelay = 266
        }

        animatorSet.play(alphaAnim).with(scaleXAnim).with(scaleYAnim)
        animatorSet.start()
    }

    //--------------------------------------------------------------------------
    override fun onClick(v: View?) {
        LogUtil2.logDebugTagged("jdoe","called onclick called ${micInfo} ${micPos} ${onMicroItemClickListener}")
        // Clicks are ignored until micInfo, a real micPos (not -100) and a listener are all set.
        if (micInfo != null && micPos != -100 && onMicroItemClickListener != null) {
            val id = v?.id
            // Up, lock and seat-animation taps all count as a seat click, avatar taps are reported
            // separately, and other ids do nothing.
            if (id == R.id.up_image || id == R.id.lock_image||id==R.id.svga_seat_anim) {
                LogUtil2.logDebugTagged("jdoe","click mic pos == ${micPos} and listener == ${onMicroItemClickListener}")
                onMicroItemClickListener?.onSeatClick(micPos, micInfo)
            }
            else if (id == R.id.avatar) {
                onMicroItemClickListener?.onAvatarClick(micPos, micInfo)
            }
        }
    }

    //--------------------------------------------------------------------------
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /** Told the uid and nick of a seat's user once loaded. */
    interface UserInfoCallback {
        fun onUserInfo(uid: String, nick: String)
    }

    //--------------------------------------------------------------------------
    companion object MicItemViewHolderCompanion {
        const val DEFAULT_STYLE: Int = 0
    }
}
