/*
 * Shows each muted chat room member's avatar and nick in item_room_mute_user rows, inflated
 * without data binding, and sends a tap on the remove text to the callback's onUnmuteClick.
 */
package com.drameto.companion.room.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

/**
 * 房间已被禁言用户适配器
 */
class RoomMuteUserAdapter(val callback: RoomMuteUserListActivity.UnmuteCallback) :
    ItemViewBinder<ChatRoomMember, RoomUserViewHolder>() {
    override fun onBindViewHolder(holder: RoomUserViewHolder, userInfo: ChatRoomMember) {
        holder.avatarView.setAvatar(userInfo.avatar)
        holder.nameView.text = userInfo.nick
        // Set again on every bind, so a recycled row unmutes the member it currently shows.
        holder.removeText.setOnClickListener {
            callback.onUnmuteClick(userInfo)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RoomUserViewHolder {
        val inflate = inflater.inflate(R.layout.item_room_mute_user, parent, false)
        return RoomUserViewHolder(inflate)
    }
}
