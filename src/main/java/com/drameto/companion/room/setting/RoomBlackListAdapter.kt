/*
 * Fills item_room_black_list rows with a blacklisted UserInfo through data binding and passes taps
 * on the right icon to the callback's onRemove for that user.
 */
package com.drameto.companion.room.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drakeet.multitype.ItemViewBinder
import com.gxqz.yeban.R
import com.drameto.companion.user.bean.UserInfo
import app.databinding.UserInfoBinding

/**
 * 房间黑名单用户适配器
 */
class RoomBlackListAdapter(val callback: RoomBlackListActivity.UnmuteCallback) :
    ItemViewBinder<UserInfo, BlackListRemoveViewHolder>() {
    override fun onBindViewHolder(holder: BlackListRemoveViewHolder, item: UserInfo) {
        holder.binding.userInfo = item
        holder.binding.rightIcon.setOnClickListener {
            callback.onRemove(item)
        }
        // The distance view shows the user's number instead, so erbanNo 123 gives "ID:123".
        holder.binding.distanceView.text = "ID:${item.erbanNo}"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BlackListRemoveViewHolder {
        val binding = DataBindingUtil.inflate<UserInfoBinding>(
            inflater,
            R.layout.item_room_black_list,
            parent,
            false
        )
        return BlackListRemoveViewHolder(binding)
    }
}
