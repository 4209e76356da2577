package com.drameto.companion.room.dialog

import androidx.appcompat.app.AppCompatDialog
import com.drameto.companion.network.ServiceResult
import functions.ValueConsumer
import room.DialogCallbacks

// kind selects which dialog's result handling runs in accept
class ListUpdateHandler(private val dialog: AppCompatDialog, private val kind: Int) : DialogCallbacks.DismissListener, ValueConsumer<Any> {

    override fun onDismiss() {
        (dialog as RoomMoreDialog).listener?.onRoomLock()
    }

    override fun accept(t: Any?) {
        when (kind) {
            0 -> UserManageItemManageClickHandler.onGiftValueLoaded(dialog as RoomUserInfoDialog, t as ServiceResult)
            else -> {
                val leaveDialog = dialog as LeaveRoomDialog
                @Suppress("UNCHECKED_CAST")
                val members = t as ArrayList<Any>?
                val newData = ArrayList<Any>()
                newData.add("title")
                if (members != null) {
                    newData.addAll(members)
                }
                leaveDialog.adapter.items = newData
                leaveDialog.adapter.notifyDataSetChanged()
            }
        }
    }
}
