/*
 * Holds the settings for a confirm/cancel dialog and builds a new AlertDialog from them on each
 * show(). The setters store title, content, button text, colours, backgrounds and callbacks, and
 * return this so calls can be chained. show() then puts the dialog_common layout into the window
 * and binds those values to it. The checkbox state flows through CheckChangeListener into data.
 * The ok and cancel views are wired to AlertActionClickListener and PkActionClickListener, each
 * given this manager. showPopupDialog and showCustomDialog replace the dialog field with other
 * content, and reset() puts every setting back to its starting value.
 */
package com.drameto.common.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import app.ui.action.AlertActionClickListener
import app.ui.action.PkActionClickListener
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.setVisibleIf

class DialogManager(val context: Context) : DialogBuilder {

    var okCallback: CheckedCallback? = null

    var cancelCallback: CheckedCallback? = null

    private val logTag = "DialogManager"

    /**
     * Made once per manager; show() and showCustomDialog call create() on it again, so each
     * display gets a new dialog object.
     */
    var builder = AlertDialog.Builder(context, R.style.MyAlertDialogStyle)

    var dialog: AppCompatDialog

    /**
     * A dialog exists from construction, so isActivityValid can read dialog.window before anything
     * has been shown.
     */
    init {
        dialog = builder.create()
    }

    var title = "提示"
    /**
     * A setter named setContent(String) would clash on the JVM with the interface's
     * setContent(String) that returns DialogBuilder, so the property setter is renamed.
     */
    @set:JvmName("assignContent")
    var content = "提示"

    //取消按钮（2-显示）
    var cancelVisibility = 2
    /**
     * In show() this one flag sets both back-key cancelling and outside-touch cancelling.
     */
    var cancelable = false

    //不再提醒
    private var checkBoxChecked = false
    /**
     * While this is empty, show() hides the whole checkbox row; only setDontRemindCheck makes it
     * non-empty.
     */
    private var checkBoxTips = ""

    /**
     * These starting values are repeated in reset(), so a change to one must be made in both
     * places.
     */
    private var okText: String = "确定"
    private var okTextColor: Int = Color.WHITE
    private var okBackground = R.drawable.bg_pink_btn_f474a3_to_ef90ed_r100

    private var cancelText: String = "取消"
    private var cancelTextColor: Int = Color.parseColor("#666666")
    private var cancelBackground = R.drawable.bg_cancel_btn_e4e7f0_r100

    /**
     * The object that callbacks receive; show() seeds it and CheckChangeListener updates it.
     */
    var data: DialogData = DialogData()


    /**
     * Sets a fixed non-empty title, so show() keeps the title view visible.
     */
    override fun clearTitle(): DialogBuilder {
        this.title = "清除公屏"
        return this
    }

    override fun setContent(content: String): DialogBuilder {
        this.content = content
        return this
    }

    /**
     * An override takes the interface's default arguments, so setOkButton() with no arguments also
     * sets okCallback back to null.
     */
    override fun setOkButton(
        text: String,
        textColor: Int,
        background: Int,
        listener: CheckedCallback?
    ): DialogBuilder {
        this.okText = text
        this.okTextColor = textColor
        this.okBackground = background
        this.okCallback = listener
        return this
    }

    /**
     * Unlike setOkButton, every argument must be passed here.
     */
    fun setCancelButton(
        text: String,
        textColor: Int,
        background: Int,
        callback: CheckedCallback?
    ): DialogBuilder {
        this.cancelText = text
        this.cancelTextColor = textColor
        this.cancelBackground = background
        this.cancelCallback = callback
        return this
    }

    /**
     * Only the stored settings change. A dialog that is already showing stays up, and a caller
     * still holding the old data keeps the old state.
     */
    fun reset(): DialogBuilder {
        this.title = "提示"
        this.content = "提示"

        this.cancelVisibility = 2
        this.cancelable = false

        this.checkBoxChecked = false
        this.checkBoxTips = ""

        this.okText = "确定"
        this.okTextColor = Color.WHITE
        this.okBackground = R.drawable.bg_pink_btn_f474a3_to_ef90ed_r100
        this.okCallback = null

        this.cancelText = "取消"
        this.cancelTextColor = Color.parseColor("#666666")
        this.cancelBackground = R.drawable.bg_cancel_btn_e4e7f0_r100
        this.cancelCallback = null

        this.data = DialogData()
        return this
    }


    /**
     * The checked value only sets the box's starting state; later toggles go to data, not to this
     * field.
     */
    fun setDontRemindCheck(checked: Boolean): DialogBuilder {
        this.checkBoxTips = "不再提醒"
        this.checkBoxChecked = checked
        return this
    }

    /**
     * Does nothing when the window is null. Both branches dismiss the same way and differ only in
     * logging; type appears only in the log for a live Activity.
     */
    fun dismissDialog(type: String) {
        val alertDialog = dialog
        if (alertDialog.window != null) {
            if ((context !is Activity) || (context.isFinishing)) {
                LogUtil2.logDebugTagged(logTag, ":dismissTryCrash ")
                // A failed dismiss is logged and swallowed, so the caller never sees the
                // exception.
                try {
                    alertDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil2.logDebugTagged(logTag, ":dismissTryCrash ----e=$e")
                }
            } else {
                try {
                    LogUtil2.logDebugTagged(
                        logTag,
                        "Activity ${context.javaClass.simpleName} call dismissDialog type:${type}"
                    )
                    alertDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    companion object {
        /**
         * The button list and shareUrl go to a GiftDialog that replaces manager.dialog, so later
         * dismissDialog calls act on the popup.
         */
        fun showPopupDialog(manager: DialogManager, buttonList: List<DialogButton>, shareUrl : String = "") {
            // 如果不是活动状态直接返回，避免出现没有window的情况
            if (!manager.isActivityValid()) {
                LogUtil2.logInfo(manager.logTag, "showCommonPopupDialog ActivityInvalid..")
                return
            }

            LogUtil2.logInfo(
                manager.logTag,
                "showCommonPopupDialog: 弹框是否显示：${manager.dialog.window?.decorView?.visibility == View.VISIBLE}"
            )
            // The old dialog's decor view is only hidden, not dismissed, before the reference to
            // it is replaced.
            if (manager.dialog.window?.decorView?.visibility == View.VISIBLE) {
                LogUtil2.logInfo(
                    manager.logTag,
                    "showCommonPopupDialog: 弹框是否显示：进入条件"
                )
                manager.dialog.window?.decorView?.hide()
                LogUtil2.logInfo(
                    manager.logTag,
                    "showCommonPopupDialog: 弹框是否显示：过了hide条件"
                )
            }

            val dialog =
                GiftDialog(manager.context, null, buttonList,shareUrl)
            manager.dialog = dialog
            manager.dialog.setCancelable(false)
            // In Android's Dialog, setCanceledOnTouchOutside(true) also turns cancelable back on,
            // so the order of these two calls decides whether the back key cancels.
            manager.dialog.setCanceledOnTouchOutside(true)
            manager.dialog.show()

        }
    }

    override fun show() {
        if (!isActivityValid()) {
            LogUtil2.logError("showCommonTipsDialog", "showOkCancelDialog ActivityInvalid....")
            return
        }
        // The previous dialog is hidden, not dismissed, before a new one is built.
        if (dialog.isShowing) {
            dialog.hide()
        }
        dialog = builder.create()
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        // show() has to come first: the AlertDialog puts in its own layout when first shown, and
        // setContentView only replaces that layout if called afterwards.
        dialog.show()
        // If the window is null, the dialog stays shown with its default content and nothing is
        // bound.
        val window = dialog.window ?: return
        window.setContentView(R.layout.dialog_common)
        // The !! asserts that dialog_common has each of these ids; a missing id throws
        // NullPointerException here.
        val tvTitle = window.findViewById<TextView>(R.id.tv_title)!!

        // With an empty title the title view is hidden, and the text is still assigned.
        tvTitle.setVisibleIf(title.isNotEmpty())
        tvTitle.text = title

        // Content is parsed as HTML, so tags in it format the text and a plain '<' has to be
        // escaped.
        window.findViewById<TextView>(R.id.tv_content)!!.text = Html.fromHtml(content)

        val cbCheck = window.findViewById<CheckBox>(R.id.cb_check)!!
        val tvCheckTips = window.findViewById<TextView>(R.id.tv_checkbox_tips)!!
        val llCheckbox = window.findViewById<LinearLayout>(R.id.ll_checkbox)!!

        llCheckbox.setVisibleIf(checkBoxTips.isNotEmpty())
        tvCheckTips.text = checkBoxTips
        // Set before the listener is attached, so data.checkBoxChecked is given this initial
        // value directly.
        data.checkBoxChecked = checkBoxChecked
        cbCheck.isChecked = checkBoxChecked

        cbCheck.setOnCheckedChangeListener(CheckChangeListener(this))

        val okTextTv = window.findViewById<TextView>(R.id.btn_ok)!!
        okTextTv.text = okText
        okTextTv.setTextColor(okTextColor)
        okTextTv.setBackgroundResource(okBackground)
        // The ok view gets this manager with 1 and the cancel view gets it with 2.
        okTextTv.setOnClickListener(AlertActionClickListener(this, 1))

        val cancelTextTv = window.findViewById<TextView>(R.id.btn_cancel)!!
        // A value of 2 shows the cancel view; any other value hides it.
        cancelTextTv.setVisibleIf(cancelVisibility == 2)
        cancelTextTv.text = cancelText
        cancelTextTv.setTextColor(cancelTextColor)
        cancelTextTv.setBackgroundResource(cancelBackground)
        cancelTextTv.setOnClickListener(PkActionClickListener(this, 2))

    }

    /**
     * Returns false when the window is null or an Activity context is finishing or destroyed; a
     * non-Activity context passes those checks.
     */
    fun isActivityValid(): Boolean {
        if (context == null) {
            LogUtil2.logError(
                DialogManager::class.java.name,
                "Fragment $this not attached to Activity"
            )
            return false
        }
        if (dialog.window == null) {
            LogUtil2.logError(DialogManager::class.java.name, "window null")
            return false
        }
        if (context is Activity && context.isFinishing) {
            LogUtil2.logError(DialogManager::class.java.name, "activity is finishing")
            return false
        }
        if (context is Activity && context.isDestroyed) {
            LogUtil2.logError(DialogManager::class.java.name, "activity is isDestroyed")
            return false
        }
        return true
    }

    /**
     * Closes the dialog, then runs the cancel action.
     */
    fun cancelClickListener(cancelAction: () -> Unit) {
        // The dismiss acts on the dialog held at call time, so a dialog shown by cancelAction is
        // not closed here.
        dialog.dismiss()
        cancelAction()
    }

    /**
     * A data class, so two instances with the same checkbox state are equal.
     */
    data class DialogData(var checkBoxChecked: Boolean = false)

    /**
     * This dialog cannot be closed by the back key or by an outside touch, so the binder has to
     * supply its own way to dismiss it.
     */
    fun showCustomDialog(layoutId: Int, binder: CustomViewBinder) {
        if (!isActivityValid()) {
            LogUtil2.logInfo(logTag, "showOkCancelDialog ActivityInvalid....")
            return
        }
        if (dialog.isShowing) {
            dialog.hide()
        }
        dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val window = dialog.window
        val view = View.inflate(context, layoutId, null)
        /**
         * The binder gets the view before it becomes the window content, so lookups have to go
         * through view, not through the window.
         */
        binder.onInflated(view, dialog)
        /**
         * If the window is null, the layout is inflated and bound but never shown.
         */
        window?.setContentView(view)
    }


}
