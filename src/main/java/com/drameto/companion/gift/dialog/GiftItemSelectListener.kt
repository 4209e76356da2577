/*
 * Turns a grid-cell click into a GiftSelectedEvent on the default EventBus, carrying the
 * referenced adapter's gift at that position, or null when gifts is unset.
 */
package com.drameto.companion.gift.dialog

import giftevent.GiftSelectedEvent
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

class GiftItemSelectListener(private val adapterRef: Ref.ObjectRef<GiftItemAdapter>) : GiftItemAdapter.OnItemClickListener {
  override fun onItemClick(position: Int) {
    EventBus.getDefault().post(GiftSelectedEvent(adapterRef.element.gifts?.get(position)))

  }
}
