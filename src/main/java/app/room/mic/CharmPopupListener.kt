/*
 * Shows a popup with a seat's full charm value when its charm area is long-pressed, but only for
 * values of at least 1,000,000. GiftValueObserver creates a new instance for each value update, so
 * the popup shows the value from that update. The popup is centred on the left edge of the seat's
 * charm text, and it shifts left when it is close to the screen's right edge.
 */
package app.room.mic

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.coorchice.library.SuperTextView
import com.gxqz.yeban.R
import com.drameto.common.utils.dpToPxRounded
import com.drameto.common.utils.getScreenWidth

class CharmPopupListener(
    private val charmValue: Long, private val seatView: MicSeatView
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val context = v.context
        // Below 1,000,000 nothing is shown and false is returned, so the long press is not
        // consumed.
        if (charmValue >= 1000000) {
            val popView: View = View.inflate(context, R.layout.popwindow_mic_charm_value, null)
            val stvCharmValue = popView.findViewById<SuperTextView>(R.id.stv_mic_charm_value)!!
            // Values from 100,000,000 up are capped to fixed text. For example, 123,456,789 shows
            // 99999999+ and 5,000,000 shows 5000000.
            if (charmValue >= 100000000) {
                stvCharmValue.setText("99999999+")
            } else {
                stvCharmValue.setText(charmValue.toString())
            }
            val popupWindow = PopupWindow(
                popView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // Measuring with 0, 0 (unspecified specs) gives the content's natural width before the
            // popup is shown, and that width drives the offsets below.
            popupWindow.getContentView().measure(0, 0)
            popupWindow.setOutsideTouchable(true)
            popupWindow.setFocusable(true)
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            val width = popupWindow.getContentView().getMeasuredWidth()
            val location = IntArray(2)
            seatView.tvCharmValue?.getLocationOnScreen(location)
            // By default the popup moves left by half its width. Because showAsDropDown aligns
            // left edges, this centres the popup on the charm text's left edge.
            var xOff = width / 2
            // This is the room between the charm text's left edge on screen and the screen's right
            // edge, less 1dp.
            val lastLocation =
                getScreenWidth(context) - location[0] - 1.dpToPxRounded
            val ivCenterArrow = popView.findViewById<View>(R.id.iv_center_arrow)!!
            val ivMoveArrow = popView.findViewById<View>(R.id.iv_move_arrow)!!
            // not enough room on the right: shift the popup left and move the arrow instead
            if (lastLocation < xOff) {
                ivCenterArrow.visibility = View.GONE
                ivMoveArrow.visibility = View.VISIBLE
                if (ivMoveArrow.layoutParams is RelativeLayout.LayoutParams) {
                    // The margin counts from the popup's left edge, which is now further left, so
                    // the arrow is pushed right by nearly the same shift. With width 300px and
                    // lastLocation 100px, the margin is 200px - 6dp.
                    val left = xOff + xOff - lastLocation - 6.dpToPxRounded
                    (ivMoveArrow.layoutParams as RelativeLayout.LayoutParams).leftMargin =
                        left
                }
                // Example: with width 300px and lastLocation 100px, xOff becomes 200px + 2dp. The
                // popup's right edge then lands 3dp inside the screen edge.
                xOff = xOff + xOff - lastLocation + 2.dpToPxRounded
            }
            // The negative y offset lifts the popup 59dp up from the anchor's bottom instead of
            // dropping it below.
            val yOff = -59.dpToPxRounded
            popupWindow.showAsDropDown(seatView.tvCharmValue, -xOff, yOff)
            return true
        }
        return false
    }

}
