/*
 * Items are typed Any and cast in each row, so every item must be a PrizeItemListDTO.
 */
package unnamed

import android.text.Html
import android.widget.ImageView
import app.data.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drameto.companion.game.forevermark.bean.BoxGiftBeanV2
import com.gxqz.yeban.R

/**
 * The prizes of one draw: image, name and count of each.
 */
class BoxGiftAdapterV2 : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_gold_box_gift_record) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val prize = item as BoxGiftBeanV2.PrizeItemListDTO
        val giftView = holder.getView<ImageView>(R.id.iv_gift)
        ImageUtils.loadCover(giftView.context, prize.prizeImgUrl, giftView)
        // Name and count go through HTML so that only the count is coloured: prizeName "Ring" with
        // prizeNum 3 shows "Ring x3", with "x3" in the font colour.
        holder.setText(
            R.id.tv_name,
            Html.fromHtml("${prize.prizeName} <font color='#EDEF78'>x${prize.prizeNum}</font>")
        )
    }
}
