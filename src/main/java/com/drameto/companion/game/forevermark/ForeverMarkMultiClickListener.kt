/*
 * A single click listener for five unrelated screens, where position chooses the behavior and
 * decides what action and extra must hold. Each branch casts both, so a pairing that does not
 * match throws ClassCastException on click. Position 0 toggles automatic drawing in
 * ForeverMarkDialog, 1 closes a prize view, 2 ends a PK mini window and 3 follows a chat notice.
 * Any other position completes the recharge agreement in ChargeActivity.
 */
package com.drameto.companion.game.forevermark

import android.app.Dialog
import android.view.View
import app.chat.room.JumpToRoomListener
import app.chat.room.MessageAdapter
import app.databinding.GameMainBinding
import app.databinding.ListScreenBindingBase
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.room.bean.NotifyMsgViewMsgBean
import com.drameto.companion.room.pk.PkMiniWindowController
import com.drameto.companion.room.pk.bean.PkDataBean
import com.drameto.companion.utils.PrefsUtils
import com.drameto.companion.wallet.page.ChargeActivity
import com.drameto.companion.webview.CommonWebViewActivity

class ForeverMarkMultiClickListener(private val action: Any?, private val extra: Any?, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                val dialog = action as ForeverMarkDialog
                val binding = extra as GameMainBinding

                // Nothing happens unless inspectEnergyBallNum returns true, and a draw in progress
                // (isOpen) also blocks the toggle.
                if (dialog.inspectEnergyBallNum()) {
                    if (dialog.isOpen) return

                    // Stopping clears both flags, restores the start image and re-enables the
                    // buttons; because isOpen returns early above, this runs only between draws.
                    if (dialog.isAutomatic) {
                        LogUtil2.d("btnAutomatic", "isAutomatic")
                        dialog.isOpen = false
                        dialog.isAutomatic = false
                        binding.imageTop.setImageResource(R.mipmap.ic_game_forevermark_automatic_btn)
                        dialog.setButtonsEnabled(true)
                    } else {
                        // isOpen is set before drawPrize, so repeated clicks return early while
                        // the draw runs.
                        dialog.isOpen = true
                        LogUtil2.d("btnAutomatic", "!isAutomatic")
                        dialog.drawPrize(true, dialog.automaticDrawCallback())
                        binding.imageTop.setImageResource(R.mipmap.ic_game_forevermark_stop_automatic_btn)
                    }
                }
            }
            1 -> {
                val prizeView = action as GoldBoxV2WinAPrizeView
                val close = extra as () -> Unit

                prizeView.hide()
                close()
            }
            2 -> {
                val controller = action as PkMiniWindowController
                val pkDataBean = extra as PkDataBean

                // The views are removed even when there is no listener; with a listener, a live
                // countdown is disposed first, and then the bean and lastTick are reported.
                controller.container?.removeAllViews()

                if (controller.stateListener != null) {
                    if (controller.countdownObserver != null && !controller.countdownObserver!!.isDisposed) {
                        controller.countdownObserver?.dispose()
                    }
                    controller.stateListener!!.onStateChanged(pkDataBean, controller.lastTick)
                }
            }
            3 -> {
                val bean = action as NotifyMsgViewMsgBean
                val holder = extra as MessageAdapter.MessageHolder

                // skipType 3 opens skipContent in the web view activity, and 2 asks for
                // confirmation before JumpToRoomListener runs; other types and empty content do
                // nothing.
                if (bean.skipType == 3) {
                    if (bean.skipContent.isNotEmpty()) {
                        CommonWebViewActivity.launcher.start(
                            holder.flOtherViewContainer.context,
                            bean.skipContent
                        )
                    }
                } else if (bean.skipType == 2) {
                    if (bean.skipContent.isNotEmpty()) {
                        val dialogManager = DialogManager(holder.flOtherViewContainer.context)
                        dialogManager.reset()
                        dialogManager.title = ""
                        dialogManager.content = "是否离开当前房间，前往指定房间"
                        (dialogManager.setOkButton("", listener = JumpToRoomListener(bean, holder)) as DialogManager).show()
                    }
                }
            }
            else -> {
                // dialogOld may be null; after dismissing it, the agreement flag is saved as true,
                // the icon is updated and the products are reloaded.
                val dialogOld = action as Dialog?
                val charge = extra as ChargeActivity

                dialogOld?.dismiss()

                PrefsUtils.putValue("recharge_agreement_agree", true)

                (charge.binding as ListScreenBindingBase).iconView.setImageResource(R.mipmap.iv_select_agreement)
                charge.loadChargeProducts()
            }
        }
    }
}
