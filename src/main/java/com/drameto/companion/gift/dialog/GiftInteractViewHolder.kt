/*
 * Wraps the data binding of one interact gift row, using its root as the item view.
 */
package com.drameto.companion.gift.dialog

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftInteractItemBinding

class GiftInteractViewHolder(val binding: GiftInteractItemBinding) :
    RecyclerView.ViewHolder(binding.root)
