/*
 * Looks up the three views of an item_room_mute_user row once, when the holder is created, so
 * binders such as RoomAdminAdapter reuse them on every bind.
 */
package com.drameto.companion.room.setting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drameto.companion.room.wiget.AvatarView
import com.gxqz.yeban.R

/**
 * A room user row (item_room_mute_user): avatar, name and the remove button.
 */
class RoomUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The !! fails at holder creation if the layout lacks one of these ids.
     */
    val avatarView: AvatarView = view.findViewById<AvatarView>(R.id.avatar_view)!!
    val nameView: TextView = view.findViewById<TextView>(R.id.tv_name)!!
    val removeText: TextView = view.findViewById<TextView>(R.id.remove_operation)!!
}
