/*
 * Holds the RecyclerView that GiftTypePagerAdapter fills with interact gifts; the layout must
 * contain rcy_interact_list or construction throws.
 */
package com.drameto.companion.gift.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gxqz.yeban.R

class GiftInteractListViewHolder(view: View) : BaseGiftViewHolder(view) {
    val recycler: RecyclerView = itemView.findViewById(R.id.rcy_interact_list)!!
}
