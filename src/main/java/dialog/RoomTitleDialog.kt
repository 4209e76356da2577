/*
 * Builds the room notice popup in code as a vertical column: the title, the description, an edit
 * entry for owners and managers, and a report entry. Each click goes to a shared click router as a
 * numeric code, with this popup passed along; a tap on the column itself uses the dismiss code.
 * The title and description views are kept in fields so later code can reach them.
 */
package dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.action.ActionClickListener
import app.ui.action.ClickDispatcher
import app.ui.action.SwitchClickRouterExtended
import com.drameto.companion.room.manager.RoomManager

/**
 * The room notice popup: the play title and its description, with editing for the owner and
 * admins and a report entry.
 */
class RoomTitleDialog(
    @JvmField var hostActivity: Activity?,
    @JvmField var roomTitle: String?,
    @JvmField var roomDesc: String?
) : PopupWindow(hostActivity) {

    val activity: Activity?
        get() = hostActivity

    var headerView: TextView? = null
    var bodyView: TextView? = null

    init {
        // Requires a non-null activity: a null one throws before any view is built.
        val context = hostActivity!!
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val header = TextView(context)
        header.text = roomTitle
        val headerBox = FrameLayout(context)
        headerBox.addView(header, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(headerBox)
        val body = TextView(context)
        body.text = roomDesc
        val bodyBox = FrameLayout(context)
        bodyBox.addView(body, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(bodyBox)
        // RoomManager is read only once, at construction, so a change of role takes effect only in
        // a new popup.
        if (RoomManager.isManagerOrOwner()) {
            val edit = TextView(context)
            edit.text = "编辑"
            edit.setOnClickListener(SwitchClickRouterExtended(this, 19))
            root.addView(edit)
        }
        val report = TextView(context)
        report.text = "举报"
        report.setOnClickListener(ActionClickListener(this, 18))
        root.addView(report)
        // The root's listener catches taps on the column outside the child views that have their
        // own listeners.
        root.setOnClickListener(ClickDispatcher(this, ClickDispatcher.ROOM_TITLE_DISMISS))
        headerView = header
        bodyView = body
        contentView = root
        // Outside touches and focus, together with the transparent background set below, let a tap
        // outside or the back key close the popup.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
