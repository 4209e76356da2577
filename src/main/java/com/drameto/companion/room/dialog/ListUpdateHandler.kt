/*
 * Acts as both a dialog callback and an RxJava Consumer over one dialog, whose concrete type must
 * match the path used. onCallback needs a RoomMoreDialog, kind 0 needs a RoomUserInfoDialog, and
 * any other kind needs a LeaveRoomDialog.
 */
package com.drameto.companion.room.dialog

import androidx.appcompat.app.AppCompatDialog
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.giftValue.bean.RoomGiftValue
import io.reactivex.functions.Consumer
import dialogs.DialogCallbacks

// kind selects which dialog's result handling runs in accept
class ListUpdateHandler(private val dialog: AppCompatDialog, private val kind: Int) : DialogCallbacks.Listener, Consumer<Any?> {

    override fun onCallback() {
        (dialog as RoomMoreDialog).listener?.onPrizeInfoToggle()
    }

    override fun accept(t: Any?) {
        when (kind) {
            0 -> UserManageItemHandler.onGiftValueLoaded(dialog as RoomUserInfoDialog, t as ServiceResult<RoomGiftValue>)
            else -> {
                val leaveDialog = dialog as LeaveRoomDialog
                @Suppress("UNCHECKED_CAST")
                val members = t as ArrayList<Any>?
                val newData = ArrayList<Any>()
                // The header string always comes first, so members [a, b] become ["title", a, b]
                // and a null list yields just ["title"].
                newData.add("title")
                if (members != null) {
                    newData.addAll(members)
                }
                // The whole list is swapped, so every row is rebound rather than only the changed
                // ones.
                leaveDialog.adapter.items = newData
                leaveDialog.adapter.notifyDataSetChanged()
            }
        }
    }
}
