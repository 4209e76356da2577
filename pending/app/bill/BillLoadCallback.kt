package app.bill

import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.companion.bill.BillV2Bean
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ForeverMarkHandler
import v8.t_2
import v8.v_2
import y8.g_2

/**
 * The target's type depends on the role: a BillRecordFragment when used through accept, a
 * ChatRoomMessage through c. Any other type throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class BillLoadCallback(
    val target: Any,
    val append: Boolean
) : g_2<Any?>, v_2<Any?> {

    override fun accept(o: Any?) {
        val fragment = target as BillRecordFragment
        val result = o as ServiceResult<MutableList<BillV2Bean>>?
        val data = result?.data ?: return
        fragment.binding?.refreshLayout?.h()
        fragment.binding?.refreshLayout?.k()
        
        if (data.isNotEmpty()) {
            if (!append) fragment.billList.clear()
            fragment.billList.addAll(data)
            fragment.adapter?.setNewData(fragment.billList)
        }
    }

    // 发送聊天室消息，append 作为重发标记
    override fun c(emitter: t_2<Any?>) {
        val message = target as ChatRoomMessage
        NIMChatRoomSDK.getChatRoomService().sendMessage(message, append)
            .setCallback(ForeverMarkHandler(emitter, message))
    }
}
