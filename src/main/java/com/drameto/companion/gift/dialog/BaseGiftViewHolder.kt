/*
 * Common holder base, so GiftTypePagerAdapter can create and bind both interact and paged tab
 * holders.
 */
package com.drameto.companion.gift.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseGiftViewHolder(view: View) : RecyclerView.ViewHolder(view)
