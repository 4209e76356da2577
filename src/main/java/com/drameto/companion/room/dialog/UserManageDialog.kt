/*
 * Shows a bottom sheet of the management actions the current user may take on a clicked room
 * member. onCreate turns the mic info and role flags into an ordered list of UserManageItem ids.
 * Tapping a row hands that item to itemListener and then dismisses, while tapping the card or its
 * container only dismisses. onStart then places the window full width at the bottom over a
 * transparent background.
 */
package com.drameto.companion.room.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.adapter.UserManageAdapter
import com.drameto.companion.room.bean.UserManageItem
import com.drameto.companion.room.manager.RoomManager
import app.databinding.CardListBinding
import mic.RoomMicInfo
import com.drameto.companion.utils.applyNavBarPadding

class UserManageDialog(context: Context,
                       private val micInfo: RoomMicInfo?,
                       private val isRoomOwner: Boolean,
                       private val isAdmin: Boolean,
                       private val clickTargetIsRoomAdmin: Boolean,
                       private val clickTargetIsRoomOwner: Boolean,
                       private val clickTargetIsOnMic: Boolean,
                       private val isTempMuted: Boolean,
                       private val isMyself: Boolean
) : AppCompatDialog(context, R.style.ErbanBottomSheetDialog) {

    /**
     * Inflated with no parent at construction; onCreate attaches its root as the content view.
     */
    private val binding: CardListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_user_manage, null, false)

    /**
     * Read at tap time, so it may be set any time before a row is tapped; null means a tap only
     * dismisses.
     */
    var itemListener: ManageItemListener? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * 主动忽略dismiss错误
     */
    fun dismissSafely() {
        // Catches any Exception from dismiss and only prints it; every dismiss path in this dialog
        // goes through here.
        try {
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyNavBarPadding(binding.listContainer, context)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        LogUtil2.logDebugTagged("UserManage", "mRoomMicInfo $micInfo")
        LogUtil2.logDebugTagged("UserManage", "isRoomOwner $isRoomOwner")
        LogUtil2.logDebugTagged("UserManage", "isAdmin $isAdmin")
        LogUtil2.logDebugTagged("UserManage", "clickTargetIsRoomAdmin $clickTargetIsRoomAdmin")
        LogUtil2.logDebugTagged("UserManage", "clickTargetIsRoomOwner $clickTargetIsRoomOwner")
        LogUtil2.logDebugTagged("UserManage", "clickTargetIsOnMic $clickTargetIsOnMic")
        LogUtil2.logDebugTagged("UserManage", "isTempMuted $isTempMuted")
        LogUtil2.logDebugTagged("UserManage", "isMyself $isMyself")
        val adapter = UserManageAdapter()
        val managerItems = mutableListOf<UserManageItem>()
        val manageItem = UserManageItem()
        manageItem.setIdAndName(11, "")
        val giftValue = UserManageItem()
        giftValue.setIdAndName(0, "")
        val silence = UserManageItem()
        // silence and lockItem get an id and name only when the target is on mic and micInfo is
        // not null; otherwise they keep the defaults of UserManageItem().
        if (clickTargetIsOnMic) {
            if (micInfo != null) {
                silence.setIdAndName(1, if (micInfo.isMicMute()) "" else "")
            }
        }
        val lockItem = UserManageItem()
        if (clickTargetIsOnMic) {
            if (micInfo != null) {
                lockItem.setIdAndName(2,
                        if (micInfo.isMicLock()) "" else "")
            }
        }
        val downMic = UserManageItem()
        // downMic and downMicNormal both carry id 3, so a listener switching on id treats them
        // alike.
        downMic.setIdAndName(3,
                if (clickTargetIsOnMic) "" else "")
        val downMicNormal = UserManageItem()
        downMicNormal.setIdAndName(3, "")
        val managerItem = UserManageItem()
        // Only the owner gets id 4 here, and the owner branch is the only one that adds
        // managerItem.
        if (isRoomOwner) {
            managerItem.setIdAndName(4,
                    if (clickTargetIsRoomAdmin) "" else "")
        }
        val tempMute = UserManageItem()
        tempMute.setIdAndName(6, "")
        val mute = UserManageItem()
        // A target already temp-muted gets id 8; otherwise the id is 5.
        mute.setIdAndName(if (isTempMuted) 8 else 5, "")
        val addBlackList = UserManageItem()
        addBlackList.setIdAndName(7, "")
        // manageItem (id 11) heads the list whenever the viewer looks at someone else.
        if (!isMyself) {
            managerItems.add(manageItem)
        }
        // Gift value (id 0) goes next, only for owner or admin, only when the target is on mic and
        // RoomManager.isShowGiftValue is true.
        if (isRoomOwner || isAdmin) {
            if (clickTargetIsOnMic && RoomManager.isShowGiftValue) {
                managerItems.add(giftValue)
            }
        }
        // Viewing yourself off mic adds nothing here, and with manageItem and gift value also
        // skipped the list falls back to the placeholder.
        if (isMyself) {
            if (clickTargetIsOnMic) {
                if (isRoomOwner || isAdmin) {
                    managerItems.add(silence)
                }
                managerItems.add(downMicNormal)//下麦主动查看自己的情况下，才有
                if (isRoomOwner || isAdmin) {
                    managerItems.add(lockItem)
                }
            }
        } else {
            // 情况4:房主主动查看第三方
            if (isRoomOwner) {
                // Example: an owner viewing an on-mic member who is neither admin nor temp-muted,
                // with gift value shown, yields ids 11, 0, 1, 2, 3, 4, 5, 6, 7.
                if (clickTargetIsOnMic) {
                    managerItems.add(silence)
                    managerItems.add(lockItem)
                    managerItems.add(downMic)
                }
                managerItems.add(managerItem)
                managerItems.add(mute)
                managerItems.add(tempMute)
                managerItems.add(addBlackList)
            } else if (isAdmin) {
                // 情况5:管理主动查看第三方
                if (!clickTargetIsRoomOwner) {
                    if (clickTargetIsOnMic) {
                        managerItems.add(silence)
                        managerItems.add(lockItem)
                        managerItems.add(downMic)
                    }
                    if (!clickTargetIsRoomAdmin) {
                        managerItems.add(mute)
                        managerItems.add(tempMute)
                        managerItems.add(addBlackList)
                    }
                }
            }
        }
        // When nothing qualifies, a placeholder with id -1 is shown, and tapping it still reaches
        // itemListener like any row.
        if (managerItems.size == 0) {
            val empty = UserManageItem()
            empty.setIdAndName(-1, "暂无可操作项")
            managerItems.add(empty)
        }
        adapter.setNewData(managerItems)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener({ adapter1, _, position ->
            val item = adapter1.data[position] as UserManageItem
            itemListener?.onItemSelected(item)
            dismissSafely()
        })
        val dismissClickListener = View.OnClickListener {
            dismissSafely()
        }
        binding.cardView.setOnClickListener(dismissClickListener)
        binding.listContainer.setOnClickListener(dismissClickListener)
    }

    override fun onStart() {
        super.onStart()
        // Skipped when there is no window; reassigning attributes at the end makes the window
        // apply the new size and gravity.
        this.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.x = 0
            layoutParams.y = 0
            it.attributes = layoutParams
        }
        // Back press and an outside touch also cancel, in addition to the tap handlers set in
        // onCreate.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    interface ManageItemListener {
        fun onItemSelected(item: UserManageItem)
    }
}
