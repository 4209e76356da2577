package com.drameto.companion.room.setting

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BgInfoBaseBinding

/**
 * A background row of the change-background page.
 */
class BlackListItemViewHolder(val mBinding: BgInfoBaseBinding) : RecyclerView.ViewHolder(mBinding.root)
