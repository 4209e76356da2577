/*
 * Handles the dialog's checked callback by opening VoiceRoomActivity for the room whose uid is the
 * bean's skipContent, and ignores the dialog data. The context comes from the message row's view,
 * so the intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires when the context may not be
 * an Activity.
 */
package app.chat.room

import android.content.Intent
import com.drameto.common.utils.LogUtil2
import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.bean.NotifyMsgViewMsgBean

class JumpToRoomListener(private val bean: NotifyMsgViewMsgBean ,private val holder: MessageAdapter.MessageHolder) : CheckedCallback {
    override fun onCheckedChanged(data: DialogManager.DialogData) {
        val roomUid = bean.skipContent
        val context = holder.flOtherViewContainer.context

        LogUtil2.logDebugTagged("kovar", "called jump room roomUid == $roomUid")

        val toRoomIntent = Intent(context, VoiceRoomActivity::class.java)
        toRoomIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        toRoomIntent.putExtra("ROOM_UID", roomUid)

        toRoomIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        toRoomIntent.putExtra("source", 0x2A)
        context.startActivity(toRoomIntent)
    }
}
