/*
 * A chainable dialog setup in which each setter returns the builder. By default setOkButton gives
 * white text, a drawable background and no callback.
 */
package com.drameto.common.widget.dialog

import android.graphics.Color
import com.gxqz.yeban.R

interface DialogBuilder {

    fun setContent(content: String): DialogBuilder

    fun show()

    fun setOkButton(
        text: String = "确认",
        textColor: Int = Color.WHITE,
        background: Int = R.drawable.bg_pink_btn_f474a3_to_ef90ed_r100,
        listener: CheckedCallback? = null
    ): DialogBuilder

    fun clearTitle(): DialogBuilder

}
