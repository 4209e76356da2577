/*
 * Splits one gift type's list into pages of eight, each page a four-column grid backed by its own
 * GiftItemAdapter. Item adapters are cached by page position in itemAdapters, so the selection
 * that GiftTypePagerAdapter.selectGift pushes into them survives rebinding.
 */
package com.drameto.companion.gift.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gxqz.yeban.R
import com.drameto.companion.gift.bean.GiftInfo
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

class GiftPagesAdapter(val gifts: MutableList<GiftInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


  var packageMode = false
  val itemAdapters = HashMap<Int, GiftItemAdapter>()


  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as GiftPageViewHolder
    // A cached adapter keeps its selectedGiftId; packageMode is copied only when the adapter is
    // first created.
    var adapter = itemAdapters[position]
    if (adapter == null) {
      adapter = GiftItemAdapter(viewHolder.giftListView.context)
      adapter!!.packageMode = this@GiftPagesAdapter.packageMode
      itemAdapters[position] = adapter!!

    }
    viewHolder.giftListView.run {
      layoutManager = GridLayoutManager(this.context, 4)
      this.adapter = adapter
      // Page slice: with 19 gifts, page 2 gets indices 16 until 19, which is three items.
      adapter!!.gifts = gifts.subList(position * 8, min((position + 1) * 8, gifts.size))
      adapter!!.notifyDataSetChanged()
      // The listener reads gifts from this adapter at click time, so a click uses the slice bound
      // last.
      adapter!!.itemClickListener = GiftItemSelectListener(adapterRef = Ref.ObjectRef<GiftItemAdapter>().also {
        it.element = adapter
      })
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    holder =
      GiftPageViewHolder(
        LayoutInflater.from(parent.context)
          .inflate(R.layout.item_gift_dialog_gift_list_pager, parent, false)
      )

    return holder
  }

  override fun getItemCount(): Int {
    // Rounds up so a partial last page counts: 19 gifts give 3 pages, 0 gifts give 0.
    return ceil(gifts.size / 8.0).toInt()
  }


}
