package app.bill

import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.drameto.companion.bill.BillV2Bean
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.nim.chatroom.ForeverMarkHandler
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer

/**
 * The target's type depends on the role: a BillRecordFragment when used through accept, a
 * ChatRoomMessage through subscribe. Any other type throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class BillLoadCallback(
    val target: Any,
    val append: Boolean
) : Consumer<Any?>, SingleOnSubscribe<Any?> {

    override fun accept(o: Any?) {
        val fragment = target as BillRecordFragment
        val result = o as ServiceResult<MutableList<BillV2Bean>>?
        fragment.binding?.refreshLayout?.finishLoadMore()
        fragment.binding?.refreshLayout?.finishRefresh()
        // A load-more that brings no records leaves the page where it was.
        if (append && result?.data.isNullOrEmpty()) fragment.page--
        val data = result?.data ?: return
        
        if (data.isNotEmpty() || !append) {
            if (!append) fragment.billList.clear()
            fragment.billList.addAll(data)
            fragment.adapter?.setNewData(fragment.billList)
        }
    }

    // 发送聊天室消息，append 作为重发标记
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val message = target as ChatRoomMessage
        NIMChatRoomSDK.getChatRoomService().sendMessage(message, append)
            .setCallback(ForeverMarkHandler(emitter, message))
    }
}
