/*
 * Updates a seat's charm display each time its gift value changes. It applies the seat's
 * background, writes the number, and rebinds the long-press popup to that number.
 */
package app.room.mic

import androidx.lifecycle.Observer
import com.drameto.companion.room.bean.RoomQueueInfo

class GiftValueObserver(
    private val seatView: MicSeatView, private val info: RoomQueueInfo
) : Observer<Long?> {
    override fun onChanged(t: Long?) {
        // Null values are ignored, so the previous display stays.
        t?.let {
            seatView.llCharmLayout?.setBackgroundResource(seatView.llCharmLayoutBg)
            seatView.tvCharmValue?.text = it.toString()
            seatView.llCharmLayout?.setOnClickListener {
            }
            //long press shows the full charm value
            seatView.llCharmLayout?.setOnLongClickListener(CharmPopupListener(it, seatView))
        }
    }
}
