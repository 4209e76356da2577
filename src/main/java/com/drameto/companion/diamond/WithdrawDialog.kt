/*
 * Builds and shows a centered custom alert with tips, an optional title, a cancel button and an
 * optional confirm button, reusing one AlertDialog.Builder for every show. showOkCancelDialog
 * first asks isActivityValid whether the host can still show a window. It then replaces the
 * current dialog with a freshly created one, shows it, and only after that fills the window's
 * layout. A confirm click goes through ClickHandler with tag 0, which runs the caller's callback
 * and then dismisses the dialog held in this object's dialog field. The caller's dismiss lambda is
 * attached as a DismissListener.
 */
package com.drameto.companion.diamond

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.f
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import app.ui.action.AlertActionClickListener

class WithdrawDialog(val context: Context) {
    var builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
    /**
     * Replaced on each showOkCancelDialog call. ClickHandler reads it at click time, so confirm
     * dismisses whichever dialog is current.
     */
    var dialog: AlertDialog = builder.create()
    fun showOkCancelDialog(tips: String?="",
                           confirmText: String = "",
                           confirmEvent: () -> Unit = {},
                            cancelText: String? = "",
                           hideConfirm:Boolean=false,
                           dismiss: () -> Unit = {},
                           showTitle:Boolean=false,
                           titleText:String="",
                           ) {

        if (!isActivityValid()) {
            LogUtil2.logError("WithdrawDialogManager", "showOkCancelDialog ActivityInvalid....")
            return
        }
        // An already visible dialog is hidden before the field is overwritten, so the older one is
        // not left on screen under the new one.
        if (dialog.isShowing) {
            dialog.hide()
        }
        // 创建对话框
        dialog = builder.create()
        // 设置对话框可取消
        dialog.setCancelable(true)
        // 设置对话框点击外部可关闭
        dialog.setCanceledOnTouchOutside(true)
        // 显示AlertDialog
        dialog.show()
        // 获取Dialog的Window对象
        val window = dialog.window
        // 确保对话框显示后再进行样式和布局设置
        if (window != null) {
            // 设置Dialog的布局文件
            window.setContentView(R.layout.dialog_withdraw_custom)

            val root = window.findViewById<View>(R.id.root)!!
            val roundedBackground = f.w(15f, "FFFFFF")
            root.background = roundedBackground

            val title = window.findViewById<TextView>(R.id.title)!!
            // Without showTitle the title view keeps its layout visibility and text, and titleText
            // is ignored.
            if (showTitle){
                title.show()
                title.text = titleText
            }

            val cancel = window.findViewById<TextView>(R.id.cancel)!!
            cancel.text = cancelText
            cancel.setOnClickListener(AlertActionClickListener(this, 3))
            val confirm = window.findViewById<TextView>(R.id.confirm)!!

            // With hideConfirm only the cancel button remains, and confirmEvent is never attached
            // to anything.
            if (hideConfirm){
                confirm.hide()
            }else{
                confirm.show()
                confirm.text = confirmText
                confirm.setOnClickListener(ClickHandler(confirmEvent,this,0))
            }

            val tipsTextView = window.findViewById<TextView>(R.id.tips)!!
            tipsTextView.text = tips

            window.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)

            // Attached after show; it runs on back press, an outside touch, or the dismiss that
            // follows confirm.
            dialog.setOnDismissListener(DismissListener(dismiss))

        }
    }

    // 检查宿主Activity及对话框窗口是否仍可用
    private fun isActivityValid(): Boolean {
        if (context == null) {
            LogUtil2.logError(WithdrawDialog::class.java.name, "Fragment $this not attached to Activity")
            return false
        }
        // This inspects the dialog from the previous call, or the one created at construction,
        // before it is replaced.
        val currentDialog: Dialog? = dialog
        if (currentDialog != null && currentDialog.window == null) {
            LogUtil2.logError(WithdrawDialog::class.java.name, "window null")
            return false
        }
        // Showing a dialog on a finishing or destroyed Activity fails with a bad window token, so
        // both states abort.
        if (context is Activity && context.isFinishing) {
            LogUtil2.logError(WithdrawDialog::class.java.name, "activity is finishing")
            return false
        }
        if (context is Activity && context.isDestroyed) {
            LogUtil2.logError(WithdrawDialog::class.java.name, "activity is isDestroyed")
            return false
        }
        return true
    }
}
