/*
 * On create, builds a vertical LinearLayout with one TextView row per button, inflated from that
 * button's layoutRes. Each row gets a ClickRouter for its button and this dialog.
 */
package com.drameto.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

/**
 * Popup listing one row per button; a tap runs the button's listener and closes the popup.
 */
class GiftDialog(
    context: Context,
    val title: String?,
    val buttonList: List<DialogButton>,
    val shareUrl: String
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val inflater = LayoutInflater.from(context)
        buttonList.forEachIndexed { index, button ->
            button.index = index
            // Each button's layoutRes must have a TextView root, or this cast throws.
            val view = inflater.inflate(button.layoutRes, layout, false) as TextView
            view.text = button.text
            view.setOnClickListener(ClickRouter(button, this, 0))
            layout.addView(view)
        }
        setContentView(layout)
    }
}
