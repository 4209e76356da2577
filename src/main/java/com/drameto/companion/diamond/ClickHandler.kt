/*
 * Dispatches a click by tag: with tag 0 it runs target as a callback and then dismisses the
 * WithdrawDialog passed as argument. Any other tag hands argument, a ChatRoomMember, to the
 * adapter's unmute callback.
 */
package com.drameto.companion.diamond

import android.view.View
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.companion.room.setting.RoomMuteUserAdapter

class ClickHandler(val target: Any,val argument:Any,val tag:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(tag){
            0->{
                // The casts throw ClassCastException if target and argument don't match the tag.
                val confirmEvent = target as () -> Unit
                val withdrawDialog = argument as WithdrawDialog
                confirmEvent.invoke()
                withdrawDialog.dialog.dismiss()
            }
            else->{
                val adapter = target as RoomMuteUserAdapter
                val member = argument as ChatRoomMember
                adapter.callback.onUnmuteClick(member)
            }
        }

    }
}
