/*
 * Holds the shared views of a room title bar, which a subclass such as NormalRoomTitleBar assigns
 * after inflating its layout. Each access goes through ?., so a view missing from a layout is
 * skipped. bindRoomInfo fills the title, lock, avatar and switch from RoomManager's current room.
 * It then binds the owner's ID from the user cache or from a fetch.
 */
package app.ui.roomtitle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.UserCache
import app.data.ImageUtils
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.setVisibleIf
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.user.bean.UserInfo

open class RoomTitleBar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    // 基础控件
    var cl_title: ConstraintLayout? = null
    var frame_avater: ImageView? = null
    var room_title: TextView? = null
    var ll_id: LinearLayout? = null
    var room_id: TextView? = null
    var room_lock: ImageView? = null
    var iv_attention: ImageView? = null
    var room_more: ImageView? = null
    var gift_dynamic_switch: ImageView? = null
    var iv_beautiful: ImageView? = null

    fun bindUserInfo(mUserInfo: UserInfo) {
        // The ID label is ID: followed by erbanNo. The pretty-number badge shows only when
        // hasPrettyErbanNo is true, with null counting as false.
        room_id?.text = "ID:${mUserInfo.erbanNo.toString()}"

        iv_beautiful?.setVisibleIf(mUserInfo.hasPrettyErbanNo  ?: false)
    }

    fun bindRoomInfo() {
        val roomManager = RoomManager.instance
        val roomInfo = roomManager.roomInfo

        room_title?.text = roomInfo?.title
        room_title?.requestFocus()

        room_lock?.setVisibleIf(!roomInfo?.roomPwd.isNullOrEmpty())

        // The image load starts even for an empty avatar, which gets the default drawable. The
        // frame is then hidden when the avatar is empty or the room info is null.
        ImageUtils.loadImageInto(context,roomInfo?.avatar ?: "", frame_avater, R.drawable.default_avatar)
        frame_avater?.setVisibleIf(!roomInfo?.avatar.isNullOrEmpty())

        // The gift switch is shown only while RoomManager.isEnabled is false.
        gift_dynamic_switch?.setVisibleIf(! RoomManager.isEnabled)

        roomInfo?.run {
            UserCache.instance.getCachedUserInfo(uid)?.let {
                bindUserInfo(it)
            } ?: run {
                // Cached info binds at once. On a miss the user is fetched and bindUserInfo runs
                // with the result; errors go to e.chatRoomErrorHandler.
                UserCache.instance.fetchUserInfo(uid,true).compose(androidx.appcompat.view.IoMainTransformer.create())
                    .compose(androidx.appcompat.widget.a_2.toData())
                    .subscribe(this@RoomTitleBar::bindUserInfo, androidx.constraintlayout.core.state.e.chatRoomErrorHandler)
            }

        }

    }

    open fun setViewClick(listener: View.OnClickListener?) {
        LogUtil2.logDebugTagged("kelby","called $iv_attention")
        frame_avater?.setOnClickListener(listener)
        room_title?.setOnClickListener(listener)
        ll_id?.setOnClickListener(listener)
        iv_attention?.setOnClickListener(listener)
        room_more?.setOnClickListener(listener)
        cl_title?.setOnClickListener(listener)
    }

    /**
     * Setting onClick attaches the listener to all six clickable views through setViewClick before
     * storing it; null removes it from them.
     */
    var onClick: View.OnClickListener? = null
        set(value) {
            setViewClick(value)
            field = value
        }
}
