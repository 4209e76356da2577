/*
 * Shows a full-window dialog with several icon actions, a favorite toggle and a list of
 * recommended rooms. onCreate inflates the layout and stretches the window. It then wires each
 * clickable view to a listener that calls back into this dialog with its own numeric code. The
 * favorite label and icon are set from the current room's state. Finally it starts an asynchronous
 * fetch of recommended rooms for the current room uid, whose rows fill the MultiTypeAdapter. A tap
 * on a recommended row goes through recommendListener to the LeaveRoomShowInterface passed in.
 * onStop disposes a request that is still pending.
 */
package com.drameto.companion.room.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.action.AlertActionClickListener
import app.ui.action.NavigateClickListener
import app.ui.action.PkActionClickListener
import app.ui.action.SwitchClickRouter
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.net.VoiceRoomModel
import binder.RoomInfoViewBinder
import binder.StringViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import app.click.BillClickListener

class LeaveRoomDialog(context: Context, var listener: LeaveRoomShowInterface) : AppCompatDialog(context, R.style.ErbanBottomSheetDialog) {


    /**
     * Handed to RoomInfoViewBinder so every recommended-room row reports its room uid and adapter
     * position. Here it only forwards to listener.onRecommendRoom.
     */
    interface RecommendRoomListener {
        fun onRecommendRoomClick(roomUid: String, position: Int)
    }

    //离开房间事件监听
    interface LeaveRoomShowInterface {

        fun onStay()

        fun onFollow()

        fun close()

        fun onRecommendRoom(roomUid: String, position: Int)

        fun onFollowChanged(favor: Boolean)
    }


    companion object {
        const val FLAG = 0
    }


    private val layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
    /**
     * Both item types (String and RoomInfo) are registered in onCreate. Each must be registered
     * before items of that type reach the list.
     */
    val adapter: MultiTypeAdapter = MultiTypeAdapter()
    private val recommendListener = object : RecommendRoomListener {
        override fun onRecommendRoomClick(roomUid: String, position: Int) {
            listener.onRecommendRoom(roomUid, position)
        }
    }
    /**
     * Holds the recommended-room subscription from onCreate until onStop disposes it and sets it
     * back to null.
     */
    private var recommendObserver: ConsumerSingleObserver<Any?>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val roomView = LayoutInflater.from(context).inflate(R.layout.dialog_leave_room, null)
        // The view has no parent yet, so its rootView is the inflated view itself.
        setContentView(roomView.rootView)
        setCanceledOnTouchOutside(true)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealMetrics(DisplayMetrics())
        // The dialog window is made to cover the whole screen with no dimming behind it. Clearing
        // the decor view's padding then lets the content reach the screen edges.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.horizontalMargin = 0f
        window!!.attributes = layoutParams
        window!!.setDimAmount(0f)
        //全屏展开
        window!!.decorView.setPadding(0, 0, 0, 0)
        roomView.findViewById<View>(R.id.small_image)!!.setOnClickListener(SwitchClickRouter(this, 13))
        roomView.findViewById<View>(R.id.share_image)!!.setOnClickListener(AlertActionClickListener(this, 13))
        roomView.findViewById<View>(R.id.close_image)!!.setOnClickListener(PkActionClickListener(this, 11))
        val linearLayout5 = roomView.findViewById<View>(R.id.linearLayout5)!!
        val mRoomManager = RoomManager.instance
        // This block is hidden for the room owner and shown to everyone else.
        linearLayout5.visibility = if (mRoomManager.isSelfOwner) View.GONE else View.VISIBLE
        //收藏
        val follow = roomView.findViewById<ImageView>(R.id.follow_image)!!
        val tvFollow = roomView.findViewById<TextView>(R.id.tv_follow)!!
        // Comparing with true means a missing room info or favorite flag counts as not favorited,
        // so the "收藏" state is shown.
        if (RoomManager.roomInfo?.isFavor == true) {
            tvFollow.text = "已收藏"
            follow.setImageResource(R.drawable.room_ic_leave_dialog_followed)
        } else {
            tvFollow.text = "收藏"
            follow.setImageResource(R.drawable.room_ic_leave_dialog_follow)
        }
        follow.setOnClickListener(BillClickListener(this, 10))
        //点击事件
        roomView.findViewById<View>(R.id.content)!!.setOnClickListener(NavigateClickListener(this, 12))
        // Both binders are registered before the request below starts, so its rows can always be
        // bound when they arrive.
        adapter.register(String::class.java, StringViewBinder())
        adapter.register(RoomInfo::class.java, RoomInfoViewBinder(recommendListener))
        val rcyRecommend = roomView.findViewById<RecyclerView>(R.id.rcy_recommend)!!
        rcyRecommend.layoutManager = layoutManager
        rcyRecommend.adapter = adapter
        val uid = RoomManager.instance.roomUid
        // The request runs on the io scheduler and delivers on the main thread. Its success value
        // goes to ListUpdateHandler with code 1, and errors are only logged.
        recommendObserver = VoiceRoomModel.getApi().getRecommendRooms(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(androidx.appcompat.widget.a_2.toData())
            .subscribeWith(ConsumerSingleObserver<Any?>(ListUpdateHandler(this, 1), ErrorHandler.LOG_ERROR))
    }

    override fun onStop() {
        super.onStop()
        // The subscription is only disposed while it is still live. Clearing the field afterwards
        // makes a later onStop skip this step.
        if (recommendObserver?.isDisposed == false) {
            recommendObserver!!.dispose()
            recommendObserver = null
        }
    }

}
