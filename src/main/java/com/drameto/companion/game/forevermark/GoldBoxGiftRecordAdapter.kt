/*
 * Shows one gift record per row: the prize image, the name with its count highlighted in HTML, and
 * the record time formatted twice, once as a day and once as a time.
 */
package com.drameto.companion.game.forevermark

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gxqz.yeban.R
import app.data.ImageUtils
import app.prize.PrizeInfo2
import java.text.SimpleDateFormat
import java.util.Date

class GoldBoxGiftRecordAdapter(
    data: List<Any?>?
) :
    BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_gold_box_gift_record,
        data
    ) {

    /**
     * Builds a new SimpleDateFormat on each call, in the default locale and time zone, and formats
     * the millisecond timestamp with it.
     */
    fun formatTime(time: Long, format: String): String {
        return SimpleDateFormat(format).format(Date(time)).toString()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items arrive as Any and are cast to PrizeInfo2, so the list must hold only that type.
        val giftInfo = item as PrizeInfo2
        val giftView = holder.getView<ImageView>(R.id.iv_gift)
        ImageUtils.loadCover(giftView.context, giftInfo.prizeImgUrl, giftView)
        holder.setText(
            R.id.tv_name,
            Html.fromHtml("${giftInfo.prizeName} <font color='#EDEF78'>x${giftInfo.prizeNum}</font>")
        )
            .setText(R.id.tv_day, formatTime(giftInfo.createTime, "yyyy-MM-dd"))
            .setText(R.id.tv_time, formatTime(giftInfo.createTime, ""))
    }
}
