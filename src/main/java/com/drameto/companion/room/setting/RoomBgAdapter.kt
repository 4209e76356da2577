/*
 * Binds each BgInfo of the room background list into item_room_bg_list rows and forwards a tap on
 * the row's frame to the background-selection callback.
 */
package com.drameto.companion.room.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drakeet.multitype.ItemViewBinder
import com.gxqz.yeban.R
import com.drameto.common.utils.setVisibleIf
import com.drameto.companion.decoration.bean.BgInfo
import app.databinding.BgInfoBaseBinding

class RoomBgAdapter(val callback: VoiceRoomChangeBgActivity.BgSelectCallback) :
    ItemViewBinder<BgInfo, BlackListItemViewHolder>() {
    override fun onBindViewHolder(holder: BlackListItemViewHolder, item: BgInfo) {
        holder.mBinding.setBgInfo(item)
        // Free backgrounds read "可用" and others show the days left, so remainingDay 3 gives
        // "剩余3天".
        if (item.isFree) {
            holder.mBinding.titleText.setText("可用")
        } else {
            holder.mBinding.titleText.setText("剩余" + item.remainingDay + "天")
        }
        holder.mBinding.divider.setVisibleIf(item.isUsed)
        // The listener is set again on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.mBinding.frameLayout.setOnClickListener {
            callback.onBgSelected(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BlackListItemViewHolder {
        val binding = DataBindingUtil.inflate<BgInfoBaseBinding>(
            inflater,
            R.layout.item_room_bg_list,
            parent,
            false
        )
        return BlackListItemViewHolder(binding)
    }
}
