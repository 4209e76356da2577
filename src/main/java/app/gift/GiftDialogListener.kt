/*
 * Wraps another CheckedCallback. It forwards every check change first, and when the box is checked
 * it stores false under the preference key chosen by dialogType.
 */
package app.gift

import com.drameto.common.widget.dialog.CheckedCallback
import com.drameto.common.widget.dialog.DialogManager
import com.drameto.companion.utils.PrefsUtils

class GiftDialogListener(private val delegate: CheckedCallback) : CheckedCallback {
    /**
     * Fixed at 1, so a checked box writes need_dialog_when_close_gift_value_model.
     */
    private val dialogType = 1

    override fun onCheckedChanged(data: DialogManager.DialogData) {
        // The delegate is called whether or not the box is checked.
        delegate.onCheckedChanged(data)
        if (data.checkBoxChecked) {
            when (dialogType) {
                1 -> PrefsUtils.putValue(
                    "need_dialog_when_close_gift_value_model",
                    false
                )

                2 -> PrefsUtils.putValue(
                    "down_mic_need_dialog_tips", false
                )

                3 -> PrefsUtils.putValue(
                    "kick_down_mic_need_dialog_tips",
                    false
                ) //踢下麦时对话框提示

                4 -> PrefsUtils.putValue(
                    "change_mic_need_dialog_tips",
                    false
                ) //换麦时对话框提示
            }
        }
    }
}
