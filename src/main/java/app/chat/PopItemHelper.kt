/*
 * Builds the add menu's rows in code: a TextView with the label and an icon at its left, and
 * wrap-content layout params.
 */
package app.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.gxqz.yeban.R

/**
 * Builds the rows of the conversation page's add menu: an icon followed by a label.
 */
object PopItemHelper {
    fun createItemView(context: Context, textRes: Int, iconRes: Int): View {
        val view = TextView(context)
        // Every row gets the same id, so the id cannot tell rows apart.
        view.id = R.id.conversation_pop_item
        view.setText(textRes)
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        return view
    }

    /**
     * context is not read; both sides wrap their content.
     */
    fun createLayoutParams(context: Context): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
