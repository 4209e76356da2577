/*
 * Binds one lucky-rank entry per row. The avatar and prize images load only when their URLs are
 * non-empty. The nickname, prize count and a gender icon fill the other views, and the creation
 * time is split into calendar fields for the date text.
 */
package com.drameto.companion.game.forevermark

import android.text.TextUtils
import app.databinding.AvatarCardBinding
import app.data.ImageUtils
import com.gxqz.yeban.R
import com.drameto.companion.base.BaseAdapter
import com.drameto.companion.game.forevermark.bean.BoxV2LuckyRank
import com.drameto.companion.gift.dialog.BindingViewHolder
import java.util.Calendar
import java.util.IllegalFormatException

class GoldBox2V2RankRvAdapter:
    BaseAdapter<BoxV2LuckyRank>(R.layout.item_goldbox_v2_rank, 13) {

    override fun convert(holder:BindingViewHolder, item:BoxV2LuckyRank?) {
        super.convert(holder, item)
        // A null item leaves the row as the base convert left it.
        if(item==null)return
        val binding=holder.binding as AvatarCardBinding
        if(!TextUtils.isEmpty(item.userAvatar)){
            ImageUtils.loadCover(binding.rightAvatar.context, item.userAvatar, binding.rightAvatar)
        }
        if(!TextUtils.isEmpty(item.prizeImgUrl)){
            ImageUtils.loadCover(binding.imageView.context, item.prizeImgUrl, binding.imageView)
        }
        binding.tagView.text=item.userNick
        val dateStr=try{
            val calendar=Calendar.getInstance()
            // createTime is read as epoch milliseconds. Calendar months start at zero, hence the
            // +1 below, so March gives 3.
            calendar.timeInMillis=item.createTime.toLong()
            String.format("", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(
                    Calendar.MINUTE), calendar.get(Calendar.SECOND))
        }catch(e:IllegalFormatException){
            e.printStackTrace()
            null
        }
        binding.infoView.text=dateStr
        binding.nameView.text="${item.prizeNum}"
        // Only 1 and 2 set an icon; any other value leaves the image view as it was.
        when(item.gender){
            1->binding.leftAvatar.setImageResource(R.drawable.icon_sex_man)
            2->binding.leftAvatar.setImageResource(R.drawable.icon_sex_women)
        }
    }

}
