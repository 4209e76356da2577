package com.drameto.companion.room.setting

import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserInfoBinding

/**
 * A user row of the room black list.
 */
class BlackListRemoveViewHolder(val binding: UserInfoBinding) : RecyclerView.ViewHolder(binding.root)
