/*
 * One popup button: its label, an optional click action, an index that starts at -1, and the
 * layout resource it inflates.
 */
package com.drameto.common.widget.dialog

import com.gxqz.yeban.R

class DialogButton(
    var text: String,
    var listener: ClickListener?
) {
    var index: Int = -1
    var layoutRes: Int = R.layout.layout_common_popup_dialog_button

    fun interface ClickListener {
        fun onClick()
    }
}
