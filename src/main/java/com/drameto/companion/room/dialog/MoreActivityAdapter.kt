/*
 * Binds each activity box entry to a cover image and a name, both chosen from the entry's numeric
 * type.
 */
package com.drameto.companion.room.dialog

import app.databinding.CoverItemBinding
import com.gxqz.yeban.R
import com.drameto.companion.base.BaseAdapter
import com.drameto.companion.gift.dialog.BindingViewHolder
import com.drameto.companion.room.bean.ActivityBoxInfo

class MoreActivityAdapter : BaseAdapter<ActivityBoxInfo>(R.layout.item_more_activity, 13) {
    override fun convert(holder: BindingViewHolder, item: ActivityBoxInfo?) {
        super.convert(holder, item)
        val binding = holder.binding as CoverItemBinding
        // Types 2, 4 and 5 share the turntable art and "好运转盘", and type 3 gets "永恒印记". Any other
        // type, and also a null item, falls through to the treasure box. For example, type 7 shows
        // "深海宝藏".
        when (item?.type) {
            2, 4, 5 -> {
                binding.coverImage.setImageResource(R.mipmap.icon_room_turntable)
                binding.nameText.text = "好运转盘"
            }
            3 -> {
                binding.coverImage.setImageResource(R.mipmap.icon_room_forever_mark)
                binding.nameText.text = "永恒印记"
            }
            else -> {
                binding.coverImage.setImageResource(R.mipmap.ic_room_treasure_box)
                binding.nameText.text = "深海宝藏"
            }
        }
    }

}
