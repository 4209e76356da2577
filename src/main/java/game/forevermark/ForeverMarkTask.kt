/*
 * Runs one of two UI actions chosen by type. With type 0 it hands payload and amount to the
 * listener of the RenderListener.EventDispatcher passed as target. With any other type it treats
 * target as a ForeverMarkDialog and payload as a list of prize items. It then dismisses the
 * dialog's popup, reveals the prize view, fills it with the sorted items and the total amount, and
 * sends the dialog's message to its handler.
 */
package game.forevermark

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.text.Html
import android.view.View
import android.widget.PopupWindow
import com.drameto.common.utils.LogUtil2 as LogUtil
import com.drameto.companion.game.forevermark.ForeverMarkDialog
import com.drameto.companion.game.forevermark.GoldBoxV2WinAPrizeView
import com.drameto.companion.game.forevermark.ClearAnimationListener
import com.drameto.companion.game.forevermark.DialogRunnable
import sorting.PrizeSort
import java.util.ArrayList
import com.bumptech.glide.Glide

/**
 * Task Runnable
 *
 */
class ForeverMarkTask(
    val target: Any?,
    val payload: Any?,
    val amount: Long,
    val type: Int
) : Runnable {
    override fun run() {
        // type fixes how target and payload are cast, and a mismatch throws ClassCastException.
        when (type) {
            // forwards the rendered output and its time to the dispatcher's listener
            0 -> {
                val dispatcher = target as RenderListener.EventDispatcher
                dispatcher.listener.onOutputRendered(payload, amount)
            }

            else -> {
                val dialog = target as ForeverMarkDialog
                val prizeItemList = payload as List<*>
                Glide.get(dialog.context).clearMemory()
                // popupWindow may be null, in which case nothing is dismissed and the prize flow
                // continues.
                val popupWindow: PopupWindow? = dialog.easyPopup.popupWindow
                popupWindow?.dismiss()
                dialog.prizeShowing = true
                val prizeView: GoldBoxV2WinAPrizeView = dialog.binding.prizeView
                // scale the prize view in when it becomes visible
                if (prizeView.visibility == View.GONE) {
                    prizeView.visibility = View.VISIBLE
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        prizeView,
                        PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.0f)
                    )
                    animator.addListener(ClearAnimationListener(prizeView))
                    animator.setDuration(300L).start()
                }
                // The items are copied into a new list and sorted there with PrizeSort.comparator,
                // so the payload list keeps its order; with a null adapter the sorted list is
                // never shown.
                val list = ArrayList<Any?>()
                list.addAll(prizeItemList)
                list.sortWith(PrizeSort.comparator)
                prizeView.adapter?.setNewData(list)
                // The amount is concatenated as a plain decimal inside a colored font tag, so 1200
                // renders as the label followed by 1200.
                prizeView.binding.subtitleText.text =
                    Html.fromHtml("总价值：<font color='#E9BF67'>" + amount + "</font>")
                prizeView.refreshReopenIcon()
                LogUtil.d("TAG", ": isHit()=" + dialog.isCriticalReady())
                // Pending DialogRunnable.ZERO_INSTANCE callbacks are dropped before the message is
                // sent, so the runnable does not also fire later.
                dialog.binding.prizeView.removeCallbacks(DialogRunnable.ZERO_INSTANCE)
                dialog.handler.sendEmptyMessage(dialog.messageWhat)

            }
        }
    }

}
