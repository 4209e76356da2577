/*
 * Builds a room's bottom control bar: construction inflates the layout from getViewLayout, looks
 * up the mic, remote-mic, message, face, gift and more controls, and makes the view itself their
 * click handler. Each click is routed by view id to the matching BottomViewListener callback, so
 * clicks before setBottomViewListener is called do nothing. Callers update the mic and remote-mute
 * icons through the setters.
 */
package room.bottom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2

open class RoomBottomView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), View.OnClickListener {


    /**
     * Subclasses override this to pick the layout, but it runs from the base constructor, so an
     * override must not read the subclass's own fields.
     */
    open fun getViewLayout(): Int {
        return R.layout.view_bottom_normal
    }

    private var listener: BottomViewListener? = null

    private var openMicButton: ImageView? = null

    private var remoteMicButton: ImageView? = null
    private var sendMsgLayout: ConstraintLayout? = null
    private var sendGiftButton: ImageView? = null
    private var moreButton: View? = null
    private var faceButton:ImageView?=null
    /**
     * Every pending callback and message on this handler is cleared when the view leaves the
     * window.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var micLayout: LinearLayout? = null
    private var messageButton: ImageView? = null
    private fun initView() {


        // Inflates into this FrameLayout itself, and the explicit casts below throw if the layout
        // lacks any of those ids, so every layout from getViewLayout must contain them.
        View.inflate(context, getViewLayout(), this)
        openMicButton = findViewById<View>(R.id.icon_room_open_mic) as ImageView
        sendMsgLayout = findViewById<View>(R.id.icon_room_send_msg) as ConstraintLayout
        faceButton=findViewById<View>(R.id.iv_face) as ImageView
        sendGiftButton = findViewById<View>(R.id.icon_room_send_gift) as ImageView
        var unreadMsgCountText: TextView? = findViewById(R.id.tv_unread_msg_count)
        moreButton = findViewById(R.id.icon_more)
        remoteMicButton = findViewById<View>(R.id.icon_room_open_remote_mic) as ImageView
        remoteMicButton?.setOnClickListener(this)
        micLayout=findViewById<View>(R.id.room_mic_layout) as LinearLayout
        messageButton=findViewById(R.id.iv_room_message)
        openMicButton?.setOnClickListener(this)
        sendMsgLayout?.setOnClickListener(this)
        faceButton?.setOnClickListener(this)
        sendGiftButton?.setOnClickListener(this)
        moreButton?.setOnClickListener(this)
        messageButton?.setOnClickListener(this)

        // 初始化麦克按钮图标
        setMicBtnOpen(isOpen = false)
    }




    /**
     * Disabling removes the listener as well as clickability, so taps never reach onClick, and
     * enabling reattaches this view as the listener.
     */
    fun setMicBtnEnable(enable: Boolean) {
        if (enable) {
            openMicButton?.isClickable = true
            openMicButton?.setOnClickListener(this)
        } else {
            openMicButton?.isClickable = false
            openMicButton?.setOnClickListener(null)
        }
    }

    fun setMicBtnOpen(isOpen: Boolean) {
        LogUtil2.logDebugTagged("TAG", "录音:isOpen= $isOpen")
        if (isOpen) {
            openMicButton?.setImageResource(R.drawable.room_icon_room_open_mic)
        } else {
            openMicButton?.setImageResource(R.drawable.room_icon_room_close_mic)
        }
    }

    /**
     * isOpen true shows the remote_mute_close drawable, and false shows remote_mute_open.
     */
    fun setRemoteMuteOpen(isOpen: Boolean){
        LogUtil2.logDebugTagged("TAG", "喇叭:isOpen= $isOpen")
        if (isOpen) {
            remoteMicButton?.setImageResource(R.drawable.room_icon_remote_mute_close)
        } else {
            remoteMicButton?.setImageResource(R.drawable.room_icon_remote_mute_open)
        }
    }

    override fun onClick(v: View) {

        when(v.id){
            R.id.icon_room_open_mic->{
                listener?.onOpenMicClick()
            }
            R.id.icon_room_send_msg->{
                listener?.onSendMsgClick()
            }
            R.id.icon_room_send_gift->{
                listener?.onSendGiftClick()
            }
            R.id.icon_more->{
                listener?.onMoreClick()
            }
            R.id.icon_room_open_remote_mic->{
                listener?.onRemoteMicClick()
            }
            R.id.iv_room_message->{
                // The icon is reset to room_ic_room_message only when a listener exists, so an
                // unhandled tap leaves it unchanged.
                if (listener!= null) {
                    messageButton?.setImageResource(R.drawable.room_ic_room_message)
                    listener?.onMessageClick()
                }
            }
            R.id.iv_face->{
                listener?.onFaceClick()
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun getIvRoomMessage():ImageView?{
        return messageButton

    }
    fun setRoomMessageUnread(unReadCount:Int){

    }
    fun getSendGift(): ImageView?{
        return sendGiftButton
    }
    fun setBottomViewListener(listener: BottomViewListener?) {
        this.listener = listener
    }
    /**
     * Placed after all property initializers, so their null defaults run first and the assignments
     * made in initView are kept.
     */
    init {
        initView()
    }
}
