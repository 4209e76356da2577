/*
 * Gives grid item 0 four spans and every other item one, so item 0 fills a whole row in a
 * four-span grid.
 */
package com.drameto.companion.room.pk

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 4 else 1
    }
}
