/*
 * Binds one grid page of gifts: each cell shows a gift's image, name and gold price, and is
 * highlighted when its giftId equals selectedGiftId. In package mode a cell also shows a count and
 * hides the new and time-limit tags. The owner sets gifts, packageMode and selectedGiftId and then
 * calls notifyDataSetChanged, since setting them does not redraw anything. Clicks go from each
 * holder to itemClickListener with the position inside this page, not inside the full gift list.
 */
package com.drameto.companion.gift.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.ImageUtils
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.setVisibleIf
import com.drameto.companion.gift.bean.GiftInfo

class GiftItemAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Null gives an empty grid through getItemCount; onBindViewHolder uses !!, so binding only
   * happens while a list is set.
   */
  var gifts: List<GiftInfo>? = null

  var selectedGiftId = 0
  var packageMode = false
  var itemClickListener: OnItemClickListener? = null
  /**
   * True while the grid is attached to its page's RecyclerView.
   */
  var isShowing = false

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    isShowing = true
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    isShowing = false
  }


  inner class GiftItemViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    var itemLayout: View = itemView.findViewById(R.id.layout_gift_item)!!
    var giftImage: ImageView = itemView.findViewById(R.id.gift_image)!!
    var goldTypeImage: ImageView = itemView.findViewById(R.id.iv_gift_gold_type)!!
    var nameText: TextView = itemView.findViewById(R.id.tv_gift_name)!!
    var goldText: TextView = itemView.findViewById(R.id.tv_gift_gold_count)!!
    var countText: TextView = itemView.findViewById(R.id.tv_gift_count)!!
    var giftPosition: Int = 0
    var newTag: ImageView = itemView.findViewById(R.id.icon_gift_new)!!
    var limitTag: ImageView = itemView.findViewById(R.id.icon_gift_limit_time)!!


    init {
      itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
      LogUtil2.logDebugTagged("tanzy", "called click and mOnItemClickListener == $itemClickListener")
      // With no listener set, the click does nothing beyond the log line.
      itemClickListener?.onItemClick(giftPosition)
    }
  }

  override fun getItemId(position: Int): Long {
    return 0L
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return GiftItemViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_gift_black, parent, false))
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    val holder = viewHolder as GiftItemViewHolder
    gifts!![position].let { info ->
      holder.nameText.text = info.giftName
      holder.goldText.text = info.goldPrice.toString()
      // Stored so that onClick reports the position this recycled holder was last bound to.
      holder.giftPosition = position
      ImageUtils.loadCover(holder.giftImage.context, info.giftUrl, holder.giftImage)

      // Selection is by id, not by position, so it survives a change of page slice; the id -1
      // matches no cell in the shown callers.
      val selected = info.giftId == selectedGiftId
      holder.itemView.isSelected= selected
      if (selected) {
        holder.itemLayout.setBackgroundResource(R.drawable.bg_gift_dialog_item_selected)
      } else {
        // Resource 0 clears the background; recycled holders would otherwise keep the selected
        // drawable.
        holder.itemLayout.setBackgroundResource(0)
      }
      // The count text is set even when hidden; for example, a count of 3 shows "x3" in package
      // mode.
      holder.countText.setVisibleIf(packageMode)
      holder.countText.text = "x${info.count}"
      holder.newTag.setVisibleIf(info.isHasLatest && !packageMode)
      holder.limitTag.setVisibleIf(info.isHasTimeLimit && !packageMode)
    }
  }

  override fun getItemCount(): Int {
    return gifts?.size ?: 0
  }

  interface OnItemClickListener {
    fun onItemClick(position: Int)
  }
}
