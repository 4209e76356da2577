/*
 * Binds RoomAdminBean items into item_room_mute_user rows through RoomUserViewHolder for a
 * MultiType list. The remove button passes the row's bean to the manager list's
 * RemoveAdminCallback.
 */
package com.drameto.companion.room.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.gxqz.yeban.R

/**
 * 房间管理员适配器
 */
class RoomAdminAdapter(private val removeListener: RoomManagerListActivity.RemoveAdminCallback) :
    ItemViewBinder<RoomAdminBean, RoomUserViewHolder>() {
    override fun onBindViewHolder(holder: RoomUserViewHolder, item: RoomAdminBean) {
        holder.avatarView.setAvatar(item.avatar)
        holder.nameView.text = item.nick
        holder.removeText.text = "移除"
        // The listener is set again on every bind, so a recycled row always acts on the item it
        // now shows.
        holder.removeText.setOnClickListener {
            removeListener.onRemoveAdmin(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RoomUserViewHolder {
        val view = inflater.inflate(R.layout.item_room_mute_user, parent, false)
        return RoomUserViewHolder(view)
    }
}
