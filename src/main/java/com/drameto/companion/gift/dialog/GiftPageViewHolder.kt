/*
 * Holds the four-column grid of one eight-gift page; the inflated layout must contain
 * rcy_gift_list.
 */
package com.drameto.companion.gift.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gxqz.yeban.R

class GiftPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val giftListView: RecyclerView = itemView.findViewById(R.id.rcy_gift_list)!!
}
